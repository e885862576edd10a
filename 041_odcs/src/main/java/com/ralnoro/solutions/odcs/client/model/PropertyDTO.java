/*
 * Data transfer object describing one property definition: code, name and description from the
 * base entity, plus a value type code and a custom flag. The type code indexes
 * PROPERTY_TYPE_STRINGS for its label and, once set to anything but 0, cannot be changed through
 * setType. Equality combines a content check that skips the id with an id check, and the hash
 * comes from the id alone, so equal objects share a hash. Audit support reports the object type
 * name and the audited property names.
 */
package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.audit.Auditable2;

/**
 * A <code>PropertyDTO</code> defines one piece of information associated with some entity within ODC. For example, a profile entity may have a
 * property called "Chart Type".
 */
// property has one helper class, the PropertyValueDTO.

public final class PropertyDTO extends BaseEntityDTO implements Auditable2 {

   public static final String OBJECT_TYPE_NAME = "odcs/property";
   /**
    * custom is not audited.
    */
   private static final String[] AUDITABLE_PROPERTIES = {"code", "name", "description", "type"};

   /**
    * Codes run from 0 to 7 and match positions in PROPERTY_TYPE_STRINGS; 0 also marks an unset
    * type for setType.
    */
   public static final int PROPERTY_TYPE_INVALID = 0;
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

   /**
    * Order must match the int codes above; for example index 4, PROPERTY_TYPE_STRING, gives
    * "String".
    */
   public static final String[] PROPERTY_TYPE_STRINGS = { PROPERTY_TYPE_STRING_INVALID, PROPERTY_TYPE_STRING_NO_VALUE,
         PROPERTY_TYPE_STRING_BOOLEAN, PROPERTY_TYPE_STRING_INTEGER, PROPERTY_TYPE_STRING_STRING,
         PROPERTY_TYPE_STRING_DOUBLE, PROPERTY_TYPE_STRING_DATE, PROPERTY_TYPE_STRING_INTEGER_ARRAY };

   private int type;

   /**
    * defaults to true.
    */
   private boolean custom = true;

   /*
    * constructors
    */

   public PropertyDTO() {
   }

   public PropertyDTO(String code, int type) {
      // Name, description and locale are left null.
      this(code, type, null, null, null);
   }

   public PropertyDTO(String code, int type, String name, String description, LocaleID locale) {
      super(null, code, name, description, locale);
      // Assigned directly, not through setType, so a constructor can set any type without the
      // once-only check.
      this.type = type;
   }

   public PropertyDTO(PropertyID id, int type, String code, String name, String description, LocaleID locale) {
      super(id, code, name, description, locale);
      this.type = type;
   }

   /*
    * id property and base entity methods
    */

   public PropertyID getID() {
      return (PropertyID) super.getBaseEntityID();
   }

   public void setID(PropertyID id) {
      super.setBaseEntityID(id);
   }

   /*
    * properties
    */

   public boolean isCustom() {
      return custom;
   }

   public void setCustom(boolean custom) {
      this.custom = custom;
   }

   public int getType() {
      return type;
   }

   public void setType(int type) {
      // A type of 0 counts as unset. Example: a new PropertyDTO() accepts setType(4), and a later
      // setType(5) throws IllegalStateException; setType(0) on an unset object leaves it unset, so
      // a later call still works.
      if (this.type == 0) {
         this.type = type;
      } else {
         throw new IllegalStateException("a property's type cannot be changed");
      }
   }

   /*
    * Object methods
    */

   /**
    * @see java.lang.Object#toString()
    */
   public String toString() {
      StringBuffer sb = new StringBuffer();
      sb.append("Property: ");
      sb.append(super.toString());
      // Prints the numeric code, not its label from PROPERTY_TYPE_STRINGS.
      sb.append(" type = ").append(getType());
      sb.append("\n");

      return sb.toString();
   }

   public boolean equals(Object other) {

      if (!equalsIgnoreID(other)) {
         return false;
      }
      // equalsIgnoreID has already confirmed other is a PropertyDTO, so this cast cannot fail.
      final PropertyDTO o = (PropertyDTO) other;

      // The same reference, including both null, passes; otherwise the ids must be equal by
      // equals.
      if (getID() != o.getID() && !getID().equals(o.getID())) {
         return false;
      }
      return true;
   }

   /**
    * compares all fields except the id.
    */
   public boolean equalsIgnoreID(Object o) {

      if (o == null) {
         return false;
      } else if (o == this) {
         return true;
      } else if (!(o instanceof PropertyDTO)) {
         return false;
      }
      if (!super.equalsIgnoreID(o)) {
         return false;
      }

      final PropertyDTO other = (PropertyDTO) o;

      // type is the only own field compared; custom takes no part.
      if (getType() != other.getType())
         return false;

      return true;
   }

   /**
    * @see java.lang.Object#hashCode()
    */
   public int hashCode() {
      // Every object without an id hashes to 0.
      return getID() == null ? 0 : getID().intValue();
   }

   public String getObjectTypeName() {
      return OBJECT_TYPE_NAME;
   }

   public String[] getAuditableProperties() {
      return AUDITABLE_PROPERTIES;
   }

}
