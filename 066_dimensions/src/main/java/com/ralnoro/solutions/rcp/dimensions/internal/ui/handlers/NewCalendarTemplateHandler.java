/*
 * Opens a new-calendar wizard in a wizard dialog that shows the calendar image; it needs no
 * selection.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.handlers;

import com.ralnoro.solutions.rcp.commons.ui.SASIcons;
import com.ralnoro.solutions.rcp.commons.ui.handlers.AbstractNoSelectionHandler;
import com.ralnoro.solutions.rcp.commons.ui.wizards.SASWizardDialog;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.calendars.i18n.Resources;
import com.ralnoro.solutions.rcp.dimensions.ui.calendars.NewCalendarWizard;

public class NewCalendarTemplateHandler extends AbstractNoSelectionHandler {

	public NewCalendarTemplateHandler() {
		this.setText(Resources.New_action_label());
		this.setToolTipText(Resources.New_tip());
		this.setImage(SASIcons.getImageDescriptor("NewCalendar")); //$NON-NLS-1$
		this.setDisabledImage(SASIcons.getDisabledImageDescriptor("NewCalendar")); //$NON-NLS-1$
	}

	@Override
	protected void executeHandler() throws Exception {
		// A fresh wizard and dialog are created on each run, so no state carries over between
		// invocations.
		NewCalendarWizard wizard = new NewCalendarWizard();
		SASWizardDialog dialog = new SASWizardDialog(this.getShell(), wizard, SASIcons.getImageDescriptor("Calendar")); //$NON-NLS-1$
		dialog.open();
	}
}
