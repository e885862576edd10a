/*
 * Encodes each fact's coordinates on the non-formula dimensions as one mixed-radix int and
 * collects these codes during a fact pass. Subclasses feed facts in through encounter and
 * addFacts, then factPassComplete freezes the codes into factContexts and marks the accreter
 * loaded. After that, quickClone copies can share the loaded state.
 */
package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.odcs.query.QueryFact;
import com.ralnoro.solutions.odcs.util.AbstractPermuter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;

public abstract class AbstractFactAccreter implements Serializable {
  protected boolean loaded;

  protected int[] cardinalities;

  protected int[] multipliers;

  /**
   * Maps non-formula dimension i to its position in a full context array; normalizeContext reads
   * ctx through it.
   */
  protected short[] nonFormCtxToFullCtx;

  protected boolean valid;

  protected BitSet nonFormCube;

  /**
   * Holds Integer codes until factPassComplete copies them into factContexts and drops the list.
   */
  protected ArrayList allFacts = new ArrayList();

  protected int[] factContexts;

  protected ShortSet dimTypeIdxs;

  public abstract void encounter(QueryFact cube);

  public abstract boolean validForFormulaSet(FormulaDependencyGraph fdg);

  public abstract void addFacts(QueryFact[] queryFacts);

  public abstract AbstractFactAccreter quickClone();

  protected AbstractFactAccreter() {
  }

  /**
   * Quick-clone constructor. Shares the loaded state of the given accreter.
   */
  protected AbstractFactAccreter(AbstractFactAccreter ia) {
    // A clone shares these arrays and the set by reference, so it is allowed only after loading;
    // its allFacts starts as a new empty list and nonFormCube stays null.
    if (!ia.loaded)
      throw new IllegalStateException("Cannot clone incomplete accreter");

    cardinalities = ia.cardinalities;
    multipliers = ia.multipliers;
    nonFormCtxToFullCtx = ia.nonFormCtxToFullCtx;
    valid = ia.valid;
    loaded = ia.loaded;
    factContexts = ia.factContexts;
    dimTypeIdxs = ia.dimTypeIdxs;
  }

  public abstract AbstractPermuter getFactIterator(short ctx[]);

  public final boolean isValid() {
    return valid;
  }

  public final boolean isLoaded() {
    return loaded;
  }

  public final void factPassComplete() {
    nonFormCube = null;

    factContexts = new int[allFacts.size()];

    for (int i = 0; i < factContexts.length; ++i)
      factContexts[i] = ((Integer) allFacts.get(i)).intValue();

    allFacts = null;

    loaded = true;
  }

  public final ShortSet getAccreterDimIdxs() {
    return dimTypeIdxs;
  }

  protected final int normalizeContext(short ctx[]) {
    int idx = 0;

    for (int i = 0; i < cardinalities.length; ++i) {
      short curr = ctx[nonFormCtxToFullCtx[i]];

      if (curr < 0 || curr >= cardinalities[i])
        throw new ArrayIndexOutOfBoundsException(
            "Non formula dimension "
                + i
                + " request "
                + curr
                + " out of range 0.."
                + (cardinalities[i] - 1));

      // Digit times place value: with cardinalities {3,4} and multipliers {4,1}, members (2,3)
      // give 2*4+3*1 = 11.
      idx += curr * multipliers[i];
    }

    return idx;
  }

  protected final void denormalize(final int idx, final short dest[]) {
    int work = idx;

    for (int i = 0; i < cardinalities.length; ++i) {
      // Peeling digits from the front recovers them only when multipliers run from largest to
      // smallest; with {4,1}, 11 gives 2, remainder 3, then 3.
      short grp = (short) (work / multipliers[i]);

      work -= grp * multipliers[i];

      dest[i] = grp;
    }
  }
}
