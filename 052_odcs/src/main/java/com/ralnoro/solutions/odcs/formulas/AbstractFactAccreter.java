/*
 * Collects fact contexts during a fact pass and packs them into an int array once the pass ends,
 * while subclasses supply encounter, addFacts, validity, cloning and iteration. allFacts holds
 * boxed Integer contexts until factPassComplete copies them into factContexts, drops allFacts and
 * nonFormCube, and sets loaded. The copy constructor refuses to run before that point and shares
 * the arrays with its source. normalizeContext and denormalize convert between one mixed-radix int
 * and per-dimension indexes, using cardinalities and multipliers.
 */
package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.odcs.data.CompressedFact;
import com.ralnoro.solutions.odcs.util.AbstractPermuter;

import java.util.ArrayList;
import java.util.BitSet;

public abstract class AbstractFactAccreter {
    protected boolean loaded;
    protected boolean valid;
    protected int[] cardinalities;
    protected int[] multipliers;
    protected ShortSet dimTypeIdxs;
    protected short[] nonFormCtxToFullCtx;
    protected int[] factContexts;
    /**
     * Elements must be Integer, since factPassComplete casts each one. After that call the list is
     * null, so nothing may be added afterwards.
     */
    protected ArrayList allFacts = new ArrayList();
    protected BitSet nonFormCube;

    public abstract void encounter(CompressedFact fact);
    public abstract boolean validForFormulaSet(FormulaDependencyGraph fdg);
    public abstract void addFacts(CompressedFact[] facts);
    public abstract AbstractFactAccreter quickClone();
    public abstract AbstractPermuter getFactIterator(short[] ctx);

    public AbstractFactAccreter() { }

    protected AbstractFactAccreter(AbstractFactAccreter src) {
        if (!src.loaded) throw new IllegalStateException("Cannot clone incomplete accreter");
        // Arrays and the set are shared with the source, not copied. allFacts keeps its fresh
        // empty list and nonFormCube stays null.
        this.cardinalities = src.cardinalities;
        this.multipliers = src.multipliers;
        this.nonFormCtxToFullCtx = src.nonFormCtxToFullCtx;
        this.valid = src.valid;
        this.loaded = src.loaded;
        this.factContexts = src.factContexts;
        this.dimTypeIdxs = src.dimTypeIdxs;
    }

    public boolean isValid() { return this.valid; }
    public boolean isLoaded() { return this.loaded; }

    public void factPassComplete() {
        this.nonFormCube = null;  // free some memory
        this.factContexts = new int[this.allFacts.size()];
        for (int i=0, im=factContexts.length; i<im; i++) {
            factContexts[i] = ((Integer)this.allFacts.get(i)).intValue();
        }
        this.allFacts = null;  // free some more memory
        loaded = true;
    }
    public ShortSet getAccreterDimIdxs() { return this.dimTypeIdxs; }
    /**
     * Sums index times multiplier over the non-formula dimensions, reading each index from the
     * full context through nonFormCtxToFullCtx. With cardinalities {3,4}, multipliers {4,1} and
     * indexes {2,1}, the result is 2*4+1*1=9. Any index outside 0..cardinality-1 throws.
     */
    protected int normalizeContext(short[] ctx) {
        int rc = 0;
        for (int fi=0, fim=this.cardinalities.length; fi<fim; fi++) {
            int full = this.nonFormCtxToFullCtx[fi];
            short idx = ctx[full];
            if (idx < 0 || idx >= this.cardinalities[fi]) throw new ArrayIndexOutOfBoundsException("Non formula dimension " + fi + " request " + idx + " out of range 0.." + (this.cardinalities[fi] - 1));
            rc += idx * this.multipliers[fi];
        }
        return rc;
    }
    /**
     * Reverses normalizeContext by dividing by each multiplier from the first dimension on and
     * keeping the remainder. 9 with multipliers {4,1} gives 9/4=2, leaving 1, then 1/1=1, so
     * {2,1}. addr is filled by non-formula position, not by full-context position.
     */
    protected void denormalize(int reNormedCtx, short[] addr) {
        int adjust = reNormedCtx;
        for (int i=0, im=this.cardinalities.length; i<im; i++) {
            short value = (short) (adjust / this.multipliers[i]);
            adjust -= (value * this.multipliers[i]);
            addr[i] = value;
        }
    }
}
