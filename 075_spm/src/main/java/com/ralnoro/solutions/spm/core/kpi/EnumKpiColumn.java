package com.ralnoro.solutions.spm.core.kpi;

import java.io.Serializable;

/**
 * EnumKpiColumn represents the type of KPI column. Each value has a name
 * and an id.
 * 
 */
public final class EnumKpiColumn implements Serializable {

    /**
     * Private constructor
     */
    private EnumKpiColumn(String typeIn, String typeCodeIn) {
        // Instances exist only as the three constants below, so columns can be compared by
        // reference and used as Hashtable keys.
        m_ColumnName = typeIn;
        m_ColumnId = typeCodeIn;
    }
    
    /* An Enum constant representing the Actual KPI column
     */
    public final static EnumKpiColumn ACTUAL = 
    	new EnumKpiColumn("Actual", "bf30ad33-ac19-7ef8-01fe-e6fc34901cd0");

    /* An Enum constant representing the Target KPI column
     */
    public final static EnumKpiColumn TARGET = 
    	new EnumKpiColumn("Target", "bf30ad33-ac19-7ef8-01fe-e6fce1c64957");
    /** An Enum constant representing the Performance KPI column
     */
	public final static EnumKpiColumn PERF =
		new EnumKpiColumn("Performance", "6c44f0a1-ac19-7ef8-01fe-e6fc7790153c");
    
	/* The symbolic name associated with this column type */
    private String m_ColumnName;
    
    /* The id associated with this column type */
    private String m_ColumnId;
    
    /* The number of column types */
    private final static int NUM_COL_TYPES = 3;
    
    /* The name associated with Actual */
    private final static String COL_NAME_ACTUAL = "Actual";
    
    /* The name associated with Target */
    private final static String COL_NAME_TARGET = "Target";
    
    /* The name associated with Performance */
    private final static String COL_NAME_PERF = "Performance";

    /** Return the number of types of columns.
     * @return int Number of KPI column types
     */
    public static int getNumKpiColumns() {
    	// Kept by hand at 3 to match the ACTUAL, TARGET and PERF constants; adding a column needs
    	// this updated.
    	return NUM_COL_TYPES;
    }
    
    /** Return the name associated with this type of column.
     * @return String Name of column
     */
    public String getName() {
        return m_ColumnName;
    }
    
    /** Return the id associated with this type of column.
     * @return String Id of column
     */
    public String getId() {
        return m_ColumnId;
    }
}
