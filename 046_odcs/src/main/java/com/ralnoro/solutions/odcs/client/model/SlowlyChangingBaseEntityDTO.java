package com.ralnoro.solutions.odcs.client.model;

/**
 * Adds no state; every constructor defers to BaseEntityDTO.
 */
public class SlowlyChangingBaseEntityDTO extends BaseEntityDTO {

   /**
    * Default constructor.
    */
   public SlowlyChangingBaseEntityDTO() {
   }
   
   /**
    * Convenience constructor, passing all attributes to super constructor.
    * 
    * @param id the value for member variable id.
    * @param code
    * @param name
    * @param description
    * @param localeId
    */
   protected SlowlyChangingBaseEntityDTO(BaseEntityID id, 
         String code, 
         String name, 
         String description, 
         LocaleID localeId) {
      // All arguments go straight to the base class unchanged.
      super(id, code, name, description, localeId);
   }
   
   
   /**
    * Constructor that uses values from the passed base entity DTO.
    * 
    * 
    * @param dto
    */
   protected SlowlyChangingBaseEntityDTO(BaseEntityDTO dto) {
      super(dto);
   }
   
}
