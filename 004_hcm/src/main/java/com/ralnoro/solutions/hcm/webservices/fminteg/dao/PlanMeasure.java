/*
 * Persistent description of one plan measure: where it is read from, how it may be edited or
 * prompted, and its SAS macro variable. The full constructor and several setters apply two rules.
 * An EMPLOYEE_ID or EMPLOYEE_NAME source column forces editRule 1 and PROMPT_TYPE_NONE. Data types
 * 1, 2 and 3 force columnOperation 0. isValid checks requirements that span several fields. equals
 * and hashCode cover all ten fields, including measureId.
 */
package com.ralnoro.solutions.hcm.webservices.fminteg.dao;

import com.ralnoro.framework.commons.util.ObjectUtil;
import com.ralnoro.solutions.hcm.webservices.fminteg.client.Utils;

import java.io.Serializable;

/**
 * A measure of a plan, describing its source table column, edit rule, prompt type and
 * SAS macro variable.
 */
public class PlanMeasure implements Serializable {

	/** table generated ID */
	private int measureId;
	
	/** whether this measure is enabled */
	private boolean enabled = true;
	
	/** edit rule of the measure; employee id and name columns are forced to 1 */
	private int editRule;	

	/** name of the table the measure is read from */
	private String sourceTableName;
	
	/** name of the column the measure is read from */
	private String sourceColumnName;
	
	/** name of the measure */
	private String measureName;

	/** data type of the measure */
	private int measureDataType;	
	
	/** column operation; reset to 0 for measure data types 1, 2 and 3 */
	private int columnOperation;
	
	/** sasMacroVarName is required if prompt_type is either PROMPT_TYPE_SAS_TARGET, or 
	 * PROMPT_TYPE_LOOKUP or PROMPT_TYPE_ENTRY_FIELD. */
	private String sasMacroVarName;
	
	/** prompt type, one of the PROMPT_TYPE_* constants */
	private int promptType;
	
	/**
	 * isValid requires a sasMacroVarName for types 1, 2 and 3, and a source table for LOOKUP.
	 */
	public static final int PROMPT_TYPE_NONE			= 0;
	public static final int PROMPT_TYPE_ENTRY_FIELD		= 1;
	public static final int PROMPT_TYPE_LOOKUP			= 2;
	public static final int PROMPT_TYPE_SAS_TARGET		= 3;
	
	/**
	 * Applies neither rule; they take effect only once the matching setters are called.
	 */
	public PlanMeasure() { }
	
	/**
	 * @param enabled
	 * @param editRule
	 * @param sourceTableName
	 * @param sourceColumnName
	 * @param measureName
	 * @param measureDataType
	 * @param columnOperation
	 * @param promptType
	 * @param sasMacroVarName
	 * @param isSlicerDependent
	 */
	public PlanMeasure(boolean enabled, int editRule, String sourceTableName,
			String sourceColumnName, String measureName, int measureDataType,
			int columnOperation, int promptType, String sasMacroVarName, boolean isSlicerDependent)
	{
		// All fields are assigned before the rules run, so the rules see the final values.
		// Example: editRule 5 with column "employee_id" ends up as editRule 1 with no prompt.
		this.enabled = enabled;
		this.editRule = editRule;
		this.sourceTableName = sourceTableName;
		this.sourceColumnName = sourceColumnName;
		this.measureName = measureName;
		this.measureDataType = measureDataType;
		this.columnOperation = columnOperation;
		this.promptType = promptType;
		this.sasMacroVarName = sasMacroVarName;
		this.isSlicerDependent = isSlicerDependent;
		
		// employee id and name columns always get a fixed edit rule and no prompt
		this.fixEditRuleAndPromptType();
		// Example: measureDataType 2 with columnOperation 4 ends up with columnOperation 0.
		this.fixOperation();
	}
	
	private void fixEditRuleAndPromptType() {
		// A null or empty column leaves both fields unchanged. The name check ignores case.
		if (!Utils.isNullOrEmpty(sourceColumnName)) {
			if (sourceColumnName.equalsIgnoreCase("EMPLOYEE_ID") || sourceColumnName.equalsIgnoreCase("EMPLOYEE_NAME")) {
				this.editRule = 1;
				this.promptType = PlanMeasure.PROMPT_TYPE_NONE;
			}
		}
	}
	
	private void fixOperation() {
		// For any other data type, columnOperation keeps the value it was given.
		if( measureDataType==2 || measureDataType==1 || measureDataType==3) {
			this.columnOperation = 0;	
		}
	}

	public int getMeasureId() {
		return measureId;
	}
	public void setMeasureId(int measureId) {
		this.measureId = measureId;
	}
	
	public boolean isEnabled() {
		return enabled;
	}
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public String getSourceTableName() {
		return sourceTableName;
	}
	public void setSourceTableName(String sourceTableName) {
		this.sourceTableName = sourceTableName;
	}

	public String getMeasureName() {
		return measureName;
	}
	public void setMeasureName(String measureName) {
		this.measureName = measureName;
	}

	public int getMeasureDataType() {
		return measureDataType;
	}
	public void setMeasureDataType(int measureDataType) {
		this.measureDataType = measureDataType;
		// Order matters here: setColumnOperation does not re-run this rule, so calling it after
		// setMeasureDataType(1) leaves a non-zero operation in place.
		this.fixOperation();
	}
	
	public int getEditRule() {
		return editRule;
	}
	public void setEditRule(int editRule) {
		this.editRule = editRule;
		// The rule runs again after assignment, so setEditRule(3) on an EMPLOYEE_ID measure still
		// ends up as 1.
		this.fixEditRuleAndPromptType();
	}

	public int getColumnOperation() {
		return columnOperation;
	}
	public void setColumnOperation(int columnOperation) {
		this.columnOperation = columnOperation;
	}

	public String getSourceColumnName() {
		return sourceColumnName;
	}
	public void setSourceColumnName(String sourceColumnName) {
		this.sourceColumnName = sourceColumnName;
		this.fixEditRuleAndPromptType();
	}
	
	public int getPromptType() {
		return promptType;
	}
	public void setPromptType(int promptType) {
		this.promptType = promptType;
		// setPromptType(PROMPT_TYPE_LOOKUP) on an EMPLOYEE_NAME measure is reset to
		// PROMPT_TYPE_NONE.
		this.fixEditRuleAndPromptType();
	}

	public String getSasMacroVarName() {
		return sasMacroVarName;
	}
	public void setSasMacroVarName(String sasMacroVarName) {
		this.sasMacroVarName = sasMacroVarName;
	}
	
	/**
	 * Defaults to false and is part of equals and hashCode, like the fields declared above.
	 */
	private boolean isSlicerDependent = false;
	
	public boolean isSlicerDependent() {
		return isSlicerDependent;
	}

	public void setSlicerDependent(boolean isSlicerDependent) {
		this.isSlicerDependent = isSlicerDependent;
	}
	
	@Override
	public String toString() {
		return ObjectUtil.dump(this).toString();
	}
	
	/**
	 * The rules are checked in order and the first failure returns false. Example: prompt LOOKUP
	 * with table "T", column "C" and no macro variable passes the first three checks and fails the
	 * last one.
	 */
	public boolean isValid() {
		if(Utils.isNullOrEmpty(measureName)) {
			return false;
		}
		if(promptType == PROMPT_TYPE_LOOKUP && Utils.isNullOrEmpty(sourceTableName)) {
			return false;
		}
		// A table requires a column. A column without a table passes this check.
		if(!Utils.isNullOrEmpty(sourceTableName) && Utils.isNullOrEmpty(sourceColumnName) ) {
			return false;
		}
		if(Utils.isNullOrEmpty(sasMacroVarName) && (promptType == PROMPT_TYPE_LOOKUP ||
				promptType == PROMPT_TYPE_ENTRY_FIELD || promptType == PROMPT_TYPE_SAS_TARGET )) {
			return false;
		}
		
		return true;
	}
	
	
	@Override
	public int hashCode() {
		// Combines the same fields that equals compares, using the usual 31 multiplier. Booleans
		// contribute 1231 or 1237, the same values Boolean.hashCode uses.
		final int prime = 31;
		int result = 1;
		result = prime * result + columnOperation;
		result = prime * result + editRule;
		result = prime * result + (enabled ? 1231 : 1237);
		result = prime * result + (isSlicerDependent ? 1231 : 1237);
		result = prime * result + measureDataType;
		result = prime * result + measureId;
		result = prime * result
				+ ((measureName == null) ? 0 : measureName.hashCode());
		result = prime * result + promptType;
		result = prime * result
				+ ((sasMacroVarName == null) ? 0 : sasMacroVarName.hashCode());
		result = prime
				* result
				+ ((sourceColumnName == null) ? 0 : sourceColumnName.hashCode());
		result = prime * result
				+ ((sourceTableName == null) ? 0 : sourceTableName.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// instanceof is used instead of a class comparison, so an instance of a subclass can equal
		// a PlanMeasure.
		if (!(obj instanceof PlanMeasure))
			return false;
		PlanMeasure other = (PlanMeasure) obj;
		if (columnOperation != other.columnOperation)
			return false;
		if (editRule != other.editRule)
			return false;
		if (enabled != other.enabled)
			return false;
		if (isSlicerDependent != other.isSlicerDependent)
			return false;
		if (measureDataType != other.measureDataType)
			return false;
		if (measureId != other.measureId)
			return false;
		if (measureName == null) {
			if (other.measureName != null)
				return false;
		} else if (!measureName.equals(other.measureName))
			return false;
		if (promptType != other.promptType)
			return false;
		if (sasMacroVarName == null) {
			if (other.sasMacroVarName != null)
				return false;
		} else if (!sasMacroVarName.equals(other.sasMacroVarName))
			return false;
		if (sourceColumnName == null) {
			if (other.sourceColumnName != null)
				return false;
		} else if (!sourceColumnName.equals(other.sourceColumnName))
			return false;
		if (sourceTableName == null) {
			if (other.sourceTableName != null)
				return false;
		} else if (!sourceTableName.equals(other.sourceTableName))
			return false;
		return true;
	}

}
