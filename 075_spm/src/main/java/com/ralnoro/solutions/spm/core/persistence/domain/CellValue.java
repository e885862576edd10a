package com.ralnoro.solutions.spm.core.persistence.domain;

import com.ralnoro.solutions.spm.core.persistence.PersistentObject;

@SuppressWarnings("squid:S1948") 
public class CellValue extends PersistentObject {
	private String elementId;
	private String columnId;
	private String periodId;
	private String formula;
	/**
	 * True when the stored value was entered by a user rather than produced by the formula.
	 */
	private boolean userOverrideValue;

	public CellValue() {
		super();
	}

	/**
	 * Copies the five values from the given ElementColumn into a standalone cell value; the two
	 * objects share nothing afterwards except the immutable strings.
	 */
	public CellValue(ElementColumn ec) {
		super();
		elementId = ec.getElementId();
		columnId = ec.getColumnId();
		periodId = ec.getPeriodId();
		formula = ec.getFormula();
		userOverrideValue = ec.isUserOverrideValue();
	}

	/**
	 * @return Returns the ElementId.
	 */
	public String getElementId() {
		return elementId;
	}

	/**
	 * @param elementId The ElementId.
	 */
	public void setElementId(String elementId) {
		this.elementId = elementId;
	}

	/**
	 * @return Returns the columnId.
	 */
	public String getColumnId() {
		return columnId;
	}

	/**
	 * @param columnId The columnId to set.
	 */
	public void setColumnId(String columnId) {
		this.columnId = columnId;
	}

	/**
	 * @return Returns the periodId.
	 */
	public String getPeriodId() {
		return periodId;
	}

	/**
	 * @param periodId The periodId to set.
	 */
	public void setPeriodId(String periodId) {
		this.periodId = periodId;
	}

	/**
	 * @return Returns the formula.
	 */
	public String getFormula() {
		return formula;
	}

	/**
	 * @param formula The formula to set.
	 */
	public void setFormula(String formula) {
		this.formula = formula;
	}

	/**
	 * @return the userOverrideValue
	 */
	public boolean isUserOverrideValue() {
		return userOverrideValue;
	}

	/**
	 * @param userOverrideValue the userOverrideValue to set
	 */
	public void setUserOverrideValue(boolean userOverrideValue) {
		this.userOverrideValue = userOverrideValue;
	}
 
}
