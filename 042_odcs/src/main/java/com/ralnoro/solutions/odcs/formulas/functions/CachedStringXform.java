/*
 * Caches a string transformation: the constructor runs the parent's transform over each source
 * member code once, and transform then returns the stored string for the current write member.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaExecutionEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;

public final class CachedStringXform extends StringXform {

    private String[] strings;

    public CachedStringXform( NestableStringFunction function, FormulaSetupEnv setupEnv ) throws FormulaSetupException {
        super( function, setupEnv );
        this.strings = new String[sourceDimTypeTree.size()];
        for (short mIdx = 0; mIdx < strings.length; mIdx++) {
            // super is used so that the parent's string-based transform computes the value, not
            // this class's lookup.
            strings[mIdx] = super.transform( sourceDimTypeTree.code( mIdx ) );
        }
    }

    public String transform( FormulaExecutionEnv execEnv ) {
        short mIdx = execEnv.getWriteMemberIdx( sourceDimTypeIdx );
        return strings[mIdx];
    }

}
