/*
 * Copy options for dimensions that also collect alias copies, each stored as a CopySourceTarget
 * pairing a source alias ID with a target DTO.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.SourceSystemID;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public final class DimensionCopyOptions extends CopyOptions
{
   private Collection aliases;
   
   public DimensionCopyOptions(Timestamp asof, SourceSystemID ssId)
   {
      super(asof, ssId);
   }
   
   public void addAlias(final DimensionID srcAliasId, final DimensionDTO tgtAliasDTO)
   {
      // The list is created on the first addAlias, so instances without aliases hold no list at
      // all.
      if (aliases == null)
      {
         aliases = new ArrayList();
      }
      aliases.add(new CopySourceTarget(srcAliasId, tgtAliasDTO));
   }
   
   public Collection getAliases()
   {
      // Without aliases this returns the shared immutable empty list. Otherwise it returns the
      // live list itself, so changes made by callers reach these options.
      return aliases == null ? Collections.EMPTY_LIST : aliases;
   }
}
