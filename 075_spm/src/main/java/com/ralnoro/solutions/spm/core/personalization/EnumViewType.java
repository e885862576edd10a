/*
 * View kinds (none, table, dashboard, association, both) as a type-safe enum, coded 0 to 4. The
 * private constructor limits instances to the public constants. value() gives the code, and
 * valueOf(int) turns a stored code back into a constant.
 */
package com.ralnoro.solutions.spm.core.personalization;

import java.io.Serializable;

public final class EnumViewType implements Serializable 
{
    //private ctor
    private EnumViewType(int type) 
    {
        m_Type = type;
    }

    //enum values 
    public static final EnumViewType NONE        = new EnumViewType(EnumViewType.VIEW_NONE);
    public static final EnumViewType TABLE       = new EnumViewType(EnumViewType.VIEW_TABLE);
    public static final EnumViewType DASHBOARD   = new EnumViewType(EnumViewType.VIEW_DASHBOARD);
    public static final EnumViewType ASSOCIATION = new EnumViewType(EnumViewType.VIEW_ASSOCIATION); 
    public static final EnumViewType BOTH        = new EnumViewType(EnumViewType.VIEW_BOTH);

    private int m_Type;
    private static final int VIEW_NONE = 0;
    private static final int VIEW_TABLE = 1;
    private static final int VIEW_DASHBOARD = 2;
    private static final int VIEW_ASSOCIATION = 3;
    private static final int VIEW_BOTH = 4;

    //public methods
    public int value()
    {
        return m_Type;
    }
    
    public static EnumViewType valueOf(int val)
    {
    	// The checks are not in code order. Code 1 has no branch of its own and reaches the final
    	// else together with every unknown code, so valueOf(1) and valueOf(99) both return TABLE.
    	if (val == VIEW_NONE)
    		return EnumViewType.NONE;
    	else if (val == VIEW_ASSOCIATION)
    		return EnumViewType.ASSOCIATION;
    	else if (val == VIEW_BOTH)
    		return EnumViewType.BOTH;
    	else if (val == VIEW_DASHBOARD)
    		return EnumViewType.DASHBOARD;
    	else 
    		return EnumViewType.TABLE;
    }

}
