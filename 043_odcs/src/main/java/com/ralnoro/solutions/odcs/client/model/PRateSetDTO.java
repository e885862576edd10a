/*
 * Holds an auditable rate set whose ID lives in the inherited base entity ID slot, adds an
 * optional base currency member, and reports code, name, description, dimension types and
 * read-optimized table name as its audited properties under the type name it shares with
 * PRateSetID.
 */
package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.audit.Auditable2;

public class PRateSetDTO extends FactSetBaseDTO implements Auditable2 {
  public static final int USE_BASE_RATE_MEMBER = Integer.MIN_VALUE + 1;
  public static final String OBJECT_TYPE_NAME = "odcs/prate_set";
  private final static String[] AUDITABLE_PROPERTIES = {"code", "name", "description",
      "dimensionTypeIDs", "tableNameForReadOptimizedSet"};

  private MemberID baseCurrency;

  public PRateSetDTO() {
  }

  public PRateSetDTO(String code) {
    super(code);
  }

  public PRateSetDTO(PRateSetID pRateSetID, DimensionTypeID[] dimensionTypeIDs, String code,
      String name, String description, LocaleID localeID) {
    super(pRateSetID, dimensionTypeIDs, code, name, description, localeID);
  }

  public PRateSetDTO(PRateSetDTO pRateSetDTO) {
    super(pRateSetDTO);
  }

  public PRateSetID getID() {
    // The cast expects the stored base entity ID to be a PRateSetID, as setID and the ID-taking
    // constructor supply; any other ID type would throw ClassCastException.
    return (PRateSetID) getBaseEntityID();
  }

  public void setID(PRateSetID pRateSetID) {
    super.setBaseEntityID(pRateSetID);
  }

  @Override
public boolean equalsIgnoreID(Object o) {
    if (o == null) {
      return false;
    }
    if (o == this) {
      return true;
    }
    if (!(o instanceof PRateSetDTO)) {
      return false;
    }
    // After the type check, all further comparison is left to the superclass, so the base currency
    // plays no part in equality.
    if (!super.equalsIgnoreID(o)) {
      return false;
    }
    return true;
  }

  /**
   * This method returns the id of the prate set as the auditable object id.
   *
   * @return PRateSet ID
   */
  public String getObjectId() {
    // If no ID has been stored, getID() returns null and this call throws.
    return getID().toString();
  }

  /**
   * This method returns the auditable object type name of "odcs/prate_set".
   *
   * @return "odcs/prate_set"
   */
  public String getObjectTypeName() {
    return OBJECT_TYPE_NAME;
  }

  @Override
  public String[] getAuditableProperties() {
    return AUDITABLE_PROPERTIES;
  }

  public MemberID getBaseCurrency() {
    return baseCurrency;
  }

  public void setBaseCurrency(MemberID baseCurrency) {
    this.baseCurrency = baseCurrency;
  }

}
