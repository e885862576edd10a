/*
 * A database row placing one dimension type id at an ordinal within a rate group. Rows sort by
 * group id and then ordinal, with no regard to the dimension type, so sorted collections keep one
 * row per position. hasChanged then compares the dimension type of two rows at that position.
 * dimTypeIdTransform turns a row into a DimensionTypeID for transforms over collections of rows.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.util.transforms.TransformInterface;

/**
 * This is a rate group precedence value as stored in the data base 
 * 
 */
public class RateGroupPrecedence extends Entity implements Comparable {

    int groupId;
    int ordinal;
    int dimTypeId;

    protected RateGroupPrecedence() {
    }

    /**
     * 
     * 
     * @param g
     * @param o
     * @param dt
     */
    public RateGroupPrecedence(int g, int o, int dt) {
        groupId = g;
        ordinal = o;
        dimTypeId = dt;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getOrdinal() {
        return ordinal;
    }

    public int getDimTypeId() {
        return dimTypeId;
    }

    public String getPropertyName() {
        return "Precedence";
    }

    /**
     * 
     * @param t
     * @return
     */
    public final boolean hasChanged(RateGroupPrecedence t) {
        // The asserts only run when assertions are enabled; otherwise a row from another position
        // is compared by dimension type alone.
        assert this.groupId == t.groupId;
        assert this.ordinal == t.ordinal;
        if (this.dimTypeId != t.dimTypeId) {
            return true;
        }
        return false;
    }

    public final int compareTo(Object o) {
        return compareTo((RateGroupPrecedence) o);
    }

    /**
     * 
     * @param t
     * @return
     */
    public final int compareTo(RateGroupPrecedence t) {
        // Dimension type is not part of the order, so two rows at the same group and ordinal
        // compare as 0 even if their types differ.
        if (this.groupId < t.groupId) {
            return -1;
        } else if (this.groupId > t.groupId) {
            return 1;
        } else if (this.ordinal < t.ordinal) {
            return -1;
        } else if (this.ordinal > t.ordinal) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Maps each row to a DimensionTypeID built from its dimension type id; the input must be a
     * RateGroupPrecedence.
     */
    public static final TransformInterface dimTypeIdTransform = new TransformInterface() {
        public Object transform(Object pIn) {
            return new DimensionTypeID(((RateGroupPrecedence) pIn).dimTypeId);
        }
    };
}
