// Stand-in for the platform's missing values; Dot is the ordinary missing number, held as NaN.
package com.ralnoro;

public class MissingValues {
    public static final MissingValues Dot = new MissingValues(Double.NaN);

    private final double value;

    private MissingValues(double value) {
        this.value = value;
    }

    public double getDoubleValue() {
        return value;
    }
}
