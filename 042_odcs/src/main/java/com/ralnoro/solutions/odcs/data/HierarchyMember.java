/*
 * Models one parent–child link inside a hierarchy, with a rank ordering siblings and parentId 0
 * marking a root. Identity, through equals, hashCode and getId, rests on childId alone, while the
 * natural order sorts by parent and then rank, so a sorted set of members collapses two children
 * sharing a parent and rank. The static transforms and comparators expose the child id for lookups
 * and order members by child, creation time and hierarchy.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.util.ToIntTransform;
import com.ralnoro.util.transforms.TransformInterface;

import java.util.Comparator;

public class HierarchyMember extends SlowlyChangingEntity
    implements HasId, Comparable
{

    HierarchyMember()
    {
    }

    public HierarchyMember(int hierId, int childId, int parentId, int rank, int revision, long created, long retired)
    {
        super(revision, created, retired);
        this.hierId = hierId;
        this.childId = childId;
        this.parentId = parentId;
        this.rank = rank;
    }

    public HierarchyMember(int hierId, int childId, int parentId, int rank, int revision)
    {
        // Created and retired timestamps default to 0.
        this(hierId, childId, parentId, rank, revision, 0L, 0L);
    }

    public boolean isRoot()
    {
        return parentId == 0;
    }

    public int getChildId()
    {
        return childId;
    }

    public int getHierId()
    {
        return hierId;
    }

    public int getRank()
    {
        return rank;
    }

    public int getParentId()
    {
        return parentId;
    }

    public int hashCode()
    {
        return childId;
    }

    public boolean equals(Object o)
    {
        // Equal to any HasId with the same id, so members of different hierarchies with the same
        // child compare equal.
        if(o instanceof HasId)
            return childId == ((HasId)o).getId();
        else
            return false;
    }

    public int getId()
    {
        return childId;
    }

    public int compareTo(Object o)
    {
        return compareTo((HierarchyMember)o);
    }

    public int compareTo(HierarchyMember that)
    {
        if(parentId < that.parentId)
            return -1;
        if(this.parentId > that.parentId)
            return 1;
        // Same parent falls through to the rank difference: parent 5 rank 2 against parent 5 rank
        // 4 gives -2.
        return rank - that.rank;
    }

    public boolean hasChanged(Object o)
    {
        return hasChanged((HierarchyMember)o);
    }

    public boolean hasChanged(HierarchyMember that)
    {
        // Only parent and rank count as changes; hierarchy and child are assumed to match and are
        // checked only when assertions are on.
        assert hierId == that.hierId;
        assert childId == that.childId;
        if(parentId != that.parentId)
            return true;
        return rank != that.rank;
    }

    public static final ToIntTransform CHILD_INT_TRANSFORM = new ToIntTransform() {

        public int transform(Object o)
        {
            return ((HierarchyMember)o).childId;
        }
    };
    public static final TransformInterface childIdTransform = new TransformInterface() {

        public Object transform(Object o)
        {
            return new MemberID(((HierarchyMember)o).childId);
        }
    };
    public static final Comparator childIdComparator = new Comparator() {

        public int compare(Object a, Object b)
        {
            // Takes a HierarchyMember first and any HasId second, so a member list sorted by child
            // id can be searched with an id key.
            return ((HierarchyMember)a).childId - ((HasId)b).getId();
        }
    };
    public static final Comparator CREATED_COMPARATOR = new Comparator() {

        public int compare(Object o1, Object o2)
        {
            HierarchyMember hm1 = (HierarchyMember)o1;
            HierarchyMember hm2 = (HierarchyMember)o2;
            // Orders by child id, then creation time, then hierarchy id, grouping each child's
            // revisions oldest first.
            if(hm1.childId < hm2.childId)
                return -1;
            if(hm1.childId > hm2.childId)
                return 1;
            if(hm1.created < hm2.created)
                return -1;
            if(hm1.created > hm2.created)
                return 1;
            if(hm1.hierId < hm2.hierId)
                return -1;
            return hm1.hierId > hm2.hierId ? 1 : 0;
        }

    };
    int hierId;
    int childId;
    int parentId;
    int rank;

}
