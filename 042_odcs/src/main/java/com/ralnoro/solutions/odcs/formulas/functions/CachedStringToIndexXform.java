/*
 * Caches a string-to-index transformation by computing the target index for every source member
 * once, in the constructor. Each later call reads the current write member's index and returns the
 * stored result.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaExecutionEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;

public final class CachedStringToIndexXform extends StringToIndexXform {

    private short[] mIdxs;

    public CachedStringToIndexXform( NestableStringFunction function, FormulaSetupEnv setupEnv ) throws FormulaSetupException {
        // Uses the function's own dimension type as the target.
        this( function, setupEnv.getDimTypeIdx( function.getDimTypeCode() ), setupEnv );
    }

    public CachedStringToIndexXform( NestableStringFunction function, short targetDimTypeIdx, FormulaSetupEnv setupEnv ) throws FormulaSetupException {
        super( function, targetDimTypeIdx, setupEnv );
        this.mIdxs = new short[sourceDimTypeTree.size()];
        for (short mIdx = 0; mIdx < mIdxs.length; mIdx++) {
            // Each slot holds the inherited transform result for that source member index.
            mIdxs[mIdx] = transform( mIdx );
        }
    }

    public short transform( FormulaExecutionEnv execEnv ) {
        short mIdx = execEnv.getWriteMemberIdx( sourceDimTypeIdx );
        return mIdxs[mIdx];
    }

}
