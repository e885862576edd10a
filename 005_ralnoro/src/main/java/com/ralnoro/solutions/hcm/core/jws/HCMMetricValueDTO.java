package com.ralnoro.solutions.hcm.core.jws;

import java.io.Serializable;
import java.util.HashMap;

/**
 * This is a plain serializable carrier for one metric row; metricValues holds string values keyed
 * by the column names defined in HCMMetrics.
 */
public class HCMMetricValueDTO implements Serializable {

    /**
     * This value is fixed at 1; changing the fields without changing it can break deserializing
     * stored or remote copies.
     */
    private static final long serialVersionUID =1L;

    private String metricDate;
	private String metricDescription;
	private String metricName;
	private String metricPeriodType;
	/**
	 * This is a raw HashMap, so no types are checked; HCMMetrics fills it with String keys and
	 * String values.
	 */
	private HashMap metricValues;
	
	/**Default Constructor**/
	public HCMMetricValueDTO(){}
	
	/**Constructs a DTO with all fields set**/
    public HCMMetricValueDTO(
            String metricDate,
            String metricDescription,
            String metricName,
            String metricPeriodType,
            HashMap metricValues) {
        super();
        this.metricDate = metricDate;
        this.metricDescription = metricDescription;
        this.metricName = metricName;
        this.metricPeriodType = metricPeriodType;
        // The map is stored by reference, so later changes to it by the caller show through this
        // object.
        this.metricValues = metricValues;
    }

    /**
     * @return the metricDate
     */
    public String getMetricDate() {
        return metricDate;
    }

    /**
     * @param metricDate the metricDate to set
     */
    public void setMetricDate(String metricDate) {
        this.metricDate = metricDate;
    }

    /**
     * @return the metricDescription
     */
    public String getMetricDescription() {
        return metricDescription;
    }

    /**
     * @param metricDescription the metricDescription to set
     */
    public void setMetricDescription(String metricDescription) {
        this.metricDescription = metricDescription;
    }

    /**
     * @return the metricName
     */
    public String getMetricName() {
        return metricName;
    }

    /**
     * @param metricName the metricName to set
     */
    public void setMetricName(String metricName) {
        this.metricName = metricName;
    }

    /**
     * @return the metricPeriodType
     */
    public String getMetricPeriodType() {
        return metricPeriodType;
    }

    /**
     * @param metricPeriodType the metricPeriodType to set
     */
    public void setMetricPeriodType(String metricPeriodType) {
        this.metricPeriodType = metricPeriodType;
    }

    /**
     * @return the metricValues
     */
    public HashMap getMetricValues() {
        return metricValues;
    }

    /**
     * @param metricValues the metricValues to set
     */
    public void setMetricValues(HashMap metricValues) {
        this.metricValues = metricValues;
    }



   	
}
