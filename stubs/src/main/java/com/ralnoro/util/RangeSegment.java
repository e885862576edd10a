// Stand-in for the platform's range segment of a user-defined format: a range of values and the label they format to.
package com.ralnoro.util;

public abstract class RangeSegment {
    private boolean minExclude;
    private boolean maxExclude;
    private Object value;

    public void setMinExclude(boolean exclude) { minExclude = exclude; }
    public void setMaxExclude(boolean exclude) { maxExclude = exclude; }
    public boolean getMinExclude() { return minExclude; }
    public boolean getMaxExclude() { return maxExclude; }
    public void setValue(Object value) { this.value = value; }

    /** The label of the range (the same for every value in it). */
    public Object getValue(Object obj) { return value; }

    /** Negative when obj lies below the range, 0 inside it, positive above it. */
    public abstract int inRange(Object obj);

    /** Where a comparison of the value with the lower (cmpMin) and upper (cmpMax) bound places it. */
    protected int place(int cmpMin, int cmpMax) {
        if (cmpMin < 0 || (cmpMin == 0 && minExclude)) {
            return -1;
        }
        if (cmpMax > 0 || (cmpMax == 0 && maxExclude)) {
            return 1;
        }
        return 0;
    }
}
