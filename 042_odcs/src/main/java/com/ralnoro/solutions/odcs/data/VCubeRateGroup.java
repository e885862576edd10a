/*
 * Abstract base for a cube's assignment of an analysis member to a rate group. Identity is the
 * cube and member pair, and the rate group is the payload. hasChanged reports when a matching pair
 * points to a different group. Subclasses supply the audit property name.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.util.transforms.TransformInterface;

public abstract class VCubeRateGroup extends Entity implements Comparable
{
  /**
   * Maps a rate group to the MemberID of its analysis member, for use with the collection
   * transform helpers.
   */
  public static final TransformInterface analysisMbrIdTransform = new TransformInterface() {
    public Object transform(Object o) {
      return new MemberID(((VCubeRateGroup)o).analysisMbrId);
    }
  };

  public abstract String getAuditPropertyName();

  int vcubeId;
  int analysisMbrId;
  int rateGroupId;

  VCubeRateGroup()
  {
  }
  public VCubeRateGroup(int vcubeId,int analysisMbrId,int rateGroupId)
  {
    this.vcubeId = vcubeId;
    this.analysisMbrId = analysisMbrId;
    this.rateGroupId = rateGroupId;
  }

  public int getVCubeId() {
    return vcubeId;
  }
  public int getAnalysisMbrId() {
    return analysisMbrId;
  }
  public int getRateGroupId() {
    return rateGroupId;
  }

  // Object interface
  public int hashCode() {
    return analysisMbrId;
  }
  public boolean equals(Object o) {
    if (this==o) return true;
    if (o instanceof VCubeRateGroup) {
      VCubeRateGroup that = (VCubeRateGroup)o;
      // rateGroupId is left out of equality, so one member's old and new assignments match and
      // hasChanged can compare them.
      if (this.vcubeId!=that.vcubeId) return false;
      if (this.analysisMbrId!=that.analysisMbrId) return false;
      return true;
    }
    return false;
  }

  // Comparable interface
  public int compareTo(Object o) {
    VCubeRateGroup that = (VCubeRateGroup)o;
    // Sorts by analysis member only, so two groups from different cubes with the same member
    // compare as 0 even though equals returns false.
    return this.analysisMbrId - that.analysisMbrId;
  }

  /**
   * Both asserts run only when assertions are enabled; the method itself only compares the rate
   * group ids.
   */
  public boolean hasChanged(VCubeRateGroup that) {
    assert vcubeId==that.vcubeId;
    assert analysisMbrId==that.analysisMbrId;
    if (this.rateGroupId!=that.rateGroupId) return true;
    return false;
  }
}
