package com.ralnoro.solutions.odcs.client.model;

/**
 * Base class for all slowly changing property value DTO's.
 * 
 * 
 */
public abstract class SlowlyChangingPropertyValueDTO extends PropertyValueDTO {


   /**
    * Default constructor.
    */
   public SlowlyChangingPropertyValueDTO() {
   }

   /**
    * Convenience constructor, passing all relevant data to the super constructor.
    * 
    * @param propertyId
    * @param localeId
    * @param value
    */
   protected SlowlyChangingPropertyValueDTO(PropertyID propertyId, LocaleID localeId, Object value) {
      // Arguments pass unchanged; the base constructor ignores localeId.
      super(propertyId, localeId, value);
   }

}
