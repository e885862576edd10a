/*
 * Matches dimensions that are not editable, and any object it cannot identify as a dimension.
 * Metadata entities are first converted to their DTO, and only a DimensionDTO is checked for
 * editability.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

import com.ralnoro.solutions.app.visuals.util.FilterInterface;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.storage.olap.MetadataEntityInterface;

public final class StructurallyReadOnlyDimensionFilter implements FilterInterface
{
   /**
    * Created on the first getInstance call and shared after that.
    */
   private static StructurallyReadOnlyDimensionFilter INSTANCE;

   public static StructurallyReadOnlyDimensionFilter getInstance()
   {
      if (INSTANCE == null)
      {
         INSTANCE = new StructurallyReadOnlyDimensionFilter();
      }
      return INSTANCE;
   }

   public final boolean isMatch(Object object)
   {
      if (object instanceof MetadataEntityInterface)
      {
         object = OLAPUtilities.getDTO((MetadataEntityInterface)object);
      }

      if (object instanceof DimensionDTO)
      {
         return !((DimensionDTO)object).isEditable();
      }
      // Objects that are not dimensions, including null, always match.
      return true;
   }
}
