/*
 * Adds no state of its own: both constructors pass their arguments straight to BaseEntityDTO, so
 * subclasses such as MemberDTO get the base fields unchanged.
 */
package com.ralnoro.solutions.odcs.client.model;

/**
 * Base class for VERSIONED odcs business concept DTOs.
 */

public class SlowlyChangingBaseEntityDTO extends BaseEntityDTO {

   /**
    * default constructor for data binding.
    */
   public SlowlyChangingBaseEntityDTO() {
   }

   /**
    * constructs this super type with essential fields.
    */
   protected SlowlyChangingBaseEntityDTO(BaseEntityID baseEntityId, String code, String name, String desc, LocaleID localeId) {
      super(baseEntityId, code, name, desc, localeId);
   }

   /**
    * copy constructor.
    */
   protected SlowlyChangingBaseEntityDTO(BaseEntityDTO other) {
      super(other);
   }

}
