/*
 * Six font size and weight settings as a type-safe enum. The private constructor limits instances
 * to the public constants, coded 0 (SMALL) through 5 (LARGE_BOLD). value() gives the stored code,
 * and valueOf(int) converts it back.
 */
package com.ralnoro.solutions.spm.core.personalization;

import java.io.Serializable;

public final class EnumSizeAndStyleType implements Serializable 
{
    //private ctor
    private EnumSizeAndStyleType(int type) 
    {
        m_Type = type;
    }

    //enum values 
    public static final EnumSizeAndStyleType SMALL         = new EnumSizeAndStyleType(EnumSizeAndStyleType.SIZEnSTYLE_SMALL);
    public static final EnumSizeAndStyleType SMALL_BOLD    = new EnumSizeAndStyleType(EnumSizeAndStyleType.SIZEnSTYLE_SMALLBOLD);
    public static final EnumSizeAndStyleType MEDIUM        = new EnumSizeAndStyleType(EnumSizeAndStyleType.SIZEnSTYLE_MEDIUM);
    public static final EnumSizeAndStyleType MEDIUM_BOLD   = new EnumSizeAndStyleType(EnumSizeAndStyleType.SIZEnSTYLE_MEDIUMBOLD);
    public static final EnumSizeAndStyleType LARGE         = new EnumSizeAndStyleType(EnumSizeAndStyleType.SIZEnSTYLE_LARGE);
    public static final EnumSizeAndStyleType LARGE_BOLD    = new EnumSizeAndStyleType(EnumSizeAndStyleType.SIZEnSTYLE_LARGEBOLD);

    private int m_Type;
    /**
     * Codes pair up by size: even numbers are plain and odd numbers bold, so MEDIUM is 2 and
     * MEDIUM_BOLD is 3.
     */
    private static final int SIZEnSTYLE_SMALL = 0;
    private static final int SIZEnSTYLE_SMALLBOLD = 1;
    private static final int SIZEnSTYLE_MEDIUM = 2;
    private static final int SIZEnSTYLE_MEDIUMBOLD = 3;
    private static final int SIZEnSTYLE_LARGE = 4;
    private static final int SIZEnSTYLE_LARGEBOLD = 5;

    //public methods
    public int value()
    {
        return m_Type;
    }
    
    public static EnumSizeAndStyleType valueOf(int val)
    {
    	switch (val) {
	    	case SIZEnSTYLE_SMALL:
	    		return EnumSizeAndStyleType.SMALL;
	    	case SIZEnSTYLE_SMALLBOLD:
	    		return EnumSizeAndStyleType.SMALL_BOLD;
	    	case SIZEnSTYLE_MEDIUM:
	    		return EnumSizeAndStyleType.MEDIUM;
	    	case SIZEnSTYLE_MEDIUMBOLD:
	    		return EnumSizeAndStyleType.MEDIUM_BOLD;
	    	case SIZEnSTYLE_LARGE:
	    		return EnumSizeAndStyleType.LARGE;
	    	case SIZEnSTYLE_LARGEBOLD:
	    		return EnumSizeAndStyleType.LARGE_BOLD;
	    	// Unknown codes fall back to MEDIUM, not to the first constant: valueOf(9) returns
	    	// MEDIUM, while valueOf(3) returns MEDIUM_BOLD.
	    	default:
	    		return EnumSizeAndStyleType.MEDIUM;
    	}
    }

}
