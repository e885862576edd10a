/*
 * Abstract base for transfer objects. Subclasses must supply affirmValid. The class gives a
 * shallow clone and a dump-based toString. equals, hashCode and compareTo throw until a subclass
 * overrides them, so a subclass used in hashed collections needs its own versions.
 */
package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.util.ObjectUtil;

import java.io.Serializable;

/**
 * Base abstract class for all DTOs.
 *
 */
public abstract class DTO implements Serializable, Cloneable {

    /**
     * Fails on the first null element, or on the first element whose own check fails.
     */
    public static void affirmValid(final DTO[] dtos) {
        for (int i = 0; i < dtos.length; i++) {
            ObjectUtil.affirmNotNull(dtos[i]);
            dtos[i].affirmValid();
        }
    }

    public abstract void affirmValid();

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (final CloneNotSupportedException x) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public String toString() {
        return ObjectUtil.dump(this).toString();
    }

    /**
     * Throws instead of falling back to identity equality.
     */
    @Override
    public boolean equals(final Object o) {
        throw new UnsupportedOperationException(getClass() + ".equals() isn't implemented");
    }

    @Override
    public int hashCode() {
        throw new UnsupportedOperationException(getClass() + ".hashCode() isn't implemented");
    }

    /**
     * ObjectUtil.touch is called on the argument before the exception is thrown.
     */
    public int compareTo(final Object o) {
        ObjectUtil.touch(o);
        throw new UnsupportedOperationException(getClass() + ".compareTo() isn't implemented");
    }

}
