/*
 * Gives formulas the current day by delegating to the shared Date.date function and returning its
 * value unchanged.
 */
package com.ralnoro.solutions.formula.functions.v11;

/**
 * This class implements the SAS/EIS function today
 */
public final class Today {

    /*
     * Returns the current day as computed by
     * com.ralnoro.solutions.formula.functions.Date.
     */
    public long today() {
        return com.ralnoro.solutions.formula.functions.Date.date();
    }
}
