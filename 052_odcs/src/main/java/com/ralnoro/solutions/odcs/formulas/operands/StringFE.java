/*
 * Base for function elements that map a member code string to another string, and can wrap another
 * StringFE. StringXform applies the wrapped element first and feeds its output into this one.
 * Subclasses supply transform(String); the index form looks up the member's code in the tree.
 * getXform returns the cached variant by default.
 */
package com.ralnoro.solutions.odcs.formulas.operands;

import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

public abstract class StringFE extends BaseFE {

    public final StringFE      nestedFE;

    public StringFE(String dtName) {
        super(dtName);
        this.nestedFE = null;
    }

    public StringFE(StringFE fe) {
        super(fe.getDimTypeCode());
        this.nestedFE = fe;
    }

    public StringFE getNestedFE() {
        return nestedFE;
    }

    public abstract String transform(String str);

    public String transform(short midx, CompressedIndexTree dtIdxTree) {
        return transform(dtIdxTree.code(midx));
    }

    public StringXform getXform(FormulaSetupEnv setupEnv) {
        return getXform(setupEnv, true);
    }

    public StringXform getXform(FormulaSetupEnv setupEnv, boolean makeCached) {
        return makeCached ? new CachedStringXform(this, setupEnv) : new StringXform(this, setupEnv);
    }

}
