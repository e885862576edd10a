package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

import com.ralnoro.solutions.rcp.dimensions.core.ReportingEntityType;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;

/**
 * Transforms a MemberInterface to a ReportingEntityType. If the type can't be
 * read, null is returned (instead of throwing the exception).
 */
class MemberToReportingEntityTypeTransform extends InOutTransform {
	private static MemberToReportingEntityTypeTransform INSTANCE;

	/**
	 * Returns an instance of this transform class.
	 * 
	 * @return MemberToReportingEntityTypeTransform the instance
	 */
	public static final MemberToReportingEntityTypeTransform getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new MemberToReportingEntityTypeTransform();
		}

		return INSTANCE;
	}

	/**
	 * Private constructor for the singleton instance.
	 */
	private MemberToReportingEntityTypeTransform() {
		super(MemberInterface.class, ReportingEntityType.class);
	}

	/**
	 * Transforms a MemberInterface to a ReportingEntityType.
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
								"An error occurred while getting the balance type for a member.",
								ex);
				// A failed read is logged and gives null rather than an exception.
				return null;
			}
		} else {
			return null;
		}
	}
	
	/**
	 * Transforms the given MemberInterface into the corresponding ReportingEntityType.
	 * @param member the member
	 * @return ReportingEntityType the ReportingEntityType
	 * @throws OLAPException */
	public final ReportingEntityType transform(final MemberInterface member) throws OLAPException {
		return ReportingEntityType.getReportingEntityType(member);
	}
}
