/*
 * A row linking one ordinal position within a rate group to a set id. Sorting uses group id then
 * ordinal, but equals and hashCode use only the set id. So a TreeSet keeps one entry per position,
 * while a HashSet keeps one entry per set.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.HasId;

/**
 * Index Seq | GROUP ID | SET ID
 * 
 */
public abstract class RateGroupLookthru extends Entity implements Comparable, HasId {

    int groupId;
    int ordinal;
    int setId;

    RateGroupLookthru() {
    }

    protected RateGroupLookthru(int grp, int ord, int sid) {
        groupId = grp;
        ordinal = ord;
        setId = sid;
    }

    public String getPropertyName() {
        return "Lookthru";
    }

    public int getGroupId() {
        return groupId;
    }

    public int getOrdinal() {
        return ordinal;
    }

    public int getSetId() {
        return setId;
    }

    /**
     * As a HasId this row stands for its set, not its group.
     */
    public int getId() {
        return setId;
    }

    /**
     * The callers are expected to pass a row at the same group and ordinal, so only the set id can
     * differ.
     */
    public final boolean hasChanged(RateGroupLookthru t) {
        assert this.groupId == t.groupId;
        assert this.ordinal == t.ordinal;
        if (this.setId != t.setId) {
            return true;
        }
        return false;
    }

    public final int compareTo(Object o) {
        return compareTo((RateGroupLookthru) o);
    }

    public final int compareTo(RateGroupLookthru t) {
        if (this.groupId < t.groupId) {
            return -1;
        } else if (this.groupId > t.groupId) {
            return 1;
        } else if (this.ordinal < t.ordinal) {
            return -1;
        } else if (this.ordinal > t.ordinal) {
            return 1;
        } else {
            return 0;
        }
    }

    public final int hashCode() {
        return setId;
    }

    public final boolean equals(Object o) {
        return this.setId == ((RateGroupLookthru) o).setId;
    }
}
