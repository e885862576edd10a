/*
 * Wraps one metadata entity for transfer through the clipboard, offering it under a custom entity
 * flavor and as plain text. The text form is the entity's code, produced by the code transform
 * each time it is requested. The entity flavor returns the held object itself. Any flavor outside
 * the two listed is rejected with UnsupportedFlavorException.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToCodeTransform;
import com.ralnoro.storage.olap.MetadataEntityInterface;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

/**
 * This class holds a MetadataEntityInterface to exchange with the clipboard.
 */
public final class MetadataEntityTransferable implements Transferable
{
   /**
    * Public so that receivers can ask for the entity object by this flavor.
    */
   public static final DataFlavor entityFlavor = new DataFlavor("fmsstudio/olapentity", "OLAPEntity");
   /**
    * The entity flavor is listed first; Transferable orders flavors from most to least
    * descriptive.
    */
   private static final DataFlavor[] FLAVORS   = { entityFlavor, DataFlavor.stringFlavor };
   private MetadataEntityInterface _entity;

   /**
    * Constructs a transferable object containing the MetadataEntityInterface.
    * 
    * @param entity the OLAPEntity that you wish to transfer
    */
   public MetadataEntityTransferable(final MetadataEntityInterface entity)
   {
      _entity = entity;
   }

   public MetadataEntityInterface getEntity()
   {
      return _entity;
   }

   public Object getTransferData(final DataFlavor flavor) throws UnsupportedFlavorException
   {
      if (!isDataFlavorSupported(flavor))
      {
         throw new UnsupportedFlavorException(flavor);
      }
      // Only the two listed flavors get past the check above, so the string flavor is the only one
      // that needs special handling.
      if (flavor.equals(DataFlavor.stringFlavor))
      {
         return MetadataEntityToCodeTransform.getInstance().transform(_entity);
      }
      return _entity;
   }

   public DataFlavor[] getTransferDataFlavors()
   {
      return FLAVORS;
   }

   public boolean isDataFlavorSupported(final DataFlavor flavor)
   {
      // A linear scan over the flavor array, using DataFlavor.equals for each comparison.
      for (int cnt = FLAVORS.length, i = 0; i < cnt; i++)
      {
         if (FLAVORS[i].equals(flavor))
         {
            return true;
         }
      }
      return false;
   }
}
