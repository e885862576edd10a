package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;

/**
 * Boolean Function Factory that provides a cached
 * <code>BooleanXform</code> for its function.<br>
 * <p>
 */
public abstract
class CachedBooleanFF extends BooleanFF {

  public CachedBooleanFF(BooleanFunction function) {
    super(function);
  }

  protected BooleanXform
  getXform(FormulaSetupEnv setupEnv) throws FormulaSetupException {
    // Uses the cached transform, which evaluates every member once when it is built.
    return function.getXform(setupEnv, true);
  }
}
