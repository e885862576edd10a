package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.util.transforms.TransformInterface;

/**
 * A relationship between children and parents.
 */
public final class ChildParentDTO extends VersionedDTO implements Comparable<ChildParentDTO> {

    private static final long serialVersionUID = 1L;

    public static final TransformInterface TO_CHILD_ID_TRANSFORM =
        new TransformInterface() {public Object transform(Object o) {
            return ((ChildParentDTO) o).getChildMemberID();
        }
    };

    /**
     * A property that denotes we shouldn't really audit this.
     */
    public static final String AUDIT_PROPERTY = "<special>";

    /**
     * Audit key for explicitly removing a member from a node.
     */
    public static final String AUDIT_EXPLICIT_REMOVE = "odcs.hier.mbr.remove.explicit";

    /**
     * Audit key for implicitly removing a member from a node.
     */
    public static final String AUDIT_IMPLICIT_REMOVE = "odcs.hier.mbr.remove.implicit";
    /**
     * Audit key for explicitly moving a member.
     */
    public static final String AUDIT_EXPLICIT_MOVE ="odcs.hier.mbr.move.explicit";

    /**
     * Audit key for implicitly moving a member.
     */
    public static final String AUDIT_IMPLICIT_MOVE = "odcs.hier.mbr.move.implicit";

    /**
     * Audit key for adding a member.
     */
    public static final String AUDIT_ADD ="odcs.hier.mbr.add";

    /**
     * Audit key for inserting a member historically via an ETL process.
     */
    public static final String AUDIT_HISTORICAL_ETL_INSERT = "odcs.hier.etl.historical.insert";

    /**
     * Audit key for deleting a member historically via an ETL process.
     */
    public static final String AUDIT_HISTORICAL_ETL_DELETE = "odcs.hier.etl.historical.delete";


    private MemberID childMemberID = null;

    private MemberID parenMemberID = null;

    private int childNumber = 0;

    /**
     * Default constructor
     */
    public ChildParentDTO() {
    }

    /**
     * Either id may be null here; affirmValid later insists only on the child id.
     */
    public ChildParentDTO(MemberID childId, MemberID parentId, int childNumber) {
        this.childMemberID = childId;
        this.parenMemberID = parentId;
        this.childNumber = childNumber;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.client.model.DTO#affirmValid()
     */
    public void affirmValid() {
        ObjectUtil.affirmNotNull("childMemberID", childMemberID);
    }


    /**
     * It's a root if there's no parent or the parent is itself.
     * @return True if a root.
     */
    public boolean isRoot() {
        if (parenMemberID == null) {
            return true;
        }
        // The child id must be set whenever a parent is set, or this throws NullPointerException.
        if (parenMemberID.intValue() == childMemberID.intValue()) {
            return true;
        }
        return false;
    }

    /**
     * Get the MemberID for the child
     * @return the child member id
     */
    public MemberID getChildMemberID() {
        return this.childMemberID;
    }

    /**
     * Get the MemberID for the parent
     * @return the parent member id
     */
    public MemberID getParentMemberID(){
        return this.parenMemberID;
    }

    /**
     * Set the MemberID for the child
     * @param childMemberID MemberID for the child
     */
    public void setChildMemberID(MemberID childMemberID) {
        this.childMemberID = childMemberID;
    }

    /**
     * set the MemberID for the parent
     * @param parenMemberID MemberID for the parent
     */
    public void setParentMemberID(MemberID parenMemberID) {
        this.parenMemberID = parenMemberID;
    }

    /**
     * Get the child number
     * @return the child number
     */
    public int getChildNumber(){
        return this.childNumber;
    }

    /**
     * Set the child number
     * @param childNumber the child number
     */
    public void setChildNumber(int childNumber) {
        this.childNumber = childNumber;
    }

    //====================================
    // Equals, Hash, Dump
    //====================================

    /**
     * Tests to see if two ChildParentDTO's are equal.
     */
    public boolean equals (Object o) {
        if (this == o)
            return true;
        if ( ! (o instanceof ChildParentDTO)) {
            return false;
        }
        final ChildParentDTO that = (ChildParentDTO)o;
        if (this.childNumber != that.childNumber) {
            return false;
        }
        // The child id is unboxed without a null check; both sides must have a child set.
        if (this.childMemberID.intValue() != that.childMemberID.intValue()) {
            return false;
        }
        // Parents compare by canonical value, so a null parent and a self-parent count as the same
        // root.
        if (this.getCanonicalParent() != that.getCanonicalParent()) {
            return false;
        }
        return true;
    }

    /**
     * Returns a hash code.
     */
    public int hashCode() {
        // Hashes on the child alone, which is consistent with equals because equal objects share
        // the child id.
        return this.childMemberID.intValue();
    }

    /**
     * Compares with another ChildParentDTO by canonical parent, then child number, then
     * child id.  Roots (null parent or parented by themselves) all have the canonical
     * parent 0, so they are collated together.
     */
    public int compareTo(ChildParentDTO that) {
        if (this == that) {
            return 0;
        }
        // sort by parent, then child number, then child...
        final int thisp = this.getCanonicalParent();
        final int thatp = that.getCanonicalParent();
        if (thisp != thatp) {
            // Explicit comparisons avoid the overflow a subtraction of ids could cause.
            return thisp < thatp ? -1 : 1;
        }
        if (this.childNumber != that.childNumber) {
            return this.childNumber < that.childNumber ? -1 : 1;
        }
        final int thisc = this.childMemberID.intValue();
        final int thatc = that.childMemberID.intValue();
        if (thisc != thatc) {
            return thisc < thatc ? -1 : 1;
        }
        return 0;
    }


    /**
     * This deduces the canonical parent: 0 for a root, otherwise the parent's id.
     * @return Canonical id
     */
    public int getCanonicalParent() {
        // Example: child 7 with parent 7 or with no parent gives 0; child 7 with parent 3 gives 3.
        // A real parent id of 0 is indistinguishable from a root.
        return this.isRoot() ? 0 : this.parenMemberID.intValue();
    }

    /**
     * For debugging
     */
    public String toString() {
        final StringBuffer sb = new StringBuffer();
        sb.append(super.toString());
        sb.append(" child = ").append(this.getChildMemberID());
        sb.append(" parent = ").append(this.getParentMemberID());
        sb.append(" number = ").append(this.getChildNumber());
        sb.append("\n");
        return sb.toString();
    }
}
