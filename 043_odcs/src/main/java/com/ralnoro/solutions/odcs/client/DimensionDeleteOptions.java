/*
 * Delete options for dimensions, adding a fixed flag for whether aliases are deleted too; the null
 * check on the source system comes from DeleteOptions.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.SourceSystemID;

public class DimensionDeleteOptions extends DeleteOptions
{
   private boolean deleteAliases;
   
   public DimensionDeleteOptions(final boolean deleteAliases, final SourceSystemID ssId)
   {
      super(ssId);
      
      this.deleteAliases = deleteAliases;
   }

   public boolean isDeleteAliases()
   {
      return deleteAliases;
   }
}
