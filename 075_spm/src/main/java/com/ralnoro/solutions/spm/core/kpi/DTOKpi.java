package com.ralnoro.solutions.spm.core.kpi;

import com.ralnoro.solutions.spm.core.EnumCoreModule;
import com.ralnoro.solutions.spm.core.ResourceMgr;
import com.ralnoro.solutions.spm.core.data.DTOElement;
import com.ralnoro.solutions.spm.core.data.DataUtil;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.security.InvalidParameterException;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * DTOKpi is a DTO class representing an outline element that also acts as a container
 * for the formulas for the KPI columns. 
 * 
 */
public class DTOKpi extends DTOElement {
    //
    // Data members
    //
    
	/* Map of  EnumKpiColumn ->  String (each entry is formula text for one column)
	 *  */
    private Hashtable m_FormulaTexts = new Hashtable();
    
    /* Map of  EnumKpiColumn ->  String (each entry is range id for one column)
     *  */
    private Hashtable m_Ranges = new Hashtable();
    
    /* Map of  EnumKpiColumn ->  String (each entry is a measure id for one column)
     *  */
    private Hashtable m_MeasureIds = new Hashtable();
    
    /* Map of  EnumKpiColumn ->  String (each entry is a metric table for one column)
     *  */
    private Hashtable m_MetricTbls = new Hashtable();
    
    /* Map of  EnumKpiColumn ->  String (each entry is a metric table id for one column)
     *  */
    private Hashtable m_MetricTblIds = new Hashtable();
    
    /* Map of  EnumKpiColumn ->  String (each entry is a metric value column for one
     * column)*/
    private Hashtable m_MetricValCols = new Hashtable();
	
    /* Map of  EnumKpiColumn ->  Boolean (whether to use formula writer directives
     * for a given KPI column) */
	private Hashtable m_UseDirectives = new Hashtable();
	
	/* Map of  EnumKpiColumn ->  String (each entry is the directive text for a
	 * given KPI column) */
	private Hashtable m_Directive = new Hashtable();
	
	/* Map of  EnumKpiColumn ->  Map (each entry is the dimension member map for a
	 * given KPI column) */ 
	private Hashtable m_DimMemberMap = new Hashtable();
	
	/* Map of  EnumKpiColumn ->  List (each entry is the period list for a
	 * given KPI column) */ 
	private Hashtable m_PeriodListMap = new Hashtable();
	
	/* Map of  EnumKpiColumn ->  String (each entry is the formula id for a
	 * given KPI column) */ 
	private Hashtable m_FormulaIds = new Hashtable();
	
	/* The member id of the start period dimension member associated with this KPI */
	private String m_StartPeriodId;
    
    /* The member id of the end period dimension member associated with this KPI */
    private String m_EndPeriodId;
	
	/* The id of the member with which this kpi is associated */
	private String m_MemberId;
		
	/* The id of the project with which this kpi is associated. */
	private String m_ProjectId;
	//
	// Methods
	//

	/**
	 * Default ctor.
	 */
	public DTOKpi() {
		super();
		// Every per-column map starts empty and the element type is forced to the KPI type id, so
		// a new DTOKpi passes the type check in internalValidate without further setup.
		clearDataMembers();
	}

	//
	// Constructors
	//
	/**
	 * Construct a DTOKpi. The entity key is not used.
	 * @param entityKey The entity key.
	 */
	public DTOKpi(String entityKey) {
		// The entity key argument is ignored; this constructor leaves the object in the same state
		// as the default constructor.
		super();
        clearDataMembers();
	}

	/**
	 * @return The memberId for this KPI.
	 */
	public String getMemberId() {
		return m_MemberId;
	}

	/**
	 * @param memberIdIn The memberId of this KPI. Use null if there is no member id.
	 */
	public void setMemberId(String memberIdIn) {
		// No validation here, unlike setProjectId; null is an accepted value meaning the KPI has
		// no member.
		m_MemberId = memberIdIn;
	}

	/**
	 * @return The projectId for this KPI.
	 */
	public String getProjectId() {
		return m_ProjectId;
	}

	/**
	 * @param projectIdIn The projectId of this KPI. There must be a projectId associated with it.
     * @throws InvalidParameterException if null or empty string is passed in
	 */
	public void setProjectId(String projectIdIn) {
	    // Rejects null or empty ids before assignment, so a failed call leaves the previous
	    // project id unchanged.
	    Utility.validateId(projectIdIn);
		m_ProjectId = projectIdIn;
	}

	/**
     * Set the type for this element. This overrides the base class function
     * to enforce that all DTOKpi objects must have KPI element type.
	 * @param eleTypeIdIn The element type id to associate with this element. 
	 *                    May be null or empty string.
     * @throws InvalidParameterException if element type is not kpi
	 */
    public void setElementTypeId(String eleTypeIdIn) {
        // Null or empty type ids pass through to the base class; only a non-empty id other than
        // the KPI type id is refused.
        if (Utility.stringIsValid(eleTypeIdIn, false, false) &&
            !eleTypeIdIn.equals("bf30ad53-ac19-7ef8-01fe-e6fcdf9321ab")) {
            throw new InvalidParameterException(ResourceMgr.getResourceString(
                EnumCoreModule.KPI, "kpiDTOsMustHaveKpiEleType.ex.txt"));
            }
        // Reached only for the KPI type id or a null or empty id, which the base class then
        // handles.
        super.setElementTypeId(eleTypeIdIn);
    }
    /**
     * Set the start period for this KPI
     * @param periodIdIn The period member associated with this KPI. Must be a 
     *                 dimension member of the time dimension.
     * @throws InvalidParameterException if parameter is invalid
     */
    public void setStartPeriodId(String periodIdIn) {
        // Validation happens before assignment, so an invalid period never replaces the current
        // start period.
        DataUtil.validatePeriod(periodIdIn);
        m_StartPeriodId = periodIdIn;
    }
    /**
     * Set the end period for this KPI
     * @param endPeriodIdIn The ending period member associated with this KPI. Must be a 
     *                 dimension member of the time dimension.
     * @throws InvalidParameterException if parameter is invalid
     */
    public void setEndPeriodId(String endPeriodIdIn) {
        // No check is made that the end period follows the start period; each is validated on its
        // own.
        DataUtil.validatePeriod(endPeriodIdIn);
        m_EndPeriodId = endPeriodIdIn;
    }
    
    /**
     * Get the start period id for this KPI
     * @return start period id
     */
    public String getStartPeriodId() {
        return m_StartPeriodId;
    }
    
    /**
     * Get the end period id for this KPI
     * @return end period id
     */
    public String getEndPeriodId() {
        return m_EndPeriodId;
    }
    
    /**
     * Get the formula text that represents the formula for this KPI
     * for the specified column.
     * @param columnIn The KPI column for which formula is to be obtained
     * @return The formula text
     * @throws InvalidParameterException if column is invalid
     */
    public String getFormulaText(EnumKpiColumn columnIn) {
        validateColumn(columnIn);
        // Returns null for a column that has never been set; the column itself must be non-null.
        return (String) m_FormulaTexts.get(columnIn);
    }
    /**
     * Set the formula text that represents the formula for this KPI
     * for the specified column.
     * @param columnIn The KPI column for which formula is to be set
     * @param formulaTextIn The formula text.
     * @throws InvalidParameterException if column is invalid or formula
     *         text is null or empty string.
     */
    public void setFormulaText(EnumKpiColumn columnIn, String formulaTextIn) {
        validateColumn(columnIn);
        // Empty or null text is refused, so a column's formula can be replaced but never cleared
        // through this setter.
        if (!Utility.stringIsValid(formulaTextIn, false, false)) {
            throw new InvalidParameterException(ResourceMgr.getResourceString(
                EnumCoreModule.KPI, "invalidFormulaText.ex.txt"));
            }
        // Setting the same column again overwrites the earlier formula text.
        m_FormulaTexts.put(columnIn, formulaTextIn);
    }
    
    /**
     * Get the formula id associated with this KPI for the specified column.
     * @param columnIn The KPI column for which formula id is to be obtained
     * @return A formula id of the formula associated with the column
     * @throws InvalidParameterException if column is invalid
     */
    public String getFormulaId(EnumKpiColumn columnIn) {
    	validateColumn(columnIn);
    	return (String) m_FormulaIds.get(columnIn);
    }
    
    /**
     * Set the formula id associated with this KPI for the specified column.
     * @param columnIn The KPI column for which formula id is to be set
     * @param formulaIdIn the formula id
     * @throws InvalidParameterException if column is invalid or formula id
     *         is null or empty string.
     */
    public void setFormulaId(EnumKpiColumn columnIn, String formulaIdIn) {
    	validateColumn(columnIn);
    	// Formula ids share the formula-text error message, so an invalid id reports as invalid
    	// formula text.
    	if (!Utility.stringIsValid(formulaIdIn, false, false)) {
            throw new InvalidParameterException(ResourceMgr.getResourceString(
                EnumCoreModule.KPI, "invalidFormulaText.ex.txt"));
        }
    	m_FormulaIds.put(columnIn, formulaIdIn);
    }
    
    /**
     * Get the measure id for the specified column.
     * @param columnIn The KPI column for which measure id is to be obtained
     * @return A measure id associated with the column
     * @throws InvalidParameterException if column is invalid
     */
    public String getMeasureId(EnumKpiColumn columnIn) {
        validateColumn(columnIn);
        return (String) m_MeasureIds.get(columnIn);
    }
    
    /**
     * Set the measure id associated with the specified column.
     * @param columnIn The KPI column for which measure id is to be set
     * @param measureIdIn The measure id
     * @throws InvalidParameterException if column is invalid or measure id
     *         is null or empty string.
     */
    public void setMeasureId(EnumKpiColumn columnIn, String measureIdIn) {
        validateColumn(columnIn);
        // Uses the FORMULA module's message bundle rather than KPI for this error.
        if (!Utility.stringIsValid(measureIdIn, false, false)) {
            throw new InvalidParameterException(ResourceMgr.getResourceString(
                EnumCoreModule.FORMULA, "invalidMeasureId.ex.txt"));
        }
        m_MeasureIds.put(columnIn, measureIdIn);
    }
 
    /**
     * Get the metric table name for the specified column.
     * @param columnIn The KPI column for which metric table name is to be retrieved
     * @return The metric table name
     * @throws InvalidParameterException if column is invalid
     */
    public String getMetricTable(EnumKpiColumn columnIn) {
        validateColumn(columnIn);
        return (String) m_MetricTbls.get(columnIn);
    }
    
    /**
     * Set the metric table name for the specified column.
     * @param columnIn The KPI column for which metric table name is to be set
     * @param metricTbl The metric table name
     * @throws InvalidParameterException if column is invalid or metric table
     *         name is null or empty string.
     */
    public void setMetricTable(EnumKpiColumn columnIn, String metricTbl) {
        validateColumn(columnIn);
        if (!Utility.stringIsValid(metricTbl, false, false)) {
            throw new InvalidParameterException(ResourceMgr.getResourceString(
                EnumCoreModule.FORMULA, "invalidMetricTableName.ex.txt"));
        }
        m_MetricTbls.put(columnIn, metricTbl);
    }
    
    /**
     * Get the metric table id for the specified column
     * @param columnIn The KPI column for which metric table id is to be retrieved
     * @return The metric table id
     * @throws InvalidParameterException if column is invalid
     */
    public String getMetricTableId(EnumKpiColumn columnIn) {
        validateColumn(columnIn);
        return (String) m_MetricTblIds.get(columnIn);
    } 
  
    /**
     * Set the metric table id for the specified column
     * @param columnIn The KPI column for which metric table id is to be set
     * @param metricTableId A metric table id.
     * @throws InvalidParameterException if column is invalid or metric table id
     *         is null or empty string.
     */
    public void setMetricTableId(EnumKpiColumn columnIn, String metricTableId) {
        validateColumn(columnIn);
        if (!Utility.stringIsValid(metricTableId, false, false)) {
            throw new InvalidParameterException(ResourceMgr.getResourceString(
                EnumCoreModule.FORMULA, "invalidMetricTableId.ex.txt"));
        }
        m_MetricTblIds.put(columnIn, metricTableId);
    }
    
    /**
     * Get the metric value column for the specified column.
     * @param columnIn The KPI column for which metric value column is to be retrieved
     * @return The metric value column name
     * @throws InvalidParameterException if column is invalid
     */
    public String getMetricValueColumn(EnumKpiColumn columnIn) {
        validateColumn(columnIn);
        return (String) m_MetricValCols.get(columnIn);
    }
    
    /**
     * Set the metric value column for the specified column.
     * @param columnIn The KPI column for which metric value column is to be set
     * @param metricValCol The metric value column name
     * @throws InvalidParameterException if column is invalid or value column
     *         name is null or empty string.
     */
    public void setMetricValueColumn(EnumKpiColumn columnIn, String metricValCol) {
        validateColumn(columnIn);
        if (!Utility.stringIsValid(metricValCol, false, false)) {
            throw new InvalidParameterException(ResourceMgr.getResourceString(
                EnumCoreModule.FORMULA, "invalidValueColumnName.ex.txt"));
        }
        m_MetricValCols.put(columnIn, metricValCol);
    }
    
    /**
     * Get the rangeId for the specified column
     * @param columnIn The KPI column for which range id is to be retrieved
     * @return The rangeId
     * @throws InvalidParameterException if column is invalid
     */
    public String getRangeId(EnumKpiColumn columnIn) {
        validateColumn(columnIn);
        return (String) m_Ranges.get(columnIn);
    }
    
    /**
     * Set the rangeId for the specified column.
     * @param columnIn The KPI column for which range id is to be set
     * @param rangeIdIn A valid range id.
     * @throws InvalidParameterException if column is invalid or if range id is 
     *                                   invalid.
     */
    public void setRangeId(EnumKpiColumn columnIn, String rangeIdIn) {
        validateColumn(columnIn);
        // validateId will throw if range id is bad
        Utility.validateId(rangeIdIn);
        m_Ranges.put(columnIn, rangeIdIn);
    }
    
    /** 
     * Return the indication of whether Directives are to be used when
     * synthesizing a formula. If true, then a Virtual Variable
     * based on a directive constructed from the metrics stored in this
     * DTOKpi should be substituted for the formula text of this
     * DTOKpi.
     * @param columnIn The KPI column
     * @return true for using a directive, false otherwise. false is
     *         returned if the KPI column has never been explicitly initialized with
     *         setUseDirectives 
     * @throws InvalidParameterException if column is invalid 
     */
    public boolean getUseDirectives(EnumKpiColumn columnIn) {
    	validateColumn(columnIn);
        
        // if getUseDirectives is called before setUseDirectives for this
        // column, then return 'false'
        if ((Boolean) m_UseDirectives.get(columnIn) == null) {
            return false;
        }
        return ((Boolean) m_UseDirectives.get(columnIn)).booleanValue();
    }
    
    /**
     * Set the indication of whether Directives are to be used when
     * synthesizing a formula. If true, then a Virtual Variable
     * based on a directive constructed from the metrics stored in this
     * DTOKpi should be substituted for the formula text of this
     * DTOKpi.
     * @param columnIn The KPI column.
     * @param useDirectives true for using a directive, false for using the
     *                      formula text.
     * @throws InvalidParameterException if column is invalid. 
     */
    public void setUseDirectives(EnumKpiColumn columnIn, boolean useDirectives) {
        validateColumn(columnIn);
        // Stored as a Boolean object because Hashtable cannot hold primitive values.
        m_UseDirectives.put(columnIn, new Boolean(useDirectives));
    }
    
    /**
     * Get the directive text associated with this DTOKpi.
     * @param columnIn The KPI column
     * @return directive text
     * @throws InvalidParameterException if column is invalid
     */
    public String getDirective(EnumKpiColumn columnIn) {
        validateColumn(columnIn);
        return (String) m_Directive.get(columnIn);
    }
    
    /**
     * Set the directive text associated with this DTOKpi.
     * The directive text describes a virtual variable that
     * should be substituted for the formula string if 
     * getUseDirectives(column) returns true for that same KPI column.
     * @param columnIn The KPI column
     * @param directiveIn The directive text
     * @throws InvalidParameterException if column is invalid 
     *         or directive text is null or empty string.
     */
    public void setDirective(EnumKpiColumn columnIn, String directiveIn) {
        validateColumn(columnIn);
        if (!Utility.stringIsValid(directiveIn, false, false)) {
            throw new InvalidParameterException(ResourceMgr.getResourceString(
                EnumCoreModule.KPI, "invalidDirective.ex.txt"));
        }
        m_Directive.put(columnIn, directiveIn);
    }
    
    /**
     * Get the dimension member map for the data that will be entered for this 
     * KPI for the specified column.
     * @param columnIn The KPI column for which the dimension member map is
     *                 to be retrieved
     * @return The dimension member map, or null if none was set.
     * @throws InvalidParameterException if column is invalid
     */
    public Map getDimMembers(EnumKpiColumn columnIn) {
        validateColumn(columnIn);
        // Returns the stored map itself, so changes made by the caller affect this DTOKpi.
        return (Map) m_DimMemberMap.get(columnIn);
    }
    
    /**
     * Set the dimension member map for the data that will be entered for this 
     * KPI for the specified column.
     * @param columnIn The KPI column for which the dimension member map
     *                 is to be set.
     * @param dimMap The dimension member map.
     * @throws InvalidParameterException if column is invalid
     */
    public void setDimMembers(EnumKpiColumn columnIn, Map dimMap) {
        validateColumn(columnIn);
        // A null map is not checked here; passing null reaches Hashtable.put, which throws
        // NullPointerException for a null value.
        m_DimMemberMap.put(columnIn, dimMap);
    }
    
    /**
     * Get the period list for the specified column.
     * @param columnIn The KPI column for which the period list is
     *                 to be retrieved
     * @return The period list, or null if none was set.
     * @throws InvalidParameterException if column is invalid
     */
    public List getPeriodList(EnumKpiColumn columnIn) {
        validateColumn(columnIn);
        return (List) m_PeriodListMap.get(columnIn);
    }
    
    /**
     * Set the period list for the specified column.
     * @param columnIn The KPI column for which the period list is
     *                 to be set
     * @param periodList The period list.
     * @throws InvalidParameterException if column is invalid 
     */
    public void setPeriodList(EnumKpiColumn columnIn, List periodList) {
        validateColumn(columnIn);
        // As with setDimMembers, a null list makes Hashtable.put throw NullPointerException and
        // the list is stored by reference.
        m_PeriodListMap.put(columnIn, periodList);
    }
        
    /** {@inheritDoc} */
    public void clear() {
        // Base state is cleared first; clearDataMembers then resets the element type to the KPI
        // type id after the base clear.
        super.clear();
        clearDataMembers();
    }
    
    //
    // Protected methods
    //
    
    /** {@inheritDoc} */
    protected List internalValidate() throws Exception {
        List errorList = super.internalValidate();
        // The base validation is expected to return a list, never null, because entries are
        // appended to it below.
        assert (null != errorList);
        
        // A DTOKpi object must always be a KPI-type of element.
        if (!getElementTypeId().equals("bf30ad53-ac19-7ef8-01fe-e6fcdf9321ab")) {
            errorList.add(ResourceMgr.getResourceString(
                EnumCoreModule.KPI, "kpiDTOsMustHaveKpiEleType.ex.txt"));
        }
        return errorList;
    }

    //
    // Private methods 
    //
    
    /**
     * Private helper method.
     */
    private void clearDataMembers() {
        m_FormulaTexts.clear();
        m_Ranges.clear();
        m_MeasureIds.clear();
        m_MetricTbls.clear();
        m_MetricTblIds.clear();
        m_MetricValCols.clear();
        m_UseDirectives.clear();
        m_Directive.clear();
        m_DimMemberMap.clear();
        m_PeriodListMap.clear();
        m_FormulaIds.clear();
        // Must stay last and use the KPI type id so the override of setElementTypeId accepts it.
        setElementTypeId("bf30ad53-ac19-7ef8-01fe-e6fcdf9321ab");
    }

    /**
     * Private validator for KPI column enums.
     * @param columnIn The column supplied to getter or setter method
     */
    private void validateColumn(EnumKpiColumn columnIn) {
        // Every per-column getter and setter calls this first, so a null column fails before any
        // map is touched.
        if (null == columnIn) {    
            throw new InvalidParameterException(ResourceMgr.getResourceString(
                EnumCoreModule.KPI, "nullColumnEnum.ex.txt"));
            }
    }

}
