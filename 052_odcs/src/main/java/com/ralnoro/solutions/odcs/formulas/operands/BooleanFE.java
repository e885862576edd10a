package com.ralnoro.solutions.odcs.formulas.operands;

import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

/**
 *  A formula element that represents a boolean transform on a dimension or dimension value code.
 *  
 *
 * 
 */
public abstract class BooleanFE extends BaseFE {
    
    /**
     * Constructor for dimension type only when the member code is privided dynamically at runtime 
     * 
     * @param dimTypeCode   dimension type code of the dimension being operated upon
     */
    public BooleanFE(String dimTypeCode) {
       super(dimTypeCode);
    }
    
    public abstract boolean transform(short memberIndex, CompressedIndexTree tree);

    public boolean transform(String memberCode, CompressedIndexTree tree) {
        
        // An unknown member code gives a negative index, which is passed on unchanged; the
        // subclass must handle it.
        int memberIdx =  tree.idx(memberCode);
        return transform((short) memberIdx, tree);
        
    }
    
    public BooleanXform getXform(FormulaSetupEnv setupEnv) {
        return getXform(setupEnv, true);
    }
    
    public BooleanXform getXform(FormulaSetupEnv setupEnv, boolean cached) {
        // The cached form precomputes one result per tree member at construction time, which
        // trades setup time for fast lookups.
        return cached ?  new CachedBooleanXform(this, setupEnv) : new BooleanXform(this, setupEnv);
    }
    

}
