/*
 * Holds one revision of a dimension type: its code, role, internal type id, hidden flag and
 * default dimension id, on top of the id, revision and validity span kept by the slowly changing
 * base. The factory and mill fill the package-private fields directly, and hasChanged decides
 * whether an incoming copy differs from the stored one enough to need an update.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.Auditable2;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;

final public class DimensionType extends TypicalSlowlyChangingEntity implements Auditable2 {

    /**
     * Only the hidden flag is reported to auditing, although hasChanged also counts a different
     * default dimension id as a change.
     */
    private static final String[] AUDITABLE_PROPERTIES = { "hidden" };

    int intDimTypeId;
    int role;
    boolean hidden;
    /**
     * The public constructor never sets this field, so it stays 0 unless the factory reads it from
     * a row or the mill copies it from a DTO.
     */
    int dfltDimId;

    DimensionType () {
    }

    public DimensionType ( int id, String code, int intDimTypeId, int role, boolean hidden, int revision, long startDateTime, long endDateTime) {
        super(id, code, revision, startDateTime, endDateTime);
        this.intDimTypeId = intDimTypeId;
        this.role = role;
        this.hidden = hidden;
    }

    public int getIntDimTypeId () {
        return intDimTypeId;
    }

    public boolean isHidden () {
        return hidden;
    }

    public int getRole () {
        return role;
    }

    public int getDefaultDimId () {
        return dfltDimId;
    }

    public boolean hasChanged (Object o) {
        return hasChanged((DimensionType) o);
    }

    /**
     * A different internal type id or role is treated as an error, not as a change, so neither can
     * be altered through an update; only hidden and dfltDimId count. For example, equal role and
     * ids with hidden false versus true returns true.
     */
    public boolean hasChanged (DimensionType that) {
        affirmEqualsForUpdate(that);

        if ( this.intDimTypeId != that.intDimTypeId )
            throw new ODCSRuntimeException();
        if ( this.role != that.role )
            throw new ODCSRuntimeException();
        if ( this.hidden != that.hidden )
            return true;
        if ( this.dfltDimId != that.dfltDimId )
            return true;
        return false;
    }

    public String getObjectTypeName () {
        return "odcs/dimension_type";
    }

    public String[] getAuditableProperties () {
        return AUDITABLE_PROPERTIES;
    }
}
