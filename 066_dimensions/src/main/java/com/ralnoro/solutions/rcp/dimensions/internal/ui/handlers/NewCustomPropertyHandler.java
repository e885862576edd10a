/*
 * Opens a wizard for creating a custom property and then refreshes the viewer of the active part,
 * which the code treats as a CustomPropertiesView. It needs no selection.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.handlers;

import com.ralnoro.solutions.rcp.commons.ui.SASIcons;
import com.ralnoro.solutions.rcp.commons.ui.handlers.AbstractNoSelectionHandler;
import com.ralnoro.solutions.rcp.commons.ui.wizards.SASWizardDialog;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.views.CustomPropertiesView;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards.NewCustomPropertyWizard;

import org.eclipse.ui.IWorkbenchPart;

public class NewCustomPropertyHandler extends AbstractNoSelectionHandler {

	public NewCustomPropertyHandler() {
		this.setText(Resources.New_CustomProperty_action_label());
		this.setToolTipText(Resources.New_CustomProperty_tip());
		this.setImage(SASIcons.getImageDescriptor("NewCustomProperty")); //$NON-NLS-1$
		this.setDisabledImage(SASIcons.getDisabledImageDescriptor("NewCustomProperty")); //$NON-NLS-1$
	}

	@Override
	protected void executeHandler() throws Exception {
		SASWizardDialog dialog = new SASWizardDialog(this.getShell(), new NewCustomPropertyWizard(), SASIcons.getImageDescriptor("Property")); //$NON-NLS-1$
		dialog.open();
		// The refresh runs after open returns, whatever the user did in the wizard. It casts the
		// active part to CustomPropertiesView, so this handler depends on that view being the
		// active part.
		IWorkbenchPart part = this.getActivePart();
		((CustomPropertiesView) part).getViewer().refresh();		
	}
}
