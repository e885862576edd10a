/*
 * Base for slowly changing entities, where each stored version carries an int row id and a string
 * code on top of the revision and effective period kept by SlowlyChangingEntity. The static
 * transform and comparators let factories key and sort versions by code. Equality, hashing and
 * compareTo against a HasId all use the id alone.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.HasCode;
import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.util.transforms.TransformInterface;

import java.util.Comparator;

public abstract class TypicalSlowlyChangingEntity
    extends SlowlyChangingEntity
    implements HasId, Comparable, com.ralnoro.solutions.audit.Auditable, HasCode {

    static final TransformInterface CODE_TRANSFORM =
        new TransformInterface() {
            public Object transform(Object o) {
                // Yields the code as the key; the factory class re-exports this transform.
                return ((TypicalSlowlyChangingEntity)o).code;
            }
        };

    static final Comparator codeComparator =
        new Comparator() {
        public int compare(Object o1, Object o2) {
            String s1 = ((TypicalSlowlyChangingEntity)o1).code;
            String s2 = ((TypicalSlowlyChangingEntity)o2).code;
            return s1.compareTo(s2);
            }
    };

    /**
     * Orders by code, then by created time ascending: ("A",100) sorts before ("A",200), which
     * sorts before ("B",50). Revision is ignored, so two versions with the same code and created
     * time compare as 0 and share one TreeMap key.
     */
    public static final Comparator<TypicalSlowlyChangingEntity> CREATED_COMPARATOR =
        new Comparator<TypicalSlowlyChangingEntity>() {
            public int compare(TypicalSlowlyChangingEntity e1, TypicalSlowlyChangingEntity e2) {
                int x = e1.code.compareTo(e2.code);
                if (x != 0)
                    return x;
                if (e1.created < e2.created)
                    return -1;
                if (e1.created > e2.created)
                    return 1;
                return 0;
            }
    };

    private static final String[] TO_STRING_FIELD_ORDER =
        {"id", "code"};

    int id; //the row identifier
    String code;

    protected TypicalSlowlyChangingEntity() {
    }

    public TypicalSlowlyChangingEntity(int id,
        String code,
        int revision, long created, long retired) {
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

    protected void affirmEqualsForUpdate(TypicalSlowlyChangingEntity that) {
        assert id == that.id;
        if (!code.equals(that.code)) throw new ODCSRuntimeException();
        // Runs the id and code checks first, then the superclass's own update checks.
        super.affirmEqualsForUpdate(that);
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
     * Accepts a HasId, compared by id, or a String, compared with the code. Id 5 against id 9
     * gives -1. Any other type throws ClassCastException. Explicit branches avoid the overflow
     * that subtracting ids could cause.
     */
    public int compareTo(Object o) {
        if (o instanceof HasId) {
            int thatId = ((HasId)o).getId();
            return id < thatId ? -1 : (id == thatId ? 0 : 1);
        }
        if (o instanceof String) {
            return code.compareTo((String)o);
        }
        throw new ClassCastException("unsupported type: " + o.getClass());
    }

    public String getObjectId() {
        return String.valueOf(id);
    }

    public String toString() {
        return ObjectUtil.dump(this, TO_STRING_FIELD_ORDER).toString();
    }

    public String getLabel() {
        // Code ABC with id 12 gives "ABC" (12).
        return '"' + code + "\" (" + id + ')';
    }

}
