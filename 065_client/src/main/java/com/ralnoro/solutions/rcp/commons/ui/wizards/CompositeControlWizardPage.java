/*
 * Builds its page from a composite control and folds that control's status into every status
 * update. The last statuses passed to updateStatus are remembered, so when the control reports a
 * change, the page recomputes with them plus the control's current status.
 */
package com.ralnoro.solutions.rcp.commons.ui.wizards;

import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.commons.ui.controls.CompositeControl;

import java.util.Arrays;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * A wizard page made of the controls added to its composite control. Its status is the most severe of
 * the statuses it is given and its controls' statuses, followed as they change.
 */
public class CompositeControlWizardPage extends AbstractStatusWizardPage {

	private CompositeControl _compositeControl;
	/**
	 * The last statuses the page was given, reused when only the control's status changes. It
	 * starts empty, so at first only the control's status counts.
	 */
	private IStatus[] _pageStatuses = new IStatus[0];

	public CompositeControlWizardPage(String pageName) {
		super(pageName);
		setCompositeControl(new CompositeControl());
	}

	public CompositeControl getCompositeControl() {
		return _compositeControl;
	}

	/** The page's composite control, in place of the one it starts with; set before the page is made. */
	protected void setCompositeControl(CompositeControl compositeControl) {
		_compositeControl = compositeControl;
		// A status change in the control schedules a page update asynchronously on the SWT thread,
		// which replays the remembered page statuses.
		compositeControl.addStatusListener(new Runnable() {
			public void run() {
				SolutionsCommonsUIUtils.asyncExecOnSWTThread(new Runnable() {
					public void run() {
						updateStatus(_pageStatuses);
					}
				}, true);
			}
		});
	}

	public void createControl(Composite parent) {
		Control control = _compositeControl.createControl(parent);
		setControl(control);
		applyHelpContext(control);
	}

	@Override
	protected void updateStatus(IStatus[] statuses) {
		_pageStatuses = statuses;
		// Example: two page statuses become an array of three, the third being the composite
		// control's status, before the most severe is chosen.
		IStatus[] all = Arrays.copyOf(statuses, statuses.length + 1);
		all[statuses.length] = _compositeControl.getStatus();
		super.updateStatus(all);
	}
}
