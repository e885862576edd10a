package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

/**
 * Condition true when the current member has no children on the tree.
 */
public final class IsLeaf extends BooleanFunction {

    public IsLeaf(String dimTypeCode) {
        super(dimTypeCode);
    }
    
    public boolean transform(short mIdx,CompressedIndexTree tree) {    	
    	return tree.isLeaf(mIdx);
    }

    /**
     * During transformation of the IsLeaf function we must indicate in the
     * metadata context that the function requires indeterminate execution when
     * transformed (thereby requiring tuple iteration during metadata and data
     * transformation phases.)
     */
    void initTransform(short dimTypeIdx, FormulaSetupEnv setupEnv)
            throws FormulaSetupException
    {
        // Only valid with conditional mode enabled; the indeterminate reference forces per-tuple
        // evaluation since the outcome varies by member.
        assert(setupEnv.getMetadataContext().isConditionalModeEnabled());
        setupEnv.getMetadataContext().addIndeterminateReference(dimTypeIdx);
    }

}
