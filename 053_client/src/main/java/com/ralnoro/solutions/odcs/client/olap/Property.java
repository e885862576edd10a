/*
 * Wraps one OLAP property for the client, backed either by a PropertyDTO or, for the two marker
 * constants, only by a name. Name, label, description, equality, ordering and hashing each check
 * which of the two is present and use it. The other accessors read the DTO directly, so they
 * expect a DTO-backed instance. refreshEntity reloads the DTO through the metadata's delegate
 * manager while that metadata's events are switched off.
 */
package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.solutions.audit.Auditable;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.storage.olap.Filter;
import com.ralnoro.storage.olap.LevelInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.PropertyInterface;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class Property
        implements PropertyInterface, Comparable<Property>, Auditable
{
  static final String ODCS_ID_NAME = "sas.odcs.client.olap.id";
  static final String ODCS_ADDITIVE_MEMBER_NAME = "sas.odcs.client.olap.additiveMember";
  /**
   * Name-only marker instances; they have no DTO, so they compare and hash by name.
   */
  static final Property ODCS_ID = new Property("sas.odcs.client.olap.id");
  static final Property ODCS_ADDITIVE_MEMBER = new Property("sas.odcs.client.olap.additiveMember");

  private PropertyDTO _property;
  private String _name;

  /**
   * Fifteen reserved codes; isReservedPropertyCode matches them exactly, case included.
   */
  private static List<String> SYSTEM_PROPERTIES = new ArrayList<>(15);

  static {
    SYSTEM_PROPERTIES.add("AccountBehavior");
    SYSTEM_PROPERTIES.add("AccountType");
    SYSTEM_PROPERTIES.add("ExchangeRateType");
    SYSTEM_PROPERTIES.add("BalanceType");
    SYSTEM_PROPERTIES.add("BasisData");
    SYSTEM_PROPERTIES.add("EndDate");
    SYSTEM_PROPERTIES.add("FunctionalCurrency");
    SYSTEM_PROPERTIES.add("Intercompany");
    SYSTEM_PROPERTIES.add("Level");
    SYSTEM_PROPERTIES.add("ReportingEntity");
    SYSTEM_PROPERTIES.add("RollForwardMethod");
    SYSTEM_PROPERTIES.add("SourceAccounts");
    SYSTEM_PROPERTIES.add("StartDate");
    SYSTEM_PROPERTIES.add("FormulaPrecedence");

    SYSTEM_PROPERTIES.add("CTAElimBehavior");
  }

  public static boolean isReservedPropertyCode(String code)
  {
    return SYSTEM_PROPERTIES.contains(code);
  }

  private Property(String name)
  {
    this._name = name;
    this._property = null;
  }

  /**
   * Leaves _name null, so this instance is identified only by its DTO.
   */
  Property(PropertyDTO property)
  {
    this._property = property;
  }

  PropertyDTO getDTO() {
    return this._property;
  }

  void setDTO(PropertyDTO dto) {
    this._property = dto;
  }

  PropertyID getPropertyId() {
    return getDTO().getID();
  }

  /**
   * Two DTO-backed instances are equal when their DTOs are equal, and two name-only ones when
   * their names are equal; a DTO-backed and a name-only instance are never equal.
   */
  public boolean equals(Object o) {
    if ((o instanceof Property)) {
      Property that = (Property)o;
      if (this == that) {
        return true;
      }if ((this._property != null) && (that._property != null))
        return this._property.equals(that._property);
      if ((this._name != null) && (that._name != null)) {
        return this._name.equals(that._name);
      }
    }

    return false;
  }

  /**
   * Orders DTO-backed instances by code and name-only ones by name. Between the two kinds the
   * DTO-backed one sorts after, because its _name is null: comparing it with ODCS_ID returns 1.
   */
  public int compareTo(Property that) {
    if ((this._property != null) && (that._property != null)) {
      return this._property
              .getCode().compareTo(that._property.getCode());
    }
    if ((this._name != null) && (that._name != null)) {
      return this._name.compareTo(that._name);
    }
    if (this._property != null)
      return 1;
    if (that._property != null) {
      return -1;
    }
    return 0;
  }

  /**
   * Consistent with equals: uses the DTO's hash when a DTO is present and the name's hash
   * otherwise.
   */
  public int hashCode()
  {
    if (this._property != null) {
      return this._property.hashCode();
    }
    return this._name.hashCode();
  }

  public Class<?> getDataType()
          throws OLAPException
  {
    // Type codes 5, 3, 6 and 2 map to Double, Integer, Date and Boolean; any other code, for
    // example 1, falls through to String.
    switch (this._property.getType())
    {
      case 5:
        return Double.class;
      case 3:
        return Integer.class;
      case 6:
        return Date.class;
      case 2:
        return Boolean.class;
    }

    return String.class;
  }

  public String getDescription()
          throws OLAPException
  {
    if (this._property != null) {
      return this._property.getDescription();
    }

    return "";
  }

  public String getName()
          throws OLAPException
  {
    if (this._property != null) {
      return this._property.getCode();
    }

    return this._name;
  }

  public String getLabel() throws OLAPException
  {
    if (this._property != null) {
      return this._property.getName();
    }

    return getName();
  }

  public int getType()
          throws OLAPException
  {
    return 0;
  }

  public Filter getFilter()
          throws OLAPException
  {
    throw new UnsupportedOperationException();
  }

  public LevelInterface getLevel() throws OLAPException
  {
    throw new UnsupportedOperationException();
  }

  public com.ralnoro.storage.olap.MemberInterface getMember()
          throws OLAPException
  {
    throw new UnsupportedOperationException();
  }

  public MetadataInterface getMetadata()
  {
    throw new UnsupportedOperationException();
  }

  public String toString()
  {
    try
    {
      // A DTO-backed instance gives its code followed by its id in parentheses, and a name-only
      // instance gives its name; on an OLAPException the default Object form is returned.
      return this._property != null ? getName() + "(" + getPropertyId() + ")" : getName();
    } catch (OLAPException ex) {
    }
    return super.toString();
  }

  boolean isSystemProperty()
  {
    return isReservedPropertyCode(this._property.getCode());
  }

  public String getObjectId() {
    return this._property.getObjectId();
  }

  public String getObjectTypeName() {
    return this._property.getObjectTypeName();
  }

  /**
   * Events are disabled around the reload and re-enabled in finally, whether the lookup succeeds
   * or fails.
   */
  void refreshEntity(Metadata metadata) throws OLAPException {
    try {
      metadata.disableEventsInternal();
      this._property = metadata.getDelegateManager().getProperty(getPropertyId());
    } catch (OLAPException ex) {
      // Error code 202 also drops this property from the metadata before the exception is
      // rethrown; every other error is rethrown unchanged.
      if (ex.getErrorCode() == 202)
        metadata.removeProperty(this, false);
      throw ex;
    } finally {
      metadata.enableEventsInternal();
    }
  }
}
