/*
 * Shows an ETL request's status in a composite of the given style. configureETLDisplayStatus
 * stores the status id and the report id, and doCreateControl reads them once to add a label with
 * the subclass's message and a severity icon. It also adds a report link when there is a report
 * and the request is no longer in progress. Clicking the link asks the subclass for the report
 * address at that moment and opens it with the system's program.
 */
package com.ralnoro.solutions.rcp.commons.ui.controls;

import com.ralnoro.solutions.rcp.commons.internal.ui.i18n.Resources;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.program.Program;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Listener;

/**
 * The status of an ETL request (a load or an export): its message with the icon of its severity and,
 * once the request is no longer in progress, a link to its report where it has one.
 */
public abstract class AbstractETLStatusControl extends CompositeControl {

	private final int _style;
	/**
	 * Read only in doCreateControl, so configureETLDisplayStatus must be called before the control
	 * is made to have an effect.
	 */
	private int _statusId;
	private String _reportGUID;

	/** A status shown in a composite of the SWT style. */
	protected AbstractETLStatusControl(int style) {
		_style = style;
	}

	/** The status to show: the request's status id and the id of its report, if any. */
	protected void configureETLDisplayStatus(int statusId, String reportGUID) {
		_statusId = statusId;
		_reportGUID = reportGUID;
	}

	public String getReportGUID() {
		return _reportGUID;
	}

	/** The message of the status id. */
	protected abstract String getStatusMessage(int statusId);

	/** The status shown for the status id: its message and severity. */
	protected abstract IStatus createETLDisplayStatus(int statusId);

	/** The address of the report, or null if it cannot be had. */
	protected abstract String getReportURI();

	/** Whether the request of the status id is still in progress. */
	protected abstract boolean isProcessing(int statusId);

	@Override
	protected Composite createComposite(Composite parent) {
		return new Composite(parent, _style);
	}

	@Override
	protected Control doCreateControl(Composite parent) {
		Composite composite = (Composite) super.doCreateControl(parent);
		IStatus status = createETLDisplayStatus(_statusId);
		CLabel label = new CLabel(composite, SWT.NONE);
		label.setText(status.getMessage());
		// ERROR is tested before WARNING, and any other severity gets the information icon; a
		// WARNING status, for example, shows SWT.ICON_WARNING.
		int icon = status.matches(IStatus.ERROR) ? SWT.ICON_ERROR : status.matches(IStatus.WARNING) ? SWT.ICON_WARNING : SWT.ICON_INFORMATION;
		label.setImage(parent.getDisplay().getSystemImage(icon));
		if (_reportGUID != null && !isProcessing(_statusId)) {
			Link link = new Link(composite, SWT.NONE);
			link.setText(Resources.ETLStatus_Report_link_txt());
			link.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event event) {
					// The address is asked for at click time; when it is null, the click does
					// nothing.
					String uri = getReportURI();
					if (uri != null) {
						Program.launch(uri);
					}
				}
			});
		}
		return composite;
	}
}
