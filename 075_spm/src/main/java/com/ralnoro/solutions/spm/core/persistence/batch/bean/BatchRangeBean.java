package com.ralnoro.solutions.spm.core.persistence.batch.bean;

import com.ralnoro.solutions.spm.core.persistence.domain.range.Range;

import java.util.ArrayList;

/**
 * Implements JavaBean associated with creating, modifying, and GETting Ranges (Goals).
 * A Range (Goals) is a collection of Intervals.
 *
 */
public class BatchRangeBean extends BatchBaseBean {
	private int keywordType;
	private String description;
	private String rangeName;
	private Range range;
	/**
	 * Used as a running counter for formula-based ranges; starting from 0, three calls to
	 * incrementFormulaIntervalValue give 3.0.
	 */
	private double formulaIntervalValue = 0;
	private boolean isFormulaBasedRange;
	private ArrayList<BatchIntervalBean> intervals;

	/**Sole Constructor. 
	 * 
	 */
	public BatchRangeBean(){
		// The description starts as a single space rather than null or empty.
		description = " ";
		range = null;
		isFormulaBasedRange = false;
		intervals = new ArrayList<BatchIntervalBean>();
	}
	
	/**Returns the type of action that will be performed on the range.
	 * @return
	 */
	public int getKeywordType() {
		return keywordType;
	}

	/**Sets the type of action that will be performed on the range.
	 * @param rangeType
	 */
	public void setKeywordType(int rangeType) {
		this.keywordType = rangeType;
	}
	
	/**description for the Range (Goal).
	 * @return
	 */
	public String getDescription() {
		return description;
	}

	/**Sets description for the Range (Goal).
	 * @param description
	 */
	public void setDescription(String description) {
		this.description = description;
	}
	
	/**Returns name of the Range (Goal).
	 * @return
	 */
	public String getRangeName() {
		return rangeName;
	}
	/**Sets name of the Range (Goal).
	 * @param rangeName
	 */
	public void setRangeName(String rangeName) {
		this.rangeName = rangeName;
	}
	public Range getRange() {
		return range;
	}
	public void setRange(Range range) {
		this.range = range;
	}
	
	/**To indicate whether the range is formula based.
	 * @return
	 */
	public boolean isFormulaBasedRange() {
		return isFormulaBasedRange;
	}
	
	/**Set the range formula-based indicator.
	 * @param isFormulaBasedRange
	 */
	public void setFormulaBasedRange(boolean isFormulaBasedRange) {
		this.isFormulaBasedRange = isFormulaBasedRange;
	}
	/**
	 * The live list is returned, so adding to it changes this bean's intervals directly.
	 */
	public ArrayList<BatchIntervalBean> getIntervals() {
		return intervals;
	}
	
	/**Set the array of intervals that compose this range.
	 * @param intervals
	 */
	public void setIntervals(ArrayList<BatchIntervalBean> intervals) {
		this.intervals = intervals;
	}
	
	/**Getter for formulaIntervalValue
	 * @return
	 */
	public double getFormulaIntervalValue() {
		return formulaIntervalValue;
	}
	
	/**Setter for formulaIntervalValue
	 * @param formulaIntervalValue
	 */
	public void setFormulaIntervalValue(double formulaIntervalValue) {
		this.formulaIntervalValue = formulaIntervalValue;
	}
	
	/**Increment formulaIntervalValue by 1. Used for consecutive numbers
	 */
	public void incrementFormulaIntervalValue(){
		// Adds exactly 1 to the double value, so 2.0 becomes 3.0.
		formulaIntervalValue++;
	}
	

}
