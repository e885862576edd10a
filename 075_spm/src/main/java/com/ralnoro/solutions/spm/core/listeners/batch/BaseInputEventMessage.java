/*
 * Holds the paths of eight input files, taken from the event property map by fixed lowercase keys
 * when the message is built, after the base event message has read the same map. The create and
 * modify messages extend it and read their own extra keys once this constructor has returned. Each
 * path also has a setter, so a path can be replaced after construction.
 */
package com.ralnoro.solutions.spm.core.listeners.batch;

import java.util.Map;

public class BaseInputEventMessage extends BaseEventMessage {

	/**
	 * A serialized instance can only be read back into this class if it carries this same value.
	 */
	private static final long serialVersionUID = 2L;
	
	private String setupFilePath;
	private String projectFilePath;
	private String rangeFilePath;
	private String scorecardFilePath;
	private String attributeFilePath;
	private String elementFilePath;
	private String cellFilePath;
	private String cellFormatFilePath;
	
	/**
	 * The superclass constructor runs first on the same map, and then each path is looked up by
	 * key. These keys (setup, project, ranges, scorecard, attribute, element, cell, cellformat)
	 * are what the sender must use. The range path is read from the plural key "ranges", while the
	 * other keys are singular.
	 */
	public BaseInputEventMessage (Map eventProps) {
		super (eventProps);
		
		this.setupFilePath      = this.getMapValue("setup", eventProps);
		this.projectFilePath    = this.getMapValue("project", eventProps);
		this.rangeFilePath      = this.getMapValue("ranges", eventProps);
		this.scorecardFilePath  = this.getMapValue("scorecard", eventProps);
		this.attributeFilePath  = this.getMapValue("attribute", eventProps);
		this.elementFilePath    = this.getMapValue("element", eventProps);
		this.cellFilePath       = this.getMapValue("cell", eventProps);
		// The key is the single word "cellformat", with no separator.
		this.cellFormatFilePath = this.getMapValue("cellformat", eventProps);
		
		
	}
	
	public String getAttributeFilePath() {
		return this.attributeFilePath;
	}

	public void setAttributeFilePath(String attributeFilePath) {
		this.attributeFilePath = attributeFilePath;
	}

	public String getCellFilePath() {
		return this.cellFilePath;
	}

	public void setCellFilePath(String cellFilePath) {
		this.cellFilePath = cellFilePath;
	}

	public String getCellFormatFilePath() {
		return this.cellFormatFilePath;
	}

	public void setCellFormatFilePath(String cellFormatFilePath) {
		this.cellFormatFilePath = cellFormatFilePath;
	}

	public String getElementFilePath() {
		return this.elementFilePath;
	}

	public void setElementFilePath(String elementFilePath) {
		this.elementFilePath = elementFilePath;
	}

	public String getProjectFilePath() {
		return this.projectFilePath;
	}

	public void setProjectFilePath(String projectFilePath) {
		this.projectFilePath = projectFilePath;
	}

	public String getRangeFilePath() {
		return this.rangeFilePath;
	}

	public void setRangeFilePath(String rangeFilePath) {
		this.rangeFilePath = rangeFilePath;
	}

	public String getScorecardFilePath() {
		return this.scorecardFilePath;
	}

	public void setScorecardFilePath(String scorecardFilePath) {
		this.scorecardFilePath = scorecardFilePath;
	}

	public String getSetupFilePath() {
		return this.setupFilePath;
	}

	public void setSetupFilePath(String setupFilePath) {
		this.setupFilePath = setupFilePath;
	}

}
