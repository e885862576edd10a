/*
 * Delete settings holding a source system and a purge flag, which starts false. setPurge returns
 * this so calls can be chained.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.SourceSystemID;

import java.io.Serializable;

/**
 * Carrier for delete processing options
 */
public class DeleteOptions implements Serializable
{
   private boolean purge;

   private SourceSystemID ssId; 
   
   public DeleteOptions(final SourceSystemID ssId)
   {
      // Only the constructor checks for null; setSourceSystemId stores whatever it is given.
      Utils.throwIfNull(ssId, "ssId");
      this.ssId = ssId;
      purge = false;
   }
   
   public boolean isPurge()
   {
      return purge;
   }
   
   public DeleteOptions setPurge(boolean purge)
   {
      this.purge = purge;
      return this;
   }

   public SourceSystemID getSourceSystemId()
   {
      return ssId;
   }

   public void setSourceSystemId(SourceSystemID ssId)
   {
      this.ssId = ssId;
   } 
}
