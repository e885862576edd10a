package com.ralnoro.solutions.odcs.formulas.operands;

import com.ralnoro.solutions.odcs.formulas.FormulaExecutionEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;

/**
 * A class for managing the calculations of the boolean for the IN operation in a constraint.  
 *
 */
public class BooleanXform extends Xform {
    
    
    /**
     * the BooleanFE object that defines the boolean operation for this xform
     */
    private final BooleanFE booleanFE;
    
    public BooleanXform(BooleanFE booleanFE, FormulaSetupEnv setupEnv) {
        super(booleanFE, setupEnv);
        this.booleanFE = booleanFE;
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
        // Negative write members, meaning no member, are false without calling the element.
        return  transform(execEnv.getWriteMemberIdx(dimTypeIdx));
    }
    public boolean transform(short memberIndex) {

        // The element is only called for a real member; any negative index yields false.
        return memberIndex >= 0 ? booleanFE.transform(memberIndex, tree) : false;
    }
    
    public boolean transform(String membetCode) {
        // An unknown code becomes a negative index and therefore returns false.
        return transform((short) tree.idx(membetCode));
        
    }
}
