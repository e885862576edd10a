package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.util.Date;

/**
 * Transforms a MemberInterface to a Date using the TimeMemberProperties class.
 */
class MemberToDateTransform extends InOutTransform {
	private static MemberToDateTransform START_DATE_INSTANCE;
	private static MemberToDateTransform END_DATE_INSTANCE;
	private boolean _startDate;

	/**
	 * Returns an instance of this transform class.
	 * 
	 * @return MemberToDateTransform the instance
	 */
	public static final MemberToDateTransform getStartDateInstance() {
		// Lazily created without synchronization, so concurrent first calls may each create an
		// instance.
		if (START_DATE_INSTANCE == null) {
			START_DATE_INSTANCE = new MemberToDateTransform(true);
		}

		return START_DATE_INSTANCE;
	}

	/**
	 * Returns an instance of this transform class.
	 * 
	 * @return MemberToDateTransform the instance
	 */
	public static final MemberToDateTransform getEndDateInstance() {
		if (END_DATE_INSTANCE == null) {
			END_DATE_INSTANCE = new MemberToDateTransform(false);
		}

		return END_DATE_INSTANCE;
	}

	/**
	 * Single-arg constructor - private.
	 * 
	 * @param startDate
	 *            true to return start dates, false to return end dates
	 */
	private MemberToDateTransform(final boolean startDate) {
		super(MemberInterface.class, Date.class);
		// True selects start dates, false end dates.
		_startDate = startDate;
	}

	/**
	 * Transforms a MemberInterface to a Date, using the TimeMemberProperties
	 * class to get the date information.
	 * 
	 * @see InOutTransform#transform(java.lang.Object)
	 */
	public final Object transform(final Object obj) {
		if (obj instanceof MemberInterface) {
			try {
				return transform((MemberInterface) obj);
			} catch (OLAPException ex) {
				DimensionsCoreActivator
						.logWarning(
								this,
								"An error occurred while getting the date for a member.",
								ex);
				// A failed read is logged and returns null, as does any input that is not a
				// member.
				return null;
			}
		} else {
			return null;
		}
	}

	/**
	 * Transforms the given MemberInterface into the corresponding date object.
	 * For a start date transform, this method returns the start date;
	 * otherwise it returns the end date.
	 * 
	 * @param member
	 *            the member
	 * @return Date the date
	 * @throws OLAPException
	 */
	public final Date transform(final MemberInterface member)
			throws OLAPException {
		if (_startDate) {
			return TimeMemberProperties.getStartDate(member);
		}

		return TimeMemberProperties.getEndDate(member);
	}
}
