package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

/**
 * Function that maps a member index to another member index, followed by a fixed peer offset.
 */
public abstract class NestableIndexFunction extends NestableFunction {

    protected final short totalOffset;

    public NestableIndexFunction(String dimTypeCode, int offset) {
        super(dimTypeCode);
        // Total offset is base plus given offset, narrowed to a short; values beyond the short
        // range wrap around.
        this.totalOffset = (short) (getBaseOffset() + offset);
    }

    public NestableIndexFunction(String dimTypeCode) {
        this(dimTypeCode, 0);
    }

    public NestableIndexFunction(NestableIndexFunction nestedFunction,
            int offset) {
        super(nestedFunction);
        this.totalOffset = (short) (getBaseOffset() + offset);
    }

    public NestableIndexFunction(NestableIndexFunction nestedFunction) {
        this(nestedFunction, 0);
    }

    /**
     * The nested string function is wrapped so that it yields member indexes.
     */
    public NestableIndexFunction(NestableStringFunction nestedFunction,
            int offset) {
        // A string argument is wrapped so that the nested array holds index functions and the cast
        // in getNestedIndexFunctions succeeds.
        super(new StringToIndexWrapper(nestedFunction));
        this.totalOffset = (short) (getBaseOffset() + offset);
    }

    public NestableIndexFunction(NestableStringFunction nestedFunction) {
        this(nestedFunction, 0);
    }

    /**
     * Returns the nested functions cast to NestableIndexFunction, or null if
     * there are no nested functions.
     */
    public NestableIndexFunction[] getNestedIndexFunctions() {
        NestableFunction[] nestableFunctions = super.getNestedFunctions();
        // Returns null rather than an empty array; IndexXform relies on that to detect a terminal
        // function.
        if (nestableFunctions.length > 0) {
            NestableIndexFunction[] nestableIndexFunctions = new NestableIndexFunction[nestableFunctions.length];
            for (int i = 0; i < nestableFunctions.length; i++)
                nestableIndexFunctions[i] = (NestableIndexFunction) nestableFunctions[i];
            return nestableIndexFunctions;
        } else
            return null;
    }

    /**
     * Returns the total offset of this function, the base offset plus the
     * offset given at construction.
     */
    public short getTotalOffset() {
        return totalOffset;
    }

    /**
     * Subclasses override to add a fixed shift on top of the offset given at construction.
     */
    protected int getBaseOffset() {
        return 0;
    }

    /**
     * Returns true if support for addressing functions exist on this type
     */
    public boolean supportsAddressing() {
        return false;
    }

    /**
     * Executes the function to derive the result member given the input member
     * and the virtual cube.
     */
    public abstract short transform(short memberIdx, CompressedIndexTree tree);

    /**
     * Executes the function to derive the index of the result member given the
     * input member code, which is first converted to an index on the tree.
     */
    public short transform(String memberCode, CompressedIndexTree tree) {
        return transform(tree.idx(memberCode), tree);
    }

    /**
     * Offsets the input member by the total offset on the target dimension
     * type. This method is typically invoked after running the nested and
     * primary functions.
     */
    protected short offset(short memIdx, CompressedIndexTree tree) {
        // A zero offset skips the tree lookup; otherwise the peer lookup may return a negative
        // index when there is no such peer.
        return totalOffset != 0 ? tree.peer(memIdx, totalOffset, true) : memIdx;
    }

    public IndexXform getXform(FormulaSetupEnv setupEnv, boolean cached)
            throws FormulaSetupException {
        // Chooses the cached variant on request; both target the function's own dimension type.
        return cached ? new CachedIndexXform(this, setupEnv) : 
                        new IndexXform(this, setupEnv);
    }

    public IndexXform getXform(FormulaSetupEnv setupEnv, short targetDimTypeIdx,
            boolean cached) throws FormulaSetupException {
        return cached ? new CachedIndexXform(this, targetDimTypeIdx, setupEnv) :
                        new IndexXform(this, targetDimTypeIdx, setupEnv);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        if (!(o instanceof NestableIndexFunction)) {
            return false;
        }
        NestableIndexFunction that = (NestableIndexFunction) o;
        // Compares the total, so a base offset and a construction offset of equal sum compare
        // equal.
        if (this.totalOffset != that.totalOffset) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(super.toString());
        sb.append(" totalOffset ").append(totalOffset);
        return sb.toString();
    }
}
