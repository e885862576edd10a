package com.ralnoro.solutions.odcs.formulas.operands;

import com.ralnoro.solutions.odcs.formulas.FormulaExecutionEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;

/**
 * An optimization implementation for managing the calculations of the boolean for the IN operation in a constraint.  
 * This implementation uses the member index to look up the boolean represents the 
 * boolean value for the IN constraint.
 *
 */

public final class CachedBooleanXform extends BooleanXform {
    
    /**
     * the table of boolean results at each member index
     */
    private boolean booleans[];
   
    
    public  CachedBooleanXform(BooleanFE booleanFE, FormulaSetupEnv setupEnv) {
        
        super(booleanFE, setupEnv);
        
        if (this.isValid) {
            // One entry per tree member, filled with the uncached result, so lookups later match
            // super.transform for each valid index.
            this.booleans  = new boolean[tree.size()];
            for (short i = 0; i < booleans.length; i++)
                this.booleans[i] = super.transform(i);
        }
        
    }
 
    /**
     * execute the lhs boolean element against the write address, where the string
     * is the dependent side of the formula.   
     * 
     * @param execEnv represents the execution environment
     */

    public boolean transform(FormulaExecutionEnv execEnv) {
        if (!this.isValid)
            return false;

        // The write address is read directly here instead of through getWriteMemberIdx as the
        // uncached parent does.
        short memberIdx =  execEnv.getWriteAddress().get()[dimTypeIdx];
        
        // A negative write member means no member and is false rather than an out-of-range array
        // access.
        return (memberIdx >= 0 ? booleans[memberIdx] : false);
    }
 }
