/*
 * Base for non-versioned entities identified by an int row id and a string code. Hashing uses only
 * the id. Equality accepts any HasId with the same id, so objects of different classes with equal
 * ids are equal.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.util.StringUtil;

import java.util.Comparator;

public abstract class TypicalEntity
    extends Entity
    implements HasId, com.ralnoro.solutions.audit.Auditable2 {

    /**
     * Compares codes with String.compareTo, so both entities' codes must be non-null.
     */
    public static final Comparator codeComparator =
        new Comparator() {
        public int compare(Object o1, Object o2) {
            String s1 = ((TypicalEntity)o1).code;
            String s2 = ((TypicalEntity)o2).code;
            return s1.compareTo(s2);
            }
    };

    int id; //the row identifier
    String code;

    protected TypicalEntity() {
    }

    protected TypicalEntity(int id, String code) {
        this.id = id;
        this.code = code;
    }


    public String getCode() {
        return code;
    }

    public int getId() {
        return id;
    }

    public int hashCode() {
        return id;
    }

    public boolean equals(Object o) {
        if (o instanceof HasId)
            return id == ((HasId)o).getId();
        return false;
    }

    /**
     * @return an empty array
     */
    public String[] getAuditableProperties(){
        // Lists no properties for auditing; getObjectId supplies the id as the audit key.
        return StringUtil.EMPTY_ARRAY;
    }

    public String getObjectId() {
        return String.valueOf(id);
    }

    /**
     * The id match is only asserted, so it is checked only when assertions are enabled. A
     * differing code always throws, so an update can never change the code.
     */
    protected void affirmEqualsForUpdate(TypicalEntity that) {
        assert id == that.id;
        if(!code.equals(that.code)) throw new ODCSRuntimeException();
    }
}
