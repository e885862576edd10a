/*
 * Holds one member selection rule for a dimension type's hierarchy: the dimension type id, the
 * includeVCs flag, member ids, member selection rule types, protected member ids and member
 * property filter rules. The shorter constructors chain into the six-argument one, passing null
 * for every array they omit, so any array getter can return null. Accessors use property names
 * that differ from the fields.
 */
package com.ralnoro.solutions.odcs.client.soap;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Member selection rule for the hierarchy of a dimension type.
 */

public class MemberSelectionHierarchyRule implements Serializable {

  private static final long serialVersionUID = 1L;

  private int dimTypeId; // dimension
  private boolean includeVCs;
  private int[] protectedMbrIds;
  private MemberPropertyFilterRule[] mpfRules;
  private int[] msrMbrIds;
  private int[] msrTypes;

  public MemberSelectionHierarchyRule() {

  }

  public MemberSelectionHierarchyRule(int dimTypeId, boolean includeVCs) {
    this(dimTypeId, includeVCs, null, null, null);
  }

  /**
   * Argument order differs from field order: msrMbrIds and msrTypes come before protectedMbrIds,
   * and mpfRules defaults to null.
   */
  public MemberSelectionHierarchyRule(int dimTypeId, boolean includeVCs,
      int[] msrMbrIds, int[] msrTypes, int[] protectedMbrIds) {
    this(dimTypeId, includeVCs, msrMbrIds, msrTypes, protectedMbrIds, null);
  }

  public MemberSelectionHierarchyRule(int dimTypeId, boolean includeVCs,
      int[] msrMbrIds, int[] msrTypes, int[] protectedMbrIds,
      MemberPropertyFilterRule[] mpfRules) {
    this.dimTypeId = dimTypeId;
    this.includeVCs = includeVCs;
    this.msrMbrIds = msrMbrIds;
    this.msrTypes = msrTypes;
    this.protectedMbrIds = protectedMbrIds;
    this.mpfRules = mpfRules;
  }

  public int getDimensionTypeID() {
    return dimTypeId;
  }

  public void setDimensionTypeID(int dimTypeId) {
    this.dimTypeId = dimTypeId;
  }

  public boolean isIncludeVCs() {
    return includeVCs;
  }

  public void setIncludeVCs(boolean includeVCs) {
    this.includeVCs = includeVCs;
  }

  /**
   * Exposes the msrMbrIds field under the memberIds property name; arrays are returned and stored
   * by reference, not copied.
   */
  public int[] getMemberIds() {
    return msrMbrIds;
  }

  public void setMemberIds(int[] msrMbrIds) {
    this.msrMbrIds = msrMbrIds;
  }

  public int[] getMemberSelectionRuleTypes() {
    return this.msrTypes;
  }

  public void setMemberSelectionRuleTypes(int[] msrTypes) {
    this.msrTypes = msrTypes;
  }

  public int[] getProtectedMemberIds() {
    return protectedMbrIds;
  }

  public void setProtectedMemberIds(int[] protectedMbrIds) {
    this.protectedMbrIds = protectedMbrIds;
  }

  public MemberPropertyFilterRule[] getMemberPropertyFilterRules() {
    return this.mpfRules;
  }

  public void setMemberPropertyFilterRules(
      MemberPropertyFilterRule[] mpfRules) {
    this.mpfRules = mpfRules;
  }

  /**
   * Builds one line of label=value pairs with no separator after the scalars; protectedMbrIds is
   * not printed. With dimTypeId 5, includeVCs true and only msrMbrIds {1,2} set, the result is
   * dimTypeId=5includeVCs=truemsrMbrIds=[1, 2];msrTypes=member property filter rules=.
   */
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("dimTypeId=" + this.dimTypeId);
    sb.append("includeVCs=" + this.includeVCs);

    sb.append("msrMbrIds=");
    if (msrMbrIds != null) {
      sb.append(Arrays.toString(msrMbrIds) + ";");
    }

    sb.append("msrTypes=");
    if (msrTypes != null) {
      sb.append(Arrays.toString(msrTypes) + ";");
    }

    sb.append("member property filter rules=");
    if (mpfRules != null) {
      sb.append(Arrays.toString(mpfRules) + ";");
    }

    return sb.toString();
  }
}
