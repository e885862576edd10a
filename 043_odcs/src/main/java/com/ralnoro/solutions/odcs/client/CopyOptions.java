/*
 * Immutable copy settings: a required source system and an optional as-of timestamp.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.SourceSystemID;

import java.io.Serializable;
import java.sql.Timestamp;

public class CopyOptions implements Serializable
{
   private final Timestamp asof;
   
   private final SourceSystemID ssId;
   
   public CopyOptions(final Timestamp asof, final SourceSystemID ssId)
   {
      // Rejects a null source system before any field is set. asof may be null, which is what the
      // one-argument constructor passes.
      Utils.throwIfNull(ssId, "ssId");
      this.ssId = ssId;
      this.asof = asof;
   }
   
   public CopyOptions(final SourceSystemID ssId)
   {
      this(null, ssId);
   }
   
   public SourceSystemID getSourceSystemId()
   {
      return ssId;
   }
   
   public Timestamp getAsOf()
   {
      return asof;
   }
}
