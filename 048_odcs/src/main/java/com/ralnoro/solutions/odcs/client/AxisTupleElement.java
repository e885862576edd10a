/*
 * Holds one dimension, hierarchy and member id triple. The three-argument constructor and every
 * setter reject null, so an instance built that way has all three ids. The no-argument constructor
 * leaves them null until the setters are called.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.MemberID;

import java.io.Serializable;

/**
 * Object defining the tuple of the DimensionID, HierarchyID, and MemberID.
 */
public final class AxisTupleElement implements Serializable {

    private DimensionID dimensionId;
    
    private HierarchyID hierarchyId;
    
    private MemberID memberId;

    /**
     * Leaves every field null; toString then returns an empty string.
     */
    public AxisTupleElement() {
        // for deserialization
    }
    
    /**
     * Goes through the setters so their null checks apply. A null argument throws
     * IllegalArgumentException before the later fields are assigned.
     */
    public AxisTupleElement(DimensionID dimensionId, HierarchyID hiearchyId, MemberID memberId) {
        this.setDimensionId(dimensionId);
        this.setHierarchyId(hiearchyId);
        this.setMemberId(memberId);
    }

    public DimensionID getDimensionId() {
        return dimensionId;
    }

    public HierarchyID getHierarchyId() {
        return hierarchyId;
    }

    public MemberID getMemberId() {
        return memberId;
    }

    public void setDimensionId(DimensionID dimensionId) {
        if(dimensionId == null) {
            throw new IllegalArgumentException("Dimension must be specified");
        }
        this.dimensionId = dimensionId;
    }

    public void setHierarchyId(HierarchyID hierarchyId) {
        if(hierarchyId == null) {
            throw new IllegalArgumentException("Hierarchy must be specified");
        }
        this.hierarchyId = hierarchyId;
    }

    public void setMemberId(MemberID memberId) {
        if(memberId == null) {
            throw new IllegalArgumentException("Member must be specified");
        }
        this.memberId = memberId;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer(); 
        // Output appears only once the hierarchy and member are set. It then reads "[d…,h…,m…]",
        // built from each id's own toString.
        if(this.getHierarchyId() != null && this.getMemberId() != null){
          sb.append("[");
          sb.append("d").append(this.getDimensionId());
          sb.append(",h").append(this.getHierarchyId());
          sb.append(",m").append(this.getMemberId());
          sb.append("]");
        }
        return sb.toString();
    }
}
