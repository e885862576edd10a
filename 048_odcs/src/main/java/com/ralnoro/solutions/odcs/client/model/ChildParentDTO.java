package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.util.transforms.TransformInterface;

/**
 * This class defines the parent-child relationship tuple for Dimension member hierarchies. A root member is
 * represented by a tuple without a parent or with the member as its own parent.
 * 
 */
public final class ChildParentDTO extends VersionedDTO implements Comparable {
    private static final long serialVersionUID = 1L;

    public static final TransformInterface TO_CHILD_ID_TRANSFORM = new TransformInterface() {
        public Object transform(Object o) {
            return ((ChildParentDTO)o).getChildMemberID();
        }
    };
    
    /** Audit constants for hierarchy member changes */
    public static final String AUDIT_PROPERTY = "<special>";
    public static final String AUDIT_EXPLICIT_REMOVE = "odcs.hier.mbr.remove.explicit";
    public static final String AUDIT_IMPLICIT_REMOVE = "odcs.hier.mbr.remove.implicit";    
    public static final String AUDIT_EXPLICIT_MOVE = "odcs.hier.mbr.move.explicit";
    public static final String AUDIT_IMPLICIT_MOVE = "odcs.hier.mbr.move.implicit";
    public static final String AUDIT_ADD = "odcs.hier.mbr.add";
    public static final String AUDIT_HISTORICAL_ETL_INSERT = "odcs.hier.etl.historical.insert";
    public static final String AUDIT_HISTORICAL_ETL_DELETE = "odcs.hier.etl.historical.delete";
    
    /**
     * Child member ID.
     */
    private MemberID childMemberID = null;

    /**
     * Parent member ID (may be the same as child member ID)
     */
    private MemberID parenMemberID = null;

    /**
     * Child position relative to other children of the same parent.
     */
    private int childNumber = 0;

    public ChildParentDTO() {
    }

    public ChildParentDTO(final MemberID childId, final MemberID parentId, final int childNumber) {
        this.childMemberID = childId;
        this.parenMemberID = parentId;
        this.childNumber = childNumber;
    }

    /* Affirm this entity.
     */
    @Override
    public void affirmValid() {
        ObjectUtil.affirmNotNull("childMemberID", childMemberID);
    }

    /*-- Specialized Accessors -- */

    /**
     * Returns true when this is a root assignment.
     * @return -- true when this is a root assignment.
     */
    public boolean isRoot() {
        // A null parent or a self-parent both denote a root, and both map to canonical parent 0.
        if (parenMemberID == null) {
            return true;
        }
        // Throws NullPointerException when a parent is set but the child is null.
        if (parenMemberID.intValue() == childMemberID.intValue()) {
            return true;
        }
        return false;
    }

    /*--- Properties ---*/

    /**
     * Get the child
     * @return child member ID
     */
    public MemberID getChildMemberID() {
        return childMemberID;
    }

    /**
     * Get the parent.
     * @return parent member id
     */
    public MemberID getParentMemberID() {
        return parenMemberID;
    }

    /**
     * Set the child member ID
     * @param id -- the id
     */
    public void setChildMemberID(final MemberID id) {
        this.childMemberID = id;
    }

    /**
     * Set the parent member ID
     * @param id -- the id
     */
    public void setParentMemberID(final MemberID id) {
        this.parenMemberID = id;
    }

    /**
     * Gets the child number.
     * @return -- childNumber
     */
    public int getChildNumber() {
        return childNumber;
    }

    /**
     * Sets the child number.
     * @param n -- childNumber
     */
    public void setChildNumber(int n) {
        this.childNumber = n;
    }

    /*
     * A child relationship's definition is defined by getChildMemberID(), getParentMemberID() and the child number.
     * This function compares the child number, the child ID and the canonical parent ID.
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChildParentDTO)) {
            return false;
        }
        final ChildParentDTO that = (ChildParentDTO)o;
        if (this.childNumber != that.childNumber) {
            return false;
        }
        // Throws NullPointerException if either side has a null child ID.
        if (this.childMemberID.intValue() != that.childMemberID.intValue()) {
            return false;
        }
        // Compares canonical parents, so a null parent and a self-parent are treated as the same
        // root relationship.
        if (this.getCanonicalParent() != that.getCanonicalParent()) {
            return false;
        }
        return true;
    }

    /**
     * Returns a hash code value for the object. 
     */
    @Override
    public int hashCode() {
        // Consistent with equals, because equal objects share the child ID; throws when the child
        // ID is null.
        return childMemberID.intValue();        
    }    

    /**
     * Imposes a natural ordering on the ChildParentDTO, where ordering follows the natural order of parent IDs and when
     * those are equal, by the natural child number order. When those are the same too, the child ID is used
     * as a tie-breaker.
     */
    public int compareTo(Object o) {
        if (this == o) {
            return 0;
        }
        final ChildParentDTO that = (ChildParentDTO)o;
        final int thisp = this.getCanonicalParent();
        final int thatp = that.getCanonicalParent();
        // Roots sort first under canonical parent 0, assuming real member ids are positive.
        if (thisp != thatp) {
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

    public int getCanonicalParent() {
        return isRoot() ? 0 : parenMemberID.intValue();
    }

    /**
     * Return String representation. For debugging only.
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(super.toString());
        sb.append(" child = ").append(getChildMemberID());
        sb.append(" parent = ").append(getParentMemberID());
        sb.append(" number = ").append(getChildNumber());
        sb.append("\n");
        return sb.toString();
    }
}
