/*
 * Records which member is the default for one hierarchy within one dimension, as a slowly changing
 * record with a revision and a validity period. Two comparators order these records for the
 * factory: one by dimension, hierarchy and creation time, and one by dimension alone. The
 * dimension and hierarchy ids form the identity, and only the default member id is compared and
 * audited.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.Auditable2;
import com.ralnoro.solutions.odcs.client.Utils;

import java.util.Comparator;

public final class HierarchyDefaultMember extends SlowlyChangingEntity implements Auditable2 {
    /**
     * Orders by dimension id, then hierarchy id, then created time. For example, two records for
     * dimension 5 and hierarchy 2 sort by which was created first.
     */
    public static final Comparator CREATED_COMPARATOR = new Comparator() {
        public int compare(Object on, Object oo) {
            HierarchyDefaultMember n = (HierarchyDefaultMember) on;
            HierarchyDefaultMember o = (HierarchyDefaultMember) oo;
            if (n.dimId < o.dimId) {
                return -1;
            } else if (n.dimId > o.dimId) {
                return 1;
            } else if (n.hierId < o.hierId) {
                return -1;
            } else if (n.hierId > o.hierId) {
                return 1;
            } else if (n.created < o.created) {
                return -1;
            } else {
                return n.created > o.created ? 1 : 0;
            }
        }
    };
    /**
     * Treats all records of one dimension as equal, so a TreeMap built with it holds a single
     * record per dimension id.
     */
    public static final Comparator DIM_COMPARATOR = new Comparator() {
        public int compare(Object on, Object oo) {
            HierarchyDefaultMember n = (HierarchyDefaultMember) on;
            HierarchyDefaultMember o = (HierarchyDefaultMember) oo;
            if (n.dimId < o.dimId) {
                return -1;
            } else {
                return n.dimId > o.dimId ? 1 : 0;
            }
        }
    };
    private static final String[] AUDITABLE_PROPERTIES = new String[]{"defaultMemberId"};
    int dimId;
    int hierId;
    int dfltMbrId;

    HierarchyDefaultMember() {
    }

    /**
     * The argument order is dimension, hierarchy, member, while the fields are assigned in a
     * different order.
     */
    public HierarchyDefaultMember(int dimId, int hierId, int defaultMemberId) {
        this.hierId = hierId;
        this.dimId = dimId;
        this.dfltMbrId = defaultMemberId;
    }

    public int getDefaultMemberId() {
        return this.dfltMbrId;
    }

    public int getDimId() {
        return this.dimId;
    }

    public int getHierId() {
        return this.hierId;
    }

    public boolean hasChanged(Object that) {
        return this.hasChanged((HierarchyDefaultMember) that);
    }

    /**
     * The asserts run only when assertions are enabled. The result is true only when the default
     * member id differs.
     */
    public boolean hasChanged(HierarchyDefaultMember that) {
        assert this.dimId == that.dimId;

        assert this.hierId == that.hierId;

        return this.dfltMbrId != that.dfltMbrId;
    }

    /**
     * The audit identity combines the dimension and hierarchy ids, while the type name is the same
     * one Hierarchy records use.
     */
    public String getObjectId() {
        return Utils.getCompoundObjectId(this.dimId, this.hierId);
    }

    public String getObjectTypeName() {
        return "odcs/hierarchy";
    }

    public String[] getAuditableProperties() {
        return AUDITABLE_PROPERTIES;
    }
}
