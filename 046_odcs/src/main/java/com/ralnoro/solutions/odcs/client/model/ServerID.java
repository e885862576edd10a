package com.ralnoro.solutions.odcs.client.model;

/**
 * The identifier of a server.
 */
public final class ServerID extends BaseEntityID {

   /**
    * Default constructor.
    */
   public ServerID() {
   }
   
   /**
    * Constructor providing the short-id value.
    * 
    * @param id
    */
   public ServerID(int id) {
      // Delegates storage of the short id to BaseEntityID.
      super(id);
   }
}
