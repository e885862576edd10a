/*
 * Data transfer object for one member of a dimension, adding a type code, the dimension's int id
 * and custom and hidden flags to the versioned base entity fields. It also supplies what the audit
 * code asks for: an object type name, the names of audited properties and an object id built from
 * the dimension and member ids. Equality is split in two so callers can compare content with or
 * without the entity id.
 */
package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.audit.Auditable2;
import com.ralnoro.solutions.odcs.client.Utils;

public final class MemberDTO extends SlowlyChangingBaseEntityDTO implements Auditable2, Hideable {

   public static final String OBJECT_TYPE_NAME = "odcs/member";
   /**
    * dimIntId and custom are not among the audited properties.
    */
   private static final String[] AUDITABLE_PROPERTIES = {"code", "name", "description", "hidden", "type"};

   /*
    * member type codes
    */

   public static final int MEMBER_TYPE_INVALID = 0;
   public static final int MEMBER_TYPE_ADDITIVE = 1;
   public static final int MEMBER_TYPE_NON_ADDITIVE = 2;

   public static final String MEMBER_TYPE_STRING_INVALID = "";
   public static final String MEMBER_TYPE_STRING_ADDITIVE = "Additive";
   public static final String MEMBER_TYPE_STRING_NON_ADDITIVE = "Non-additive";

   /**
    * Indexed by type code, so the order must stay INVALID, ADDITIVE, NON_ADDITIVE to line up with
    * 0, 1 and 2; toString looks labels up here.
    */
   public static final String[] MEMBER_TYPE_STRINGS = { MEMBER_TYPE_STRING_INVALID, MEMBER_TYPE_STRING_ADDITIVE,
         MEMBER_TYPE_STRING_NON_ADDITIVE };

   /*
    * fields
    */

   private int type = MemberDTO.MEMBER_TYPE_ADDITIVE;
   /**
    * Int id of the owning dimension; getObjectId combines it with the member's id.
    */
   private int dimIntId;
   private boolean custom = true;// defaults to true
   private boolean hidden;

   /*
    * constructors
    */

   public MemberDTO() {
   }

   public MemberDTO(String code) {
      // Only the code is set; id, name, description and locale are passed as null and the type
      // stays ADDITIVE.
      super(null, code, null, null, null);
   }

   public MemberDTO(String code, String name, String description, LocaleID locale) {
      super(null, code, name, description, locale);
   }

   public MemberDTO(MemberID id, int type, String code, String name, String description, LocaleID locale) {
      super(id, code, name, description, locale);
      // Field initializers run after the super call, so this setType overrides the ADDITIVE
      // default.
      setType(type);
   }

   public void setCustom(boolean custom) {
      this.custom = custom;
   }

   public boolean isCustom() {
      return custom;
   }

   public void setHidden(boolean hidden) {
      this.hidden = hidden;
   }

   /**
    * @see com.ralnoro.solutions.odcs.client.model.Hideable#isHidden()
    */
   public boolean isHidden() {
      return hidden;
   }

   /*
    * properties
    */

   public void setType(int type) {
      this.type = type;
   }

   public int getType() {
      return type;
   }

   /*
    * id propery and base entity methods
    */

   public MemberID getID() {
      return (MemberID) super.getBaseEntityID();
   }

   public void setID(MemberID id) {
      super.setBaseEntityID(id);
   }

   public int getDimIntId() {
      return dimIntId;
   }

   public void setDimIntId(int dimIntId) {
      this.dimIntId = dimIntId;
   }

   /*
    * Object methods
    */

   public boolean equals(Object other) {
      // Content is checked first, then the id; both must match.
      if (!equalsIgnoreID(other)) {
         return false;
      }

      if (!super.equalsID(other)) {
         return false;
      }

      return true;
   }

   public boolean equalsIgnoreID(Object other) {
      if (other == null) {
         return false;
      } else if (other == this) {
         return true;
      } else if (!(other instanceof MemberDTO)) {
         return false;
      }

      if (!super.equalsIgnoreID(other)) {
         return false;
      }

      final MemberDTO o = (MemberDTO) other;

      // Of this class's own fields only type is compared; dimIntId, custom and hidden do not
      // affect equality.
      if (getType() != o.getType())
         return false;

      return true;
   }

   public String toString() {
      StringBuffer sb = new StringBuffer();
      sb.append("Member: ");
      sb.append(super.toString());
      // The type must be 0, 1 or 2 here; any other value makes this lookup throw
      // ArrayIndexOutOfBoundsException.
      sb.append(" type ").append(MEMBER_TYPE_STRINGS[getType()]);
      sb.append("\n");
      return sb.toString();
   }

   /**
    * To support Auditable.
    * 
    * @return a compound id composed of the member int id and the dimension int id
    */
   public String getObjectId() {
      // Needs an assigned id, since intValue is called on getID(); the format of the compound
      // string comes from Utils.
      return Utils.getCompoundObjectId(dimIntId, getID().intValue());
   }

   public String getObjectTypeName() {
      return OBJECT_TYPE_NAME;
   }

   public String[] getAuditableProperties() {
      return AUDITABLE_PROPERTIES;
   }

}
