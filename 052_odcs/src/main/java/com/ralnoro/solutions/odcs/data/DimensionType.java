/*
 * Revisioned dimension type entity that holds an internal type id, a role, a hidden flag and a
 * default dimension id. Auditing covers the hidden property only. In an update, the internal type
 * id and the role must not change, while the hidden flag and the default dimension may. The full
 * constructor leaves dfltDimId at 0.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.Auditable2;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;

/**
 * A persistent DimensionType object.
 */
public final class DimensionType
    extends TypicalSlowlyChangingEntity
    implements Auditable2 {

    private static final String[] AUDITABLE_PROPERTIES = new String[] {
        "hidden"};

    /**
     * The internal dimension type id.
     */
    int intDimTypeId;

    /**
     * The role attribute.
     */
    int role;

    /**
     * Indicates whether or not to display dimensions of this type to
     * users.
     */
    boolean hidden;

    /**
     * The default dimension id.
     */
    int dfltDimId;

    DimensionType() {}

    public DimensionType(
            int id,
            String label,
            int intDimTypeId,
            int role,
            boolean isHidden,
            int revision,
            long from,
            long to) {
        super(id, label, revision, from, to);
        this.intDimTypeId = intDimTypeId;
        this.role = role;
        hidden = isHidden;
    }

    public int getIntDimTypeId() {
        return intDimTypeId;
    }

    public boolean isHidden() {
        return hidden;
    }

    public int getRole() {
        return role;
    }

    public int getDefaultDimId() {
        return dfltDimId;
    }

    public boolean hasChanged(Object o) {
        return hasChanged((DimensionType) o);
    }

    /**
     * After affirmEqualsForUpdate, throws ODCSRuntimeException if the internal type id or the role
     * differ. It reports a change only when hidden or dfltDimId differ; no other field is compared
     * here.
     */
    public boolean hasChanged(DimensionType other) {
        affirmEqualsForUpdate(other);

        if (intDimTypeId != other.intDimTypeId) {
            throw new ODCSRuntimeException();
        }
        if (role != other.role) {
            throw new ODCSRuntimeException();
        }
        if (hidden != other.hidden) {
            return true;
        }
        if (dfltDimId != other.dfltDimId) {
            return true;
        }
        return false;
    }

    public String getObjectTypeName() {
        return "odcs/dimension_type";
    }

    public String[] getAuditableProperties() {
        return AUDITABLE_PROPERTIES;
    }

}
