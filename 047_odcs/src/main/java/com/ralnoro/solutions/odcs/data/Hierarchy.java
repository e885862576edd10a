/*
 * Holds one hierarchy that belongs to a dimension, along with its hidden flag, on top of the
 * revision and created/retired timestamps kept by TypicalSlowlyChangingEntity. Instances come from
 * the factory, from ETL input, or from the column values. hasChanged compares this version with
 * another: a different dimension throws, and only the hidden flag counts as a change. It reports
 * the audit type name and "hidden" as its only auditable property, and ID_TRANSFORM maps an
 * instance to its HierarchyID.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.Auditable2;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.etl.ETLHierarchy;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.util.transforms.TransformInterface;

/**
 * Model representation of a hierarchy.
 *
 */
public final class Hierarchy
    extends TypicalSlowlyChangingEntity
    implements Auditable2
{

    /**
     * Convert a hierarchy to its ID.
     */
    public static final TransformInterface ID_TRANSFORM =
        new TransformInterface()
        {
            public Object transform(Object o)
            {
                // Any object that is not a Hierarchy fails here with ClassCastException.
                return new HierarchyID(((Hierarchy) o).id);
            }
        };

    /**
     * Constructor used by the factory.
     */
    Hierarchy()
    {
        super();
    }

    /**
     * Creation time constructor used by the ETL.
     */
    public Hierarchy(int intDimId, ETLHierarchy etl)
    {
        // ETL creation starts with id 0, revision 1 and zero created/retired timestamps, and
        // hidden keeps its default of false.
        super(0, etl.getCode(), 1, 0L, 0L);
        this.intDimId = intDimId;
    }

    /**
     * Columnwise constructor.
     */
    public Hierarchy(int id,
                     String code,
                     int intDimId,
                     boolean hidden,
                     int revision,
                     long created,
                     long retired)
    {
        super(id, code, revision, created, retired);
        this.intDimId = intDimId;
        this.hidden = hidden;
    }

    int intDimId;
    boolean hidden;

    /**
     * Get the dimension iId that owns this hierarchy.
     */
    public int getIntDimId()
    {
        return intDimId;
    }

    /**
     * Get whether this hierarchy is hidden.
     */
    public boolean isHidden()
    {
        return hidden;
    }

    public boolean hasChanged(Object that)
    {
        // The Object overload casts and delegates, so passing a non-Hierarchy throws
        // ClassCastException.
        return hasChanged((Hierarchy) that);
    }

    public boolean hasChanged(Hierarchy that)
    {
        affirmEqualsForUpdate(that);
        // A dimension change between versions throws rather than returning true.
        if (this.intDimId != that.intDimId)
        { throw new ODCSRuntimeException(); } // should never happen
        else if (this.hidden != that.hidden)
        { return true; }
        else
        { return false; }
    }

    public String getObjectTypeName()
    { return "odcs/hierarchy"; }

    private static final String[] AUDITABLE_PROPERTIES =
        new String[] { "hidden" };
    public String[] getAuditableProperties()
    { return AUDITABLE_PROPERTIES; }

}
