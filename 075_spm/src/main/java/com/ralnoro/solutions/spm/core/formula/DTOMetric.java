package com.ralnoro.solutions.spm.core.formula;

import com.ralnoro.solutions.spm.core.data.BaseDTO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * DTO Metric
 */

public class DTOMetric extends BaseDTO {
    /** Measure id */

    private String m_MeasureId;
    /** Period id*/
    private String m_PeriodId;
    /** Organization id*/
    private String m_OrgId;
    /** Metric table name*/
    private String m_MetricTableName;
    /** Metric table Id*/
    private String m_MetricTableId;
    /** Value Column name*/
    private String m_ValueColName;
    /** Measure Column name*/
    private String m_MeasureColName;
    /** Time Column name*/
    private String m_TimeColName;
    /** Organization Column name*/
    private String m_OrgColName;
    /** Directive flag*/
    private boolean m_UseDirectives;

    /** Dimension Member Map*/
    private HashMap m_DimMemberMap = new HashMap();

    /** Scorecard id*/
    private String m_ScorecardId;

    /**
     * Create an instance of DTO Metric
     */
    public DTOMetric() {
        // Both constructors reset every field to the same defaults.
        clearDataMembers();
    }
    /**
     *  Create an instance of DTO Metric using the entity key
     * @param entityKey
     */
    public DTOMetric(String entityKey) {
        // The entity key is ignored; this is the same as the no-argument constructor.
        clearDataMembers();
    }

    /**
     *
     * @return measure id
     */
    public String getMeasureId() {
        return m_MeasureId;
    }
    /**
     *
     * @return metric table name
     */
    public String getMetricTableName() {
        return m_MetricTableName;
    }
    /**
     *
     * @return metric table id
     */
    public String getMetricTableId() {
        return m_MetricTableId;
    }
    /**
     *
     * @return organization id
     */
    public String getOrgId() {
        return m_OrgId;
    }
    /**
     *
     * @return period id
     */
    public String getPeriodId() {
        return m_PeriodId;
    }

    /**
     *
     * @return scorecard id
     */
    public String getScorecardId() {
        return m_ScorecardId;
    }
    /**
     *
     * @return use directive flag
     */
    public boolean isUseDirectives() {
        return m_UseDirectives;
    }

    public String getValueColName() {
        return m_ValueColName;
    }
    /**
     *
     * @param measureId
     */
    public void setMeasureId(String measureId) {
        m_MeasureId = measureId;
    }
    /**
     *
     * @param metricTableName
     */
    public void setMetricTableName(String metricTableName) {
        m_MetricTableName = metricTableName;
    }
    /**
     *
     * @param metricTableId
     */
    public void setMetricTableId(String metricTableId) {
        m_MetricTableId = metricTableId;
    }
    /**
     *
     * @param orgId
     */
    public void setOrgId(String orgId) {
        m_OrgId = orgId;
    }
    /**
     *
     * @param periodId
     */
    public void setPeriodId(String periodId) {
        m_PeriodId = periodId;
    }
    /**
     *
     * @param scorecardId
     */
    public void setScorecardId(String scorecardId) {
        m_ScorecardId = scorecardId;
    }
    /**
     *
     * @param useDirectives
     */
    public void setUseDirectives(boolean useDirectives) {
        m_UseDirectives = useDirectives;
    }
    /**
     *
     * @param valCol
     */
    public void setValueColName(String valCol) {
        m_ValueColName = valCol;
    }
    /**
     *
     * @return time column name
     */
    public String getTimeColName() {
        return m_TimeColName;
    }
    /**
     *
     * @param timeColName
     */
    public void setTimeColName(String timeColName) {
        m_TimeColName = timeColName;
    }
    /**
     *
     * @return measure column name
     */
    public String getMeasureColName() {
        return m_MeasureColName;
    }
    /**
     *
     * @return organization column name
     */
    public String getOrgColName() {
        return m_OrgColName;
    }
    /**
     *
     * @param measCol
     */
    public void setMeasureColName(String measCol) {
        m_MeasureColName = measCol;
    }
    /**
     *
     * @param orgCol
     */
    public void setOrgColName(String orgCol) {
        m_OrgColName = orgCol;
    }
    /**
     *
     * @return dimension member map
     */
    public Map getDimMemberMap() {
        // Returns the live map, so changes by the caller alter this DTO.
        return m_DimMemberMap;
    }
    /**
     *
     * @param dimMap
     */
    public void setDimMemberMap(Map dimMap) {
        // The cast needs a HashMap; any other Map type throws ClassCastException. The map is
        // stored as given, not copied.
        m_DimMemberMap = (HashMap) dimMap;
    }

    @Override
    protected List internalValidate() throws Exception {
        // Always null, meaning no validation errors are reported.
        return null;
    }

    private void clearDataMembers() {
        m_MeasureId = null;
        m_PeriodId = null;
        m_OrgId = null;
        m_MetricTableName = null;
        m_MetricTableId = null;
        m_ValueColName = null;
        m_ScorecardId = null;

        // Measure and time columns get fixed default names, while the organization column stays
        // null until it is set.
        m_MeasureColName = "MEASURE_RK";
        m_OrgColName = null;
        m_TimeColName = "TIME_STD";
        m_UseDirectives = false;

        // Clearing empties whatever map is currently held, which can be a map the caller passed to
        // setDimMemberMap.
        m_DimMemberMap.clear();
    }

} // End DTOMetric
