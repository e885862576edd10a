package com.ralnoro.solutions.spm.core.threshold;

import com.ralnoro.solutions.spm.core.ExceptionCoreBase;

/**
 * Exception thrown when in invalid threshold operator is used.
 * @see com.ralnoro.solutions.spm.core.threshold.Operator
 */
public class InvalidThresholdOperatorError extends ExceptionCoreBase
{
    /**
     * The rejected operator value, kept for callers inspecting the error.
     */
    private int _thresholdOperator;

    /**
     * Creates a new InvalidThresholdOperatorError.
     * @param thresholdOperator The invalid value.
     */
    public InvalidThresholdOperatorError(int thresholdOperator)
    {
        super("An invalid threshold operator was used: " + thresholdOperator);
        _thresholdOperator = thresholdOperator;
    }    

    /**
     * Retrieves the invalid threshold operator value.
     * @return Returns the invalid threshold operator value.
     */
    public int getThresholdOperator()
    {
        return _thresholdOperator;
    }    
}
