package com.ralnoro.solutions.spm.core.scorecard;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Data Transfer object for transferring the Cell values information
 *
 */
public class SPMCellValueDTO implements Serializable {

    /**
     * Parts of the key built by getUniqueKey, together with date; changing any of them after the
     * DTO is stored under that key leaves it under a stale key.
     */
    private String templateName;
    private String projectName;
    private String scorecardName;
    private String elementTypeName;
    private String elementName;
    private long date;                      //date in ms
    private String displayDate;             //date as displayed
    private String spmUrlLocation;
    private boolean useEntityKeyInURL;
    private String nameLabel;               // translated name label shown on the UI
    private String valueLabel;              // translated value label shown on the UI

    //For each Metric attribute there should be a entry in this hash map
    private HashMap metricAttrValues;
    /**
     * Starts empty in the full constructor and stays null with the no-argument one.
     */
    private HashMap urls;

	public String getNameLabel() {
		return nameLabel;
	}

	public void setNameLabel(String nameLabel) {
		this.nameLabel = nameLabel;
	}

	public String getValueLabel() {
		return valueLabel;
	}

	public void setValueLabel(String valueLabel) {
		this.valueLabel = valueLabel;
	}

	/**
	 * Leaves both maps null; callers must set them before reading entries.
	 */
	public SPMCellValueDTO(){
		
	}
	
	public SPMCellValueDTO(String templateName,String projectName,
			String scorecardName,String elementTypeName,String elementName,String metricAttributeName,long date){
		this.templateName=templateName;
		this.projectName= projectName;
		this.scorecardName =scorecardName;
		this.elementTypeName =elementTypeName;
		this.elementName =elementName;
		HashMap hm= new HashMap();
		// Seeds one entry with a null value, so containsKey is true before any value is set.
		hm.put(metricAttributeName,null);  //value not set yet
		this.metricAttrValues=hm;
		this.urls= new HashMap();
		this.date=date;
	}
	
	
	/**
	 * Method to get the unique key from the DTO - this inturn forms the key for the
	 * hashmap of the cell values to be shown in the matrix structure
	 */
	public String getUniqueKey(){
		// Parts are joined with no separator, so "ab"+"c" and "a"+"bc" give the same key; a null
		// part appends the text "null". Example: names T,P,S,E,X and date 1000 give "TPSEX1000".
		StringBuffer clKey= new StringBuffer();
		clKey.append(this.getTemplateName());
		clKey.append(this.getProjectName());
		clKey.append(this.getScorecardName());
		clKey.append(this.getElementTypeName());
		clKey.append(this.getElementName());
		// Raw milliseconds, so two cells on the same day but at different times get different
		// keys.
		clKey.append(this.getDate());   //ms
		
		return clKey.toString();
	}

	public long getDate() {
		return date;
	}

	public void setDate(long date) {
		this.date = date;
	}

	public String getElementName() {
		return elementName;
	}

	public void setElementName(String elementName) {
		this.elementName = elementName;
	}

	public String getElementTypeName() {
		return elementTypeName;
	}

	public void setElementTypeName(String elementTypeName) {
		this.elementTypeName = elementTypeName;
	}

	/**
	 * Returns the live map, not a copy; changes made by the caller show in this DTO.
	 */
	public HashMap getMetricAttrValues() {
		return metricAttrValues;
	}

	public void setMetricAttrValues(HashMap metricAttrValues) {
		this.metricAttrValues = metricAttrValues;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getScorecardName() {
		return scorecardName;
	}

	public void setScorecardName(String scorecardName) {
		this.scorecardName = scorecardName;
	}

	public String getTemplateName() {
		return templateName;
	}

	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}

	public HashMap getUrls() {
		return urls;
	}

	public void setUrls(HashMap urls) {
		this.urls = urls;
	}

	public String getSpmUrlLocation() {
		return spmUrlLocation;
	}

	public void setSpmUrlLocation(String spmUrlLocation) {
		this.spmUrlLocation = spmUrlLocation;
	}


	public boolean isUseEntityKeyInURL() {
		return useEntityKeyInURL;
	}

	public void setUseEntityKeyInURL(boolean useEntityKeyInURL) {
		this.useEntityKeyInURL = useEntityKeyInURL;
	}


    public String getDisplayDate() {
        return displayDate;
    }

    public void setDisplayDate(String displayDate) {
        this.displayDate = displayDate;
    }
	
	
	
}
