/*
 * Signals a formula that failed to compile, building its message from the formula text and its
 * line.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.exception;

import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;

public class BatchFormulaCompileException extends BatchObjectBuildException {

    private static final String EMSG_MESSAGE = "bmf.emsg.formula.compile.error.fmt";

    public BatchFormulaCompileException() {
        super();
    }

    public BatchFormulaCompileException(String message) {
        super(message);
    }

    public BatchFormulaCompileException(String formula, int lineNumber) {
        super(BatchOperationsUtil.generateErrorMsg(EMSG_MESSAGE, formula, Integer.toString(lineNumber)));
    }
}
