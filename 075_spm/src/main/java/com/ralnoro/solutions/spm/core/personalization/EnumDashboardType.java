/*
 * Fixed set of dashboard display kinds, built as a type-safe enum. The private constructor makes
 * the five public constants the only instances, each carrying an int code from 0 to 4. value()
 * yields the code for storage, and valueOf(int) maps a code back to its constant.
 */
package com.ralnoro.solutions.spm.core.personalization;

import java.io.Serializable;

public final class EnumDashboardType implements Serializable 
{
    //private ctor
    private EnumDashboardType(int type) 
    {
        m_Type = type;
    }

    //enum values 
    public static final EnumDashboardType DIAL          = new EnumDashboardType(EnumDashboardType.DASHBOARD_DIAL);
    public static final EnumDashboardType SLIDER        = new EnumDashboardType(EnumDashboardType.DASHBOARD_SLIDER);
    public static final EnumDashboardType STOPLIGHT    = new EnumDashboardType(EnumDashboardType.DASHBOARD_STOPLIGHT);
    public static final EnumDashboardType SPEEDO       = new EnumDashboardType(EnumDashboardType.DASHBOARD_SPEEDO);
    public static final EnumDashboardType BULLETBAR    = new EnumDashboardType(EnumDashboardType.DASHBOARD_BULLETBAR);

    private int m_Type;
    /**
     * The constants above use these codes before they are declared. This works because they are
     * compile-time constants that the compiler inlines, so they must stay literal values.
     */
    private static final int DASHBOARD_DIAL = 0;
    private static final int DASHBOARD_SLIDER = 1;
    private static final int DASHBOARD_STOPLIGHT = 2;
    private static final int DASHBOARD_SPEEDO = 3;
    private static final int DASHBOARD_BULLETBAR = 4;

    //public methods
    public int value()
    {
        return m_Type;
    }
    
    public static EnumDashboardType valueOf(int val)
    {
    	// Codes outside 0 to 4, as well as 0 itself, reach the final else, so valueOf(9) returns
    	// DIAL.
    	if (val == DASHBOARD_SLIDER)
    		return EnumDashboardType.SLIDER;
    	else if (val == DASHBOARD_STOPLIGHT)
    		return EnumDashboardType.STOPLIGHT;
    	else if (val == DASHBOARD_SPEEDO)
    		return EnumDashboardType.SPEEDO;
    	else if (val == DASHBOARD_BULLETBAR)
    		return EnumDashboardType.BULLETBAR;
    	else 
    		return EnumDashboardType.DIAL;
    }
}
