/*
 * Holds a cached formula text for one formula id within one scorecard id, as a persistent object
 * with plain getters and setters and no logic of its own.
 */
package com.ralnoro.solutions.spm.core.persistence.domain;

import com.ralnoro.solutions.spm.core.persistence.PersistentObject;

public class FormulaCache extends PersistentObject {
  
  private String formulaId;
  
  private String scorecardId;
  
  private String formulaText;
  
  public String getFormulaId() {
    return formulaId;
  }

  public void setFormulaId(String formulaId) {
    this.formulaId = formulaId;
  }

  public String getScorecardId() {
    return scorecardId;
  }

  public void setScorecardId(String scorecardId) {
    this.scorecardId = scorecardId;
  }

  public String getFormulaText() {
    return formulaText;
  }

  public void setFormulaText(String formulaText) {
    this.formulaText = formulaText;
  }

}
