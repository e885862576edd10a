// Stand-in for the platform's character range segment: the strings from min to max; a null bound is open.
package com.ralnoro.util;

public class StringRangeSegment extends RangeSegment {
    private final String min;
    private final String max;

    public StringRangeSegment(String min, String max) {
        this.min = min;
        this.max = max;
    }

    public String getMin() { return min; }
    public String getMax() { return max; }

    public int inRange(Object obj) {
        if (obj == null) {
            return -1;
        }
        String s = obj.toString();
        return place(min == null ? 1 : s.compareTo(min), max == null ? -1 : s.compareTo(max));
    }
}
