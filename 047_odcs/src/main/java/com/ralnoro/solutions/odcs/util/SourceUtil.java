/*
 * Once, when the class loads, looks up the dimension type the factory finds for 14 at the current
 * time, then the IDs of its members named Total and BaseForm, and serves them through getters. A
 * failure in any lookup surfaces as a class initialization error.
 */
package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.data.DimensionType;
import com.ralnoro.solutions.odcs.data.DimensionTypeFactory;
import com.ralnoro.solutions.odcs.data.MemberFactory;

import java.sql.Timestamp;
import java.util.ArrayList;

/**
 * util for SOURCE-type dim names
 */
public final class SourceUtil {
    private static final DimensionTypeID dimTypeId;
    private static final Integer intDimTypeId;
    private static final MemberID totalMbrId;
    private static final MemberID baseFormMbrId;
    
    static {
	Timestamp now = Now.getTimestamp();
	ArrayList dts = DimensionTypeFactory.getInstance().find(new Integer(14), now);
	// Exactly one match is assumed; with assertions off, an empty result fails at get(0) and extra
	// matches are ignored.
	assert dts.size() == 1;
	
	DimensionType dt = (DimensionType)dts.get(0);
	dimTypeId = new DimensionTypeID(dt.getId());
	intDimTypeId = new Integer(dt.getIntDimTypeId());
	
	MemberFactory mf = MemberFactory.getInstance();
	MemberFactory.DimTypeMembers mbrs = mf.getDimTypeMbrs(intDimTypeId);
	
	// Member IDs are resolved by name within that dimension type, and the asserts require both IDs
	// to be positive.
	totalMbrId = new MemberID( mbrs.getId("Total") );
	assert totalMbrId.intValue() > 0;
	baseFormMbrId = new MemberID( mbrs.getId("BaseForm") );
	assert baseFormMbrId.intValue() > 0;
    }
    
    public static DimensionTypeID getDimTypeId() {
	return dimTypeId;
    }
    
    public static Integer getIntDimTypeId() {
	return intDimTypeId;
    }
    
    public static MemberID getTotalMemberId() {
	return totalMbrId;
    }
    
    public static MemberID getBaseFormMemberId() {
	return baseFormMbrId;
    }
    
    private SourceUtil() { /* prevent instantiation */ }
}
