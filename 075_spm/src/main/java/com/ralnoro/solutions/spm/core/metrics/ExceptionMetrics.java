package com.ralnoro.solutions.spm.core.metrics;

import com.ralnoro.solutions.spm.core.ExceptionCoreBase;

/**
 * This class is the Solution-specific exception for handling errors in the
 * metadata persistence classes for the Metrics API.
 * 
 * 
 */
public class ExceptionMetrics extends ExceptionCoreBase {

    /**
     * This wraps metrics API failures so callers of DelegateMetrics handle a single exception
     * type.
     */
    public ExceptionMetrics(String errorMsg) {
        super(errorMsg);
    }

    /**
     * The cause is preserved so the underlying service failure stays visible in stack traces.
     */
    public ExceptionMetrics(String errorMsg, Throwable cause) {
        super(errorMsg, cause);
    }

}
