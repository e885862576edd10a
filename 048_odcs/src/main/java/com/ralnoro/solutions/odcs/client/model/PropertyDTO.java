package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.framework.commons.util.StringUtil;
import com.ralnoro.solutions.audit.Auditable2;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;

import java.text.ParseException;
import java.util.Date;
import java.util.Set;

/**
 * PropertyDTO is a data transfer object that represents a property.  Properties are associated
 * with dimension members.  These dimension members might be user-defined or predefined dimensions.
 * PropertyDTO describes the property and defines type-specific data (such as min/max values for
 * a numeric property).
 */
public final class PropertyDTO extends BaseEntityDTO implements Auditable2 {

  /** The serialVersionUID. */
  private static final long serialVersionUID = 1L;

  /**
   * For auditing, store the name that developers use to reference this object. Do not include
   * system-specific codes as they would just complicate analysis of audit data.  Do include
   * literalID if there is one.
   */
  public static final String OBJECT_TYPE_NAME = "odcs/property";

  /** The static array of properties to audit. */
  private static final String[] AUDITABLE_PROPERTIES = {"code", "name", "description", "type"};

  // types of property values that are used for validation
  public static final int PROPERTY_TYPE_INVALID = 0;
  
  /**
   * These codes index PROPERTY_TYPE_STRINGS, so a new type needs a matching entry at the same
   * position in that array.
   */
  public static final int PROPERTY_TYPE_NO_VALUE = 1;
  
  public static final int PROPERTY_TYPE_BOOLEAN = 2;
  
  public static final int PROPERTY_TYPE_INTEGER = 3;
  
  public static final int PROPERTY_TYPE_STRING = 4;
  
  public static final int PROPERTY_TYPE_DOUBLE = 5;
  
  public static final int PROPERTY_TYPE_DATE = 6;
  
  public static final int PROPERTY_TYPE_INTEGER_ARRAY = 7;

  public static final String PROPERTY_TYPE_STRING_INVALID = "<invalid>";
  
  public static final String PROPERTY_TYPE_STRING_NO_VALUE = "NoValue";
  
  public static final String PROPERTY_TYPE_STRING_BOOLEAN = "Boolean";
  
  public static final String PROPERTY_TYPE_STRING_INTEGER = "Integer";
  
  public static final String PROPERTY_TYPE_STRING_STRING = "String";
  
  public static final String PROPERTY_TYPE_STRING_DOUBLE = "Double";
  
  public static final String PROPERTY_TYPE_STRING_DATE = "Date";
  
  public static final String PROPERTY_TYPE_STRING_INTEGER_ARRAY = "IntegerArray";

  /** Display names of the property types, indexed by PROPERTY_TYPE_XXX. */
  public static final String[] PROPERTY_TYPE_STRINGS = {
    PROPERTY_TYPE_STRING_INVALID,
    PROPERTY_TYPE_STRING_NO_VALUE,
    PROPERTY_TYPE_STRING_BOOLEAN,
    PROPERTY_TYPE_STRING_INTEGER,
    PROPERTY_TYPE_STRING_STRING,
    PROPERTY_TYPE_STRING_DOUBLE,
    PROPERTY_TYPE_STRING_DATE,
    PROPERTY_TYPE_STRING_INTEGER_ARRAY };

  // in the options field, this means that the min range and max ranges are not used
  public static final int OPTIONS_NONE = 0;

  // if this is set, then we will enforce the restrictions specified for the property
  // this means that all values set through the property's member must be valid based on the property DTO
  public static final int OPTIONS_ENFORCE_VALIDATION = 1;

  // in the options field, this means that the min value is used
  public static final int OPTIONS_MIN_SET = 2;

  // in the options field, this means that the max value is used
  public static final int OPTIONS_MAX_SET = 4;

  /** The type. */
  private int type;             // type of the value for this property. see PROPERTY_TYPE_XXX constants

  /** The custom. */
  private boolean custom = true;

  /** The enums. */
  private Set<String> enums = null;   // valid enum values - in the standard string format

  /** The min value. */
  private Object minValue = null;     // minimum value

  /** The max value. */
  private Object maxValue = null;     // maximum value

  /** The options. */
  private int options = OPTIONS_ENFORCE_VALIDATION;       // several options that control min, max, etc.

  /**
   * Convert a typed object to  a string representation of that object.
   *
   * @param typedValue the typed value
   * @return the string value
   */
  public static String convertToStringValue(Object typedValue) {
    // Dates are written with the shared "yyyyMMdd" pattern so convertToTypedValue can read them
    // back with the same format.
    if (typedValue instanceof Date) {
      return PropertyConstants.getPropertyDateFormat().format(typedValue);
    }
    else if (typedValue instanceof Boolean) {
      // Only the canonical Boolean constants map to "True"/"False"; any other Boolean falls
      // through and returns null.
      if (Boolean.FALSE.equals(typedValue))
        return PropertyConstants.VALUE_FALSE;
      else if (Boolean.TRUE.equals(typedValue))
        return PropertyConstants.VALUE_TRUE;
    }
    else if (typedValue instanceof Double) {
      return ((Double)typedValue).toString();
    }
    else if (typedValue instanceof Integer) {
      return ((Integer)typedValue).toString();
    }
    else if (typedValue instanceof int[]) {
      // The int array is packed into one string so it can be stored like any other property value.
      return StringUtil.intArrayToString((int[])typedValue);
    }
    else if (typedValue instanceof String) {
      return (String)typedValue;
    }
    else if (typedValue != null) {
      return typedValue.toString();
    }
    // Null input returns null rather than a string.
    return null;
  }

  /**
   * Convert a string to  a typed value. aka - convert from a string so we can use it
   *  to set a member's value.
   *
   * @param propertyType the property type
   * @param stringValue the string value
   * @return returns the typed value
   */
  public static Object convertToTypedValue(int propertyType, String stringValue) {
    // An unknown or INVALID type code reaches default and returns null without an error.
    switch(propertyType) {
      case PropertyDTO.PROPERTY_TYPE_BOOLEAN: {
        // convert to a Boolean object
        if (PropertyConstants.VALUE_FALSE.equals(stringValue)) {
          return Boolean.FALSE;
        }
        else if (PropertyConstants.VALUE_TRUE.equals(stringValue)) {
          return Boolean.TRUE;
        }
        else {
          // Any other text, including null and lower-case "true"/"false", goes to Boolean.valueOf,
          // which is true only for "true" in any case; everything else becomes FALSE.
          return Boolean.valueOf(stringValue);
        }
      }
      
      case PropertyDTO.PROPERTY_TYPE_DATE: {
        try {
          // The parser is lenient by default, so an out-of-range value such as "20211340" rolls
          // into a later date instead of failing.
          return PropertyConstants.getPropertyDateFormat().parse(stringValue);
        }
        catch (ParseException ex) {
          String errMsg = "Error parsing date: " + stringValue + ".  It must be in the format \"" +
          		PropertyConstants.DATE_FORMAT + ".\"";
          throw new ODCSRuntimeException(errMsg, ex);
        }
        catch (NumberFormatException ex) {
          String errMsg = "Error parsing date: " + stringValue + ".  It must be in the format \"" +
          		PropertyConstants.DATE_FORMAT + ".\"";
          throw new ODCSRuntimeException(errMsg, ex);
        }
      }
      
      case PropertyDTO.PROPERTY_TYPE_DOUBLE: {
        try {
          double d = Double.parseDouble(stringValue);
          return new Double(d);
        }
        catch (NumberFormatException ex) {
          String errMsg = "Error parsing double: " + stringValue + ".";
          throw new ODCSRuntimeException(errMsg, ex);
        }        
      }
      
      case PropertyDTO.PROPERTY_TYPE_INTEGER: {
        try {
          int i = Integer.parseInt(stringValue);
          return new Integer(i);
        }
        catch (NumberFormatException ex) {
          String errMsg = "Error parsing integer: " + stringValue + ".";
          throw new ODCSRuntimeException(errMsg, ex);
        }
      }
      
      case PropertyDTO.PROPERTY_TYPE_INTEGER_ARRAY: {
        return StringUtil.stringToIntArray(stringValue);
      }
      
      case PropertyDTO.PROPERTY_TYPE_STRING: {
        return stringValue;
      }
      
      default: {
        return null;
      }
    }
  }

  /**
   * Default constructor.
   */
  public PropertyDTO() {
  }

  /**
   * Constructor.
   *
   * @param code the code
   * @param type the type
   */
  public PropertyDTO(String code, int type) {
    this(code, type, null, null, null);
  }

  /**
   * Constructor.
   *
   * @param code the code
   * @param type the type
   * @param name the name
   * @param description the description
   * @param localeID the locale ID
   */
  public PropertyDTO(String code, int type, String name, String description, LocaleID localeID) {
    super(null, code, name, description, localeID);
    this.type = type;
  }

  /**
   * Constructor.
   *
   * @param id the id
   * @param type the type
   * @param code the code
   * @param name the name
   * @param description the description
   * @param localeID the locale ID
   */
  public PropertyDTO(PropertyID id, int type, String code, String name,
                  String description, LocaleID localeID) {
    super(id,code, name, description ,localeID);
    this.type = type;
  }

  public PropertyID getID() {
    return (PropertyID)getBaseEntityID();
  }

  public void setID(PropertyID id) {
    super.setBaseEntityID(id);
  }

  /**
   * Checks if is custom.
   *
   * @return true, if is custom
   */
  public boolean isCustom() {
    return custom;
  }

  /**
   * Sets the custom.
   *
   * @param custom the custom to set
   */
  public void setCustom(boolean custom) {
    this.custom = custom;
  }

  /**
   * Returns the type.  Must be one of the PROPERTY_TYPE_XXX constants or
   * PROPERTY_TYPE_INVALID if not defined.
   *
   * @return int
   */
  public int getType() {
    return type;
  }

  /**
   * Sets the type.  Type must be set only once.
   *
   * @param type the type
   */
  public void setType(int type) {
    // Zero is PROPERTY_TYPE_INVALID, the unset value; once any other type is stored, later calls
    // throw, and even setting the same type again is refused.
    if (this.type == 0) {
      this.type = type;
    }
    else {
      throw new IllegalStateException("a property's type cannot be changed");
    }
  }

  /**
   * Returns the enums in a set.  This is the set of string values, because
   * we always store and manage these values as strings.
   *
   * @return the Set of enums
   */
  public Set<String> getEnums() {
    return enums;
  }

  /**
   * Method setEnums.
   *
   * @param enums
   */
  public void setEnums(Set<String> enums) {
    this.enums = enums;
  }

  /**
   * Gets the min value.
   *
   * @return the min value
   */
  public Object getMinValue() {
    return minValue;
  }

  /**
   * Gets the max value.
   *
   * @return the max value
   */
  public Object getMaxValue() {
    return maxValue;
  }

  /**
   * Sets the integer min max.
   *
   * @param minValue the min value
   * @param minSet the min set
   * @param maxValue the max value
   * @param maxSet the max set
   */
  public void setIntegerMinMax(Integer minValue, boolean minSet, Integer maxValue, boolean maxSet) {
    if (this.type != PROPERTY_TYPE_INTEGER) {
      throw new IllegalArgumentException("Wrong data type for this property");
    }

    // The range check runs only when both bounds are active, so a disabled bound may hold any
    // value or null; with both set, a null bound raises NullPointerException.
    if (minSet && maxSet && minValue.intValue() > maxValue.intValue()) {
      throw new IllegalArgumentException("minValue is larger than maxValue");
    }

    setMinMax(minValue, minSet, maxValue, maxSet);
  }

  /**
   * Sets the double min max.
   *
   * @param minValue the min value
   * @param minSet the min set
   * @param maxValue the max value
   * @param maxSet the max set
   */
  public void setDoubleMinMax(Double minValue, boolean minSet, Double maxValue, boolean maxSet) {
    if (this.type != PROPERTY_TYPE_DOUBLE) {
      throw new IllegalArgumentException("Wrong data type for this property");
    }

    if (minSet && maxSet && minValue.doubleValue() > maxValue.doubleValue()) {
      throw new IllegalArgumentException("minValue is larger than maxValue");
    }

    setMinMax(minValue, minSet, maxValue, maxSet);
  }

  /**
   * Sets the date min max.
   *
   * @param minValue the min value
   * @param minSet the min set
   * @param maxValue the max value
   * @param maxSet the max set
   */
  public void setDateMinMax(Date minValue, boolean minSet, Date maxValue, boolean maxSet) {
    if (this.type != PROPERTY_TYPE_DATE) {
      throw new IllegalArgumentException("Wrong data type for this property");
    }

    // Dates are compared before zero dates become null, so a zero bound still takes part in this
    // check.
    if (minSet && maxSet && minValue.getTime() > maxValue.getTime()) {
      throw new IllegalArgumentException("minValue is larger than maxValue");
    }

    // we convert a 0 date to null, since we don't actually accept the 0 date.
    if (minValue != null && minValue.getTime() == 0) {
      minValue = null;
    }

    // we convert a 0 date to null, since we don't actually accept the 0 date.
    if (maxValue != null && maxValue.getTime() == 0) {
      maxValue = null;
    }

    // Date bounds are stored as "yyyyMMdd" strings, not Date objects; getDateMinValue and
    // getDateMaxValue parse them back.
    setMinMax(convertToStringValue(minValue), minSet, convertToStringValue(maxValue), maxSet);
  }

  /**
   * Sets the date min max.
   *
   * @param minValue the min value
   * @param minSet the min set
   * @param maxValue the max value
   * @param maxSet the max set
   */
  public void setDateMinMax(String minValue, boolean minSet, String maxValue, boolean maxSet) {
    if (this.type != PROPERTY_TYPE_DATE) {
      throw new IllegalArgumentException("Wrong data type for this property");
    }

    // The strings are compared as numbers, which matches date order only for "yyyyMMdd" text:
    // "20200101" < "20201231". Other text throws NumberFormatException.
    if (minSet && maxSet && Long.parseLong(minValue) > Long.parseLong(maxValue)) {
      throw new IllegalArgumentException("minValue is larger than maxValue");
    }

    setMinMax(minValue, minSet, maxValue, maxSet);
  }

  /**
   * Each bound's flag bit in options is set or cleared to match the caller, and the value is
   * stored either way; the enforce-validation bit is left alone.
   */
  private void setMinMax(Object minValue, boolean minSet, Object maxValue, boolean maxSet) {
    if (minSet) {
      options |= OPTIONS_MIN_SET;
    }
    else {
      options &= ~OPTIONS_MIN_SET;
    }
    this.minValue = minValue;
    if (maxSet) {
      options |= OPTIONS_MAX_SET;
    }
    else {
      options &= ~OPTIONS_MAX_SET;
    }
    this.maxValue = maxValue;
  }

  /**
   * Method getIntegerMinValue.
   *
   * @return Integer
   */
  public Integer getIntegerMinValue() {
    return (Integer)this.minValue;
  }

  /**
   * Method getIntegerMaxValue.
   *
   * @return Integer
   */
  public Integer getIntegerMaxValue() {
    return (Integer)this.maxValue;
  }

  /**
   * Method getDoubleMinValue.
   *
   * @return Double
   */
  public Double getDoubleMinValue() {
    return (Double)this.minValue;
  }

  /**
   * Method getDoubleMaxValue.
   *
   * @return Double
   */
  public Double getDoubleMaxValue() {
    return (Double)this.maxValue;
  }

  /**
   * Method getDateMinValue.
   *
   * @return Date
   */
  public Date getDateMinValue() {
    // A String here is the "yyyyMMdd" form written by setDateMinMax and is parsed on every call; a
    // bad string throws ODCSRuntimeException.
    if (this.minValue instanceof String) {
      return (Date)convertToTypedValue(PropertyDTO.PROPERTY_TYPE_DATE, (String)this.minValue);
    }
    else {
      return (Date)this.minValue;
    }
  }

  /**
   * Method getDateMaxValue.
   *
   * @return Date
   */
  public Date getDateMaxValue() {
    if (this.maxValue instanceof String) {
      return (Date)convertToTypedValue(PropertyDTO.PROPERTY_TYPE_DATE, (String)this.maxValue);
    }
    else {
      return (Date)this.maxValue;
    }
  }

  /**
   * Checks if is min set.
   *
   * @return true, if is min set
   */
  public boolean isMinSet() {
    return (options & PropertyDTO.OPTIONS_MIN_SET) != 0;
  }

  /**
   * Checks if is max set.
   *
   * @return true, if is max set
   */
  public boolean isMaxSet() {
    return (options & PropertyDTO.OPTIONS_MAX_SET) != 0;
  }

  /**
   * Method getCustomDelimiter.
   *
   * @return String
   */
  public String getCustomDelimiter() {
    // Shares the minValue field with the range bounds, so on a property that also has a minimum
    // this cast can fail and setting a delimiter overwrites the minimum.
    return (String)minValue;
  }

  /**
   * Method setCustomDelimiter.
   *
   * The delimiter is stored in place of minValue.
   *
   * @param delimiter the delimiter
   */
  public void setCustomDelimiter(String delimiter) {
    this.minValue = delimiter;
  }

  /**
   * Returns the options.
   *
   * @return int
   */
  public int getOptions() {
    return options;
  }

  /**
   * Sets the options.
   *
   * @param options The options to set
   */
  public void setOptions(int options) {
    this.options = options;
  }

  /**
   * Method setEnforceValidation.
   *
   * @param ev
   */
  public void setEnforceValidation(boolean ev) {
    if (ev) {
      this.options |= PropertyDTO.OPTIONS_ENFORCE_VALIDATION;
    }
    else {
      // Clears only the enforce bit; the min/max flag bits keep their values.
      this.options &= (~PropertyDTO.OPTIONS_ENFORCE_VALIDATION);
    }
  }

  /**
   * Converts value to the appropriate type based on the property type.
   *
   * Uses the convertToTypedValue method.
   *
   * @param value - the string representation of the datatype being created.
   */
  public Object convertValue(String value) {
    return convertToTypedValue(getType(), value);
  }

  /**
   * String representation of this DTO (useful for debugging).
   *
   * @return the string
   */
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("Property: ");
    sb.append(super.toString());
    sb.append(" type = ").append(getType());
    sb.append("\n");
    return sb.toString();
  }

  /**
   * Returns true if the objects being compared have the same data members.
   *
   * @param obj the obj
   * @return true, if successful
   */
  public boolean equals(Object obj) {
    // equalsIgnoreID has already confirmed obj is a non-null PropertyDTO, so the cast below is
    // safe.
    if (!equalsIgnoreID(obj)) {
      return false;
    }

    PropertyDTO target = (PropertyDTO) obj;

    // The reference test covers the case where both IDs are the same object or both null; if only
    // this ID is null, the objects are not equal.
    if (this.getID() != target.getID()) {
      if (this.getID() == null || !this.getID().equals(target.getID())) {
        return false;
      }
    }

    return true;
  }

  /**
   * Equals ignore id.
   *
   * @param obj the obj
   * @return true, if successful
   */
  public boolean equalsIgnoreID(Object obj) {
    if(null == obj) {
      return false;
    }
    if(obj == this) {
      return true;
    }
    if (!(obj instanceof PropertyDTO)) {
      return false;
    }
    if (!super.equalsIgnoreID(obj)) {
      return false;
    }

    PropertyDTO target = (PropertyDTO) obj;

    if (this.getType() != target.getType()) {
      return false;
    }

    return true;
  }

  /**
   * Method hashCode.
   *
   * @return int
   */
  public int hashCode() {
    // use the ID as the hashCode.
    return (this.getID() == null) ? 0 : this.getID().intValue();
  }

  // Auditable2 methods

  /**
   * Return an internal object type name for this type of object.
   * For auditing, store the name that developers use to reference this
   * object. Do not include system specific codes as they would just
   * complicate analysis of audit data.
   */
  public String getObjectTypeName() {
    return OBJECT_TYPE_NAME;
  }

  /**
   * Returns names of all properties of this object which should be audited.
   */
  public String[] getAuditableProperties() {
    // The shared array is returned itself, so a caller that changes it changes it for every
    // instance.
    return AUDITABLE_PROPERTIES;
  }
}
