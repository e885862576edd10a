package com.ralnoro.solutions.odcs.formulas.operands;

import com.ralnoro.solutions.odcs.formulas.FormulaExecutionEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;

/**
 * An optimization implementation for managing the calculations of the values in an index and a string
 * for the concatenation operation.  This implementation uses the member index to look up the
 * string computed for that member.
 *
 */

public final class CachedStringXform extends StringXform {
    
    /**
     * the table of string results at each member index
     */
    private String strings[];
   
    

    public  CachedStringXform(StringFE stringFe, FormulaSetupEnv setupEnv) {
        
        super(stringFe, setupEnv);
        
        if (this.isValid) {
            // The table holds one precomputed string per tree member, which may be null when
            // execute yields null for that member.
            this.strings  = new String[tree.size()];
            for (short i = 0; i < strings.length; i++)
                this.strings[i] = super.execute(i);
        }
        
    }
 

    public String execute(FormulaExecutionEnv execEnv) {
        if (!this.isValid)
            return null;

        short memberIdx =  execEnv.getWriteAddress().get()[dimTypeIdx];
        
        // A negative write member gives null rather than an out-of-range access.
        return (memberIdx >= 0 ? strings[memberIdx] : null);
    }
    

 }
