/*
 * Describes a typed property definition: a base entity plus a type code, a custom flag, allowed
 * enum values, optional minimum and maximum bounds, and an option bitmask. Static helpers convert
 * values between their string form and a typed object chosen by the type code. The typed min/max
 * setters check the type and the bound order, then pass the values to setMinMax, which stores them
 * and the MIN_SET and MAX_SET bits. Date bounds are kept as strings and parsed back by the date
 * getters. Equality compares base-entity content and type, then the ID.
 */
package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.framework.commons.util.StringUtil;
import com.ralnoro.solutions.audit.Auditable2;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;

import java.text.ParseException;
import java.util.Date;
import java.util.Set;

public final class PropertyDTO
   extends BaseEntityDTO
   implements Auditable2
{
   private static final long serialVersionUID = 1L;

   public static final String OBJECT_TYPE_NAME = "odcs/property";

   private static final String[] AUDITABLE_PROPERTIES =
   {
      "code",
      "name",
      "description",
      "type"
   };

   public static final int PROPERTY_TYPE_INVALID = 0x00;
   public static final int PROPERTY_TYPE_NO_VALUE = 0x01;
   public static final int PROPERTY_TYPE_BOOLEAN = 0x02;
   public static final int PROPERTY_TYPE_INTEGER = 0x03;
   public static final int PROPERTY_TYPE_STRING = 0x04;
   public static final int PROPERTY_TYPE_DOUBLE = 0x05;
   public static final int PROPERTY_TYPE_DATE = 0x06;
   public static final int PROPERTY_TYPE_INTEGER_ARRAY = 0x07;

   public static final String PROPERTY_TYPE_STRING_INVALID = "<invalid>";
   public static final String PROPERTY_TYPE_STRING_NO_VALUE = "NoValue";
   public static final String PROPERTY_TYPE_STRING_BOOLEAN = "Boolean";
   public static final String PROPERTY_TYPE_STRING_INTEGER = "Integer";
   public static final String PROPERTY_TYPE_STRING_STRING = "String";
   public static final String PROPERTY_TYPE_STRING_DOUBLE = "Double";
   public static final String PROPERTY_TYPE_STRING_DATE = "Date";
   public static final String PROPERTY_TYPE_STRING_INTEGER_ARRAY = "IntegerArray";

   /**
    * Ordered so that each type code is its own index; for example,
    * PROPERTY_TYPE_STRINGS[PROPERTY_TYPE_DATE] is "Date" because that code is 6.
    */
   public static final String[] PROPERTY_TYPE_STRINGS = { PROPERTY_TYPE_STRING_INVALID, PROPERTY_TYPE_STRING_NO_VALUE, PROPERTY_TYPE_STRING_BOOLEAN, PROPERTY_TYPE_STRING_INTEGER, PROPERTY_TYPE_STRING_STRING, PROPERTY_TYPE_STRING_DOUBLE, PROPERTY_TYPE_STRING_DATE, PROPERTY_TYPE_STRING_INTEGER_ARRAY };

   /**
    * Bit flags combined in the options field. A new property starts with only ENFORCE_VALIDATION
    * set, which gives the value 1.
    */
   public static final int OPTIONS_NONE = 0;
   public static final int OPTIONS_ENFORCE_VALIDATION = 1; // 0x0001
   public static final int OPTIONS_MIN_SET = 2;            // 0x0002
   public static final int OPTIONS_MAX_SET = 4;            // 0x0004

   private int type;

   private boolean custom = true;
   private Set<String> enums = null;
   private Object minValue = null;
   private Object maxValue = null;
   private int options = OPTIONS_ENFORCE_VALIDATION;

   /**
    * This converts an object into a string representation.  Date, Boolean,
    * Double, Integer, int[] and String values are handled specially; any other
    * non-null object is converted with toString().
    */
   public static String convertToStringValue(final Object typedValue)
   {
      if (typedValue instanceof Date)
      {
          // Uses the shared PropertyConstants format, so convertToTypedValue with
          // PROPERTY_TYPE_DATE can parse the result back.
          return PropertyConstants.getPropertyDateFormat().format(typedValue);
      }
      else if (typedValue instanceof Boolean)
      {
         // Writes the capitalized "True" and "False", which convertToTypedValue matches exactly
         // before any other test.
         if (Boolean.FALSE.equals(typedValue))
         {
            return "False";
         }
         else if (Boolean.TRUE.equals(typedValue))
         {
            return "True";
         }
      }
      else if (typedValue instanceof Double)
      {
         return ((Double)typedValue).toString();
      }
      else if (typedValue instanceof Integer)
      {
         return ((Integer)typedValue).toString();
      }
      else if (typedValue instanceof int[])
      {
         // int arrays use StringUtil's text form, which stringToIntArray reverses for
         // PROPERTY_TYPE_INTEGER_ARRAY.
         return StringUtil.intArrayToString((int[]) typedValue);
      }
      else if (typedValue instanceof String)
      {			
         return (String) typedValue;
      }
      else if (typedValue != null)
      {
         return typedValue.toString();
      }

      // Reached for null input.
      return null;
   }

   /**
    * This converts a string representation of an object (i.e. as produced by
    * the convertToStringValue(Object typedValue) method) back into the original
    * object.  Returns null for property types without a value.
    */
   public static Object convertToTypedValue(final int propertyType, final String stringValue)
   {
      switch (propertyType)
      {
         case PROPERTY_TYPE_BOOLEAN:
         	// The exact texts "True" and "False" are checked first. Anything else goes to
         	// Boolean.valueOf, which returns TRUE only for "true" in any case, so "yes" or null
         	// gives FALSE.
         	if("False".equals(stringValue)){
         		return Boolean.FALSE;
         	}else if("True".equals(stringValue)){
         		return Boolean.TRUE;
         	}
            return Boolean.valueOf(stringValue);
         case PROPERTY_TYPE_DATE:
        	 try
        	 {
        		 return PropertyConstants.getPropertyDateFormat().parse(stringValue);
        	 }
        	 catch (final ParseException ex)
        	 {
        		 // Both kinds of date parse failure are rethrown as ODCSRuntimeException with the
        		 // same message, which names the rejected text.
        		 final String errMsg = new StringBuilder().append("Error parsing date: ").append(stringValue).append(".  It must be in the format \"").append("yyyyMMdd").append(".\"").toString();
        		 throw new ODCSRuntimeException(errMsg, ex);
        	 }
        	 catch (final NumberFormatException ex)
        	 {
        		 final String errMsg = new StringBuilder().append("Error parsing date: ").append(stringValue).append(".  It must be in the format \"").append("yyyyMMdd").append(".\"").toString();
        		 throw new ODCSRuntimeException(errMsg, ex);
        	 }
         case PROPERTY_TYPE_DOUBLE:
        	 try
        	 {
        		 final double d = Double.parseDouble(stringValue);
        		 return new Double(d);
        	 }
        	 catch (final NumberFormatException ex)
        	 {
        		 final String errMsg = "Error parsing double: " + stringValue + ".";
        		 throw new ODCSRuntimeException(errMsg, ex);
        	 }
         case PROPERTY_TYPE_INTEGER:
        	 try
        	 {
        		 // For example, "12" gives 12, while "1.5" or null fails and is wrapped in
        		 // ODCSRuntimeException.
        		 final int i = Integer.parseInt(stringValue);
        		 return new Integer(i);
        	 }
        	 catch (final NumberFormatException ex)
        	 {
        		 final String errMsg = "Error parsing integer: " + stringValue + ".";
        		 throw new ODCSRuntimeException(errMsg, ex);
        	 }
         case PROPERTY_TYPE_STRING:
            return stringValue;
         case PROPERTY_TYPE_INTEGER_ARRAY:
            return StringUtil.stringToIntArray(stringValue);
      }

      // PROPERTY_TYPE_INVALID, PROPERTY_TYPE_NO_VALUE and any unknown code all give null.
      return null;
   }

   public PropertyDTO()
   {
      super();
   }

   public PropertyDTO(final String code, final int type)
   {
      this(code, type, null, null, null);
   }

   public PropertyDTO(final String code, final int type, final String name, final String desc, final LocaleID localeId)
   {
      // The base entity is created with a null ID, so the property has no ID until setID is
      // called.
      super(null, code, name, desc, localeId);
      this.type = type;
   }

   public PropertyDTO(final PropertyID id,
                      final int type,
                      final String code,
                      final String name,
                      final String description,
                      final LocaleID localeID)
   {
      super(id, code, name, description, localeID);

      this.type = type;
   }

   /**
    * Get the property ID.
    * @return the ID
    */
   public PropertyID getID()
   {
      return (PropertyID) getBaseEntityID();
   }

   /**
    * Set the property ID.
    * @param id the ID to set
    */
   public void setID(final PropertyID id)
   {
      super.setBaseEntityID(id);
   }


   public boolean isCustom()
   {
      return custom;
   }


   public void setCustom(final boolean custom)
   {
      this.custom = custom;
   }


   public int getType()
   {
      return this.type;
   }

   /*
    * The type of a property cannot be changed once it has been set.
    */
   public void setType(final int type)
   {
      // The type can be set only while it is still PROPERTY_TYPE_INVALID (0). The no-argument
      // constructor leaves it at 0, so setType(3) then works once and a second call throws. A
      // property built with a nonzero type through a constructor rejects every setType call.
      if (this.type == PROPERTY_TYPE_INVALID)
      {
         this.type = type;
      }
      else
      {
         throw new IllegalStateException("a property's type cannot be changed");
      }
   }

   public Set<String> getEnums()
   {
      return this.enums;
   }

   public void setEnums(final Set<String> enums)
   {
      this.enums = enums;
   }

   public Object getMinValue()
   {
      return this.minValue;
   }

   public Object getMaxValue()
   {
      return this.maxValue;
   }

   public void setIntegerMinMax(final Integer minValue, final boolean minSet, final Integer maxValue, final boolean maxSet)
   {
      if (this.type != PROPERTY_TYPE_INTEGER)
      {
         throw new IllegalArgumentException("Wrong data type for this property");
      }
      // The order check applies only when both bounds are set. For example, min 10 and max 5 with
      // both flags true is rejected, but min 10 with maxSet false is accepted.
      if (minSet && maxSet && minValue.intValue() > maxValue.intValue())
      {
         throw new IllegalArgumentException("minValue is larger than maxValue");
      }

      setMinMax(minValue, minSet, maxValue, maxSet);
   }

   public void setDoubleMinMax(final Double minValue, final boolean minSet, final Double maxValue, final boolean maxSet)
   {
      if (this.type != PROPERTY_TYPE_DOUBLE)
      {
         throw new IllegalArgumentException("Wrong data type for this property");
      }
      if (minSet && maxSet && minValue.doubleValue() > maxValue.doubleValue())
      {
         throw new IllegalArgumentException("minValue is larger than maxValue");
      }

      setMinMax(minValue, minSet, maxValue, maxSet);
   }

   public void setDateMinMax(Date minValue, final boolean minSet, Date maxValue, final boolean maxSet)
   {
      if (this.type != PROPERTY_TYPE_DATE)
      {
         throw new IllegalArgumentException("Wrong data type for this property");
      }
      if (minSet && maxSet && minValue.getTime() > maxValue.getTime())
      {
         throw new IllegalArgumentException("minValue is larger than maxValue");
      }

      // A date at time zero is treated as no date
      if (minValue != null && minValue.getTime() == 0L)
      {
         minValue = null;
      }
      if (maxValue != null && maxValue.getTime() == 0L)
      {
         maxValue = null;
      }

      // The bounds are stored as strings in the property date format, so getMinValue returns a
      // String here and getDateMinValue parses it back. A date cleared above is stored as null.
      setMinMax(convertToStringValue(minValue), minSet, convertToStringValue(maxValue), maxSet);
   }

   public void setDateMinMax(final String minValue, final boolean minSet, final String maxValue, final boolean maxSet)
   {
      if (this.type != PROPERTY_TYPE_DATE)
      {
         throw new IllegalArgumentException("Wrong data type for this property");
      }
      // String bounds must parse as long and are compared as numbers; text that is not a whole
      // number throws NumberFormatException.
      if (minSet && maxSet && Long.parseLong(minValue) > Long.parseLong(maxValue))
      {
         throw new IllegalArgumentException("minValue is larger than maxValue");
      }

      setMinMax(minValue, minSet, maxValue, maxSet);
   }

   /**
    * Each bound's value is stored whether or not its flag is set. The flags change only the
    * MIN_SET and MAX_SET bits and leave ENFORCE_VALIDATION as it was; for example, options 1 with
    * the minimum set and the maximum unset becomes 3.
    */
   private void setMinMax(final Object minValue, final boolean minSet, final Object maxValue, final boolean maxSet)
   {
      if (minSet)
      {
         options |= OPTIONS_MIN_SET;
      }
      else
      {
         options &= ~OPTIONS_MIN_SET;
      }
      this.minValue = minValue;
      if (maxSet)
      {
         options |= OPTIONS_MAX_SET;
      }
      else
      {
         options &= ~OPTIONS_MAX_SET;
      }
      this.maxValue = maxValue;
   }

   public Integer getIntegerMinValue()
   {
      // This is a plain cast, so the stored value must be an Integer or null, as setIntegerMinMax
      // leaves it. A date string or delimiter stored here throws ClassCastException.
      return ((Integer)this.minValue);
   }

   public Integer getIntegerMaxValue()
   {
      return ((Integer)this.maxValue);
   }

   public Double getDoubleMinValue()
   {
      return ((Double)this.minValue);
   }

   public Double getDoubleMaxValue()
   {
      return ((Double)this.maxValue);
   }

   /**
    * Note that this will not work if the min/max values are not valid data
    * - i.e. they cannot be parsed.
    */
   public Date getDateMinValue()
   {
      // A String stored by setDateMinMax is parsed on every call, and a parse error surfaces as
      // ODCSRuntimeException. A value that is not a String is returned as it is.
      if (this.minValue instanceof String)
      {
         return (Date)convertToTypedValue(PROPERTY_TYPE_DATE, (String)this.minValue);
      }
      else
      {
         return (Date)this.minValue;
      }
   }

   /**
    * Note that this will not work if the min/max values are not valid data
    * - i.e. they cannot be parsed.
    */
   public Date getDateMaxValue()
   {
      if (this.maxValue instanceof String)
      {
         return (Date)convertToTypedValue(PROPERTY_TYPE_DATE, (String)this.maxValue);
      }
      else
      {
         return (Date)this.maxValue;
      }
   }

   public boolean isMinSet()
   {
      return (this.options & OPTIONS_MIN_SET) != 0;
   }

   public boolean isMaxSet()
   {
      return (this.options & OPTIONS_MAX_SET) != 0;
   }

   /**
    * The custom delimiter for property arrays is kept in the min value slot.
    */
   public String getCustomDelimiter()
   {
      // Uses the same minValue field as the minimum bound, so setting one replaces the other; the
      // MIN_SET bit is not changed.
      return (String)this.minValue;
   }

   public void setCustomDelimiter(final String delimiter)
   {
      this.minValue = delimiter;
   }

   public int getOptions()
   {
      return this.options;
   }

   public void setOptions(final int options)
   {
      // Replaces the whole mask, including the MIN_SET and MAX_SET bits that isMinSet and isMaxSet
      // read.
      this.options = options;
   }

   public void setEnforceValidation(final boolean ev)
   {
      // Changes only bit 1 and keeps the bound flags as they are.
      if (ev)
      {
         options |= OPTIONS_ENFORCE_VALIDATION;
      }
      else
      {
         options &= ~OPTIONS_ENFORCE_VALIDATION;
      }
   }

   public Object convertValue(final String value)
   {
      // Uses this property's own type to choose the conversion in convertToTypedValue.
      return convertToTypedValue(getType(), value);
   }

   @Override
   public String toString()
   {
      // Produces "Property: ", then the base entity text, then " type = " and the type code,
      // ending with a newline.
      final StringBuffer sb = new StringBuffer();
      sb.append("Property: ");
      sb.append(super.toString());
      sb.append(" type = ").append(getType());
      sb.append("\n");

      return sb.toString();
   }


   // ****************
   // Overriding Object
   // ****************

   /**
    * Overriding Object, properties are equal when they are equal ignoring
    * the ID and their IDs match.
    * @param obj
    * @return true if equal or false otherwise
    */
   @Override
   public boolean equals(final Object obj)
   {
      if (!equalsIgnoreID(obj))
      {
         return false;
      }

      final PropertyDTO target = (PropertyDTO) obj;
      // When the IDs are different objects, a null ID on this side means the properties are not
      // equal.
      if (getID() != target.getID() && (getID() == null || !getID().equals(target.getID())))
      {
         return false;
      }

      return true;
   }

   @Override
   public boolean equalsIgnoreID(final Object obj)
   {
      if (obj == null)
      {
         return false;
      }

      if (obj == this)
      {
         return true;
      }

      if (!(obj instanceof PropertyDTO))
      {
         return false;
      }

      // The base-entity fields are compared in the superclass. After that only the type is
      // checked, so custom, enums, bounds and options do not affect equality.
      if (!super.equalsIgnoreID(obj))
      {
         return false;
      }

      final PropertyDTO target = (PropertyDTO) obj;
      if (getType() != target.getType())
      {
         return false;
      }

      return true;
   }

   /**
    * Overriding Object, the hash code is the property ID.
    */
   @Override
   public int hashCode()
   {
      // A property with no ID yet hashes to 0.
      return getID() == null ? 0 : getID().intValue();
   }


   // ****************
   // Implementing the Auditable interface
   // ****************

   public String getObjectTypeName()
   {
      return OBJECT_TYPE_NAME;
   }

   public String[] getAuditableProperties()
   {
      // Returns the shared static array itself, not a copy.
      return AUDITABLE_PROPERTIES;
   }
}
