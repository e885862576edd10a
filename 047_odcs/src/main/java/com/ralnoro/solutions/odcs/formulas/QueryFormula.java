/*
 * Runs a cube formula one write address at a time. The executable form is taken from the formula
 * once, at construction, and each call points the shared execution environment at the target cell
 * before evaluating. Failures never propagate out of execute; they become NaN codes. Any failure
 * other than an arithmetic one also replaces the executable formula with an error wrapper.
 */
package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.odcs.formulas.compiler.ErrorFormula;
import com.ralnoro.solutions.odcs.formulas.compiler.ODCSBaseFormula;
import com.ralnoro.solutions.odcs.formulas.operands.CubeAddress;
import com.ralnoro.solutions.util.NaNConstants;

import org.apache.log4j.Logger;

/**
 * Wrapper representing a query-specific representation of a
 * {@link VCubeFormula formula} used for executing
 * a cell calculation.
 */
public final class QueryFormula {
    private static final Logger logger = Logger.getLogger(QueryFormula.class);

    private final VCubeFormula vcubeFormula;
    private ODCSBaseFormula executableFormula;
    private final FormulaExecutionEnv execEnv;
    private boolean isDebugEnabled;

    public QueryFormula(VCubeFormula vcubeFormula, FormulaExecutionEnv execEnv) {
        this.vcubeFormula = vcubeFormula;
        this.execEnv = execEnv;
        // The debug level is read once here, so later changes to the logger level do not affect
        // this instance's per-cell logging.
        this.isDebugEnabled = logger.isDebugEnabled();
        executableFormula = vcubeFormula.getExecutableFormula();
    }

    public double execute(CubeAddress writeAddress) {

        // This must come first, because the evaluation below runs against this environment, which
        // has to hold the target cell already.
        execEnv.setWriteAddress(writeAddress);


        if (isDebugEnabled)
            logger.debug("  executing formula " + vcubeFormula.getFormulaId()
                + " at " + execEnv.toString(writeAddress));

        double value;
        try {
            value = executableFormula.execute(execEnv);

            // Division by zero does not replace the formula
        } catch (java.lang.ArithmeticException e) {
            value = NaNConstants.FORMULA_DIV_ZERO_ERROR_NAN;

            // Any other exception replaces the formula with an error formula
        } catch (Exception e) {
            value = NaNConstants.FORMULA_OPERAND_ERROR_NAN;
            logger.error("An unexpected error occurred executing formula " +
                vcubeFormula.getFormulaId() +
                ". Substituting Error formula to avoid performance degradation.\n",
                e);
            // The replacement is kept in the field, so every later call on this instance evaluates
            // the ErrorFormula built from the failing formula and the operand-error NaN.
            executableFormula = new ErrorFormula(executableFormula,
                    NaNConstants.FORMULA_OPERAND_ERROR_NAN);
        }
        return value;
    }
    
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("QueryFormula: ").append("\n");
        sb.append(vcubeFormula).append("\n");
        return sb.toString();
    }
}
