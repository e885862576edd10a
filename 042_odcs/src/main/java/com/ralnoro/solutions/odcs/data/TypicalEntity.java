package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.Auditable2;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.util.StringUtil;

import java.util.Comparator;

/**
 * A basic entity.
 */
public abstract class TypicalEntity extends Entity implements HasId, Auditable2 {


    /**
     * Orders by code and throws NullPointerException if either code is null.
     */
    public static final Comparator codeComparator = new Comparator() {
        public int compare(Object o1, Object o2) {
            String s1 = ((TypicalEntity)o1).code;
            String s2 = ((TypicalEntity)o2).code;
            return s1.compareTo(s2);
        }
    };



    /**
     * Primary key.
     */
    int id;

    /**
     * User-assigned code.
     */
    String code;



    /**
     * Protected constructor - only for subclass use.
     */
    protected TypicalEntity() {}


    /**
     * Protected constructor - only for subclass use.
     */
    protected TypicalEntity(int id, String code) {
        this.id = id;
        this.code = code;
    }



    /**
     * The user-assigned code for this entity instance.
     */
    public String getCode() {
        return code;
    }



    /**
     * The primary key of this entity instance.
     */
    public int getId() {
        return id;
    }



    /**
     * The primary key of this entity instance.
     */
    public int hashCode() {
        // Hash and equality use only the id, so entities with the same id but different codes are
        // equal.
        return id;
    }



    /**
     * True if the other object has the same primary key;
     * false otherwise.
     */
    public boolean equals(Object o) {
        // Equality extends to any HasId, so the relation is not symmetric with HasId types that
        // compare differently.
        if (o instanceof HasId) {
            return id == ((HasId)o).getId();
        }
        return false;
    }



    /* Auditable2 stuff... */

    public String[] getAuditableProperties() {
        return StringUtil.EMPTY_ARRAY;
    }

    public String getObjectId() {
        return String.valueOf(id);
    }



    protected void affirmEqualsForUpdate(TypicalEntity that) {
        assert this.id == that.id;
        // The id is checked only by assertion, while a differing code always throws.
        if (!this.code.equals(that.code)) throw new ODCSRuntimeException();
    }

}
