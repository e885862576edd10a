package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;

/**
 * A holder of utility to retrieve constant values for XRate dimension types,  
 */
public final class XRateUtil {

	static {
		// Touching these getters forces initialization of each holder class, so any failed lookup
		// there also fails this class.
		DimensionTypeID typeId = XRateTypeUtil.getDimTypeId();
		DimensionTypeID currId = CurrencyUtil.getDimTypeId();
		DimensionTypeID toCurrId = ToCurrencyUtil.getDimTypeId();
		DimensionTypeID timeId = TimeUtil.getDimTypeId();
		// The order is type, from currency, to currency, time. The array is returned directly, so
		// callers that modify it change the shared default.
		dfltDimTypeIds = new DimensionTypeID[] {
			typeId, currId, toCurrId, timeId };
	}

	/** 
	 * Default dimension type id to use for a XRate variable definition. 
	 * @return Within the ODM hierarchy, xratetype corresponds to 
	 * 		"type of exchange rate" such as spot, balance sheet, P&L rate.
	 * 		Currency corresponds to "from currency".
	 * 		ToCurrency corresponds to "to currency".
	 * 		Time corresponds to "time of rate".
	 */
	public static DimensionTypeID[] getDefaultDimTypeIds() { return dfltDimTypeIds; }

	/** Default dimension type id to use for a XRate variable definition. */
	private final static DimensionTypeID[] dfltDimTypeIds;

	/** Prevent construction of a XRate Util. */
	private XRateUtil(){}
}
