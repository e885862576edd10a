package com.ralnoro.solutions.odcs.client.model;

/**
 * The identifier of a source system.
 * 
 * 
 */
public final class SourceSystemID extends BaseEntityID {

   /**
    * Default constructor.
    */
   public SourceSystemID() {
   }
   
   /**
    * Constructor providing the short-id value.
    * 
    * @param id
    */
   public SourceSystemID(int id) {
      // Only forwards the id to the base class.
      super(id);
   }
}
