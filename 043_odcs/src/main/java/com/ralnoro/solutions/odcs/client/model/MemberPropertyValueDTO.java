package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.audit.Auditable2;
import com.ralnoro.solutions.odcs.client.Utils;

/**
 * Audited as a member property value; equality adds the member to the inherited property, value
 * and locale checks.
 */
public class MemberPropertyValueDTO extends PropertyValueDTO implements Auditable2 {
  private MemberID memberID;
  private int dimIntId;

  public MemberPropertyValueDTO() {
    super();
  }

  public MemberPropertyValueDTO(PropertyID propertyID, MemberID memberID, String value) {
    // A dimension id of 0 and no locale or source system are used when only property, member and
    // value are known.
    this(0, memberID, propertyID, value, null, null);
  }

  public MemberPropertyValueDTO(int dimIntId, MemberID memberID, PropertyID propertyID, String value,
      LocaleID localeID, SourceSystemID sourceSystemID) {
    super(propertyID, value, localeID, sourceSystemID);
    this.dimIntId = dimIntId;
    this.memberID = memberID;
  }

  public void setMemberID(MemberID memberID) {
    this.memberID = memberID;
  }

  public MemberID getMemberID() {
    return memberID;
  }

  @Override
public boolean equals(Object obj) {
    return (obj instanceof MemberPropertyValueDTO && equals((MemberPropertyValueDTO) obj));
  }

  /**
   * Implements the equals method for this class.
   *
   * @param propVal the property value to equate against
   * @return true if this is equal to "propVal"
   */
  protected boolean equals(MemberPropertyValueDTO propVal) {
    if (!super.equals(propVal)) {
      return false;
    }
    // Throws NullPointerException when this object's memberID is null, for example after the
    // no-argument constructor.
    if (!(memberID.equals(propVal.memberID))) {
      return false;
    }
    return true;
  }

  /**
   * Debugging and testing
   *
   * @return a description of this property value
   */
  @Override
public String toString() {
    StringBuffer result = new StringBuffer();
    result.append(" member = ").append(getMemberID());
    result.append(super.toString());
    result.append("\n");
    return result.toString();
  }

  /**
   * This method uses getCompoundObjectId() to make a unique object ID.
   *
   * @return String
   */
  @Override
public String getObjectId() {
    // The audit id combines the dimension id and the member's int value, so the same member id
    // under two dimensions yields distinct ids.
    return Utils.getCompoundObjectId(dimIntId, memberID.intValue());
  }

  /**
   * This is the member properties type name.
   *
   * @return "odcs/member"
   */
  @Override
public String getObjectTypeName() {
    return "odcs/member";
  }

}
