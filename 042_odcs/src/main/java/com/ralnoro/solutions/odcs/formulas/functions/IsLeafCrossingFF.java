/*
 * Answers whether the current execution position is a leaf. setup runs first and marks the formula
 * metadata as using the leaf function. execute then asks the execution environment directly and
 * does not use a tree.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.CubeFormulaMetadata;
import com.ralnoro.solutions.odcs.formulas.FormulaExecutionEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupInterface;

import java.io.Serializable;

public final class IsLeafCrossingFF implements FormulaSetupInterface, Serializable {

    public void setup(FormulaSetupEnv setupEnv) throws FormulaSetupException {
        CubeFormulaMetadata meta = setupEnv.getMetadataContext();
        assert(meta.isConditionalModeEnabled());
        meta.setUsesFunctionIfLeaf();
    }

    public boolean execute(Object obj)
    {
        // The argument must be a FormulaExecutionEnv, otherwise the cast throws
        // ClassCastException.
        FormulaExecutionEnv execEnv = (FormulaExecutionEnv) obj;
    	return execEnv.isLeaf();
    }
}
