/*
 * Dialog for choosing a model to open, built on ModelSelect with its own icon and title. The third
 * constructor argument is passed as null, and the other overrides only delegate to ModelSelect.
 */
package com.ralnoro.solutions.profitability.client.ui.application;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class ModelSelectOpenApplication extends ModelSelect {

	public ModelSelectOpenApplication(Shell parentShell, IServer server) {
		// Passes null as the third ModelSelect argument.
		super(parentShell, server, null);
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		// The icon and title come from resource keys that belong to this dialog.
		newShell.setImage(Application.imageDescriptorFromPlugin(Resources
				.getString("ModelSelectOpenApplication.image")).createImage());
		newShell.setText(Resources.getString("ModelSelectOpenApplication.txt"));
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		// Delegates to ModelSelect without changing the dialog area.
		Control container = super.createDialogArea(parent);
		return container;
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
	}
	
	@Override
	protected void refreshCommandButtons()
	{
		super.refreshCommandButtons();
	}
}
