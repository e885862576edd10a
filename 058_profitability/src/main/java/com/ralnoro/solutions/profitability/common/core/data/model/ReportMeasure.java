/*
 * Holds one measure of a report: its name, the report it belongs to, and a database id that stays
 * null until the protected setter fills it. compareTo orders measures by name, then by id with a
 * null id read as ModelUtil.UnsavedId. getProperty exposes the name under the "measure" column for
 * named-property lookups.
 */
package com.ralnoro.solutions.profitability.common.core.data.model;

import com.ralnoro.solutions.profitability.common.core.data.ModelUtil;
import com.ralnoro.solutions.profitability.common.core.interfaces.IDatabaseIdentity;
import com.ralnoro.solutions.profitability.common.core.interfaces.INamedProperties;
import com.ralnoro.solutions.profitability.common.core.interfaces.IReportSpecification;

public class ReportMeasure implements Comparable,
                                      IDatabaseIdentity, 
                                      INamedProperties {

	protected Integer id = null;
    protected IReportSpecification report = null;
    protected String measureName = null;
    
	/** The name of the column in the cube build table containing the measure **/
    public static final String Column_Measure = "measure";

    public ReportMeasure() {
    	// create "empty" object
    }
    
    public ReportMeasure(IReportSpecification report, String measureName) {
    	this.measureName = measureName;
    	this.report = report;
    }
    
	//
	// Comparable
	//
	public int compareTo(Object obj)
	{
	    // equals is not overridden here, so only the same instance returns 0 at this point.
	    if (equals(obj))
	    	return 0;

	    // obj must be a ReportMeasure; any other type throws ClassCastException.
	    ReportMeasure that = (ReportMeasure)obj;
	    
	    int diff = ModelUtil.compare(this.getMeasureName(), that.getMeasureName());
	    
	    // Example: two unsaved measures both named "Revenue" tie on name, then tie on UnsavedId,
	    // and fall through to the hash comparison.
	    if (diff == 0) {
		    // compare ids, unsaved measures use the unsaved id
	    	Integer thisId = (this.id == null) ? ModelUtil.UnsavedId : this.id;
	    	Integer thatId = (that.id == null) ? ModelUtil.UnsavedId : that.id;
	    	diff = thisId.compareTo(thatId);
	    }

	    // The result here is always -1 or 1, so two distinct instances never compare as 0.
	    if (diff == 0) {
	    	// compare hash code
	        diff = (hashCode() < that.hashCode() ? -1 : 1);
	    }
	    
	    return diff;
	}
	
	
    /**
     * @see com.ralnoro.solutions.profitability.common.core.interfaces.INamedProperties#getProperty(java.lang.Object, java.lang.String)
     */
    public String getProperty(Object obj, String columnName) {
    	// The same cast rule as compareTo applies: a non-ReportMeasure argument throws
    	// ClassCastException.
    	ReportMeasure measure = (ReportMeasure)obj;
    	// Content comparison, so any string equal to Column_Measure matches; other names
    	// return "".
    	if (Column_Measure.equals(columnName))
    		return measure.getMeasureName();
    	else
    		return "";
    }
    
    /**
	 * @see com.ralnoro.solutions.profitability.common.core.interfaces.IDatabaseIdentity#getId()
	 */
    public Integer getId() {
		return id;
	}
    
	protected void setId(Integer id) {
		this.id = id;
	}
    
    
	public String getMeasureName() {
		return measureName;
	}

	public void setMeasureName(String string) {
		measureName = string;
	}

    public String toString()
    {
    	// A measure with no name prints as an empty string rather than "null".
    	if (measureName != null)
    		return measureName;
    	else
    		return "";
    }
 
}
