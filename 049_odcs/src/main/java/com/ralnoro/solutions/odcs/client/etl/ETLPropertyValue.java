/*
 * Transfer object pairing a numeric property id with an untyped value. Equality, hash and ordering
 * use only the property id, so the value plays no part in comparisons and two entries for the same
 * property count as duplicates.
 */
package com.ralnoro.solutions.odcs.client.etl;

/**
 * Property Value transfer object.
 *
 */
public final class ETLPropertyValue extends ETLDTO
        implements Comparable<ETLPropertyValue> {

    private static final long serialVersionUID = 1L;

    private int propId;
    private Object val;

    public ETLPropertyValue() {
    }

    public ETLPropertyValue(int propId, Object val) {
        this.propId = propId;
        this.val = val;
    }

    public void affirmValid() {
    }

    public int getPropId() {
        return propId;
    }

    public Object getVal() {
        return val;
    }

    public int hashCode() {
        return propId;
    }

    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }

        if (o instanceof ETLPropertyValue) {
            return propId == ((ETLPropertyValue)o).propId;
        }

        return false;
    }

    public int compareTo(ETLPropertyValue o) {
        // Sorts by ascending property id: ids 10 and 4 give 10 - 4 = 6, so id 4 sorts first.
        return propId - o.propId;
    }
}
