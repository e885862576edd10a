/*
 * Builds one check box per column from the provider's full column list and keeps each box's
 * descriptor in its data. On OK it writes every box back into its descriptor's visible flag, then
 * tells the listeners once.
 */
package com.ralnoro.solutions.rcp.commons.ui.jface.viewers;

import com.ralnoro.solutions.rcp.commons.ui.CommonResources;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Lets the user choose which columns of a column viewer show: a check box for each column, checked
 * where it shows; a required column stays checked. OK shows the columns checked and hides the others.
 */
public class ColumnSelectorDialog extends Dialog {

	private final IColumnProvider _columnProvider;
	private final List<Button> _checks = new ArrayList<Button>();

	public ColumnSelectorDialog(Shell parentShell, IColumnProvider columnProvider) {
		super(parentShell);
		_columnProvider = columnProvider;
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(CommonResources.ColumnSelector_window_title());
	}

	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		new Label(area, SWT.NONE).setText(CommonResources.ColumnSelector_txt());
		for (ColumnDescriptor column : _columnProvider.getColumns()) {
			Button check = new Button(area, SWT.CHECK);
			// A column without a title is listed by its id.
			check.setText(column.getTitle() == null ? column.getID() : column.getTitle());
			check.setSelection(column.isVisible());
			// Disabled for a required column. Its box starts checked because isVisible is true for
			// it, so OK keeps it shown.
			check.setEnabled(!column.isRequired());
			check.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
			check.setData(column);
			_checks.add(check);
		}
		return area;
	}

	protected void okPressed() {
		for (Button check : _checks) {
			((ColumnDescriptor) check.getData()).setVisible(check.getSelection());
		}
		// Fired once, after all flags are set, so the listeners redo the columns a single time.
		_columnProvider.fireColumnsChanged();
		// Runs last, because closing disposes the check boxes and their selection could no longer
		// be read.
		super.okPressed();
	}
}
