/*
 * Builds a workbench property page from a CompositeControl and keeps its validity and messages in
 * step with statuses. createContents calls initialize, makes the composite's controls and applies
 * the help context. updateStatus merges the statuses it receives with the composite's own, then
 * sets the page's validity, error message and warning message. Each control status change reruns
 * updateStatus on the SWT thread with the last statuses received, so those are not lost.
 */
package com.ralnoro.solutions.rcp.commons.ui.dialogs;

import com.ralnoro.solutions.rcp.commons.core.StatusInfo;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.commons.ui.controls.CompositeControl;

import java.util.Arrays;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.dialogs.PropertyPage;

/**
 * A property page made of the controls added to its composite control. It is initialized from its
 * element once its dialog holds it, just before the controls are made. Its status is the most severe of
 * the statuses it is given and its controls' statuses: an error makes it invalid.
 */
public class CompositeControlPropertyPage extends PropertyPage {

	private final CompositeControl _compositeControl = new CompositeControl();
	/**
	 * The last statuses given to updateStatus, reused when only a control's status changes; empty
	 * until then.
	 */
	private IStatus[] _pageStatuses = new IStatus[0];
	private String _helpContext;

	public CompositeControlPropertyPage() {
		_compositeControl.addStatusListener(new Runnable() {
			public void run() {
				// Queued onto the SWT thread, since the page's messages are widget state.
				SolutionsCommonsUIUtils.asyncExecOnSWTThread(new Runnable() {
					public void run() {
						// Passes the stored page statuses again so they still count alongside the
						// new control status.
						updateStatus(_pageStatuses);
					}
				}, true);
			}
		});
	}

	public CompositeControl getCompositeControl() {
		return _compositeControl;
	}

	/** The page's context in the finance help, given to its control once made. */
	public void setHelpContext(String helpContext) {
		// Read only in createContents, so it must be set before the page is made.
		_helpContext = helpContext;
	}

	/** Sets up the page from its element; the controls are not made yet. */
	protected void initialize() {
	}

	/** A name of this page that no other page shares. */
	protected String getUniquePageName() {
		// Class name, '@' and the identity hash code of this page object.
		return getClass().getName() + '@' + System.identityHashCode(this);
	}

	@Override
	protected Control createContents(Composite parent) {
		// Runs before the controls are made, so values set here are what the controls start with.
		initialize();
		Control control = _compositeControl.createControl(parent);
		if (_helpContext != null) {
			SolutionsCommonsUIUtils.setHelpContext(control, _helpContext, true);
		}
		return control;
	}

	protected void updateStatus(IStatus status) {
		updateStatus(new IStatus[] { status });
	}

	protected void updateStatus(IStatus[] statuses) {
		_pageStatuses = statuses;
		// Makes a copy one slot longer, so the caller's array is not modified, and puts the
		// composite's status in the last slot.
		IStatus[] all = Arrays.copyOf(statuses, statuses.length + 1);
		all[statuses.length] = _compositeControl.getStatus();
		IStatus worst = StatusInfo.getMostSevere(all);
		// An empty message becomes null, so no blank message line is shown.
		String message = worst.getMessage().length() == 0 ? null : worst.getMessage();
		boolean error = worst.matches(IStatus.ERROR);
		// Only an error makes the page invalid; a warning leaves it valid.
		setValid(!error);
		setErrorMessage(error ? message : null);
		// The warning shows only when there is no error, so the two never appear together.
		// Example: page status warning "W" and control status error "E": the page is invalid,
		// shows "E", and its warning is cleared.
		setMessage(!error && worst.matches(IStatus.WARNING) ? message : null, IMessageProvider.WARNING);
	}
}
