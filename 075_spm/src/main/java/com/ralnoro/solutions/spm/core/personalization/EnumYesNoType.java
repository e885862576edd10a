/*
 * Yes/no flag as a type-safe enum with two instances, NO coded 0 and YES coded 1. value() and
 * valueOf(int) convert between constant and code.
 */
package com.ralnoro.solutions.spm.core.personalization;

import java.io.Serializable;

public final class EnumYesNoType implements Serializable 
{
    //private ctor
    private EnumYesNoType(int type) 
    {
        m_Type = type;
    }

    //enum values 
    public static final EnumYesNoType NO          = new EnumYesNoType(EnumYesNoType.YESNO_NO);
    public static final EnumYesNoType YES       = new EnumYesNoType(EnumYesNoType.YESNO_YES);

    private int m_Type;
    private static final int YESNO_NO = 0;
    private static final int YESNO_YES = 1;

    //public methods
    public int value()
    {
        return m_Type;
    }
    
    public static EnumYesNoType valueOf(int val)
    {
    	switch (val) {
	    	case YESNO_NO:
	    		return EnumYesNoType.NO;
	    	case YESNO_YES:
	    		return EnumYesNoType.YES;
	    	// Any code other than 0 or 1, such as 2 or -1, reads as YES.
	    	default:
	    		return EnumYesNoType.YES;
    	}
    }

}
