/*
 * Maps a stored formula's result-type code, read from the external formula engine for the given
 * formula id, onto EnumResultType so that callers such as the copy post-processor can validate
 * formula text with the matching type. An invalid id is rejected before any engine call, and every
 * failure leaves the method as an ExceptionFormula.
 */
package com.ralnoro.solutions.spm.core.formula;

import com.ralnoro.solutions.spm.core.EnumCoreModule;
import com.ralnoro.solutions.spm.core.ResourceMgr;
import com.ralnoro.solutions.spm.core.util.Utility;

import org.apache.log4j.Logger;

public class FormulaResultTypeUtil {

    private static Logger logger = Logger.getLogger(FormulaResultTypeUtil.class.getName());

    //--------------------------------------------------------------------------------
    //------------------------------ retrieval method --------------------------------
    //--------------------------------------------------------------------------------

    public static EnumResultType getFormulaResultType(String formulaId)
            throws ExceptionFormula {
        EnumResultType result = null;
        String resultType;

        try {
            // check if formula id is valid
            if (!Utility.stringIsValid(formulaId, false, false)) {
                String errMessage = ResourceMgr.getResourceString(EnumCoreModule.
                        FORMULA,
                        "invalidFormulaId.ex.txt");
                throw new ExceptionFormula(errMessage);
            }
            resultType = com.ralnoro.solutions.formula.Formula.getFormulaResultType(formulaId, "spm_core");
            // Codes compare ignoring case, so "O" and "o" both give OBJECT; any code other than o,
            // b or s, including an empty one, falls through to NUMERIC, and a null code throws
            // NullPointerException, which the generic catch wraps.
            if (resultType.equalsIgnoreCase("o")) {
                result = EnumResultType.OBJECT;
            } else if (resultType.equalsIgnoreCase("b")) {
                result = EnumResultType.BOOL;
            } else if (resultType.equalsIgnoreCase("s")) {
                result = EnumResultType.STRING;
            } else {
                result = EnumResultType.NUMERIC;
            }

        } catch (ExceptionFormula e) {
            logger.error("Exception getting formula result type", e);
            throw e;
        } catch (Exception e) {
            throw new ExceptionFormula(e.getMessage(), e);
        }
        return result;
    }

}
