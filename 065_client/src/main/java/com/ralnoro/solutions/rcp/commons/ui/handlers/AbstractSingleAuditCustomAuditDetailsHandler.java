/*
 * Base for commands that show the details of one audit record. A run goes ahead only when exactly
 * one object is selected and it adapts to an audit DTO. The run then hands the shell, the selected
 * object and the adapted record to the subclass's showDetails. Two static helpers let a subclass
 * build its view: an empty composite control to fill, and a modal dialog that shows such a control
 * under a title with only an OK button.
 */
package com.ralnoro.solutions.rcp.commons.ui.handlers;

import com.ralnoro.solutions.audit.dto.AuditDTO;
import com.ralnoro.solutions.rcp.commons.core.CoreUtilities;
import com.ralnoro.solutions.rcp.commons.ui.AuditType;
import com.ralnoro.solutions.rcp.commons.ui.controls.CompositeControl;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * A handler that shows the details of one audit record of its kind (an import, an export) that the
 * audit history lists: the selected record, or what adapts to one.
 */
public abstract class AbstractSingleAuditCustomAuditDetailsHandler extends AbstractSingleSelectionHandler {

	/** The kind of audited action whose details the handler shows. */
	protected abstract AuditType getSupportedAuditType();

	/**
	 * Shows the details of the audit record selected in the context.
	 *
	 * @return whether the record was handled
	 */
	protected abstract boolean showDetails(Shell shell, Object auditContext, AuditDTO audit);

	/**
	 * The single-selection check runs first, so adapt is never called with a null context.
	 */
	protected boolean validateContext() {
		return super.validateContext() && getAudit() != null;
	}

	private AuditDTO getAudit() {
		return CoreUtilities.adapt(AuditDTO.class, getContext());
	}

	/**
	 * Adapts again rather than keeping the record found in validateContext; the boolean that
	 * showDetails returns is not read here.
	 */
	protected void executeHandler() throws Exception {
		showDetails(getShell(), getContext(), getAudit());
	}

	/** An empty composite that the details are put in. */
	protected static CompositeControl createSummaryWrapperComposite() {
		return new CompositeControl();
	}

	/** A dialog with the title that shows the control, closed by its OK button. */
	protected static void showDialog(Shell shell, final String title, final CompositeControl control) {
		new Dialog(shell) {
			protected void configureShell(Shell newShell) {
				super.configureShell(newShell);
				newShell.setText(title);
			}

			protected Control createDialogArea(Composite parent) {
				Composite area = (Composite) super.createDialogArea(parent);
				control.createControl(area);
				return area;
			}

			// Replaces the default OK and Cancel pair, so OK, made the default button, is the only
			// button the dialog shows.
			protected void createButtonsForButtonBar(Composite parent) {
				createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
			}
		}.open();
	}
}
