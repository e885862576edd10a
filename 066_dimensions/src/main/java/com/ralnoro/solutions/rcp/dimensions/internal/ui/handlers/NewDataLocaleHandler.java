/*
 * Opens a new-data-locale wizard, created with a false argument, in a wizard dialog that shows the
 * data-locale image; it needs no selection.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.handlers;

import com.ralnoro.solutions.rcp.commons.ui.SASIcons;
import com.ralnoro.solutions.rcp.commons.ui.handlers.AbstractNoSelectionHandler;
import com.ralnoro.solutions.rcp.commons.ui.wizards.SASWizardDialog;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.datalocales.NewDataLocaleWizard;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.datalocales.i18n.Resources;

public class NewDataLocaleHandler extends AbstractNoSelectionHandler {

	public NewDataLocaleHandler() {
		this.setText(Resources.New_action_label());
		this.setToolTipText(Resources.New_tip());
		this.setImage(SASIcons.getImageDescriptor("NewDataLocale")); //$NON-NLS-1$
		this.setDisabledImage(SASIcons.getDisabledImageDescriptor("NewDataLocale")); //$NON-NLS-1$
	}

	@Override
	protected void executeHandler() throws Exception {
		// A fresh wizard and dialog are created on each run, so no wizard state carries over
		// between invocations.
		NewDataLocaleWizard wizard = new NewDataLocaleWizard(false);
		SASWizardDialog dialog = new SASWizardDialog(this.getShell(), wizard, SASIcons.getImageDescriptor("DataLocale")); //$NON-NLS-1$
		dialog.open();
	}
}
