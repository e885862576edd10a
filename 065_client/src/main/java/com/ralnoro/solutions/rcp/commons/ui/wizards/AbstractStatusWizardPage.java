package com.ralnoro.solutions.rcp.commons.ui.wizards;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.wizard.WizardPage;

/**
 * A wizard page whose completion and message follow the statuses of its checks: the most severe one is
 * shown, and an error leaves the page incomplete. A page whose display is required is complete only once
 * its controls have been made.
 */
public abstract class AbstractStatusWizardPage extends WizardPage {

	private boolean _displayRequired;

	protected AbstractStatusWizardPage(String pageName) {
		super(pageName);
	}

	public void setDisplayRequired(boolean displayRequired) {
		_displayRequired = displayRequired;
	}

	@Override
	public boolean isPageComplete() {
		return super.isPageComplete() && (!_displayRequired || getControl() != null);
	}

	protected void updateStatus(IStatus status) {
		updateStatus(new IStatus[] { status });
	}

	protected void updateStatus(IStatus[] statuses) {
		IStatus worst = null;
		for (IStatus status : statuses) {
			if (worst == null || status.getSeverity() > worst.getSeverity()) {
				worst = status;
			}
		}
		String message = worst == null || worst.getMessage().length() == 0 ? null : worst.getMessage();
		boolean error = worst != null && worst.matches(IStatus.ERROR);
		setPageComplete(!error);
		setErrorMessage(error ? message : null);
		if (!error && worst != null && worst.matches(IStatus.WARNING)) {
			setMessage(message, IMessageProvider.WARNING);
		} else {
			setMessage(null);
		}
	}
}
