package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

/**
 * Condition true when the current member is a virtual child on the tree.
 */
public final class IsVirtualChild extends BooleanFunction {

    public IsVirtualChild(String dimTypeCode) {
        super(dimTypeCode);
    }
    
    public boolean transform(short mIdx,CompressedIndexTree tree) {    	
    	return tree.isVC(mIdx);
    }

    /**
     * During transformation of the IsVirtualChild function we must indicate in
     * the metadata context that the function requires indeterminate execution
     * when transformed (thereby requiring tuple iteration during metadata and
     * data transformation phases.)
     */
    void initTransform(short dimTypeIdx, FormulaSetupEnv setupEnv)
            throws FormulaSetupException
    {
        // Only valid with conditional mode enabled; the result varies by member, so evaluation
        // must run per tuple.
        assert(setupEnv.getMetadataContext().isConditionalModeEnabled());
        setupEnv.getMetadataContext().addIndeterminateReference(dimTypeIdx);
    }

}
