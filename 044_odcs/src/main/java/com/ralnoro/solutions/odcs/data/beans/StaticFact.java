/*
 * Holds one fact: a tuple of member keys with a numeric measure, plus fact and fact set keys. The
 * members can arrive as a short array, an int array or a comma-separated string of digits, and are
 * kept in whichever form arrived. getMembers and getMembersAsString convert on demand and store
 * parsed or joined results back in the fields. The static stringToIntArray and intArrayToString do
 * the conversions, and each setter clears the other form so the next read rebuilds it from the new
 * value.
 */
package com.ralnoro.solutions.odcs.data.beans;

/**
 * Bean class for a static fact: a tuple of member keys and a measure.
 */
public class StaticFact extends BaseBean {
    private int factRecordKey;
    private int factSetRecordKey;
    private String concatMembers;
    /**
     * Holds a short[] when isShortArray is true, otherwise an int[], or null until a string is
     * parsed.
     */
    private Object members;
    private double measure;
    protected int objectTypeID;
    protected int objectID;
    protected int sourceSystemID;
    /**
     * getMembers casts members according to this flag, so if the flag does not match the array
     * type it throws ClassCastException.
     */
    private boolean isShortArray;

    public StaticFact(int factRecordKey, int factSetRecordKey, short[] members, double measure) {
        this.factRecordKey = factRecordKey;
        this.factSetRecordKey = factSetRecordKey;
        this.members = members;
        this.measure = measure;
        this.isShortArray = true;
    }

    public StaticFact(int factRecordKey, int factSetRecordKey, int[] members, double measure) {
        this.factRecordKey = factRecordKey;
        this.factSetRecordKey = factSetRecordKey;
        this.members = members;
        this.measure = measure;
        this.isShortArray = false;
    }

    /**
     * members stays null here; the first getMembers call parses this string.
     */
    public StaticFact(int factRecordKey, int factSetRecordKey, String concatMembers, double measure) {
        this.factRecordKey = factRecordKey;
        this.factSetRecordKey = factSetRecordKey;
        this.concatMembers = concatMembers;
        this.measure = measure;
        this.isShortArray = false;
    }

    public StaticFact(int factRecordKey, int factSetRecordKey, int[] members, double measure, int objectTypeID, int objectID, int sourceSystemID) {
        this.factRecordKey = factRecordKey;
        this.factSetRecordKey = factSetRecordKey;
        this.members = members;
        this.measure = measure;
        this.objectTypeID = objectTypeID;
        this.objectID = objectID;
        this.sourceSystemID = sourceSystemID;
        this.isShortArray = false;
    }

    public int getFactRecordKey() {
        return factRecordKey;
    }

    public void setFactRecordKey(int factRecordKey) {
        throwIfLocked();
        this.factRecordKey = factRecordKey;
    }

    public int getFactSetRecordKey() {
        return factSetRecordKey;
    }

    public void setFactSetRecordKey(int factSetRecordKey) {
        throwIfLocked();
        this.factSetRecordKey = factSetRecordKey;
    }

    public int[] getMembers() {
        // The parsed array is stored back in members, so later calls skip the parse; when there is
        // no string either, the result is an empty array.
        if (this.members == null) {
            this.members = stringToIntArray(this.concatMembers);
        }

        // Short members are widened into a fresh int array on every call, while the int[] branch
        // returns the stored array itself, so a caller who writes into it changes this fact.
        if (isShortArray) {
            short[] members2 = (short[]) members;
            int[] members3 = new int[members2.length];
            for (int i = 0; i < members3.length; i++) {
                members3[i] = members2[i];
            }
            return members3;
        } else {
            return (int[]) members;
        }
    }

    public String getMembersAsString() {
        if (this.concatMembers == null) {
            // For members {3,10,7} this caches 3,10,7. For an empty tuple intArrayToString returns
            // null, so nothing is cached and the string is rebuilt on every call.
            this.concatMembers = StaticFact.intArrayToString(getMembers());
        }
        return this.concatMembers;
    }

    public double getMeasure() {
        return measure;
    }

    public void setMembers(int[] members) {
        throwIfLocked();
        this.members = members;
        this.isShortArray = false;
        // Clears the stored string so getMembersAsString rebuilds it from the new array.
        this.concatMembers = null;
    }

    public void setMembers(String members) {
        throwIfLocked();
        this.concatMembers = members;
        // Clears the array so the next getMembers call parses the new string.
        this.members = null;
        this.isShortArray = false;
    }

    public void setMeasure(double measure) {
        throwIfLocked();
        this.measure = measure;
    }

    public String toString() {
        StringBuffer ret = new StringBuffer("tuple ");
        int[] members = getMembers();
        for (int i = 0; i < members.length; i++) {
            if (i > 0) {
                ret.append(",");
            }
            ret.append(members[i]);
        }
        ret.append("=");
        ret.append(measure);
        return ret.toString();
    }

    /**
     * Accepts only ASCII digits and commas; a sign, space or any other character throws
     * NumberFormatException before parsing starts. Null or empty input gives an empty array.
     */
    public static int[] stringToIntArray(String raw) {
        if (raw == null || raw.length() == 0) {
            return new int[0];
        }
        int commas = 0;
        final int zero = '0';
        final int nine = '9';
        final int comma = ',';

        byte[] rawBytes = raw.getBytes();
        for (int i = 0; i < rawBytes.length; i++) {
            byte b = rawBytes[i];
            if (b == comma) {
                commas++;
            }
            else if (b >= zero && b <= nine) {
                continue;
            }
            else {
                throw new NumberFormatException(raw);
            }
        }
        int val = 0;
        // One slot per comma plus one. For example, 12,,5 yields 12, 0 and 5, because an empty
        // field leaves val at zero, and a trailing comma adds a final 0.
        int[] members = new int[1+commas];
        int memberIndex = 0;
        for (int i = 0; i < rawBytes.length; i++) {
            byte b = rawBytes[i];
            if (b == comma) {
                members[memberIndex++] = val;
                val = 0;
            }
            else {
                // Accumulation is not range-checked, so a number above Integer.MAX_VALUE wraps
                // around without an error.
                val = val*10 + b - '0';
            }
        }
        members[memberIndex] = val;
        return members;
    }

    /**
     * Reverses stringToIntArray for non-empty input: {3,10,7} becomes 3,10,7. Null or an empty
     * array gives null rather than an empty string.
     */
    public static String intArrayToString(int[] raw) {
        if (raw == null || raw.length == 0) {
            return null;
        }
        StringBuffer ret = new StringBuffer();
        for (int i = 0; i < raw.length - 1; i++) {
            ret.append(raw[i]);
            ret.append(',');
        }
        ret.append(raw[raw.length - 1]);
        return ret.toString();
    }

    public int getApplicationCode() {
        return 0;
    }

    public int getObjectID() {
        return objectID;
    }

    public int getObjectTypeID() {
        return objectTypeID;
    }

    public int getSourceSystemRecordKey() {
        return sourceSystemID;
    }

    public Object getUserData() {
        return null;
    }
}
