package com.ralnoro.solutions.odcs.formulas.operands;

import com.ralnoro.solutions.odcs.formulas.FormulaExecutionEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;

/**
 * An optimization implementation for managing the index transformation into the another member.  The
 * transformed member index is computed once for each member of the tree and then looked up by the
 * member index of the write address.
 *
 */

public final class CachedIndexXform extends IndexXform {
    
    /**
     * the transformed member index at each member index
     */
    private short mIdxs[];
   
    

    public  CachedIndexXform(IndexFE indexFe, FormulaSetupEnv setupEnv) {
        
        super(indexFe, setupEnv);
        
        if (this.isValid) {
            // Each member index maps to its transformed index, with -1 kept for members whose
            // transform fails.
            this.mIdxs  = new short[tree.size()];
            for (short i = 0; i < mIdxs.length; i++)
                this.mIdxs[i] = super.transform(i);
        }
        
    }
 

    public short transform(FormulaExecutionEnv execEnv) {
        if (!this.isValid)
            return -1;

        short memberIdx =  execEnv.getWriteAddress().get()[dimTypeIdx];
        
        // A negative write member has no entry in the table and yields -1.
        return (memberIdx >= 0 ? mIdxs[memberIdx] : -1);
    }

 }
