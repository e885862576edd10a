// Stand-in for the platform's numeric range segment: the numbers from min to max.
package com.ralnoro.util;

public class NumericRangeSegment extends RangeSegment {
    private final double min;
    private final double max;

    public NumericRangeSegment(double min, double max) {
        this.min = min;
        this.max = max;
    }

    public double getMin() { return min; }
    public double getMax() { return max; }

    public int inRange(Object obj) {
        if (!(obj instanceof Number) || Double.isNaN(((Number) obj).doubleValue())) {
            return -1;
        }
        double d = ((Number) obj).doubleValue();
        return place(Double.compare(d, min), Double.compare(d, max));
    }
}
