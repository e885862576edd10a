/*
 * Base for slowly changing entities identified by an int id and a string code. Equality and
 * hashing use the id alone and accept any HasId. compareTo orders by id against a HasId and by
 * code against a String, so one sorted collection can be searched by either key. Two comparators
 * order by code, and CREATED_COMPARATOR breaks ties by created time; the audit object id is the id
 * in decimal.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.Auditable;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.util.transforms.TransformInterface;

import java.util.Comparator;

public abstract class TypicalSlowlyChangingEntity extends SlowlyChangingEntity
    implements HasId, Comparable, Auditable {

	static Class loadedClass;
    /**
     * Loads a class by name, turning ClassNotFoundException into NoClassDefFoundError.
     */
    static Class classForName (String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cnfx) {
            throw new NoClassDefFoundError(cnfx.getMessage());
        }
    }



    static final TransformInterface CODE_TRANSFORM = new TransformInterface() {
        public Object transform (Object o) {
            return ((TypicalSlowlyChangingEntity)o).code;
        }
    };

    static final Comparator codeComparator = new Comparator() {
        public int compare (Object o1, Object o2){
            TypicalSlowlyChangingEntity e1 = (TypicalSlowlyChangingEntity)o1;
            TypicalSlowlyChangingEntity e2 = (TypicalSlowlyChangingEntity)o2;
            return e1.code.compareTo(e2.code);
        }};

    /**
     * Orders by code, then by created, e.g. two entities with code A created at 100 and 200
     * compare as -1.
     */
    public static final Comparator CREATED_COMPARATOR = new Comparator() {
        public int compare (Object o1, Object o2){
            TypicalSlowlyChangingEntity e1 = (TypicalSlowlyChangingEntity)o1;
            TypicalSlowlyChangingEntity e2 = (TypicalSlowlyChangingEntity)o2;
            int ss = e1.code.compareTo(e2.code);
            if (ss != 0) return ss;
            // now break it down by created
            if (e1.created < e2.created) return -1;
            if (e1.created > e2.created) return 1;
            return 0;
        }};

    private static final String[] TO_STRING_FIELD_ORDER = new String[] {"id", "code"};

    int    id;
    String code;

    protected TypicalSlowlyChangingEntity () {}

    public TypicalSlowlyChangingEntity (
        int    id,
        String code,
        int revision,
        long created,
        long retired)
    {
        super(revision, created, retired);
        this.id = id;
        this.code = code;
    }

    public String getCode () { return code; }

    public int getId () { return id; }

    /**
     * The id check runs only with assertions enabled; a differing code throws before the inherited
     * checks run.
     */
    protected void affirmEqualsForUpdate (TypicalSlowlyChangingEntity e) {
        assert id == e.id;
        if (!code.equals(e.code)) {
            throw new ODCSRuntimeException();
        }
        super.affirmEqualsForUpdate(e);
    }

    public int hashCode () {
        return id;
    }

    public boolean equals (Object arg) {
        return (arg instanceof HasId)?
            id == ((HasId)arg).getId():
            false;
    }

    /**
     * A HasId compares by id, e.g. id 5 against 9 gives -1; a String is compared with the code;
     * any other type throws ClassCastException.
     */
    public int compareTo (Object arg) {
        if (arg instanceof HasId) {
            int argId = ((HasId)arg).getId();
            return id<argId ?-1 : id==argId ?0 : 1;
        } else if (arg instanceof String) {
            return code.compareTo((String)arg);
        } else {
            throw new ClassCastException(
                "unsupported type: " + arg.getClass());
        }
    }

    public String getObjectId () { return String.valueOf(id); }

    public String toString () {
        return ObjectUtil.dump(this, TO_STRING_FIELD_ORDER).toString();
    }

    /**
     * Formats the quoted code followed by the id in parentheses, e.g. code ABC and id 7 give "ABC"
     * (7).
     */
    public String getLabel () {
        return new StringBuffer().append('"').append(code).append("\" (")
            .append(id).append(')').toString();
    }
}
