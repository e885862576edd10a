/*
 * Describes a property of a dimension hierarchy: the inherited metadata fields plus an integer
 * type code, which PROPERTY_TYPE_STRINGS maps to a display name by index. Equality first runs
 * equalsIgnoreID, comparing the superclass fields and the type, and then also requires matching
 * IDs, while hashCode uses only the ID's integer value. The type can be set once, because setType
 * refuses any change after it has left PROPERTY_TYPE_INVALID.
 */
package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.audit.Auditable2;

/**
 * This class represents the data transfer object class for a <b>Property</b> of a dimension
 * hierarchy.
 *
 */
public class PropertyDTO extends BaseEntityMetaDataElementDTO implements Auditable2 {
  public static final String OBJECT_TYPE_NAME = "odcs/property";
  private final static String[] AUDITABLE_PROPERTIES = {"code", "name", "description", "hidden",
      "type",};

  public static final int PROPERTY_TYPE_INVALID = 0;
  public static final int PROPERTY_TYPE_NO_VALUE = 1;
  public static final int PROPERTY_TYPE_BOOLEAN = 2;
  public static final int PROPERTY_TYPE_INTEGER = 3;
  public static final int PROPERTY_TYPE_STRING = 4;
  public static final int PROPERTY_TYPE_DOUBLE = 5;
  public static final int PROPERTY_TYPE_DATE = 6;

  public static final String PROPERTY_TYPE_STRING_INVALID = new String("");
  public static final String PROPERTY_TYPE_STRING_NO_VALUE = new String("NoValuen");
  public static final String PROPERTY_TYPE_STRING_BOOLEAN = new String("Boolean");
  public static final String PROPERTY_TYPE_STRING_INTEGER = new String("Integer");
  public static final String PROPERTY_TYPE_STRING_STRING = new String("String");
  public static final String PROPERTY_TYPE_STRING_DOUBLE = new String("Double");
  public static final String PROPERTY_TYPE_STRING_DATE = new String("Date");
  /**
   * Indexed by the type codes above, so PROPERTY_TYPE_STRINGS[PROPERTY_TYPE_DOUBLE] is "Double";
   * the element order must stay aligned with the constant values 0 to 6.
   */
  public static final String PROPERTY_TYPE_STRINGS[] = {PROPERTY_TYPE_STRING_INVALID,
      PROPERTY_TYPE_STRING_NO_VALUE, PROPERTY_TYPE_STRING_BOOLEAN, PROPERTY_TYPE_STRING_INTEGER,
      PROPERTY_TYPE_STRING_STRING, PROPERTY_TYPE_STRING_DOUBLE, PROPERTY_TYPE_STRING_DATE};

  private int type;

  public PropertyDTO() {
    super();
  }

  public PropertyDTO(PropertyID propertyID, int type, String code, String name, String description,
      LocaleID localeID) {
    super(propertyID, code, name, description, localeID, false, null);
    this.type = type;
  }

  public PropertyID getID() {
    return (PropertyID) getBaseEntityID();
  }

  public void setID(PropertyID propertyID) {
    super.setBaseEntityID(propertyID);
  }

  public int getType() {
    return type;
  }

  /**
   * Sets the type; allowed only while the type is still PROPERTY_TYPE_INVALID.
   *
   * @param type the property type
   */
  public void setType(int type) {
    // Example: a new PropertyDTO() starts with type 0, so setType(5) succeeds and a later
    // setType(2) throws; setting 0 again leaves the type open to a further change.
    if (this.type == PROPERTY_TYPE_INVALID) {
      this.type = type;
    } else
      throw new IllegalStateException("a property's type cannot be changed");
  }

  @Override
public String toString() {
    StringBuffer result = new StringBuffer();
    result.append("Property: ");
    result.append(super.toString());
    result.append(" type = ").append(getType());
    result.append("\n");
    return result.toString();
  }

  @Override
public boolean equals(Object obj) {
    if (!equalsIgnoreID(obj)) {
      return false;
    }
    // equalsIgnoreID returned true only for a PropertyDTO, so this cast cannot fail.
    PropertyDTO propertyDTO = (PropertyDTO) obj;

    // Identical references, including two null IDs, match without calling equals; only differing
    // references reach the equals call.
    if (getID() != propertyDTO.getID() && !getID().equals(propertyDTO.getID())) {
      return false;
    }
    return true;
  }

  @Override
public boolean equalsIgnoreID(Object o) {
    if (o == null) {
      return false;
    }
    if (o == this) {
      return true;
    }
    if (!(o instanceof PropertyDTO)) {
      return false;
    }
    if (!super.equalsIgnoreID(o)) {
      return false;
    }
    PropertyDTO propertyDTO = (PropertyDTO) o;

    // type
    if (getType() != propertyDTO.getType()) {
      return false;
    }
    return true;
  }

  @Override
public int hashCode() {
    // Only the ID's integer value feeds the hash, so properties that differ in type or metadata
    // but share an ID land in the same bucket; an ID must be set first.
    return getID().intValue();
  }

  /**
   * This method returns the property id as the auditable object id.
   *
   * @return String
   */
  public String getObjectId() {
    return getID().toString();
  }

  /**
   * This method returns the auditable object type name of "odcs/property".
   *
   * @return "odcs/property"
   */
  public String getObjectTypeName() {
    return OBJECT_TYPE_NAME;
  }

  @Override
  public String[] getAuditableProperties() {
    return AUDITABLE_PROPERTIES;
  }

}
