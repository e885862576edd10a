/*
 * Four threshold scopes (none, personal, global, both) as a type-safe enum, coded 0 to 3. The
 * private constructor limits instances to the public constants. value() returns the code, and
 * valueOf(int) maps a code back.
 */
package com.ralnoro.solutions.spm.core.personalization;

import java.io.Serializable;

public final class EnumThresholdType implements Serializable 
{
    //private ctor
    private EnumThresholdType(int type) 
    {
        m_Type = type;
    }

    //enum values 
    public static final EnumThresholdType NONE         = new EnumThresholdType(EnumThresholdType.THRESHOLD_NONE);
    public static final EnumThresholdType PERSONAL    = new EnumThresholdType(EnumThresholdType.THRESHOLD_PERSONAL);
    public static final EnumThresholdType GLOBAL        = new EnumThresholdType(EnumThresholdType.THRESHOLD_GLOBAL);
    public static final EnumThresholdType BOTH    = new EnumThresholdType(EnumThresholdType.THRESHOLD_BOTH);

    private int m_Type;
    private static final int THRESHOLD_NONE = 0;
    private static final int THRESHOLD_PERSONAL = 1;
    private static final int THRESHOLD_GLOBAL = 2;
    private static final int THRESHOLD_BOTH = 3;

    //public methods
    public int value()
    {
        return m_Type;
    }
    
    public static EnumThresholdType valueOf(int val)
    {
    	if (val == THRESHOLD_PERSONAL){
    		return EnumThresholdType.PERSONAL;
    	}else if (val == THRESHOLD_GLOBAL){
    		return EnumThresholdType.GLOBAL;
    	}else if(val == THRESHOLD_BOTH){
    		return EnumThresholdType.BOTH;
    	}else{ 
    		// Every code other than 1, 2 or 3 maps to NONE, so valueOf(0) and valueOf(-5) both
    		// return NONE.
    		return EnumThresholdType.NONE;
    	}
    }
}
