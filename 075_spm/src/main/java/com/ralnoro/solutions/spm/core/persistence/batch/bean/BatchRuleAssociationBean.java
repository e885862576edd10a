/*
 * Holds a rule id, the element, column and period ids of its cell, and an int association value.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.bean;

/**
 * The association of a rule with a cell (element, column, period) read from or written to a batch file.
 */
public class BatchRuleAssociationBean extends BatchBaseBean {

	public BatchRuleAssociationBean() {
	}

	/**
	 * Sets only the rule id; the three cell ids stay null until they are set.
	 */
	public BatchRuleAssociationBean(String ruleId) {
		this.ruleId = ruleId;
	}


	private String ruleId;
	private String elementId;
	private String columnId;
	private String periodId;
	/**
	 * A primitive, so an unset association reads 0 rather than null.
	 */
	private int ruleAssociation;

	public String getRuleId() {
		return ruleId;
	}

	public void setRuleId(String ruleId) {
		this.ruleId = ruleId;
	}

	public String getElementId() {
		return elementId;
	}

	public void setElementId(String elementId) {
		this.elementId = elementId;
	}

	public String getColumnId() {
		return columnId;
	}

	public void setColumnId(String columnId) {
		this.columnId = columnId;
	}

	public String getPeriodId() {
		return periodId;
	}

	public void setPeriodId(String periodId) {
		this.periodId = periodId;
	}

	public int getRuleAssociation() {
		return ruleAssociation;
	}

	public void setRuleAssociation(int ruleAssociation) {
		this.ruleAssociation = ruleAssociation;
	}
}
