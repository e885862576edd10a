package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.util.ObjectUtil;

import java.io.Serializable;

/**
 * The base class of all DTOs.
 * 
 */
public abstract class DTO implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    /**
     * Affirm an array of DTOs are valid.
     */
    static public void affirmValid(DTO[] dtos) {
        for (int i = 0; i < dtos.length; i++) {
            // Rejects a null element before calling it, so a null entry fails the affirmation
            // rather than throwing a NullPointerException from the call.
            ObjectUtil.affirmNotNull(dtos[i]);
            dtos[i].affirmValid();
        }
    }

    /**
     * Affirm the DTO is complete and ready for creation
     */
    public abstract void affirmValid();

    /* use Object.clone() to simply shallow copy the DTO */
    public Object clone() {
        // DTO implements Cloneable, so this catch is not expected to run in practice.
        try {
            return super.clone();
        } catch (CloneNotSupportedException x) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Return a String representation of this object, offering more than just the default class+hashcode.
     */
    public String toString() {

        // Overrides the default class-and-hash text with a dump of the object's fields.
        return ObjectUtil.dump(this).toString();
    }

    /**
     * This should not be implemented on DTOs. This exists only to prevent higher layer from inadvertently counting on
     * force of polymorphism.
     */
    public boolean equals(Object o) {
        // Subclasses that are placed in hash collections or compared must override both equals and
        // hashCode; otherwise these calls throw at runtime.
        throw new UnsupportedOperationException(getClass() + ".equals() isn't implemented");
    }

    /**
     * This should not be implemented on DTOs. This exists only to prevent higher layer from inadvertently counting on
     * force of polymorphism.
     */
    public int hashCode() {
        throw new UnsupportedOperationException(getClass() + ".hashCode() isn't implemented");
    }

    /**
     * This should not be implemented on DTOs. This exists only to prevent higher layer from inadvertently counting on
     * force of polymorphism.
     */
    public int compareTo(Object o) {
        ObjectUtil.touch(o);
        throw new UnsupportedOperationException(getClass() + ".compareTo() isn't implemented");
    }
}
