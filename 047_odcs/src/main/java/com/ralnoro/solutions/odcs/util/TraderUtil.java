package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.data.DimensionType;
import com.ralnoro.solutions.odcs.data.DimensionTypeFactory;

import java.sql.Timestamp;
import java.util.ArrayList;

/**
 * A holder of utility to retrieve constant values for Trader dimension type,  
 */
public final class TraderUtil {
	
	static {
		// Tread lightly if you change this code
		Timestamp now = Now.getTimestamp();		
		DimensionTypeFactory dtFactory = DimensionTypeFactory.getInstance();		
		// Same one-time lookup as the other dimension type holders, keyed by a different primary
		// key; the id is fixed for the life of the class loader.
		ArrayList dts = dtFactory.find(new Integer(12)/*DimType primary key*/, now);
		// With assertions disabled, more than one match silently takes the first row.
		assert (dts.size() == 1);
		DimensionType dt = (DimensionType)dts.get(0);
		dimTypeId = new DimensionTypeID(dt.getId());
	}
	
	/** 
	 * Constant value for the Trader dimension type. 
	 * @return Constant value for the Trader dimension type. 
	 */
	public static DimensionTypeID getDimTypeId() { return dimTypeId; }
 
	/** Constant value for the Trader dimension type. */
	private final static DimensionTypeID dimTypeId;
 
	/** Prevent construction of a Trader Util. */
	private TraderUtil(){}
 
}
