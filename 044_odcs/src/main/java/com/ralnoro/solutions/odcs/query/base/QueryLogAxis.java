package com.ralnoro.solutions.odcs.query.base;

/**
 * Holds the information of one query axis of a query history entry.
 */
public class QueryLogAxis {

  int dimension;
  String dimensionName;
  int hierarchy;
  String hierarchyName;

  /** member-specific data */
  int[] members;
  String[] memberNames;
  /**
   * Per-member flags: 0 is normal, and MEMBER_FLAG_VC marks a virtual child (written as ".VC").
   */
  int[] memberFlags;

  /** excluded member-specific data */
  int[] excludedMembers;
  int[] excludedMemberFlags;

  /**
   * Arrays are stored as given, not copied. Callers and the getters share the same instances.
   */
  public QueryLogAxis(int dimension,
                      String dimensionName,
                      int hierarchy,
                      String hierarchyName,
                      int[] members,
                      String[] memberNames,
                      int[] memberFlags,
                      int[] excludedMembers,
                      int[] excludedMemberFlags) {
    super();
    this.dimension = dimension;
    this.dimensionName = dimensionName;
    this.hierarchy = hierarchy;
    this.hierarchyName = hierarchyName;
    this.members = members;
    this.memberNames = memberNames;
    this.memberFlags = memberFlags;
    this.excludedMembers = excludedMembers;
    this.excludedMemberFlags = excludedMemberFlags;
  }

  /**
   * @return Returns the dimension.
   */
  public int getDimension() {
    return dimension;
  }

  /**
   * @return Returns the dimensionName.
   */
  public String getDimensionName() {
    return dimensionName;
  }

  /**
   * @return Returns the hierarchy.
   */
  public int getHierarchy() {
    return hierarchy;
  }

  /**
   * @return Returns the hierarchyName.
   */
  public String getHierarchyName() {
    return hierarchyName;
  }

  /**
   * @return Returns the memberNames.
   */
  public String[] getMemberNames() {
    return memberNames;
  }

  /**
   * @return Returns the members.
   */
  public int[] getMembers() {
    // Returns the internal array. Changes made through it alter this axis.
    return members;
  }

  /**
   * @return Returns the memberFlags.
   */
  public int[] getMemberFlags() {
    return memberFlags;
  }

  /**
   * @return Returns the excluded members.
   */
  public int[] getExcludedMembers() {
    return excludedMembers;
  }

  /**
   * @return Returns the excludedMemberFlags.
   */
  public int[] getExcludedMemberFlags() {
    return excludedMemberFlags;
  }
}
