package com.ralnoro.solutions.spm.core.kpi;

import com.ralnoro.solutions.spm.core.ExceptionCoreBase;

/**
 * ExceptionKpi is the exception class for the KPI package.
 * 
 */
public class ExceptionKpi extends ExceptionCoreBase {

    /**
     * ctor
     * @param errorMsgIn The error message.
     */
    public ExceptionKpi(String errorMsgIn) {
        // Message-only form, for errors without an underlying exception.
        super(errorMsgIn);
    }

    /**
     * ctor
     * @param errorMsgIn The error message.
     * @param causeIn The cause of this exception.
     */
    public ExceptionKpi(String errorMsgIn, Throwable causeIn) {
        // Keeps the underlying exception as the cause.
        super(errorMsgIn, causeIn);
    }
    
}
