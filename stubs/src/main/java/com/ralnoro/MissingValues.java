// Stand-in for the platform's com.ralnoro.MissingValues (the special missing values of a numeric column).
package com.ralnoro;

/**
 * A special missing numeric value; it prints as its code (".", "._", ".A" ... ".Z").
 */
public final class MissingValues {
    /** The ordinary missing value ".". */
    public static final MissingValues Dot = new MissingValues(".");

    private final String code;

    private MissingValues(String code) {
        this.code = code;
    }

    /** Missing values are held in double columns as NaN. */
    public double getDoubleValue() {
        return Double.NaN;
    }

    public String toString() {
        return code;
    }
}
