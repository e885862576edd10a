package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.dimensions.core.ExchangeRateType;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;

/**
 * Transforms a MemberInterface to an ExchangeRateType. If the dimension is not
 * an account dimension, or the exchange rate type can't be read, null is
 * returned (instead of throwing the exception).
 */
class MemberToExchangeRateTypeTransform extends InOutTransform {
	private static MemberToExchangeRateTypeTransform INSTANCE;

	/**
	 * Returns an instance of this transform class.
	 * 
	 * @return MemberToExchangeRateTypeTransform the instance
	 */
	public final static MemberToExchangeRateTypeTransform getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new MemberToExchangeRateTypeTransform();
		}

		return INSTANCE;
	}

	/**
	 * Private constructor for the singleton instance.
	 */
	private MemberToExchangeRateTypeTransform() {
		super(MemberInterface.class, ExchangeRateType.class);
	}

	/**
	 * Transforms a MemberInterface of an account dimension to an
	 * ExchangeRateType.
	 * 
	 * @see InOutTransform#transform(java.lang.Object)
	 */
	public final Object transform(final Object obj) {
		if (obj instanceof MemberInterface) {
			MemberInterface member = (MemberInterface) obj;
			// Members outside an account dimension give null without reading the exchange rate
			// type.
			if (OLAPUtilities.getDimensionType(member).isAccount()) {
				try {
					return ExchangeRateType.getExchangeRateType(member);
				} catch (OLAPException ex) {
					DimensionsCoreActivator
							.logWarning(
									this,
									"An error occurred while getting the account type for a member.",
									ex);
					// A failed read is logged and gives null rather than an exception.
					return null;
				}
			}
		} else {
			return null;
		}
		return null;
	}
}
