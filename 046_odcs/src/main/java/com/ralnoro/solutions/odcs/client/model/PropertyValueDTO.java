package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.util.ObjectUtil;

/**
 * The base class of the system defined property values, such as 
 * {@link com.ralnoro.solutions.odcs.client.model.CurrencyExchangeRatePropertyValueDTO}.
 *
 */
public class PropertyValueDTO extends VersionedDTO {
   /**
    * propertyId must be set before equals is called, since equals dereferences it without a null
    * check.
    */
   private PropertyID propertyId;
   private Object value;
   private LocaleID localeId;

   /**
    * Default constructor, initializes field <code>value</code> to an empty String.
    */
   public PropertyValueDTO() {
      // An empty String rather than null lets a default-constructed value pass the not-null check
      // in affirmValid.
      value = "";
   }
   
   /**
    * Constructor that can be used by subclasses.
    * 
    * @param propertyId
    * @param localeId
    * @param value
    */
   protected PropertyValueDTO(PropertyID propertyId, LocaleID localeId, Object value) {
      this.propertyId = propertyId;
      // localeId is only touched, not stored, so getLocaleID returns null after this constructor.
      ObjectUtil.touch(localeId);
      this.value = value;
   }

   public void affirmValid() {
      ObjectUtil.affirmNotNull("propertyId", propertyId);
      ObjectUtil.affirmNotNull("value", value);
   }

   /** Sets the property id on this value object. */
   public void setPropertyID(PropertyID propertyId) {
      this.propertyId = propertyId;
   }

   /** Returns the property id on this value object. */
   public PropertyID getPropertyID() {
      return propertyId;
   }

   /** Sets the property value. */
   public void setPropertyValue(Object value) {
      this.value = value;
   }

   /** Returns the property value. */
   public Object getPropertyValue() {
      return value;
   }

   /** Sets the property value, which will be stored as a String. */
   public void setValue(String value) {
      this.value = value;
   }

   /** Returns the property value as a String. */
   public String getValue() {
      // Any stored object is rendered with String.valueOf, so an Integer 5 comes back as "5".
      return value==null ? null : String.valueOf(value);
   }

   /**
    * @return the localeId
    */
   public LocaleID getLocaleID() {
      return localeId;
   }

   /**
    * @param localeId the locale id.
    */
   public void setLocaleID(LocaleID localeId) {
      // The argument is only touched; the localeId field keeps its previous value.
      ObjectUtil.touch(localeId);
   }

   public boolean equals(Object that) {
      return (that instanceof PropertyValueDTO) && equals((PropertyValueDTO)that);
   }

   protected boolean equals(PropertyValueDTO that) {
      if(!super.equals(that)) return false;
      // Throws NullPointerException when this object's propertyId is null.
      if(!propertyId.equals(that.propertyId)) return false;
      if(!ObjectUtil.equals(value, that.value)) return false;
      if(!ObjectUtil.equals(localeId, that.localeId)) return false;
      return true;
   }
}
