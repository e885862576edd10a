package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

/**
 * <code>BooleanFunction</code> is used to compute a boolean truth value
 * for a member of a dimension type.
 * <p>
 */
public abstract
class BooleanFunction extends DimTypeFunction {

  /**
   * <code>BooleanFunction</code> Constructor.
   */
  public BooleanFunction(String dimTypeCode) {
    super(dimTypeCode);
  }

  /**
   * Does not.
   */
  public boolean
  supportsAddressing() {
    return false;
  }

  /**
   * Does not.
   */
  public boolean
  supportsNesting() {
    return false;
  }

  /**
   * Implemented by subclasses to actually compute the (boolean) truth value.
   */
  public abstract boolean transform(int mIdx, CompressedIndexTree tree);

  public boolean
  transform(String memberCode, CompressedIndexTree tree) {
    // An unknown code is passed on as whatever index tree.idx returns. The subclass must cope with
    // it, because no negative check is made here.
    return this.transform(tree.idx(memberCode), tree);
  }

  public BooleanXform
  getXform(FormulaSetupEnv setupEnv, boolean cached)
    throws FormulaSetupException {
    // The cached form computes every member's value at construction and trades memory for lookup
    // speed.
    return cached
        ? new CachedBooleanXform(this, setupEnv)
        : new BooleanXform(this, setupEnv);
  }
}
