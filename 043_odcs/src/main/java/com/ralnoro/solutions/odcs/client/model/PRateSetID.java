package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.audit.Auditable;

/**
 * Shares the prate set type name so audit records for the id and the set line up.
 */
public class PRateSetID extends BaseEntityID implements Auditable {
  public PRateSetID() {
  }

  public PRateSetID(int id) {
    super(id);
  }

  /**
   * This method returns the string representation of the rateSet id.
   *
   * @return String
   */
  public String getObjectId() {
    // The audit id is the plain decimal int value.
    return Integer.toString(intValue());
  }

  /**
   * This method returns the auditable object type name of "odcs/prate_set".
   *
   * @return "odcs/prate_set"
   */
  public String getObjectTypeName() {
    return PRateSetDTO.OBJECT_TYPE_NAME;
  }

}
