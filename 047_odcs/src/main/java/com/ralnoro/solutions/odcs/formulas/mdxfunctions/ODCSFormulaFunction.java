package com.ralnoro.solutions.odcs.formulas.mdxfunctions;

import com.ralnoro.solutions.formula.mdx.runtime.ArgumentList;
import com.ralnoro.solutions.formula.mdx.runtime.FormulaFunction;
import com.ralnoro.solutions.formula.mdx.runtime.FormulaScopeEnv;
import com.ralnoro.solutions.odcs.formulas.scope.BaseArgumentList;
import com.ralnoro.solutions.odcs.formulas.scope.ODCSFormulaScopeEnv;

/**
 * Base class for the formula functions here; it holds the scope environment used to reach the
 * dimension trees.
 */
public abstract class ODCSFormulaFunction implements
        FormulaFunction {

    private 	ODCSFormulaScopeEnv env;
    
    public ODCSFormulaFunction(ODCSFormulaScopeEnv env) {
         this.env = env; 
    }

    protected ODCSFormulaScopeEnv getEnv() {
        return env;
    }
    /**
     * @param numArgs the number of arguments to be allocated
     * @param env the calling scope environment
     * @returns newly allocated argument list
     */
   public ArgumentList newArgumentList(int numArgs, FormulaScopeEnv env) {
         return BaseArgumentList.getArgumentList(env, this , numArgs);
    }

    /**
     * Does nothing, so callers may invoke it freely after a call.
     */
    public void discardArgumentList(ArgumentList args) {
         
    }
}
