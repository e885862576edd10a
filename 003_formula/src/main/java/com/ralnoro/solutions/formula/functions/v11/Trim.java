/*
 * Strips leading and trailing whitespace for formulas using String.trim.
 */
package com.ralnoro.solutions.formula.functions.v11;

/**
 * This class implements the SAS/EIS function trim
 */
public final class Trim {

    /**
     * Removes leading and trailing blanks; returns an empty string if the
     * string consists entirely of blanks or is an empty string
     */
    public String trim(String string) {
        // String.trim removes every character up to and including the space (U+0020), so tabs and
        // other control characters go too.
        return string.trim();
    }
}
