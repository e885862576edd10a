package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.util.ObjectUtil;

import java.io.Serializable;

/**
 * Base class for all DTOs.
 * @see java.io.Serializable
 */
public abstract class DTO implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    /**
     * Affirm that an array of DTOs are valid.
     * @param dtos The DTOs to check
     */
    public static void affirmValid(DTO[] dtos) {
        // The array must be non-null; a null element fails the not-null check before its own
        // validation runs.
        for (int i = 0; i < dtos.length; i++) {
            ObjectUtil.affirmNotNull(dtos[i]);
            dtos[i].affirmValid();
        }
    }

    /**
     * Affirm the DTO as valid, after it's been created
     */
    public abstract void affirmValid();

    /**
     * Clone implementation
     * @see java.lang.Object#clone()
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException x) {
            // Reached only by a subclass that refuses cloning, since DTO implements Cloneable.
            throw new UnsupportedOperationException();
        }
    }

    /**
     * For debugging
     */
    public String toString() {
         return ObjectUtil.dump(this).toString();
    }

    public boolean equals(Object o) {
        // Subclasses that can end up in sets, maps or comparisons must override equals and
        // hashCode, or those calls throw.
        throw new UnsupportedOperationException(getClass() + ".equals() isn't implemented");
    }

    public int hashCode() {
        throw new UnsupportedOperationException(getClass() + ".hashCode() isn't implemented");
    }

}
