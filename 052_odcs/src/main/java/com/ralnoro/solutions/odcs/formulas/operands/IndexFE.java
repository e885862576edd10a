/*
 * Base for formula functions that map one member index of a dimension to another through a
 * CompressedIndexTree. A subclass supplies the tree step in transform, and offset then moves the
 * result by totalOffset. IndexXform runs any nested function first, then transform, then offset. A
 * function is tied either to a dimension type code or to a nested function, whose code it takes
 * over.
 */
package com.ralnoro.solutions.odcs.formulas.operands;

import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.util.ObjectUtil;

public abstract class IndexFE extends BaseFE {
    public IndexFE(String dimTypeCode, int offset) {
        super(dimTypeCode);
        // The base offset plus the given one is narrowed to short, so a sum outside the short
        // range wraps.
        this.totalOffset = (short)(getBaseOffset() + offset);
        this.nestedFE = null;
    }

    public IndexFE(String dimTypeCode) {
        this(dimTypeCode, 0);
    }

    public IndexFE(IndexFE nestedFE, int offset) {
        super(nestedFE.getDimTypeCode());
        this.totalOffset = (short)(getBaseOffset() + offset);
        this.nestedFE = nestedFE;
    }

    public IndexFE(IndexFE nestedFE) {
        this(nestedFE, 0);
    }

    public IndexFE getNestedFE() { return nestedFE; }
    public short getTotalOffset() { return totalOffset; }

    protected int getBaseOffset() { return 0; }

    //IndexFE
    public abstract short transform(short memberIdx, CompressedIndexTree tree);

    public short transform(String aMbrCode, CompressedIndexTree tree) {
        // Resolves the code through the tree first; no offset is applied here, since callers such
        // as IndexXform apply it separately.
        short memberIdx = tree.idx(aMbrCode);
        return transform(memberIdx, tree);
    }

    protected short offset(short memberIdx, CompressedIndexTree tree) {
        // Handle the offset specified on this FE.
        if(totalOffset != 0) {
            // Skipped at zero, so the usual no-offset case makes no tree call.
            memberIdx = tree.peer(memberIdx, totalOffset, true);
        }
        return memberIdx;
    }

    /**
     * Helper method returning the cached transform object (CachedIndexXform) for this FE.
     */
    public IndexXform getXform(FormulaSetupEnv env) {
    	return getXform(env, true);
    }

    /**
     * Returns a CachedIndexXform when cached is true, otherwise a plain IndexXform.
     */
    public IndexXform getXform(FormulaSetupEnv env, boolean cached) {
    	return (cached) ? new CachedIndexXform(this,env) : new IndexXform(this,env);
    }
    //-----------------
    // Object
    //-----------------
    public boolean equals(Object obj) {
        if(obj == null) return false;
        if(this == obj) return true;
        if(!super.equals(obj)) return false;
        if(obj instanceof IndexFE == false) return false;
        IndexFE rhs = (IndexFE) obj;
        // Offset and nested function both count, so two functions that differ in either are
        // unequal.
        if(this.totalOffset != rhs.totalOffset) return false;
        if(!ObjectUtil.equals(this.nestedFE,rhs.nestedFE))
            return false;
        return true;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(super.toString());
        sb.append(" totalOffset ").append(totalOffset);
        if(nestedFE != null) {
            sb.append(" nested ").append(nestedFE);
        }
        return sb.toString();
    }

    //-----------------
    // Member Data
    //-----------------
    protected final IndexFE nestedFE;
    protected final short totalOffset;
}
