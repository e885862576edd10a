package com.ralnoro.solutions.spm.core.persistence.batch.bean;

import java.util.ArrayList;

/**
 * Holds one parsed values row: the scorecard chain, element type, element, period and column given
 * as text, plus what they resolve to and what the row should do (set, or delete value or text).
 */
public class BatchValuesBean {
	
	
	private String scorecardChain;
	
	private String elementType;
	
	private String element;
	
	private String period;
	
	private String column;
	
	private String value;
	
	private String elementTypeId;
	
	private String periodType;
	
	/**
	 * Null until a value is parsed into a number, so null means no numeric value, which is not the
	 * same as zero.
	 */
	private Double doubleValue;
	
	/**
	 * These flags start false in the constructor and are changed only through their setters.
	 */
	private boolean hasWildcard;
	
	private boolean justScorecard;
	
	private String cellText; 
	
	private BatchElementBean elementBean;
	
    /**
     * Starts null and is not created here, so callers get null until a list is set; the setter
     * stores the caller's list itself, not a copy.
     */
    private ArrayList<BatchScorecardBean>  scorecardsInColumnString;
    
    private boolean deleteValue;
    
    private boolean deleteText;
    
    private boolean justElement;
    
    /**
     * startPeriod and endPeriod start null; doingPeriods is the flag that marks a start-to-end
     * period range is in use.
     */
    private String startPeriod; 
    
    private String endPeriod;
    
    private boolean doingPeriods = false;
    
    /**
     * Exposed as getScorecardValues and setScorecardValues; it starts null and the setter keeps
     * the caller's list itself.
     */
    private ArrayList<BatchScorecardValueBean> scorecardValueBeans;

	/**
	 * scorecardChain, elementType, element, period, column, value, elementTypeId, periodType and
	 * elementBean are not set here and stay null until their setters run.
	 */
	public BatchValuesBean() {
		super();
		hasWildcard = false;
		justElement = false;
		justScorecard = false;
		cellText =null;
		deleteText = false;
		deleteValue = false;
		doubleValue = null;
		endPeriod = null;
		startPeriod = null;
	}

	/**
	 * @return the scorecardChain
	 */
	public String getScorecardChain() {
		return scorecardChain;
	}

	/**
	 * @param scorecardChain the scorecardChain to set
	 */
	public void setScorecardChain(String scorecardChain) {
		this.scorecardChain = scorecardChain;
	}

	/**
	 * @return the elementType
	 */
	public String getElementType() {
		return elementType;
	}

	/**
	 * @param elementType the elementType to set
	 */
	public void setElementType(String elementType) {
		this.elementType = elementType;
	}

	/**
	 * @return the element
	 */
	public String getElement() {
		return element;
	}

	/**
	 * @param element the element to set
	 */
	public void setElement(String element) {
		this.element = element;
	}

	/**
	 * @return the period
	 */
	public String getPeriod() {
		return period;
	}

	/**
	 * @param period the period to set
	 */
	public void setPeriod(String period) {
		this.period = period;
	}

	/**
	 * @return the column
	 */
	public String getColumn() {
		return column;
	}

	/**
	 * @param column the column to set
	 */
	public void setColumn(String column) {
		this.column = column;
	}

	/**
	 * @return the value
	 */
	public String getValue() {
		return value;
	}

	/**
	 * @param value the value to set
	 */
	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * @return the scorecardsInColumnString
	 */
	public ArrayList<BatchScorecardBean> getScorecardsInColumnString() {
		return scorecardsInColumnString;
	}

	/**
	 * @param scorecardsInColumnString the scorecardsInColumnString to set
	 */
	public void setScorecardsInColumnString(
			ArrayList<BatchScorecardBean> scorecardsInColumnString) {
		this.scorecardsInColumnString = scorecardsInColumnString;
	}

	/**
	 * @return the elementTypeId
	 */
	public String getElementTypeId() {
		return elementTypeId;
	}

	/**
	 * @param elementTypeId the elementTypeId to set
	 */
	public void setElementTypeId(String elementTypeId) {
		this.elementTypeId = elementTypeId;
	}

	/**
	 * @return the elementBean
	 */
	public BatchElementBean getElementBean() {
		return elementBean;
	}

	/**
	 * @param elementBean the elementBean to set
	 */
	public void setElementBean(BatchElementBean elementBean) {
		this.elementBean = elementBean;
	}

	/**
	 * @return the periodType
	 */
	public String getPeriodType() {
		return periodType;
	}

	/**
	 * @param periodType the periodType to set
	 */
	public void setPeriodType(String periodType) {
		this.periodType = periodType;
	}
	

	/**
	 * @return the doubleValue
	 */
	public Double getDoubleValue() {
		return doubleValue;
	}

	/**
	 * @param doubleValue the doubleValue to set
	 */
	public void setDoubleValue(Double doubleValue) {
		this.doubleValue = doubleValue;
	}

	
	/**
	 * @return the hasWildcard
	 */
	public boolean isHasWildcard() {
		return hasWildcard;
	}

	/**
	 * @param hasWildcard the hasWildcard to set
	 */
	public void setHasWildcard(boolean hasWildcard) {
		this.hasWildcard = hasWildcard;
	}

	/**
	 * @return the justScorecard
	 */
	public boolean isJustScorecard() {
		return justScorecard;
	}

	/**
	 * @param justScorecard the justScorecard to set
	 */
	public void setJustScorecard(boolean justScorecard) {
		this.justScorecard = justScorecard;
	}

	/**
	 * @return the cellText
	 */
	public String getCellText() {
		return cellText;
	}

	/**
	 * @param cellText the cellText to set
	 */
	public void setCellText(String cellText) {
		this.cellText = cellText;
	}

	/**
	 * @return the deleteValue
	 */
	public boolean isDeleteValue() {
		return deleteValue;
	}

	/**
	 * @param deleteValue the deleteValue to set
	 */
	public void setDeleteValue(boolean deleteValue) {
		this.deleteValue = deleteValue;
	}

	/**
	 * @return the deleteText
	 */
	public boolean isDeleteText() {
		return deleteText;
	}

	/**
	 * @param deleteText the deleteText to set
	 */
	public void setDeleteText(boolean deleteText) {
		this.deleteText = deleteText;
	}


	/**
	 * @return the justElement
	 */
	public boolean isJustElement() {
		return justElement;
	}

	/**
	 * @param justElement the justElement to set
	 */
	public void setJustElement(boolean justElement) {
		this.justElement = justElement;
	}

	/**
	 * @return the startPeriod
	 */
	public String getStartPeriod() {
		return startPeriod;
	}

	/**
	 * @param startPeriod the startPeriod to set
	 */
	public void setStartPeriod(String startPeriod) {
		this.startPeriod = startPeriod;
	}

	/**
	 * @return the endPeriod
	 */
	public String getEndPeriod() {
		return endPeriod;
	}

	/**
	 * @param endPeriod the endPeriod to set
	 */
	public void setEndPeriod(String endPeriod) {
		this.endPeriod = endPeriod;
	}

	
	/**
	 * @return the doingPeriods
	 */
	public boolean isDoingPeriods() {
		return doingPeriods;
	}

	/**
	 * @param doingPeriods the doingPeriods to set
	 */
	public void setDoingPeriods(boolean doingPeriods) {
		this.doingPeriods = doingPeriods;
	}

	/**
	 * @return the scorecardValues
	 */
	public ArrayList<BatchScorecardValueBean> getScorecardValues() {
		return scorecardValueBeans;
	}

	/**
	 * @param scorecardValues the scorecardValues to set
	 */
	public void setScorecardValues(
			ArrayList<BatchScorecardValueBean> scorecardValues) {
		this.scorecardValueBeans = scorecardValues;
	}

}
