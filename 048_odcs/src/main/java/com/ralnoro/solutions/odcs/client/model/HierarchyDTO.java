package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.audit.Auditable2;

/**
 * A hierarchy entity that can be hidden and audited; dimIntId is not included in equality.
 */
public class HierarchyDTO extends SlowlyChangingBaseEntityDTO implements Auditable2, Hideable {

  private static final long serialVersionUID = -5232249283334475402L;

  public static final String OBJECT_TYPE_NAME = "odcs/hierarchy";

  /**
   * dimIntId is not audited; hidden is, although it does not affect equality.
   */
  private static final String[] AUDITABLE_PROPERTIES = new String[] { "code", "name", "description",
      "hidden" };

  private int dimIntId;

  private boolean hidden;

  /**
   * Default constructor.
   */
  public HierarchyDTO() {
  }

  /**
   * Full helper constructor.
   * 
   * @param id
   * @param code
   * @param name
   * @param description
   * @param localeID
   */
  public HierarchyDTO(HierarchyID id, String code, String name, String description, LocaleID localeID) {
    super(id, code, name, description, localeID);
  }

  /**
   * @param code
   * @param name
   * @param desc
   * @param localeId
   */
  public HierarchyDTO(String code, String name, String desc, LocaleID localeId) {
    // The id is left null until it is assigned with setID.
    super(null, code, name, desc, localeId);
  }

  /**
   * copy constructor
   */
  public HierarchyDTO(HierarchyDTO hdto) {
    // The base class state is copied, then hidden and dimIntId.
    super(hdto);
    this.hidden = hdto.hidden;
    this.dimIntId = hdto.dimIntId;
  }

  public void setHidden(boolean hidden) {
    this.hidden = hidden;
  }

  public boolean isHidden() {
    return this.hidden;
  }

  /**
   * Get ID of this hierarchy.
   * 
   * @return HierarchyID
   */
  public HierarchyID getID() {
    // The cast fails if the base id is not a HierarchyID.
    return (HierarchyID) getBaseEntityID();
  }

  /**
   * A convenience method for setting the hierarchyID.
   * 
   * @param id
   */
  public void setID(HierarchyID id) {
    super.setBaseEntityID(id);
  }

  /**
   * dimension internal id
   * 
   * @param id
   */
  public void setDimInternalId(int id) {
    dimIntId = id;
  }

  /**
   * get dimension internal id
   * 
   * @return int
   */
  public int getDimInternalId() {
    return dimIntId;
  }

  public boolean equals(Object obj) {
    if (!equalsIgnoreID(obj)) {
      return false;
    }

    // Compares the ids after the content check.
    if (!super.equalsID(obj)) {
      return false;
    }

    return true;
  }

  public boolean equalsIgnoreID(Object obj) {
    if (obj == null) {
      return false;
    }
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof HierarchyDTO)) {
      return false;
    }
    // Neither hidden nor dimIntId is compared.
    if (!super.equalsIgnoreID(obj)) {
      return false;
    }
    return true;
  }

  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("Hierarchy: ");
    sb.append(super.toString());
    sb.append("dimIntId=").append(dimIntId).append("\n");
    return sb.toString();
  }

  /**
   * Get Object type name
   * 
   * @return String name
   */
  public String getObjectTypeName() {
    return OBJECT_TYPE_NAME;
  }

  /**
   * Get a list of auditable property names
   * 
   * @return array of String
   */
  public String[] getAuditableProperties() {
    return AUDITABLE_PROPERTIES;
  }

}
