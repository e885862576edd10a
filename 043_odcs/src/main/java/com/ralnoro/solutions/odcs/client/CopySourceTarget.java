/*
 * Immutable pair linking the ID of an entity to copy with the DTO that describes its copy target;
 * neither value is checked for null.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;

import java.io.Serializable;

public final class CopySourceTarget implements Serializable
{
   private final BaseEntityID srcId;
   private final BaseEntityDTO tgtDTO;
   
   /**
    * Stores both references as given, so later changes made to the DTO object show through
    * getTargetDTO.
    */
   public CopySourceTarget(final BaseEntityID srcId, final BaseEntityDTO tgtDTO)
   {
      this.srcId = srcId;
      this.tgtDTO = tgtDTO;
   }
   
   public BaseEntityID getSourceId()
   {
      return srcId;
   }
   
   public BaseEntityDTO getTargetDTO()
   {
      return tgtDTO;
   }
}
