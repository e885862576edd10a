/*
 * Turns an OLAP metadata entity into its description text, but only when the entity's DTO carries
 * the engine's default data locale. Any other locale, a null entity or an OLAPException gives
 * null. getInstance creates one shared instance on first use. The default locale is fetched from
 * DimensionsMode on the first transform and kept for every later call.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.DimensionsMode;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.util.Util;

public class MetadataEntityToCurrentLocaleDescriptionTransform extends InOutTransform
{
   /**
    * Cache the engine's default data LocaleID.
    */
   private LocaleID _defaultLocaleID;

   /**
    * Created on the first getInstance call and returned to every caller after that.
    */
   private static MetadataEntityToCurrentLocaleDescriptionTransform INSTANCE;

   public static final MetadataEntityToCurrentLocaleDescriptionTransform getInstance()
   {
      if (INSTANCE == null)
      {
         INSTANCE = new MetadataEntityToCurrentLocaleDescriptionTransform();
      }
      return INSTANCE;
   }

   private MetadataEntityToCurrentLocaleDescriptionTransform()
   {
      // Passes the input type (metadata entities) and the output type (String) to the superclass.
      super(MetadataEntityInterface.class, String.class);
   }

   public final Object transform(Object object)
   {
      if (object instanceof MetadataEntityInterface)
      {
         return transform((MetadataEntityInterface)object);
      }
      // Any other input, including null, yields null instead of an error.
      return null;
   }

   /**
    * Returns the description of the given MetadataEntity only if the locale ID of the MetadataEntity is the same as the
    * engine's default data LocaleID. Returns null if the entity's locale ID is different.
    */
   public final String transform(MetadataEntityInterface entity)
   {
      if (entity == null)
      {
         return null;
      }

      try
      {
         // Looked up on first use and then reused, so this instance does not see a later change to
         // the default locale.
         if (_defaultLocaleID == null)
         {
            _defaultLocaleID = DimensionsMode.getInstance().getDefaultDataLocaleId();
         }
         BaseEntityDTO dto = OLAPUtilities.getDTO(entity);
         // A DTO whose locale differs from the cached default gives null, not the entity's
         // description.
         if (!Util.equal(_defaultLocaleID, dto.getLocaleID()))
         {
            return null;
         }
         return entity.getDescription();
      }
      catch (OLAPException ex)
      {
         // The failure is logged as a warning and turned into null, so callers get no exception.
         DimensionsCoreActivator.logWarning(this, "An error occurred while retrieving the description value for the entity: " + entity, ex);
         return null;
      }
   }
}
