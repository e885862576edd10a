// Stand-in for the platform's missing-value range segment: the special missing values from one code to another (".", "._", ".A" ... ".Z").
package com.ralnoro.util;

public class MissingValueRangeSegment extends RangeSegment {
    private final String min;
    private final String max;

    public MissingValueRangeSegment(String min, String max) {
        this.min = min;
        this.max = max;
    }

    public String getMin() { return min; }
    public String getMax() { return max; }

    /** A missing value is a MissingValues code or a NaN number (the ordinary "."). */
    public int inRange(Object obj) {
        String code;
        if (obj instanceof com.ralnoro.MissingValues) {
            code = obj.toString();
        } else if (obj instanceof Number && Double.isNaN(((Number) obj).doubleValue())) {
            code = ".";
        } else {
            return 1;
        }
        return place(code.compareTo(min), code.compareTo(max));
    }
}
