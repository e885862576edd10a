package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaExecutionEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;

/**
 * Wraps the result of a boolean function's transform to make it easier
 * to use the truth value computed.
 */
public class BooleanXform extends DimTypeXform {
  private final BooleanFunction booleanFunction;

  /**
   * @param function BooleanFunction
   * @param setupEnv FormulaSetupEnv
   * @throws FormulaSetupException
   */
  public BooleanXform(BooleanFunction function, FormulaSetupEnv setupEnv)
    throws FormulaSetupException {
    super(function, setupEnv);
    booleanFunction = function;
  }

  /**
   * The transform is applied to the member index extracted from an
   * <code>execEnv</code>.
   * @param execEnv FormulaExecutionEnv
   * @return boolean
   */
  public boolean
  transform(FormulaExecutionEnv execEnv) {
    return transform(execEnv.getWriteMemberIdx(sourceDimTypeIdx));
  }

  public boolean
  transform(int mIdx) {
    // A negative index, such as no member, yields false without calling the function.
    return mIdx >= 0 ? booleanFunction.transform(mIdx, sourceDimTypeTree) : false;
  }

  public boolean
  transform(String mCode) {
    // Goes through transform(int), so an unknown code that gives a negative index yields false.
    return transform(sourceDimTypeTree.idx(mCode));
  }
}
