/*
 * Runs a refresh of the current OLAP metadata from the dimensions core. Failures are written to
 * the plug-in log instead of being thrown, so the action always returns normally. The no-argument
 * constructor passes a null view part to the other constructor.
 */
package com.ralnoro.solutions.rcp.dimensions.ui.actions;

import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.commons.core.LogLevel;
import com.ralnoro.solutions.rcp.commons.ui.actions.AbstractRefreshAction;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionsCore;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;

import org.eclipse.ui.IViewPart;

public class RefreshMetadataAction extends AbstractRefreshAction {

   public RefreshMetadataAction() {
      this(null);
   }

   public RefreshMetadataAction(IViewPart viewPart) {
      super(viewPart);
   }

   @Override
   public void run() {
      try {
         MetadataInterface metadata = DimensionsCore.getCurrentMetadata();
         OLAPUtilities.refresh(metadata);
      } catch (OLAPException ex) {
         // Only OLAPException is caught here; it is logged at ERROR level with this action as the
         // source.
         DimensionsUIActivator.getDefault().logException(LogLevel.ERROR, this, ex);
      }
   }
}
