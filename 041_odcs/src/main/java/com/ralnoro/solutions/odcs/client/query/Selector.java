package com.ralnoro.solutions.odcs.client.query;

import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.MemberID;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

/**
 * Selects members of a dimension, optionally within a hierarchy, with optional
 * excluded and ordered members.
 */
public final class Selector implements Serializable {

    private DimensionID dimensionId;
    private HierarchyID hierarchyId;
    /**
     * Non-null empty defaults avoid null checks; getMemberSizes and size return 0 for a selector
     * whose members were never set.
     */
    private MemberID[] memberIds = MemberID.EMPTY_ARRAY;
    private MemberID[] orderedMemberIds = MemberID.EMPTY_ARRAY;
    private MemberID[] excludedMemberIDs = MemberID.EMPTY_ARRAY;

    private boolean defaultSelector;
    private boolean ignoreInvalidMembers;

    /**
     * Transient; readObject restores it to -1 (not set) after deserialization.
     */
    private transient int canonicalIndex = -1;

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        canonicalIndex = -1;
    }

    /**
     * Utility method for getting the size of the selections
     */
    public static final int[] getMemberSizes(Selector[] selectors) {
        int[] sizes = new int[selectors.length];
        for (int i = 0; i < selectors.length; i++) {
            // Throws NullPointerException on any null element in the selectors array.
            sizes[i] = selectors[i].getMemberIDs().length;
        }
        return sizes;
    }

    public Selector() {
    }

    /**
     * Rejects a null dimension through setDimensionID; a null hierarchy is allowed.
     */
    public Selector(DimensionID dimensionId, HierarchyID hierarchyId) {
        setDimensionID(dimensionId);
        setHierarchyID(hierarchyId);
    }

    public Selector(DimensionID dimensionId, HierarchyID hierarchyId, MemberID[] memberIds) {
        setDimensionID(dimensionId);
        setHierarchyID(hierarchyId);
        setMemberIDs(memberIds);
    }

    /**
     * Identifier of the Hierarchy.
     *
     * @return null if there is no associated hierarchy.
     */
    public HierarchyID getHierarchyID() {
        return hierarchyId;
    }

    /**
     * @see #getHierarchyID()
     */
    public void setHierarchyID(HierarchyID id) {
        hierarchyId = id;
    }

    /**
     * Identifiers of members in this hierarchy to be selected.
     */
    public MemberID[] getMemberIDs() {
        return memberIds;
    }

    /**
     * @see #getMemberIDs()
     */
    public void setMemberIDs(MemberID[] ids) {
        // Members can be replaced but never cleared; null and empty arrays are both rejected, so
        // only the constructor default is ever empty.
        if (ids == null) throw new IllegalArgumentException("Member IDs null");
        if (ids.length == 0) throw new IllegalArgumentException("Member IDs empty");
        // The array is stored, not copied, so later changes by the caller affect this selector.
        memberIds = ids;
    }

    /**
     * Identifier of the dimension. Every selector must have a dimensionId set to state
     * the dimension to be selected.
     */
    public DimensionID getDimensionID() {
        return dimensionId;
    }

    /**
     * @see #getDimensionID()
     */
    public void setDimensionID(DimensionID id) {
        // Rejecting null keeps every selector made through the setters tied to a dimension; the
        // no-arg constructor still leaves it null.
        if (id == null) {
            throw new IllegalArgumentException("Dimension is null");
        } else {
            dimensionId = id;
        }
    }

    /**
     * Members in the dimension that should be excluded from the selection.
     */
    public MemberID[] getExcludedMemberIDs() {
        return excludedMemberIDs;
    }

    /**
     * {@link #getExcludedMemberIDs()}; null is stored as an empty array.
     */
    public void setExcludedMemberIDs(MemberID[] ids) {
        if (ids == null) ids = MemberID.EMPTY_ARRAY;
        excludedMemberIDs = ids;
    }

    /**
     * Optional absolute position of this selector among the selectors of a request.
     * While it is not set (-1), the implied ordering of the selectors is followed.
     */
    public void setCanonicalIndex(int canonicalIndex) {
        this.canonicalIndex = canonicalIndex;
    }

    /**
     * {@link #setCanonicalIndex(int)}
     */
    public int getCanonicalIndex() {
        return canonicalIndex;
    }

    /**
     * Sets the defaultSelector flag.
     */
    public void setDefaultSelector(boolean defaultSelector) {
        this.defaultSelector = defaultSelector;
    }

    /**
     * {@link #setDefaultSelector(boolean)}
     */
    public boolean isDefaultSelector() {
        return defaultSelector;
    }

    /**
     * The size of the selection.
     */
    public int size() {
      return getMemberIDs().length;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        if(getDimensionID() != null) {
            sb.append(" Dim ").append(getDimensionID());
        }
        if(getHierarchyID() != null) {
            sb.append(" Hier ").append(getHierarchyID());
        }
        if(!Utils.isNullOrEmpty(getMemberIDs())) {
            sb.append(" Members ");
            sb.append(Utils.toString(getMemberIDs()));
        }
        if(!Utils.isNullOrEmpty(getExcludedMemberIDs())) {
            sb.append(" Excluded ");
            sb.append(Utils.toString(getExcludedMemberIDs()));
        }
        return sb.toString();
    }

    /**
     * A flag specifying whether invalid members are ignored.
     */
    public boolean isIgnoreInvalidMembers() {
        return ignoreInvalidMembers;
    }

    /**
     * {@link #isIgnoreInvalidMembers()}
     */
    public void setIgnoreInvalidMembers(boolean b) {
        ignoreInvalidMembers = b;
    }

    /**
     * Optional ordering of members to be returned.
     */
    public MemberID[] getOrderedMemberIds() {
        return orderedMemberIds;
    }

    /**
     * Optional ordering of members to be returned.
     */
    public void setOrderedMemberIds(MemberID[] ids) {
        // Unlike the other member setters, null is stored as is, so getOrderedMemberIds may return
        // null.
        orderedMemberIds = ids;
    }
}
