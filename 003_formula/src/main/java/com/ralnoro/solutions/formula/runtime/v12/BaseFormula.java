/*
 * Abstract base for formula classes: subclasses supply their function list and a double-valued
 * execute, while the version and address-condition flag have defaults.
 */
package com.ralnoro.solutions.formula.runtime.v12;

public abstract class BaseFormula {

  protected static final Object[] emptyObjectArray = new Object[0];

  public double getCompilerVersion() {
    return 1.2;
  }

  public abstract Object[] getFunctions();
  public abstract double execute(Object param) throws Exception;

  public boolean hasAddressInConditions() {
    return false;
  }

}
