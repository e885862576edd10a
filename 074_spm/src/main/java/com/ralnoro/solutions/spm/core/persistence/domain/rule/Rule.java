/*
 * Describes one validation rule tied to a project by id: a numeric rule type, a low and high
 * range, a maximum length, a required flag, a choice list and a formula reference with its
 * message. clone builds a field-by-field copy that keeps the id, while copy starts from the
 * inherited deep clone and moves the result to another project. equals compares the rule settings
 * through nullCheckComparator, which treats two nulls as equal.
 */
package com.ralnoro.solutions.spm.core.persistence.domain.rule;

import com.ralnoro.solutions.spm.core.persistence.domain.LabeledEntity;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;

/**
 * Domain object representing a rule of a project.
 */
public class Rule extends LabeledEntity {
	private static final long serialVersionUID = 1L;
	private String projectId;
	private int ruleType;
	private double lowRange;
	private double highRange;
	private int maxLength;
	private boolean requiredEntry;
	private String choiceList;
	private String formulaId;
	private String formulaMsg;
	
	public Rule() {

	}
	
	/**
	 * Copies every value through getters and setters into a new instance, id, name and description
	 * included, so the duplicate refers to the same rule id and project as the original.
	 */
	public Rule clone() {		
		Rule duplicate = new Rule();

		duplicate.setId(this.getId());
		
		duplicate.setName(this.getName());
		duplicate.setDescription(this.getDescription());
		duplicate.setProjectId(this.getProjectId());		
		duplicate.setRuleType(this.getRuleType());
		duplicate.setLowRange(this.getLowRange());		
		duplicate.setHighRange(this.getHighRange());			
		duplicate.setMaxLength(this.getMaxLength());	
		duplicate.setRequiredEntry(this.isRequiredEntry());	
		duplicate.setChoiceList(this.getChoiceList());
		duplicate.setFormulaId(this.getFormulaId());
		duplicate.setFormulaMsg(this.getFormulaMsg());
		
		return duplicate;
	}
	
	/**
	 * After the deep clone every setting is assigned again from this rule, except that projectId
	 * comes from the given project. A null project therefore raises a NullPointerException before
	 * anything is returned.
	 */
	public Rule copy(Project project) throws Exception {

		Rule target = (Rule) super.deepClone();
		
		target.setName(this.getName());
		target.setDescription(this.getDescription());
		target.setProjectId(project.getId());
		target.setRuleType(this.getRuleType());
		target.setLowRange(this.getLowRange());		
		target.setHighRange(this.getHighRange());			
		target.setMaxLength(this.getMaxLength());	
		target.setRequiredEntry(this.isRequiredEntry());	
		target.setChoiceList(this.getChoiceList());
		target.setFormulaId(this.getFormulaId());
		target.setFormulaMsg(this.getFormulaMsg());
		
		return target;
	}
	
	public String getProjectId() {
		return projectId;
	}
	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}
	
	public int getRuleType() {
		return ruleType;
	}

	public void setRuleType(int ruleType) {
		this.ruleType = ruleType;
	}
	
	public double getLowRange() {
		return lowRange;
	}

	public void setLowRange(double lowRange) {
		this.lowRange = lowRange;
	}
	
	public double getHighRange() {
		return highRange;
	}

	public void setHighRange(double highRange) {
		this.highRange = highRange;
	}
	
	public int getMaxLength() {
		return maxLength;
	}

	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}
	
	public boolean isRequiredEntry() {
		return requiredEntry;
	}

	public void setRequiredEntry(boolean requiredEntry) {
		this.requiredEntry = requiredEntry;
	}
	
	public String getChoiceList() {
		return choiceList;
	}

	public void setChoiceList(String choiceList) {
		this.choiceList = choiceList;
	}
		
	public String getFormulaId() {
		return formulaId;
	}

	public void setFormulaId(String formulaId) {
		this.formulaId = formulaId;
	}
	
	// rule type 4 is a formula based rule
	public boolean isFormulaBased() {
		return (this.ruleType == 4);
	}
	
	public String getFormulaMsg() {
		return formulaMsg;
	}

	public void setFormulaMsg(String formulaMsg) {
		this.formulaMsg = formulaMsg;
	}

	/**
	 * Takes a Rule parameter, so it is an overload next to Object.equals, not a replacement for
	 * it. It compares the project id and all rule settings but not id, name or description.
	 * Primitive fields are boxed before the comparison, so two low ranges of 1.0 match through
	 * Double.equals. A null argument raises a NullPointerException.
	 */
	public boolean equals(Rule rule) {
		return nullCheckComparator(this.projectId, rule.getProjectId()) &&
			   nullCheckComparator(this.ruleType, rule.getRuleType()) &&
			   nullCheckComparator(this.lowRange, rule.getLowRange()) &&			   
			   nullCheckComparator(this.highRange, rule.getHighRange()) &&			   
			   nullCheckComparator(this.maxLength, rule.getMaxLength()) &&	
			   nullCheckComparator(this.requiredEntry, rule.isRequiredEntry()) &&
			   nullCheckComparator(this.choiceList, rule.getChoiceList()) &&
			   nullCheckComparator(this.formulaId, rule.getFormulaId()) &&
			   nullCheckComparator(this.formulaMsg, rule.getFormulaMsg());  
	}
	
    /**
     * Two nulls count as equal, and a null first value against a non-null second is unequal. When
     * only the second value is null, the result comes from obj1.equals(null), which is false for
     * the standard String and wrapper classes passed in by equals.
     */
    protected boolean nullCheckComparator(Object obj1, Object obj2) {
        //-- both null == ok
        if ((obj1 == null) && (obj2 == null)) {
            return true;
        }

        //-- both NOT null == compare values
        if (((obj1 != null) && (obj2 != null))) {
            return obj1.equals(obj2);
        }

        //-- now only one can be null
        if (obj1 == null) {
            return false;
        } else {
            return (obj1.equals(obj2));
        }
    }	
}
