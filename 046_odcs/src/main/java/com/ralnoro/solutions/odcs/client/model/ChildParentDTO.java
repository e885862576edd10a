/*
 * Records that one member sits under a parent member at a given child position. A parent that is
 * null, or equal to the child itself, marks a root. getCanonicalParent reduces both root forms to
 * 0. equals and compareTo both use that value together with the child number and the child id, so
 * the two root forms are treated alike. The string constants are audit keys for changes to the
 * hierarchy.
 */
package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.util.transforms.TransformInterface;

/**
 * A child-parent relationship between two members.
 */
public final class ChildParentDTO extends VersionedDTO implements Comparable {
    /**
     * Lets collection utilities map a list of relationships to their child member ids.
     */
    public static final TransformInterface TO_CHILD_ID_TRANSFORM = new TransformInterface() {
        public Object transform(final Object o) {
            return ((ChildParentDTO) o).getChildMemberID();
        }
    };

    public static final String AUDIT_PROPERTY = "<special>";
    public static final String AUDIT_EXPLICIT_REMOVE = "odcs.hier.mbr.remove.explicit";
    public static final String AUDIT_IMPLICIT_REMOVE = "odcs.hier.mbr.remove.implicit";
    public static final String AUDIT_EXPLICIT_MOVE = "odcs.hier.mbr.move.explicit";
    public static final String AUDIT_IMPLICIT_MOVE = "odcs.hier.mbr.move.implicit";
    public static final String AUDIT_ADD = "odcs.hier.mbr.add";
    public static final String AUDIT_HISTORICAL_ETL_INSERT = "odcs.hier.etl.historical.insert";
    public static final String AUDIT_HISTORICAL_ETL_DELETE = "odcs.hier.etl.historical.delete";

    private MemberID childMemberID = null;

    private MemberID parenMemberID = null;

    /**
     * Position of the child among its siblings. compareTo uses it as the second sort key, after
     * the parent.
     */
    private int childNumber = 0;

    public ChildParentDTO() {
        // do nothing
    }

    public ChildParentDTO(final MemberID childId, final MemberID parentId, final int childNumber) {
        this.childMemberID = childId;
        this.parenMemberID = parentId;
        this.childNumber = childNumber;
    }

    /**
     * Only the child is required. A null parent is valid and means a root.
     */
    @Override
    public void affirmValid() {
        ObjectUtil.affirmNotNull("childMemberID", childMemberID);
    }

    /**
     * Reads the child id, so the child must be set whenever a parent is set.
     */
    public boolean isRoot() {
        if (parenMemberID == null) {
            return true;
        }
        // Child equal to parent is treated as a root, the same as a missing parent.
        if (parenMemberID.intValue() == childMemberID.intValue()) {
            return true;
        }
        return false;
    }

    public MemberID getChildMemberID() {
        return childMemberID;
    }

    public MemberID getParentMemberID() {
        return parenMemberID;
    }

    public void setChildMemberID(final MemberID childMemberID) {
        this.childMemberID = childMemberID;
    }

    public void setParentMemberID(final MemberID parenMemberID) {
        this.parenMemberID = parenMemberID;
    }

    public int getChildNumber() {
        return childNumber;
    }

    public void setChildNumber(final int childNumber) {
        this.childNumber = childNumber;
    }

    /**
     * Compares childNumber, child id and canonical parent. Superclass state is not compared.
     * Example: child 9 with a null parent equals child 9 with parent 9 when their child numbers
     * match.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChildParentDTO)) {
            return false;
        }
        final ChildParentDTO that = (ChildParentDTO) o;
        if (childNumber != that.childNumber) {
            return false;
        }
        if (childMemberID.intValue() != that.childMemberID.intValue()) {
            return false;
        }
        // Using the canonical value makes the two forms of root equal.
        if (getCanonicalParent() != that.getCanonicalParent()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Only the child id is hashed.
        return childMemberID.intValue();
    }

    /**
     * Sorts by canonical parent, then child number, then child id. Example: a root child with
     * parent null and number 5 has parent value 0, so it sorts before a child of parent 4 with
     * number 1. Explicit comparisons avoid subtraction overflow.
     */
    @Override
    public int compareTo(final Object o) {
        if (this == o) {
            return 0;
        }
        final ChildParentDTO that = (ChildParentDTO) o;
        final int thisp = getCanonicalParent();
        final int thatp = that.getCanonicalParent();

        if (thisp != thatp) {
            return (thisp < thatp) ? -1 : 1;
        }
        if (childNumber != that.childNumber) {
            return (childNumber < that.childNumber) ? -1 : 1;
        }
        final int thisc = childMemberID.intValue();
        final int thatc = that.childMemberID.intValue();
        if (thisc != thatc) {
            return (thisc < thatc) ? -1 : 1;
        }
        return 0;
    }

    /**
     * Returns 0 for any root, and otherwise the parent's int id.
     */
    public int getCanonicalParent() {
        return isRoot() ? 0 : parenMemberID.intValue();
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer();
        sb.append(super.toString());
        sb.append(" child = ").append(getChildMemberID());
        sb.append(" parent = ").append(getParentMemberID());
        sb.append(" number = ").append(getChildNumber());
        sb.append("\n");
        return sb.toString();
    }
}
