/*
 * Represents one slowly changing hierarchy record that belongs to an internal dimension id. Its
 * hidden flag is the only property that can change and be audited. A record is built either from
 * ETL input, as a new unsaved version, or from stored column values. hasChanged compares a
 * proposed version against the existing one.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.Auditable2;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.etl.ETLHierarchy;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.util.transforms.TransformInterface;

public final class Hierarchy extends TypicalSlowlyChangingEntity implements Auditable2 {
    /**
     * Turns a Hierarchy into the HierarchyID that wraps its numeric id.
     */
    public static final TransformInterface ID_TRANSFORM = new TransformInterface() {
        public Object transform(Object input) {
            return new HierarchyID(((Hierarchy) input).id);
        }
    };
    private static final String[] AUDITABLE_PROPERTIES = new String[]{"hidden"};
    int intDimId;
    boolean hidden;

    Hierarchy() {
    }

    /**
     * Builds an unsaved record from ETL data with id 0, revision 1, zero created and retired
     * times, and hidden left false.
     */
    public Hierarchy(int intDimId, ETLHierarchy etl) {
        super(0, etl.getCode(), 1, 0L, 0L);
        this.intDimId = intDimId;
    }

    public Hierarchy(int id, String code, int intDimId, boolean hidden, int revision, long created, long retired) {
        super(id, code, revision, created, retired);
        this.intDimId = intDimId;
        this.hidden = hidden;
    }

    public int getIntDimId() {
        return this.intDimId;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    public boolean hasChanged(Object o) {
        return this.hasChanged((Hierarchy) o);
    }

    /**
     * Moving a hierarchy to another dimension is treated as an error and throws. Otherwise only a
     * different hidden flag counts as a change, which matches the single audited property.
     */
    public boolean hasChanged(Hierarchy that) {
        this.affirmEqualsForUpdate(that);
        if (this.intDimId != that.intDimId) {
            throw new ODCSRuntimeException();
        } else if (this.hidden != that.hidden) {
            return true;
        } else {
            return false;
        }
    }

    public String getObjectTypeName() {
        return "odcs/hierarchy";
    }

    public String[] getAuditableProperties() {
        return AUDITABLE_PROPERTIES;
    }
}
