package com.ralnoro.solutions.odcs.formulas.operands;

import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

public abstract class Xform {

    protected final BaseFE             fe;

    protected final FormulaSetupEnv    setupEnv;

    protected boolean                  isValid;

    protected short                    dimTypeIdx = -1; // dimension type of transform

    protected CompressedIndexTree      tree;

    protected boolean                  dimTypeNotInFactVCube;

    /*
     * Instantiate a transform.
     */
    public Xform(BaseFE fe, FormulaSetupEnv setupEnv) {
        this.fe = fe;
        this.setupEnv = setupEnv;
        this.dimTypeIdx = setupEnv.getDimTypeIdx(fe.getDimTypeCode());
        // A dimension type that setup does not know makes the transform invalid, and tree then
        // stays null.
        this.isValid = (dimTypeIdx >= 0);

        if (isValid) {
            this.tree = setupEnv.getTree(dimTypeIdx);
            // Indexes at or past the fact cube's dimension type count refer to dimension types
            // outside the fact cube.
            dimTypeNotInFactVCube = dimTypeIdx >= setupEnv.getDimTypeCount();
            // Validity also depends on the element's own setup, which may resolve members here.
            isValid = this.fe.initTransform(dimTypeIdx, setupEnv);
        }
    }

    /**
     * The copy does not take dimTypeIdx or tree, so dimTypeIdx is -1 and tree is null until a
     * subclass sets them.
     */
    public Xform(Xform other) {
        this.fe = other.fe;
        this.setupEnv = other.setupEnv;
        this.isValid = other.isValid;
        this.dimTypeNotInFactVCube = other.dimTypeNotInFactVCube;
    }

    public boolean isValid() {
        return isValid;
    }

    /** @return the transformed dimensionality. */
    public short getDimTypeIdx() {
        return dimTypeIdx;
    }

    /**
     * @return true when this is element is relative to the base level and the result has to be
     * re-resolved. Subordinate elements of relative transforms are not relative.
     */
    public boolean isRelative() {
        return fe == null ? false : fe.isRelative();
    }

    public boolean dimTypeNotInFactCube() {
        return dimTypeNotInFactVCube;
    }

    /**
     * @param midx
     * @return return the element code of a dimension type member according to this translation.
     */
    public String getCode(short midx) {
        // Returns an empty code for a missing tree or a negative index, never null.
        return tree == null || midx < 0 ? "" : tree.code(midx);
    }

    /**
     * @param elemCode
     * @return return the index for a element code of a dimension type member according to this
     * translation.
     */
    public short getIdx(String elemCode) {
        return tree == null ? -1 : tree.idx(elemCode);
    }

    public String toString() {
        StringBuffer strBuf = new StringBuffer();

        if (!isValid)
            strBuf.append(" not valid! ");

        strBuf.append(" dtIdx ").append(dimTypeIdx);

        if (dimTypeNotInFactVCube)
            strBuf.append(" dtNotInCube ");

        strBuf.append(" function element ").append(fe);

        return strBuf.toString();
    }
}
