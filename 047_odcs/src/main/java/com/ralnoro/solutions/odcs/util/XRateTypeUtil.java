package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.data.Dimension;
import com.ralnoro.solutions.odcs.data.DimensionType;
import com.ralnoro.solutions.odcs.data.DimensionTypeFactory;

import java.sql.Timestamp;
import java.util.ArrayList;

/**
 * A holder of utility to retrieve constant values for XRateType dimension type,  
 */
public final class XRateTypeUtil {
	
	static {
		// Tread lightly if you change this code
		Timestamp now = Now.getTimestamp();		
		DimensionTypeFactory dtFactory = DimensionTypeFactory.getInstance();		
		// Resolved once at class initialization, like the other dimension type holders.
		ArrayList dts = dtFactory.find(new Integer(17)/*DimType primary key*/, now);
		assert (dts.size() == 1);
		DimensionType dt = (DimensionType)dts.get(0);
		dimTypeId = new DimensionTypeID(dt.getId());
	}
	
	/** 
	 * Constant value for the XRateType dimension type. 
	 * @return Constant value for the XRateType dimension type. 
	 */
	public static DimensionTypeID getDimTypeId() { return dimTypeId; }

	/** 
	 * Get default Dimension Id for the xrate rate type dimension 
	 * type.  
	 * 
	 * @param asof
	 * 
	 * @return default Dimension Id for the xrate rate type dimension 
	 */
	public static Integer getDefaultIntDimensionId (Timestamp asof) {
		// Each call looks up the default dimension afresh for the given time; a null result throws
		// a NullPointerException here.
		Dimension dim = DimensionTypeUtil.getDefaultDimension(dimTypeId, asof);
		return new Integer(dim.getIntDimId());
	}
	
	/** 
	 * Get default Dimension Id for the xrate rate type dimension 
	 * type.  
	 * 
	 * @param asof
	 * 
	 * @return default Dimension Id for the xrate rate type dimension 
	 */
	public static DimensionID getDefaultDimensionId (Timestamp asof) {
		Dimension dim = DimensionTypeUtil.getDefaultDimension(dimTypeId, asof);
		return new DimensionID(dim.getId());
	}
 
	/** Constant value for the XRateType dimension type. */
	private final static DimensionTypeID dimTypeId;
 
	/** Prevent construction of a XRate Type Util. */
	private XRateTypeUtil(){}
}
