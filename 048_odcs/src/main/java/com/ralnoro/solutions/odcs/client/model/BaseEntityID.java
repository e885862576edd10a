package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.util.transforms.TransformInterface;

import java.io.Serializable;

/**
 * The base class for entity IDs, which wrap an integer id.
 * 
 */
public class BaseEntityID implements Serializable, Comparable, HasId, Cloneable {
    private static final long serialVersionUID = 1L;

    /**
     * Returns null for null or non-BaseEntityID input instead of throwing.
     */
    public static final TransformInterface idToInt = new TransformInterface() {
        private static final long serialVersionUID = 1L;

        public Object transform(Object obj) {
            if (obj == null || !(obj instanceof BaseEntityID))
                return null;
            return ((BaseEntityID)obj).toInteger();
        }
    };

    public static final int toInt(BaseEntityID id) {
        // A null ID maps to 0, so 0 cannot be told apart from a missing ID.
        return id == null ? 0 : id.intValue();
    }

    public static final int[] toIntArray(BaseEntityID[] ids) {
        // Throws NullPointerException if the array or any of its elements is null.
        int[] rv = new int[ids.length];
        for (int i = 0; i < ids.length; i++) {
            rv[i] = ids[i].id;
        }
        return rv;
    }

    protected int id;

    /**
     * Default constructor for clients.
     */
    public BaseEntityID() {
    }

    /**
     * Creates a new BaseEntityID.
     * @param id -- the id
     */
    public BaseEntityID(final int id) {
        this.id = id;
    }

    /**
     * Sets this id.
     * @param id -- the new id
     */
    public void setId(final int id) {
        this.id = id;
    }

    /**
     * @return int id
     */
    final public int getId() {
        return id;
    }

    final public Integer getUntypedID() {
        return new Integer(id);
    }

    final public Integer toInteger() {
        return new Integer(id);
    }

    /**
     * Return String representation. For debugging only.
     */

    public String toString() {
        return String.valueOf(id);
    }

    @Override
    public boolean equals(Object o) {
        // Matches any BaseEntityID subclass with the same int, so IDs of different entity types
        // with equal numbers compare equal.
        return (o instanceof BaseEntityID) && (id == ((BaseEntityID)o).id);
    }

    @Override
    public int hashCode() {
        return id;
    }

    final public int intValue() {
        return id;
    }

    /**
     * Return an integer less than, equal to, or greater than zero, depending on whether this object is less than, equal
     * to, or greater than that object.
     */
    final public int compareTo(BaseEntityID that) {
        // Uses explicit comparisons instead of subtraction, which could overflow for ids of
        // opposite sign.
        return (this.id < that.id ? -1 : (this.id == that.id ? 0 : 1));
    }

    /**
     * Return a shallow copy of this object
     * @return a shallow copy of this object
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException x) {
            throw new ODCSRuntimeException(x);
        }
    }

    /**
     * Compares this object with the specified object for order.
     * @param o -- the Object to be compared.
     * @return -- a negative integer, zero, or a positive integer as this object is less than, equal to, or greater than
     *         the specified object.
     * 
     * @throws ClassCastException
     *             - if the specified object's type prevents it from being compared to this Object.
     */
    public int compareTo(Object o) {
        return this.compareTo((BaseEntityID)o);
    }

    /**
     * Returns the object ID.
     * @return the object ID.
     */
    public final String getObjectId() {
        return String.valueOf(id);
    }    
}
