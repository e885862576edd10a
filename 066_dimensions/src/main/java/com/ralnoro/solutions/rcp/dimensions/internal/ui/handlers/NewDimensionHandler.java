/*
 * Opens a new-dimension wizard with a step counter. If the current single selection adapts to a
 * dimension, that dimension is passed to the wizard; otherwise the wizard gets null. The handler
 * extends the no-selection base class, but it still reads the selection when one exists.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.handlers;

import com.ralnoro.solutions.rcp.commons.core.CoreUtilities;
import com.ralnoro.solutions.rcp.commons.ui.SASIcons;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.commons.ui.handlers.AbstractNoSelectionHandler;
import com.ralnoro.solutions.rcp.commons.ui.wizards.SASWizardDialog;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards.NewDimensionWizard;
import com.ralnoro.storage.olap.DimensionInterface;

import org.eclipse.jface.resource.ImageDescriptor;

public class NewDimensionHandler extends AbstractNoSelectionHandler {

	public NewDimensionHandler() {
		this.setText(Resources.New_Dimension_action_label());
		this.setToolTipText(Resources.New_Dimension_tip());
		this.setImage(SASIcons.getImageDescriptor("NewDim")); //$NON-NLS-1$
		this.setDisabledImage(SASIcons.getDisabledImageDescriptor("NewDim")); //$NON-NLS-1$
	}

	@Override
	protected void executeHandler() throws Exception {
		Object selObj = SolutionsCommonsUIUtils.getSingleSelection(this.getSelection());
		// An empty selection, or one that cannot be adapted, leaves dimension as null, and the
		// wizard is still opened.
		DimensionInterface dimension = (selObj != null) ? CoreUtilities.adapt(DimensionInterface.class, selObj) : null;
				
		NewDimensionWizard wizard = new NewDimensionWizard(dimension, false);
		ImageDescriptor imgDesc = SASIcons.getImageDescriptor("Dimension"); //$NON-NLS-1$
		SASWizardDialog dialog = new SASWizardDialog(this.getShell(), wizard, imgDesc);
		// The dialog shows the step count so the user can see progress through the wizard's pages.
		dialog.setStepCountDisplayed(true);
		dialog.open();
	}
}
