package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.Auditable2;
import com.ralnoro.solutions.odcs.client.Utils;

import java.util.Comparator;

/**
 * Maps from HierarchyId&times;DimensionId =&gt; MemberId.  This is the
 * <b><i>default</i></b> member of a dimension for this hierarchy.
 */
public final class HierarchyDefaultMember
    extends SlowlyChangingEntity
    implements Auditable2
{

    /**
     * Construct an empty object for use by the factory.
     */
    HierarchyDefaultMember() {}

    /**
     * Client constructor.
     * @param dimId The int dimension ID.
     * @param hierId The int hierarchy ID
     * @param dfltMbrId The int default member ID.
     */
    public HierarchyDefaultMember(int dimId, int hierId, int dfltMbrId)
    {
        this.hierId = hierId;
        this.dimId = dimId;
        this.dfltMbrId = dfltMbrId;
    }

    int hierId;
    int dimId;
    int dfltMbrId;

    /**
     * Get the default member ID.
     * @return The int default member ID.
     */
    public int getDefaultMemberId() { return dfltMbrId; }

    /**
     * Get the dimension ID.
     * @return The int dimension ID.
     */
    public int getDimId() { return dimId; }

    /**
     * Get the hierarchy ID.
     * @return The int hierarchy ID.
     */
    public int getHierId() { return hierId; }

    /**
     * Whether the default member differs from that of the given entity.
     */
    public boolean hasChanged(Object gen)
    { return hasChanged((HierarchyDefaultMember) gen); }
    /**
     * Whether the default member differs; dimension and hierarchy must match.
     */
    public boolean hasChanged(HierarchyDefaultMember that)
    {
        // The asserts run only with assertions enabled; otherwise a mismatched pair is compared on
        // the member ID alone.
        assert this.dimId == that.dimId;
        assert this.hierId == that.hierId;
        return this.dfltMbrId != that.dfltMbrId;
    }

    /**
     * Compound object ID of dimension and hierarchy.
     */
    public String getObjectId() { return Utils.getCompoundObjectId(dimId, hierId); }

    /**
     * Object type name for auditing.
     */
    public String getObjectTypeName() { return "odcs/hierarchy"; }

    /**
     * Kept in step with getDefaultMemberId, the one field hasChanged compares.
     */
    private static final String[] AUDITABLE_PROPERTIES =
        new String[] { "defaultMemberId" };

    /**
     * Auditable2:getAuditableProperties
     */
    public String[] getAuditableProperties()
    {
        return AUDITABLE_PROPERTIES;
    }

    /**
     * Simple comparator that first orders by DIMENSION_ID and then HIERARCHY_ID
     * and then value of the created timestamp.
     */
    public static final Comparator<HierarchyDefaultMember> CREATED_COMPARATOR =
        new Comparator<HierarchyDefaultMember>()
        {
            public int compare(HierarchyDefaultMember dflt1, HierarchyDefaultMember dflt2)
            {
                // Sorts by dimension, then hierarchy, then creation time, so the records of one
                // pair sit together oldest first.
                if (dflt1.dimId < dflt2.dimId)
                { return -1;  }
                if (dflt1.dimId > dflt2.dimId)
                { return +1; }
                if (dflt1.hierId < dflt2.hierId)
                { return -1;  }
                if (dflt1.hierId > dflt2.hierId)
                { return +1; }
                if (dflt1.created < dflt2.created)
                { return -1; }
                if (dflt1.created > dflt2.created)
                { return +1; }
                return 0;
            }
        };

    /**
     * Simple comparator that compares dimension IDs.
     */
    public static final Comparator<HierarchyDefaultMember> DIM_COMPARATOR =
        new Comparator<HierarchyDefaultMember>()
        {
            public int compare(HierarchyDefaultMember dflt1, HierarchyDefaultMember dflt2)
            {
                // Two defaults of the same dimension compare equal here, so a map built with this
                // comparator keeps one entry per dimension.
                if (dflt1.dimId < dflt2.dimId)
                { return -1;  }
                if (dflt1.dimId > dflt2.dimId)
                { return +1; }
                return 0;
            }
        };

}
