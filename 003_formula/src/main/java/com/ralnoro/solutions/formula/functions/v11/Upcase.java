/*
 * Uppercases a string for formulas using the JVM default locale.
 */
package com.ralnoro.solutions.formula.functions.v11;

/**
 * This class implements the SAS/EIS function upcase
 */
public final class Upcase {

    /**
     * Converts all characters of an argument to uppercase.
     * Note, this uses the default locale rather than the US locale, so
     * characters outside of ascii may be affected by it.
     */
    public String upcase(String string) {
        return string.toUpperCase();
    }
}
