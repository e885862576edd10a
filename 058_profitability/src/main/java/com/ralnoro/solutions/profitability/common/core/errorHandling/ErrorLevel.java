package com.ralnoro.solutions.profitability.common.core.errorHandling;

/**
 *ErrorLevel.java is an interface containing constant values that are used to define
 *error levels of ErrorMessage nodes
 */
public interface ErrorLevel {
    /**
     * Levels rise with severity from 0 to 4; eErrMax is one past eErrFatal, not a level of its
     * own.
     */
    public static final int eErrUnknown = 0;
    public static final int eErrInformation = 1;
    public static final int eErrWarning = 2;
    public static final int eErrError = 3;
    public static final int eErrFatal = 4;
    public static final int eErrMax = 5;
}
