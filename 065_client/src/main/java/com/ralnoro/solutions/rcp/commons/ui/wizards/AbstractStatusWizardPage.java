/*
 * Turns a set of statuses into the page's completeness, error message and warning message through
 * the standard WizardPage setters. Subclasses run their checks and pass the results to
 * updateStatus. The help context, if one is set, is applied to the page's control by subclasses
 * when they create it.
 */
package com.ralnoro.solutions.rcp.commons.ui.wizards;

import com.ralnoro.solutions.rcp.commons.core.StatusInfo;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.widgets.Control;

/**
 * A wizard page whose completion and message follow the statuses of its checks: the most severe one is
 * shown, and an error leaves the page incomplete. A page whose display is required is complete only once
 * its controls have been made.
 */
public abstract class AbstractStatusWizardPage extends WizardPage {

	private boolean _displayRequired;
	private String _helpContext;

	protected AbstractStatusWizardPage(String pageName) {
		super(pageName);
	}

	public void setDisplayRequired(boolean displayRequired) {
		_displayRequired = displayRequired;
	}

	/** The page's context in the finance help, given to its control once made. */
	public void setHelpContext(String helpContext) {
		_helpContext = helpContext;
	}

	/** Gives the control the page's help context, if it has one. */
	protected void applyHelpContext(Control control) {
		if (_helpContext != null) {
			SolutionsCommonsUIUtils.setHelpContext(control, _helpContext, true);
		}
	}

	@Override
	public boolean isPageComplete() {
		// A display-required page stays incomplete until createControl has set a control, even if
		// every status is fine.
		return super.isPageComplete() && (!_displayRequired || getControl() != null);
	}

	protected void updateStatus(IStatus status) {
		updateStatus(new IStatus[] { status });
	}

	protected void updateStatus(IStatus[] statuses) {
		IStatus worst = StatusInfo.getMostSevere(statuses);
		// An empty message becomes null, so a status with no text clears the message line instead
		// of showing a blank one.
		String message = worst == null || worst.getMessage().length() == 0 ? null : worst.getMessage();
		boolean error = worst != null && worst.matches(IStatus.ERROR);
		// Example: given OK and a WARNING with text "w", the page is complete, has no error, and
		// shows "w" as a warning. Given an ERROR with text "e", it is incomplete, shows "e" as the
		// error, and clears the plain message.
		setPageComplete(!error);
		setErrorMessage(error ? message : null);
		if (!error && worst != null && worst.matches(IStatus.WARNING)) {
			setMessage(message, IMessageProvider.WARNING);
		} else {
			setMessage(null);
		}
	}
}
