package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.FormulaTargetID;

import java.io.Serializable;

/**
 * Contains all the information required to define a temporary calculated member including
 * dimtype, member code, and formula or formula target.
 * 
 */
public class TemporaryCalculatedMember implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * The member prints as dimTypeCode.memCode; the formula target and formula print as "null" when
   * unset.
   */
  @Override
  public String toString() {
    return TemporaryCalculatedMember.class.getSimpleName() +
        "[member:" +
        dimTypeCode + "." + memCode +
        ",formulaTargetId:" + formulaTargetId +
        ",formula:" + formula +
        "]";
  }

  private String dimTypeCode;
  private String memCode;
  private FormulaTargetID formulaTargetId;
  private int memberId;
  private int dimTypeIdx;
  private String formula;

  /**
   * Constructor that takes the dimtype code, member code and FormulaTargetID
   * 
   * @param dimTypeCode
   * @param memCode
   * @param formulaTargetId
   */
  public TemporaryCalculatedMember(String dimTypeCode, String memCode,
      FormulaTargetID formulaTargetId) {
    // These checks run only when assertions are enabled, so null can still get through in normal
    // runs.
    assert(dimTypeCode != null);
    assert(memCode != null);
    assert(formulaTargetId != null);

    this.dimTypeCode = dimTypeCode;
    this.memCode = memCode;
    this.formulaTargetId = formulaTargetId;
  }

  /**
   * Builds a member defined by a formula string; the formula target stays null until
   * setFormulaTargetID is called.
   */
  public TemporaryCalculatedMember(String dimTypeCode, String memCode,
      String formula) {
    assert(dimTypeCode != null);
    assert(memCode != null);
    assert(formula != null);

    this.dimTypeCode = dimTypeCode;
    this.memCode = memCode;
    this.formula = formula;
  }

  public String getDimTypeCode() {
    return this.dimTypeCode;
  }
  public String getFormula() {
    return formula;
  }
  public void setFormula(String formula) {
    this.formula = formula;
  }
  public FormulaTargetID getFormulaTargetID() {
    return formulaTargetId;
  }
  public void setFormulaTargetID(FormulaTargetID formulaTargetId) {
    this.formulaTargetId = formulaTargetId;
  }
  public String getMemberCode() {
    return this.memCode;
  }
  /**
   * @return the memberId
   */
  public int getMemberId() {
    return memberId;
  }

  /**
   * Assigns the memberId
   * @param memberId the memberId
   */
  public void setMemberId(int memberId) {
    this.memberId = memberId;
  }
  /**
   * @return the dimTypeIdx
   */
  public int getDimTypeIdx() {
    return dimTypeIdx;
  }
  /**
   * Assigns the dimTypeIdx
   * @param dimTypeIdx the dimTypeIdx to set
   */
  public void setDimTypeIdx(int dimTypeIdx) {
    this.dimTypeIdx = dimTypeIdx;
  }

}
