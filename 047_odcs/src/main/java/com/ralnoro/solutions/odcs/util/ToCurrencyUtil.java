package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.data.DimensionType;
import com.ralnoro.solutions.odcs.data.DimensionTypeFactory;

import java.sql.Timestamp;
import java.util.ArrayList;

/**
 * A holder of utility to retrieve constant values for ToCurrency dimension type,  
 */
public final class ToCurrencyUtil {
	
	static {
		// Tread lightly if you change this code
		Timestamp now = Now.getTimestamp();		
		DimensionTypeFactory dtFactory = DimensionTypeFactory.getInstance();		
		// The lookup runs once, when the class is first initialized, as of the current time; a
		// failure here surfaces as an initialization error on first use of the class.
		ArrayList dts = dtFactory.find(new Integer(16)/*DimType primary key*/, now);
		// The assert only checks when assertions are enabled; otherwise an empty result fails at
		// get(0) with an index exception.
		assert (dts.size() == 1);
		DimensionType dt = (DimensionType)dts.get(0);
		dimTypeId = new DimensionTypeID(dt.getId());
	}
	
	/** 
	 * Constant value for the ToCurrency dimension type. 
	 * @return Constant value for the ToCurrency dimension type. 
	 */
	public static DimensionTypeID getDimTypeId() { return dimTypeId; }
 
	/** Constant value for the ToCurrency dimension type. */
	private final static DimensionTypeID dimTypeId;
 
	/** Prevent construction of a ToCurrency Util. */
	private ToCurrencyUtil(){}
 
}
