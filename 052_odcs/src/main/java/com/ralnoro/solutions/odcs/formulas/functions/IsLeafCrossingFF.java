/*
 * Returns true only when the write member of every dimension type is a leaf in that type's tree.
 * It stops at the first non-leaf, and with no dimension types it returns true.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaExecutionEnv;

public final class IsLeafCrossingFF {
    public boolean execute(
            final Object execEnv) {
        assert(execEnv instanceof FormulaExecutionEnv);
        final FormulaExecutionEnv env = (FormulaExecutionEnv) execEnv;
        for(short i = 0; i < env.getDimTypeCount(); i++) {
            if(!env.getTree(i).isLeaf(env.getWriteMemberIdx(i))) {
                return false;
            }
        }
        return true;
    }
}
