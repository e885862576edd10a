package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.util.transforms.TransformInterface;

import java.io.Serializable;

/**
 * Base class for any id based on an int.
 */
public class BaseEntityID
    implements Serializable, Comparable<BaseEntityID>, HasId, Cloneable {

    private static final long serialVersionUID = 1L;

    /**
     * A constant which translates a BaseEntityID into an Integer.
     */
    public static final TransformInterface idToInt = new TransformInterface() {
        private static final long serialVersionUID = 1L;

        public Object transform(Object obj) {
            // Anything that is not a BaseEntityID, including null, transforms to null rather than
            // throwing.
            if (obj != null && obj instanceof BaseEntityID) {
                BaseEntityID id = (BaseEntityID)obj;
                return id.toInteger();
            }
            return null;
        }
    };

    /**
     * Translate a BaseEntityID into an int, handling nulls
     * and setting them to zero.
     * @param id The id or null, returning 0 if null.
     * @return The int
     */
    public static final int toInt(BaseEntityID id) {
        // A null id maps to 0, so callers cannot tell a missing id from an id whose value is 0.
        return id == null ? 0 : id.intValue();
    }

    /**
     * Translates a BaseEntityID array to an int array.
     * @param ids The id array
     * @return a corresponding int array
     */
    public static final int[] toIntArray(BaseEntityID[] ids) {
        // The array must be non-null and hold no null elements; a null element throws
        // NullPointerException. An empty array gives an empty int array.
        int[] rv = new int[ids.length];
        for (int i = 0; i < ids.length; i++) {
            rv[i] = ids[i].id;
        }
        return rv;
    }

    /**
     * The underlying id.
     */
    protected int id;

    /**
     * Default constructor
     */
    public BaseEntityID() {
        super();
    }

    /**
     * Construct an ID from an integer.
     * @param id The id
     */
    public BaseEntityID(int id) {
        this.id = id;
    }

    /**
     * Sets the underlying id.
     * @param id The id
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * The underlying id.
     * @return The id
     */
    public final int getId() {
        return id;
    }

    /**
     * Get the id as an Integer object
     * @return The integer id
     */
    public final Integer toInteger() {
        return new Integer(id);
    }

    public final Integer getUntypedID() {
        return toInteger();
    }

    /**
     * Returns a string representation of this object.
     * @return A string representation of this object.
     */
    public String toString() {
        return String.valueOf(id);
    }

    /**
     * Tests to see if this BaseEntityID is equal to another object
     * @param o The other object
     * @return true if they are equal
     */
    public boolean equals(Object o) {
        // Equality uses only the int value, so instances of different subclasses with the same
        // number compare equal.
        return
            o instanceof BaseEntityID &&
            id == ((BaseEntityID)o).id;
    }

    /**
     * Returns a hash code for this object
     * @see java.lang.Object#hashCode()
     * @return The hash code
     */
    public int hashCode() {
        return id;
    }

    /**
     * Returns the int representation.
     */
    public final int intValue() {
        return id;
    }

    /**
     * Comparator implementation
     */
    public final int compareTo(BaseEntityID that) {
        // Explicit comparison instead of subtraction avoids int overflow, e.g. MIN_VALUE minus 1
        // would wrap to a positive result.
        return id < that.id
                     ? -1
                     : id == that.id ? 0 : 1;
    }

    /**
     * Clone implementation
     * @see java.lang.Object#clone()
     */
    public Object clone() {
        try {
            // Cloneable is implemented, so the catch can only fire if a subclass refuses cloning.
            return super.clone();
        } catch (CloneNotSupportedException x) {
            throw new ODCSRuntimeException(x);
        }
    }

    /**
     * Gets the id in string form.
     * @return The string form of the object ID
     */
    public String getObjectId() {
        return String.valueOf(id);
    }
}
