package com.ralnoro.solutions.spm.core.persistence.domain;

import java.util.Date;

/**
 * One row of a time dimension. Which kind of row it is depends on which of the dimension code,
 * member code and period type are set.
 */
public class TimeDef extends LabeledEntity {

  private String dimensionCode;
  private String memberCode;
  private String periodtype;
  private Date periodStart;
  private Date periodEnd;
  int dimensionid;
  int memberid;
  /**
   * -1 marks a hierarchy id that has not been set, while the other int ids default to 0.
   */
  int hierarchyId = -1;

  public TimeDef() {
      super();
  }

  public String getDimensionCode() {
    return dimensionCode;
  }

  public String getMemberCode() {
    return memberCode;
  }

  public String getPeriodType() {
    return periodtype;
  }

  public Date getPeriodStart() {
    return periodStart;
  }

  public Date getPeriodEnd() {
    return periodEnd;
  }

  public int getDimensionId() {
    return dimensionid;
  }

  public int getMemberId() {
    return memberid;
  }
  
  public int getHierarchyId() {
      return hierarchyId;
  }
  
  
  
  // The Time dimension has three kinds of rows -- one that defines a
  // dimension (dimension code), one which defines a period type (dimension
  // code AND period type), and one that defines a member of the dimension.

  boolean isDimensionDef() {
    return ( dimensionCode != null && memberCode == null && periodtype == null);
  }

  boolean isMemberDef() {
    // A row with a member code but no period type matches none of the three kinds, and getName
    // then gives its own empty or null name.
    return ( dimensionCode != null && memberCode != null && periodtype != null);
  }

  boolean isPeriodTypeDef() {
    return ( dimensionCode != null && memberCode == null && periodtype != null);
  }

  public String getName() {
    String s = super.getName();
    // An empty stored name falls back to the code for the row's kind: member code, then period
    // type, then dimension code.
    if (s == null || s.length() == 0) {
      if (isMemberDef())
        return getMemberCode();
      else if (isPeriodTypeDef())
        return getPeriodType();
      else if (isDimensionDef()) return getDimensionCode();
    }
    return s;
  }

  public String toString() {
    // Can return null when there is no name and the row matches none of the kinds.
    return getName();
  }

  /**
   * @param dimensionCode
   *          The dimensionCode to set.
   */
  public void setDimensionCode(String dimensionCode) {
    this.dimensionCode = dimensionCode;
  }

  /**
   * @param memberCode
   *          The memberCode to set.
   */
  public void setMemberCode(String memberCode) {
    this.memberCode = memberCode;
  }

  /**
   * @param periodType
   *          The periodtype to set.
   */
  public void setPeriodType(String periodType) {
    this.periodtype = periodType;
  }

  /**
   * @param periodStart
   *          The periodStart to set.
   */
  public void setPeriodStart(Date periodStart) {
    this.periodStart = periodStart;
  }

  /**
   * @param periodEnd
   *          The periodEnd to set.
   */
  public void setPeriodEnd(Date periodEnd) {
    this.periodEnd = periodEnd;
  }

  /**
   * @param dimensionId
   *          The dimensionid to set.
   */
  public void setDimensionId(int dimensionId) {
    this.dimensionid = dimensionId;
  }

  /**
   * @param memberId
   *          The memberid to set.
   */
  public void setMemberId(int memberId) {
    this.memberid = memberId;
  }

  /**
   * @return - deep copy of the receiver and contained sub-components.
   * @throws Exception
   */
  public TimeDef copy() throws Exception {
     return (TimeDef)super.deepClone(); 
  }

}
