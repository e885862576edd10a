/*
 * Abstract layer that adds no behaviour: its constructor passes the nestable function, target
 * dimension type index and setup environment to DimTypeXform, which may throw
 * FormulaSetupException.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;

/**
 * Base of the transforms of nestable functions (index and string functions that take other
 * functions as parameters); the nested transforms are built by the subclasses.
 */
public abstract class NestableXform extends DimTypeXform {
   private static final long serialVersionUID = 1L;

   protected NestableXform(NestableFunction function, int targetDimTypeIdx, FormulaSetupEnv setupEnv) throws FormulaSetupException {
      super(function, targetDimTypeIdx, setupEnv);
   }
}
