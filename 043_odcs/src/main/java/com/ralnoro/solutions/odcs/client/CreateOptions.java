package com.ralnoro.solutions.odcs.client;

import java.io.Serializable;

/**
 * Additional controls for creation behavior.
 */
public class CreateOptions implements Serializable
{
   /**
    * Defaults to true, so DTOs are returned unless the caller turns it off.
    */
   private boolean returnDTOs = true;

   public boolean returnDTOs()
   {
      return returnDTOs;
   }
   
   /**
    * Switch that controls whether DTOs are created
    * and returned by the create method.
    * @param returnDTOs
    */
   public void returnDTOs(final boolean returnDTOs)
   {
      this.returnDTOs = returnDTOs;
   }
}
