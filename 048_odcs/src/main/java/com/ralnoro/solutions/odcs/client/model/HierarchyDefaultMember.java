/*
 * Records the default member of one hierarchy within one dimension as three ints. For auditing it
 * reports the hierarchy object type name and an object id compounded from the dimension and
 * hierarchy ids. After construction only the member id can change.
 */
package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.audit.Auditable;
import com.ralnoro.solutions.odcs.client.Utils;

import java.io.Serializable;

public class HierarchyDefaultMember implements Auditable, Serializable {

  private static final long serialVersionUID = 1L;

  private int dimId;

  private int hierId;

  private int mbrId;

  public HierarchyDefaultMember(int dimId, int hierId, int mbrId) {
    this.dimId = dimId;
    this.hierId = hierId;
    this.mbrId = mbrId;
  }

  public int getDefaultMemberId() {
    return this.mbrId;
  }

  public void setDefaultMemberId(int mbrId) {
    this.mbrId = mbrId;
  }

  public String getObjectId() {
    return Utils.getCompoundObjectId(this.dimId, this.hierId);
  }

  public String getObjectTypeName() {
    return HierarchyDTO.OBJECT_TYPE_NAME;
  }

}
