package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaExecutionEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;

/**
 * Boolean Function Factories evaluate a <code>BooleanFunction</code>
 * for the current write member of its dimension type.
 * <p>
 * Setup expects the metadata context to be in conditional mode.
 * <p>
 */
public abstract
class BooleanFF extends DimTypeFF {
  protected final BooleanFunction function;
  protected BooleanXform transform;

  /**
   * @param function BooleanFunction
   */
  public BooleanFF(BooleanFunction function) {
    super(function.getDimTypeCode());
    this.function = function;
  }

  public boolean
  supportsNesting() {
    return false;
  }

  public void
  setup(FormulaSetupEnv setupEnv) throws FormulaSetupException {
    // Checked only when assertions are enabled. Setup must run in conditional mode.
    assert setupEnv.getMetadataContext().isConditionalModeEnabled();

    // Always uncached here, even in CachedBooleanFF, since setup calls the function directly and
    // not getXform.
    transform = function.getXform(setupEnv, false);
    // dimTypeIdx is known only after setup, taken from the transform's source dimension.
    this.dimTypeIdx = transform.getSourceDimTypeIdx();
  }

  public boolean
  execute(Object obj) {
    FormulaExecutionEnv execEnv = (FormulaExecutionEnv)obj;
    return transform.transform(execEnv);
  }
}
