/*
 * Typed integer identifier for a formula target, held by FormulaTargetDTO; both constructors
 * delegate to BaseEntityID.
 */
package com.ralnoro.solutions.odcs.client.model;

public final class FormulaTargetID extends BaseEntityID {

  private static final long serialVersionUID = 1L;

  public FormulaTargetID() {
    super();
  }

  public FormulaTargetID(int i) {
    super(i);
  }

}
