/*
 * Holds one plan measure as a Serializable bean, created empty or by copying the fields of a
 * PlanMeasure along with a plan id, an FM flag and a dimension code. isValid checks the fields
 * against each other: a name is required, a source table needs a column, three prompt types need a
 * SAS macro variable name, and an FM measure must be slicer dependent. The constructor and
 * setFmMeasure both force isSlicerDependent to true when the FM flag is set, which keeps that last
 * rule true unless setSlicerDependent(false) is called later. equals and hashCode both use every
 * field, measureId included.
 */
package com.ralnoro.solutions.hcm.webservices.fminteg.dao;

import com.ralnoro.framework.commons.util.ObjectUtil;
import com.ralnoro.solutions.hcm.webservices.fminteg.client.Utils;

import java.io.Serializable;

public final class UsedPlanMeasure implements Serializable {
  
  private int measureId; // primary key
  
  private int editRule;
  
  private String sourceTableName;
  
  private String sourceColumnName;
  
  private String measureName;
  
  private int measureDataType;
  
  private int columnOperation;
  
  /**
   * Meant to hold one of the PROMPT_TYPE constants; isValid only enforces rules for the lookup,
   * entry field and SAS target values, so any other int passes those checks.
   */
  private int promptType;
  
  private String sasMacroVarName;
  
  /**
   * Is this measure dependent on slicer selections?
   */
  private boolean isSlicerDependent = false;
  
  /**
   * Not taken from the PlanMeasure copy; the constructor gets it as a separate argument, and it
   * takes part in equality.
   */
  private int planId;
  
  /**
   * Does this object represent a Financial Management Measure? If so, it
   * is always slicer dependent.
   */
  private boolean fmMeasure;
  
  /**
   * If this measure is a Financial Management measure, then this property
   * stores the dimension code that it belongs to (such as Account, Entity,
   * Data Source, etc).
   */
  private String fmMeasureDimensionCode;

  // ------------------------------------------------------------------

  public static final int PROMPT_TYPE_NONE = 0;
  public static final int PROMPT_TYPE_ENTRY_FIELD = 1;
  public static final int PROMPT_TYPE_LOOKUP = 2;
  public static final int PROMPT_TYPE_SAS_TARGET = 3;
  
  public UsedPlanMeasure() {  }
  
  
  /**
   * Convenience constructor that copies pertinent data form the PlanMeasure
   * into this UsedPlanMeasure.
   */
  public UsedPlanMeasure(PlanMeasure planMeasure, int planId, boolean isFMMeasure, String measureDimCode) {
    // Zero marks a measure with no key yet. Because measureId is part of equals and hashCode, this
    // copy compares unequal to the same measure once an id is assigned.
    this.measureId = 0;
    this.columnOperation = planMeasure.getColumnOperation();
    this.editRule = planMeasure.getEditRule();
    this.fmMeasure = isFMMeasure; 
    this.measureDataType = planMeasure.getMeasureDataType();
    this.measureName = planMeasure.getMeasureName();
    this.sourceColumnName = planMeasure.getSourceColumnName();
    this.sourceTableName = planMeasure.getSourceTableName();
    this.promptType = planMeasure.getPromptType();
    this.sasMacroVarName = planMeasure.getSasMacroVarName();
    // The copied slicer flag is only a starting value; the check at the end of the constructor
    // overrides it to true for FM measures, whatever the PlanMeasure held.
    this.isSlicerDependent = planMeasure.isSlicerDependent();
    this.planId = planId;
    this.fmMeasureDimensionCode = measureDimCode;
    this.fmMeasure = isFMMeasure;
    if (isFMMeasure)
      this.isSlicerDependent = true;    
  }
  
  /**
   * Is the content of this planMeasure self-consistent? For example, lookup
   * type prompts but missing source table identification...
   */
  public boolean isValid() {
    // A null or empty name fails before any other rule is checked.
    if (Utils.isNullOrEmpty(this.measureName))
      return false;
    
    if (this.promptType == PROMPT_TYPE_LOOKUP
        && Utils.isNullOrEmpty(this.sourceTableName)
        )
      return false;
    
    // A table needs a column, but a column without a table passes. Together with the lookup rule
    // above, a lookup measure must have both a table and a column.
    if (!Utils.isNullOrEmpty(this.sourceTableName) &&
        Utils.isNullOrEmpty(this.sourceColumnName))
      return false;
    
    // The inner if has no braces, so the return applies only when the macro name is empty and the
    // prompt type is one of the three listed. For example, promptType 0 (NONE) with no macro name
    // still passes.
    if (Utils.isNullOrEmpty(this.sasMacroVarName)) 
      if (this.promptType == PROMPT_TYPE_LOOKUP
          || this.promptType == PROMPT_TYPE_ENTRY_FIELD
          || this.promptType == PROMPT_TYPE_SAS_TARGET
          )
      return false;
    
    // Holds after construction or setFmMeasure(true), but a later setSlicerDependent(false) breaks
    // it and makes the measure invalid.
    if (this.fmMeasure && !this.isSlicerDependent)
      return false;
    
    return true;
  }

  

  public int getPlanId() {
    return this.planId;
  }

  public void setPlanId(int planId) {
    this.planId = planId;
  }
  

  public boolean getFmMeasure() {
    return this.fmMeasure;
  }
  
  public void setFmMeasure(boolean fmMeasure) {
    this.fmMeasure = fmMeasure;
    // Setting false leaves isSlicerDependent as it was, so a measure that was once flagged FM
    // stays slicer dependent.
    if (fmMeasure)
      this.isSlicerDependent = true;
  }

  public int getMeasureId() {
    return measureId;
  }

  public void setMeasureId(int measureId) {
    this.measureId = measureId;
  }

  public int getEditRule() {
    return editRule;
  }

  public void setEditRule(int editRule) {
    this.editRule = editRule;
  }

  public String getSourceTableName() {
    return sourceTableName;
  }

  public void setSourceTableName(String sourceTableName) {
    this.sourceTableName = sourceTableName;
  }

  public String getSourceColumnName() {
    return sourceColumnName;
  }

  public void setSourceColumnName(String sourceColumnName) {
    this.sourceColumnName = sourceColumnName;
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
  }

  public int getColumnOperation() {
    return columnOperation;
  }

  public void setColumnOperation(int columnOperation) {
    this.columnOperation = columnOperation;
  }

  public int getPromptType() {
    return promptType;
  }

  public void setPromptType(int promptType) {
    this.promptType = promptType;
  }
  
  public String getSasMacroVarName() {
    return sasMacroVarName;
  }

  public void setSasMacroVarName(String sasMacroVarName) {
    this.sasMacroVarName = sasMacroVarName;
  }


  public String getFmMeasureDimensionCode() {
    return fmMeasureDimensionCode;
  }


  public void setFmMeasureDimensionCode(String measureDimensionCode) {
    this.fmMeasureDimensionCode = measureDimensionCode;
  }


  public boolean isSlicerDependent() {
    return isSlicerDependent;
  }


  /**
   * Not checked against fmMeasure here; isValid is where an FM measure that is not slicer
   * dependent gets rejected.
   */
  public void setSlicerDependent(boolean isSlicerDependent) {
    this.isSlicerDependent = isSlicerDependent;
  }



  @Override
  public String toString() {
    // The text is the toString of whatever ObjectUtil.dump returns for this object.
    return ObjectUtil.dump(this).toString();
  }
  

  @Override
  public int hashCode() {
    // Folds in the same fields that equals compares, in a fixed order, multiplying by 31 at each
    // step; int overflow simply wraps. A field added to one method must be added to the other so
    // equal objects keep equal hashes.
    final int prime = 31;
    int result = 1;
    result = prime * result + this.columnOperation;
    result = prime * result + this.editRule;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    result = prime * result + (this.fmMeasure ? 1231 : 1237);
    result = prime * result + (this.isSlicerDependent ? 1231 : 1237);
    result = prime * result + this.measureDataType;
    // A null string contributes 0, matching the way equals treats two nulls as equal.
    result = prime * result
        + ((this.fmMeasureDimensionCode == null) ? 0 : this.fmMeasureDimensionCode.hashCode());
    result = prime * result + this.measureId;
    result = prime * result + ((this.measureName == null) ? 0 : this.measureName.hashCode());
    result = prime * result + this.planId;
    result = prime * result + this.promptType;
    result = prime * result
        + ((this.sasMacroVarName == null) ? 0 : this.sasMacroVarName.hashCode());
    result = prime * result
        + ((this.sourceColumnName == null) ? 0 : this.sourceColumnName.hashCode());
    result = prime * result
        + ((this.sourceTableName == null) ? 0 : this.sourceTableName.hashCode());
    return result;
  }


  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    // The class is final, so this accepts only UsedPlanMeasure itself; the check also returns
    // false for null.
    if (!(obj instanceof UsedPlanMeasure))
      return false;
    UsedPlanMeasure other = (UsedPlanMeasure) obj;
    if (this.columnOperation != other.columnOperation)
      return false;
    if (this.editRule != other.editRule)
      return false;
    if (this.fmMeasure != other.fmMeasure)
      return false;
    if (this.isSlicerDependent != other.isSlicerDependent)
      return false;
    if (this.measureDataType != other.measureDataType)
      return false;
    // Two null codes count as equal, and a null on only one side is unequal. The same pattern
    // repeats for each String field below.
    if (this.fmMeasureDimensionCode == null) {
      if (other.fmMeasureDimensionCode != null)
        return false;
    } else if (!this.fmMeasureDimensionCode.equals(other.fmMeasureDimensionCode))
      return false;
    if (this.measureId != other.measureId)
      return false;
    if (this.measureName == null) {
      if (other.measureName != null)
        return false;
    } else if (!this.measureName.equals(other.measureName))
      return false;
    if (this.planId != other.planId)
      return false;
    if (this.promptType != other.promptType)
      return false;
    if (this.sasMacroVarName == null) {
      if (other.sasMacroVarName != null)
        return false;
    } else if (!this.sasMacroVarName.equals(other.sasMacroVarName))
      return false;
    if (this.sourceColumnName == null) {
      if (other.sourceColumnName != null)
        return false;
    } else if (!this.sourceColumnName.equals(other.sourceColumnName))
      return false;
    if (this.sourceTableName == null) {
      if (other.sourceTableName != null)
        return false;
    } else if (!this.sourceTableName.equals(other.sourceTableName))
      return false;
    return true;
  }
  
}
