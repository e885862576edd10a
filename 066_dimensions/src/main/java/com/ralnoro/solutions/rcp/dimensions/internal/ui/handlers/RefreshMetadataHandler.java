/*
 * Refreshes the current dimension metadata through OLAPUtilities, either when run as a command or
 * when other handlers call refresh directly before checking their context.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.handlers;

import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.commons.ui.handlers.AbstractRefreshHandler;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionsCore;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;

/**
 * Refresh current metadata.
 */
public class RefreshMetadataHandler extends AbstractRefreshHandler {

   @Override
   protected void executeHandler() throws Exception {
      refresh();
   }

   /**
    * Refresh the current metadata, logging any OLAP failure.
    */
   public void refresh() {
      // OLAP failures are logged instead of thrown, so callers such as the context checks carry on
      // after a failed refresh.
      try {
         final MetadataInterface metadata = DimensionsCore.getCurrentMetadata();
         OLAPUtilities.refresh(metadata);
      } catch (final OLAPException ex) {
         DimensionsUIActivator.logError(this, ex);
      }
   }
}
