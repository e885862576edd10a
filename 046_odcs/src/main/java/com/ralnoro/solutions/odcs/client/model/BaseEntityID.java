/*
 * A serializable int key for a BaseEntityDTO. Equality, hashing and ordering all use the int value
 * alone. Static helpers turn a single id or an array of ids into primitive ints.
 */
package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;

import java.io.Serializable;

// Referring to a particular BaseEntityDTO.

public class BaseEntityID implements Serializable, Comparable, HasId, Cloneable {

    /**
     * Maps a null id to 0.
     */
    public static final int toInt(final BaseEntityID id) {
        return id == null ? 0 : id.intValue();
    }

    /**
     * Reads the field of each element directly, so every element of the array must be non-null.
     */
    public static final int[] toIntArray(final BaseEntityID[] ids) {
        final int[] rv = new int[ids.length];
        for (int i = 0; i < ids.length; i++) {
            rv[i] = ids[i].id;
        }
        return rv;
    }

    protected int id;

    public BaseEntityID() {
        // do nothing
    }

    public BaseEntityID(final int id) {
        this.id = id;
    }

    public void setId(final int id) {
        this.id = id;
    }

    public final int getId() {
        return id;
    }

    /**
     * Both methods box the id into a newly allocated Integer.
     */
    public final Integer getUntypedID() {
        return new Integer(id);
    }

    public final Integer toInteger() {
        return new Integer(id);
    }

    @Override
    public String toString() {
        return String.valueOf(id);
    }

    @Override
    public boolean equals(final Object o) {
        return (o instanceof BaseEntityID) && (id == ((BaseEntityID) o).id);
    }

    @Override
    public int hashCode() {
        return id;
    }

    public final int intValue() {
        return id;
    }

    /**
     * Explicit comparisons are used instead of subtraction, so ids near Integer.MIN_VALUE and
     * Integer.MAX_VALUE cannot overflow the result.
     */
    public final int compareTo(final BaseEntityID that) {
        return (id < that.id) ? -1 : (id == that.id) ? 0 : 1;
    }

    @Override
    public Object clone() {
        // Object.clone gives a field-by-field copy. Because the class is Cloneable, the checked
        // exception is not expected and is wrapped as unchecked.
        try {
            return super.clone();
        } catch (final CloneNotSupportedException x) {
            throw new ODCSRuntimeException(x);
        }
    }

    @Override
    public int compareTo(final Object o) {
        return compareTo((BaseEntityID) o);
    }

    public final String getObjectId() {
        return String.valueOf(id);
    }
}
