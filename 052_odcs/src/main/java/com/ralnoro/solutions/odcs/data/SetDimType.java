package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.util.ToIntTransform;

/**
 * <code>SetDimType</code> Transfer Object class for an ordered triple (set id, ordinal, dim type id)
 */
public class SetDimType extends Entity implements Comparable {

    /**
     * Retrieve the dimension type id from the SetDimType instance, this is for use with CollectionUtil#transform().
     */
    public static final ToIntTransform dimTypeTransform = new ToIntTransform() {
       // Throws ClassCastException if the element is not a SetDimType.
       public int transform(final Object element) {
           return ((SetDimType) element).dimTypeId;
       }
    };

    /** The set id. */
    int setId;

    /** The ordinal position in the set. */
    int ordinal;

    /** The dimension type id. */
    int dimTypeId;


    protected SetDimType() {
        // no op
    }

    /**
     *
     * @param setId           the set id
     * @param ordinal         the ordinal position in the set   
     * @param dimTypeId       the dimension type id
     */
    public SetDimType(final int setId, final int ordinal, final int dimTypeId) {
        this.setId = setId;
        this.ordinal = ordinal;
        this.dimTypeId = dimTypeId;
    }

    public final int getSetId() {
        return this.setId;
    }

    public final int getDimTypeId() {
        return this.dimTypeId;
    }

    public final String getPropertyName() {
        return "DimensionType";
    }

    /**
     * Compares the dimension type id with that of an element at the same set and ordinal.
     * @param setDimType the element to compare with
     * @return true if the dimension type id differs
     */
    public final boolean hasChanged(final SetDimType setDimType) {
        // Asserts only; with assertions off, elements from different positions are compared
        // without complaint.
        assert this.setId == setDimType.setId;
        assert this.ordinal == setDimType.ordinal;
        if (this.dimTypeId == setDimType.dimTypeId) {
            return false;
        }
        return true;
    }

    /**
     * Equality, hashing and ordering use only the ordinal, so set id and dim type are ignored; a
     * TreeSet keeps one element per ordinal, and the Diff in the factory pairs elements by
     * position.
     */
    public int hashCode() {
        return this.ordinal;
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof SetDimType) {
            final SetDimType setDimType = (SetDimType) o;
            if (this.ordinal == setDimType.ordinal) {
                return true;
            }
        }
        return false;
    }

    public int compareTo(final Object o) {
        final SetDimType setDimType = (SetDimType) o;
        // Subtraction is safe only while ordinals stay small; widely apart values of opposite sign
        // would overflow and invert the order.
        return this.ordinal - setDimType.ordinal;
    }

    static Class class$(final String class_) {
        try {
            return Class.forName(class_);
        } catch (final java.lang.ClassNotFoundException x) {
            throw (NoClassDefFoundError) new NoClassDefFoundError(x.getMessage());
        }
    }

}
