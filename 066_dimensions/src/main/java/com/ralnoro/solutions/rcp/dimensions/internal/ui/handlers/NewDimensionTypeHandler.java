/*
 * Launches the wizard for creating a new dimension type in a dialog with the "DimType" icon. It
 * overrides no context check or lock hook and keeps no state, so it needs no dimension or
 * selection.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.handlers;

import com.ralnoro.solutions.rcp.commons.ui.SASIcons;
import com.ralnoro.solutions.rcp.commons.ui.handlers.AbstractNoSelectionHandler;
import com.ralnoro.solutions.rcp.commons.ui.wizards.SASWizardDialog;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards.NewDimensionTypeWizard;

/**
 * Handler for Create New Dimension Type action
 */
public class NewDimensionTypeHandler extends AbstractNoSelectionHandler {

   /** Constructor */
   public NewDimensionTypeHandler() {
      setText(Resources.New_DimensionType_action_label());
      setToolTipText(Resources.New_DimensionType_tip());
      setImage(SASIcons.getImageDescriptor("NewDimType"));
      setDisabledImage(SASIcons.getDisabledImageDescriptor("NewDimType"));
   }

   @Override
   protected void executeHandler() throws Exception {
      final NewDimensionTypeWizard wizard = new NewDimensionTypeWizard();
      // The dialog banner uses the "DimType" icon, not the "NewDimType" icon set on the handler
      // itself.
      final SASWizardDialog dialog = new SASWizardDialog(getShell(), wizard, SASIcons
            .getImageDescriptor("DimType"));
      dialog.open();
   }

}
