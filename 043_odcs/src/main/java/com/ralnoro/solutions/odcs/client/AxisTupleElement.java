/*
 * Serializable holder for one axis tuple position: a dimension ID, a hierarchy ID and a member ID.
 * The three-argument constructor and the setters reject null with IllegalArgumentException, so
 * only the no-argument constructor can leave fields null, and toString tolerates that.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.MemberID;

import java.io.Serializable;

/**
 * Holds an element of an axis tuple. The element is a comprised of a dimension, a hierachy
 * and a member and may not be null. 
 */
public class AxisTupleElement implements Serializable {

  private DimensionID dimensionId;
  private HierarchyID hierarchyId;
  private MemberID memberId;

  /**
   * Leaves all three IDs null until the setters run; this is the only way an instance can hold
   * nulls.
   */
  public AxisTupleElement() {
    super();
  }

  /**
   * Routes each value through its setter so the null checks apply. The first null, checked in
   * dimension, hierarchy, member order, throws.
   */
  public AxisTupleElement(DimensionID dimensionId, HierarchyID hierarchyId, MemberID memberId) {
    super();
    setDimensionId(dimensionId);
    setHierarchyId(hierarchyId);
    setMemberId(memberId);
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

  public void setDimensionId(DimensionID newDimensionId) {
    if (newDimensionId == null) {
      throw new IllegalArgumentException("Dimension must be specified");
    }
    dimensionId = newDimensionId;
  }

  public void setHierarchyId(HierarchyID newHierarchyId) {
    if (newHierarchyId == null) {
      throw new IllegalArgumentException("Hierarchy must be specified");
    }
    hierarchyId = newHierarchyId;
  }

  public void setMemberId(MemberID newMemberId) {
    if (newMemberId == null) {
      throw new IllegalArgumentException("Member must be specified");
    }
    memberId = newMemberId;
  }

  /**
   * Renders for example [d5,h2,m9] using each ID's toString. It returns an empty string while the
   * hierarchy or member is null. The dimension is not checked and would print as null.
   */
  public String toString()   {
    StringBuffer sb = new StringBuffer();
     if (this.getHierarchyId() != null && this.getMemberId() != null)   {
          sb.append("[");
          sb.append("d").append(this.getDimensionId());
          sb.append(",h").append(this.getHierarchyId());
          sb.append(",m").append(this.getMemberId());
          sb.append("]");
    }
    return sb.toString();
  }
}
