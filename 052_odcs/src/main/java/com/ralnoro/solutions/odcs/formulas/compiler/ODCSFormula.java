package com.ralnoro.solutions.odcs.formulas.compiler;

import com.ralnoro.solutions.formula.Formula;
import com.ralnoro.solutions.formula.compiler.CompilerException;
import com.ralnoro.solutions.odcs.client.FormulaCompilerException;
import com.ralnoro.solutions.odcs.client.ODCSEJBException;
import com.ralnoro.solutions.odcs.formulas.operands.NewODCSFormulaFunctionTable;

import org.apache.log4j.Logger;

/**
 * This is an object oriented interface to the Formula engine that is specifically tailored to suit
 * the needs of ODCS. From the ODCS perspective, think of ODCSFormula as being a façade to the
 * generic Formula engine of which this implementation under the hood is a client.
 */
public final class ODCSFormula {
   /**
    * Cached class used to name the logger; it is filled on first use by the logger initializer.
    */
   static Class odcsFormulaClass;
   // *** Log4j ****************************************************
	private static final Logger logger =
		Logger.getLogger((odcsFormulaClass == null)
			? (odcsFormulaClass = loadClass("com.ralnoro.solutions.odcs.formulas.compiler.ODCSFormula"))
			: odcsFormulaClass);

	/**
	 * Created during class initialization, after the logger, so the constructor can rely on both
	 * the callback and the logger.
	 */
	private static final ODCSFormula SINGLETON = new ODCSFormula();
	private final Formula formula;

   private final ODCSFormulaCallBackV12 callBack;
	/************************************************************
	 * Constructs the sole instance of ODCSFormula.
	 ************************************************************
	 */
	private ODCSFormula() {
		callBack = ODCSFormulaCallBackV12.getInstance();
		// One Formula engine instance, shared by every caller through the singleton.
		formula = new Formula(callBack, NewODCSFormulaFunctionTable.getInstance());
	}
	/************************************************************
	 * @return ODCSFormula
	 ************************************************************
	 */
	public static ODCSFormula getInstance() {
		return SINGLETON;
	}
	/************************************************************
	 * @return Formula
	 ************************************************************
	 */
	public Formula getFormula() {
		return formula;
	}
	/************************************************************
	 * Gets the FormulaCallBack that this instance is using.
	 * 
	 * @return FormulaCallBack
	 ************************************************************
	 */
	public ODCSFormulaCallBackV12 getODCSFormulaCallBack() {
		return callBack;
	}
	/************************************************************
	 * Validates a Formula.
	 * <br>
	 * There is no return value that would indicate success or
	 * failure.  If any test fails, an exception is thrown.
	 ************************************************************
	 * @param namespaceAbbr String - unique name of namespace in which the
	 *    formula is located
	 * @param formulaId String - user defined identifier of the formula
	 * @param formulaText String - formula text
	 * @param targetDimName String - logical formula destination
	 ************************************************************
	 */
	public void validate(String namespaceAbbr, String formulaId,
			String formulaText, String targetDimName) {
		compileOrValidate(namespaceAbbr, formulaId, formulaText,
			targetDimName, true);
	}
 /**
      * Compiles a Formula.  This method takes a given Formula and translates
      * it into a form that is suitable for runtime execution.
      * 
      * @param namespaceAbbr String - unique name of namespace in which the
      *    formula is located
      * @param formulaId String - user defined identifier of the formula
      * @param formulaText String - formula text
      * @param targetDimName String - logical formula destination
      * 
      * @return String - result of the Formula engine's compile
      ************************************************************
      */
	public String compile(String namespaceAbbr, String formulaId,
			String formulaText, String targetDimName) {
		return compileOrValidate(namespaceAbbr,
			formulaId,
			formulaText,
			targetDimName,
			false);
	}
	/************************************************************
	 * Does the work of the validate and compile methods by delegating
	 * to the Formula object contained in this class.
	 ************************************************************
	 * @see ODCSFormula#compile
	 * @see ODCSFormula#validate
	 ************************************************************
	 * @param namespaceAbbr String - unique name of namespace in which the
	 *    formula is located
	 * @param formulaId String - user defined identifier of the formula
	 * @param formulaText String - formula text
	 * @param targetDimName String - logical formula destination
	 * @param justValidate boolean - true to only validate but not
	 *    compile the formula
	 * @return String - result of compile, or null if just validating
	 ************************************************************
	 */
	private String compileOrValidate(String namespaceAbbr, String formulaId,
			String formulaText, String targetDimName, boolean justValidate) {
		// formula language version
		double aFormulaVersion = 1.2;
		try {
			if (justValidate) {
				formula.validate(namespaceAbbr, formulaId, formulaText, targetDimName, aFormulaVersion);
				// Validation has no result value; failures surface only as exceptions.
				return null;
			}

			return formula.compile(namespaceAbbr, formulaId, formulaText, targetDimName, aFormulaVersion);
		}
		catch (CompilerException ce) {
         // Compiler errors are logged with their stack trace and rethrown as
         // FormulaCompilerException carrying only the message.
         logger.error(ce, ce);
			FormulaCompilerException fce = new FormulaCompilerException(ce.getMessage());
			throw fce;
		}
		catch (Exception e) {
			// Any other failure is wrapped whole, so the original cause is kept.
			ODCSEJBException odcse = new ODCSEJBException(e);
			throw odcse;
		}
	}

   /******************************************************************
    * Remove a formula from the set known to the Formula engine.
    ******************************************************************
    * @param namespaceAbbr String - should be FormulaNamespace.ODCS
    * @param formulaId String - should be a proper SASSDM.calc id value
    ******************************************************************
    */
   public void removeFormula(String namespaceAbbr, String formulaId) {
      // Static call on the engine, so the removal does not go through this instance's Formula.
      Formula.removeFormula(namespaceAbbr, formulaId);
   }

   /*******************************************************************
    * loadClass - convenience for loading by name
    *******************************************************************
    * @param aName String - name of class to load
    * @return Class
    *******************************************************************
    */
   static Class loadClass(String aName) {
      try {
         return Class.forName(aName);
      }
      catch (ClassNotFoundException cnfe) {
         // Turns the checked exception into an Error, so the static initializers that use this
         // need no try block.
         throw new NoClassDefFoundError(cnfe.getMessage());
      }
   }
}
