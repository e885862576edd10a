/*
 * Versioned holder for one property's value, keyed by property id and locale id. The value is
 * stored as an Object: setPropertyValue and setValue write the same field, and getValue renders
 * whatever is stored as text through String.valueOf. Equality chains to the versioned base, then
 * compares property id, value and locale id.
 */
package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.util.ObjectUtil;

public class PropertyValueDTO extends VersionedDTO {

   private PropertyID propertyId;
   private LocaleID localeId;
   private Object value;

   public PropertyValueDTO() {
      // Starts as an empty string rather than null, so the value check in affirmValid passes on a
      // new object; the property id must still be set.
      this.value = "";
   }

   protected PropertyValueDTO(PropertyID propertyId, LocaleID localeId, Object value) {
      this.propertyId = propertyId;
      ObjectUtil.touch(localeId);
      this.value = value;

   }

   public void affirmValid() {
      ObjectUtil.affirmNotNull("propertyId", propertyId);
      ObjectUtil.affirmNotNull("value", value);
   }

   public void setPropertyID(PropertyID id) {
      this.propertyId = id;
   }

   public PropertyID getPropertyID() {
      return propertyId;
   }

   public void setPropertyValue(Object propertyValue) {
      this.value = propertyValue;
   }

   public Object getPropertyValue() {
      return value;
   }

   public void setValue(String value) {
      this.value = value;
   }

   public String getValue() {
      // Example: an Integer 42 stored through setPropertyValue comes back here as "42".
      return value == null ? null : String.valueOf(value);
   }

   public LocaleID getLocaleID() {
      return localeId;
   }

   public void setLocaleID(LocaleID localeId) {
      ObjectUtil.touch(localeId);
   }

   public boolean equals(Object other) {
      // Routes to the protected overload only for PropertyValueDTO arguments; anything else,
      // including null, is unequal.
      return (other instanceof PropertyValueDTO) && equals((PropertyValueDTO) other);
   }

   protected boolean equals(PropertyValueDTO other) {
      if (!super.equals(other))
         return false;
      // Needs this object's property id to be set, since equals is called on it.
      if (!propertyId.equals(other.propertyId))
         return false;
      if (!ObjectUtil.equals(value, other.value))
         return false;
      if (!ObjectUtil.equals(localeId, other.localeId))
         return false;
      return true;
   }

}
