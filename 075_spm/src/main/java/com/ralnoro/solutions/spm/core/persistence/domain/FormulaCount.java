/*
 * Pairs a formula string with a boxed count, so the count can be null until it is set.
 */
package com.ralnoro.solutions.spm.core.persistence.domain;

public class FormulaCount {

  private String formula;
  
  private Integer count;

  public String getFormula() {
    return formula;
  }

  public void setFormula(String formula) {
    this.formula = formula;
  }

  public Integer getCount() {
    return count;
  }

  public void setCount(Integer count) {
    this.count = count;
  }
}
