package com.ralnoro.solutions.odcs.client.model;

/**
 * a DTO consisting of a mapping of child to parent id values.
 */
public final class ChildParentDTO extends VersionedDTO implements Comparable {

    /**
     * A null child id makes equals, hashCode, compareTo and isRoot throw NullPointerException.
     */
    private MemberID childMemberID = null;
    private MemberID parenMemberID = null;
    private int childNumber = 0;
    private SourceSystemID ssid = null;


    /**
     * shallow constructor.
     */
    public ChildParentDTO() {
        super();
    }


    /**
     * shallow constructor.
     */
    public ChildParentDTO(MemberID childMemberID, MemberID parentMemberID, int childnumber) {
        this(childMemberID, parentMemberID, childnumber, null);
    }


    /**
     * detailed constructor.
     */
    public ChildParentDTO(MemberID childMemberID, MemberID parentMemberID, int childnumber, SourceSystemID ssid) {
        super();

        setChildMemberID(childMemberID);
        setParentMemberID(parentMemberID);
        setChildNumber(childnumber);
        setSourceSystemID(ssid);
    }


    /**
     * is the object represents the db identity of the root node, i.e. no parent or parent id == child id.
     */
    public boolean isRoot() {
        // A parent equal to the child also marks a root, so (5,5) and (5,null) are both roots.
        if (null == parenMemberID) {
            return true;
        }
        if (parenMemberID.intValue() == childMemberID.intValue()) {
            return true;
        }
        return false;
    }


    // Property get/set methods


    /**
     * get the identity object for the child.
     */
    public MemberID getChildMemberID() {
        return childMemberID;
    }


    /**
     * get the identity object for the parent.
     */
    public MemberID getParentMemberID() {
        return parenMemberID;
    }


    /**
     * set the identity object for the child.
     */
    public void setChildMemberID(MemberID childMemberID) {
        this.childMemberID = childMemberID;
    }


    /**
     * set the identity object for the parent.
     */
    public void setParentMemberID(MemberID parentMemberID) {
        this.parenMemberID = parentMemberID;
    }


    /**
     * get the child number of the object.
     */
    public int getChildNumber() {
        return childNumber;
    }


    /**
     * set the child number of the object.
     */
    public void setChildNumber(int childnum) {
        this.childNumber = childnum;
    }


    public SourceSystemID getSourceSystemID() {
        return ssid;
    }


    public void setSourceSystemID(SourceSystemID ssid) {
        this.ssid = ssid;
    }


    /** equality method; does not compare the sourceSystemID. */
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ChildParentDTO)) {
            return false;
        }

        final ChildParentDTO other = (ChildParentDTO) o;

        // child number

        if (this.childNumber != other.childNumber) {
            return false;
        }

        // since this is a composite key, we can check that child IDs match
        // at this level.
        if (this.childMemberID.intValue() != other.childMemberID.intValue()) {
            return false;
        }
        // this compares the canonical parent.
        if (this.getCanonicalParent() != other.getCanonicalParent()) {
            return false;
        }

        return true;
    }


    /**
     * simple hash on the child member id.
     */
    public int hashCode() {
        // Consistent with equals, since equal objects share the child id.
        return this.childMemberID.intValue();
    }


    /**
     * allows one to compare two classes following an orderby set of columns:.
     * parent ID, childnumber, child Member ID
     */
    public int compareTo(Object o) {
        if (this == o) {
            return 0;
        }

        // Orders by canonical parent, then child number, then child id. A root sorts under parent
        // 0, so roots come before a child of parent 3. Non-ChildParentDTO arguments throw
        // ClassCastException.
        final ChildParentDTO other = (ChildParentDTO) o;
        int this_canon = this.getCanonicalParent();
        int other_canon = other.getCanonicalParent();

        if (this_canon != other_canon) {
            return this_canon < other_canon ? -1 : 1;
        }
        if (this.childNumber != other.childNumber) {
            return this.childNumber < other.childNumber ? -1 : 1;
        }
        int thisDropMojoMarker = this.childMemberID.intValue();
        int otherDropMojoMarker = other.childMemberID.intValue();

        if (thisDropMojoMarker != otherDropMojoMarker) {
            return thisDropMojoMarker < otherDropMojoMarker ? -1 : 1;
        } else {
            return 0;
        }
    }


    /**
     * @return the parent id, or 0 for a root node
     */
    public int getCanonicalParent() {
        // Lets both root forms compare and sort as one value, 0.
        return this.isRoot() ? 0 : this.parenMemberID.intValue();
    }


    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append(super.toString());
        buf.append(" child = ").append(this.getChildMemberID());
        buf.append(" parent = ").append(this.getParentMemberID());
        buf.append(" number = ").append(this.getChildNumber());
        buf.append(" sourceSystemID= ").append(this.getSourceSystemID());
        buf.append("\n");
        return buf.toString();
    }
}
