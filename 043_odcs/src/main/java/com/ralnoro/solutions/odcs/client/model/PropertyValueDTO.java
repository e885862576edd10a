/*
 * Base for versioned property values, pairing a property ID with a string value and an optional
 * locale, and listing property ID and value as audited properties. The value is never null, since
 * both the default constructor and setValue turn null into an empty string. A source system ID is
 * accepted by the constructor and setter but not stored, and its getter returns null. Equality
 * first defers to the versioned superclass and then compares property ID, value and locale.
 */
package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.odcs.client.Utils;

public abstract class PropertyValueDTO extends VersionedDTO {
  private final static String[] AUDITABLE_PROPERTIES = {"propertyID", "value"};

  private PropertyID propertyId;
  private String value;
  private LocaleID localeId;

  public PropertyValueDTO() {
    super();
    this.value = "";
  }

  protected PropertyValueDTO(PropertyID propertyID, String value, LocaleID localeID,
      SourceSystemID sourceSystemID) {
    super();
    this.propertyId = propertyID;
    this.localeId = localeID;
    setValue(value);
  }

  public void setPropertyID(PropertyID propertyId) {
    this.propertyId = propertyId;
  }

  public PropertyID getPropertyID() {
    return propertyId;
  }

  public void setValue(String value) {
    // Mapping null to an empty string lets equals call value.equals with no null check.
    this.value = (value != null ? value : "");
  }

  public String getValue() {
    return value;
  }

  public SourceSystemID getSourceSystemID() {
    return null;
  }

  public void setSourceSystemID(SourceSystemID sourceSystemID) {
    // no-op
  }

  public LocaleID getLocaleID() {
    return localeId;
  }

  public void setLocaleID(LocaleID localeId) {
    this.localeId = localeId; // may be null
  }

  @Override
public boolean equals(Object obj) {
    return (obj instanceof PropertyValueDTO && equals((PropertyValueDTO) obj));
  }

  /**
   * Implements the equals method for this class.
   *
   * @param propVal the property value to equate against
   * @return true if this is equal to "propVal"
   */
  protected boolean equals(PropertyValueDTO propVal) {
    if (!super.equals(propVal)) {
      return false;
    }
    // propertyId is dereferenced directly, so a value being compared must have a property ID; the
    // locale, which may be null, goes through Utils.equals instead.
    if (!(propertyId.equals(propVal.propertyId))) {
      return false;
    }
    if (!(value.equals(propVal.value))) {
      return false;
    }
    if (!Utils.equals(localeId, propVal.localeId)) {
      return false;
    }
    return (true);
  }

  /**
   * Debugging and testing
   *
   * @return a description of this property value
   */
  @Override
public String toString() {
    StringBuffer result = new StringBuffer();
    result.append(super.toString());
    result.append(" property = ").append(getPropertyID());
    result.append(" value = ").append(getValue());
    result.append(" localeId= ").append(getLocaleID());
    result.append("\n");
    return result.toString();
  }

@Override
public String[] getAuditableProperties() {
    return AUDITABLE_PROPERTIES;
}
}
