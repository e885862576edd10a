package com.ralnoro.solutions.odcs.formulas.compiler;

import com.ralnoro.solutions.formula.runtime.v12.BaseFormula;
import com.ralnoro.solutions.odcs.collections.Chunk;
import com.ralnoro.solutions.odcs.collections.ChunkSet;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupInterface;
import com.ralnoro.solutions.odcs.formulas.operands.OperandInterface;

/**
 * This compiled formula represents a formula function class in the ODCS environment.
 */
public abstract class ODCSBaseFormula extends BaseFormula
{
    /**
     * Reference kinds are distinct bit flags (1, 2, 4, 8, 0x10, 0x20), so they can be OR-ed
     * together; for example LEFT plus UP is 5.
     */
    public static final int LEFT_RELATIVE_REFERENCE = 1; 
    public static final int RIGHT_RELATIVE_REFERENCE = 2; 
    public static final int UP_RELATIVE_REFERENCE = 4; 
    public static final int DOWN_RELATIVE_REFERENCE = 8; 
    public static final int ABSOLUTE_REFERENCE = 0x10; 
    public static final int INDETERMINATE_REFERENCE = 0x20; 
    
    public abstract boolean hasIf();
	public abstract boolean hasTimeType();
	

	/**
	 * Each compiled formula must be ready to sense it's environment before
	 * it's execute can be executed.
	 */
	public void setup(FormulaSetupEnv setupEnv) throws FormulaSetupException
	{
	   // Assumes getFunctions never returns null; the empty-array case simply skips setup.
	   Object functions[] = getFunctions();
		for (int i = 0; i < functions.length; i++)
		{
		   if (functions[i] instanceof FormulaSetupInterface)
		   {
		      FormulaSetupInterface fn = (FormulaSetupInterface)functions[i];
				
				// Operand functions are set up in normal mode; every other setup-aware function
				// runs with conditional mode on.
				if (functions[i] instanceof OperandInterface)
		         fn.setup(setupEnv);
		      else
		      {
			      try
			      {
		    			// Conditional mode is switched on only around this one setup call.
		    			setupEnv.getMetadataContext( ).setConditionalMode(true);
		      		fn.setup(setupEnv);
			      }
			      finally
			   	{
			   	   // Reset in finally so a failing setup does not leave the shared metadata
			   	   // context in conditional mode for later functions.
			   	   setupEnv.getMetadataContext( ).setConditionalMode(false);
			   	}
		      }
		   }
		}
	}

	/**
	 * @return an array containing each function used in this formula
	 */
	public abstract Object[] getFunctions();

    /**
     * Add the read scope chunks to the supplied read set.
     */
    public void addReadScopeChunks(Chunk writeScope, ChunkSet readSet)
    {
        Object functions[] = getFunctions();
        for (int i = 0; i < functions.length; i++)
        {
            // Only operands contribute read scope; other functions are ignored here.
            if (functions[i] instanceof OperandInterface)
            {
                OperandInterface fi = (OperandInterface) functions[i];
                fi.addReadScopeChunks(writeScope, readSet);
            }
        }
    }

	/**
	 * Evaluates this formula.
	 */
	public abstract double execute(Object pfi) throws Exception;
	
}
