/*
 * Boolean function with no dimension type that is true only when the write address is a leaf in
 * every dimension. Its transform is a constant true. The real test is in the execute method of the
 * xform that getXform returns, whatever asGeneric is.
 */
package com.ralnoro.solutions.odcs.formulas.operands;

import com.ralnoro.solutions.odcs.formulas.FormulaExecutionEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

public final class IsLeafCrossing extends BooleanFE {
    public IsLeafCrossing() {
        super(null);
    }

    @Override
    public boolean transform(short memberIdx, CompressedIndexTree tree) {
        return true;
    }

    @Override
    public BooleanXform getXform(FormulaSetupEnv env, boolean asGeneric) {
        return new IsLeafCrossingFunction(this,env);
    }

    private class IsLeafCrossingFunction extends BooleanXform {
        public IsLeafCrossingFunction(IsLeafCrossing aFE, FormulaSetupEnv env) {
            super(aFE,env);
        }

        public boolean execute(FormulaExecutionEnv env) {
            // Get the write address. All members must be leafs.
            short[] writeAddr = env.getWriteAddress().get();
            for(short dimTypeIdx=0; dimTypeIdx < env.getDimTypeCount(); dimTypeIdx++) {
                // Stops at the first dimension whose member is not a leaf.
                if(!env.getTree(dimTypeIdx).isLeaf(writeAddr[dimTypeIdx])) return false;
            }
            return true;
        }
    }
}
