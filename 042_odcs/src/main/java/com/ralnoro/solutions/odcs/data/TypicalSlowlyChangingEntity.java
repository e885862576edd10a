/*
 * Base class for versioned entities identified by an integer id and a user-assigned code. Identity
 * comes only from id: equals, hashCode and compareTo against a HasId all use it. The comparators
 * and the transform work on code, with CREATED_COMPARATOR breaking ties by creation time. It also
 * supplies the audit object id, a label and a dump-based toString.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.Auditable;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.HasCode;
import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.util.transforms.TransformInterface;

import java.util.Comparator;

public abstract class TypicalSlowlyChangingEntity extends SlowlyChangingEntity
        implements HasId, Comparable, Auditable, HasCode {


    /**
     * Extracts code from each entity, so lists of entities can be turned into lists of codes.
     */
    static final TransformInterface CODE_TRANSFORM = new TransformInterface() {
        public Object transform(Object o) {
            return ((TypicalSlowlyChangingEntity)o).code;
        }
    };


    static final Comparator codeComparator = new Comparator() {
        public int compare(Object o1, Object o2) {
            TypicalSlowlyChangingEntity e1 = (TypicalSlowlyChangingEntity)o1;
            TypicalSlowlyChangingEntity e2 = (TypicalSlowlyChangingEntity)o2;
            return e1.code.compareTo(e2.code);
        }
    };


    /**
     * Orders by code, then by created ascending, so two revisions coded "A" created at 100 and 200
     * sort 100 first; code must not be null.
     */
    public static final Comparator CREATED_COMPARATOR = new Comparator() {
        public int compare(Object o1, Object o2) {
            TypicalSlowlyChangingEntity e1 = (TypicalSlowlyChangingEntity)o1;
            TypicalSlowlyChangingEntity e2 = (TypicalSlowlyChangingEntity)o2;
            int x = e1.code.compareTo(e2.code);
            if (x != 0) return x;
            else if (e1.created < e2.created) return -1;
            else if (e1.created > e2.created) return 1;
            else return 0;
        }
    };


    private static final String[] TO_STRING_FIELD_ORDER = {
        "id", "code",
    };



    /**
     * Primary key.
     */
    int id;

    /**
     * User-assigned code.
     */
    String code;



    protected TypicalSlowlyChangingEntity() {}



    public TypicalSlowlyChangingEntity(int id, String code, int revision, long created, long retired) {
        super(revision, created, retired);
        this.id = id;
        this.code = code;
    }



    public String getCode() {
        return code;
    }



    public int getId() {
        return id;
    }



    /**
     * The id check only runs when assertions are enabled. A differing code always throws
     * ODCSRuntimeException before the superclass comparison runs.
     */
    protected void affirmEqualsForUpdate(TypicalSlowlyChangingEntity that) {

        assert this.id == that.id;

        if (!this.code.equals(that.code)) throw new ODCSRuntimeException();

        super.affirmEqualsForUpdate(that);
    }



    public int hashCode() {
        return id;
    }



    /**
     * Equal to any HasId with the same id, even one of another class; hashCode returns id to stay
     * consistent with this.
     */
    public boolean equals(Object o) {
        if (o instanceof HasId) {
            return id == ((HasId)o).getId();
        }
        return false;
    }



    /**
     * A HasId compares by id, so id 5 against 7 gives -1; a String compares against code, and any
     * other type throws ClassCastException.
     */
    public int compareTo(Object o) {
        if (o instanceof HasId) {
            int thatId = ((HasId)o).getId();
            return (id < thatId ? -1 : (id == thatId ? 0 : 1));
        } else if (o instanceof String) {
            return code.compareTo((String)o);
        } else {
            throw new ClassCastException("unsupported type: " + o.getClass());
        }
    }



    public String getObjectId() {
        return String.valueOf(id);
    }



    public String toString() {
        return ObjectUtil.dump(this, TO_STRING_FIELD_ORDER).toString();
    }



    /**
     * Produces the quoted code followed by the id in parentheses, for example "X" (7); a null code
     * prints as null.
     */
    public String getLabel() {
        return '"'+code+"\" ("+id+')';
    }

}
