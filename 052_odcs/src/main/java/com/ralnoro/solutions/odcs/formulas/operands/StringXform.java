/*
 * Applies a string function element to one member of its dimension type. execute(env) takes the
 * member index from the write address. execute(short) takes the member's code from the tree, or
 * the nested transform's result when one exists, and then applies the element. An invalid
 * transform or a negative index gives null.
 */
package com.ralnoro.solutions.odcs.formulas.operands;

import com.ralnoro.solutions.odcs.formulas.FormulaExecutionEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;

public class StringXform extends Xform {

    private final StringFE  stringFE;

    protected StringXform  nestedXform;

    /**
     * @param stringDT eg dt1['xx']
     * @param setupEnv cube metadata
     */
    public StringXform(StringFE stringDT, FormulaSetupEnv setupEnv) {
        super(stringDT, setupEnv);

        this.stringFE = stringDT;

        if (stringDT.getNestedFE() != null) {
            nestedXform = stringDT.getNestedFE().getXform(setupEnv);
        }
    }

    public String execute(FormulaExecutionEnv executionEnv) {
        return isValid ? execute(executionEnv.getWriteAddress().get()[dimTypeIdx]) : null;
    }

    public String execute(short midx) {
        return midx >= 0 ? stringFE.transform(nestedXform != null ? nestedXform.execute(midx) : tree.code(midx)) : null;
    }
}
