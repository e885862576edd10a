/*
 * A plain persistent record that ties one rule, by its id, to one cell given by element, column
 * and period ids, with an int that says which kind of association it is. It only holds and hands
 * back these values and checks none of them.
 */
package com.ralnoro.solutions.spm.core.persistence.domain.rule;

import com.ralnoro.solutions.spm.core.persistence.PersistentObject;

/**
 * The rule that applies to a cell (element, column and period) for one association type.
 */
public class RuleAssociation extends PersistentObject {

	/**
	 * A fixed serial version, so that serialized copies stay readable by this class while its
	 * fields remain compatible.
	 */
	private static final long serialVersionUID = 1L;


	/**
	 * The four ids are plain strings with no default; each stays null until its setter runs.
	 */
	private String elementId;
	private String columnId;
	private String periodId;
	private String ruleId;
	/**
	 * Starts at 0 until set; nothing in this class gives its values a meaning.
	 */
	private int ruleAssociationType;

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

	public String getRuleId() {
		return ruleId;
	}

	public void setRuleId(String ruleId) {
		this.ruleId = ruleId;
	}

	public int getRuleAssociationType() {
		return ruleAssociationType;
	}

	public void setRuleAssociationType(int ruleAssociationType) {
		this.ruleAssociationType = ruleAssociationType;
	}
}
