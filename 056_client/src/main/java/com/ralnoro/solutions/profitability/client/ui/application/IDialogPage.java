/*
 * Page contract: supply the page's control, report validity as a ValidationContext, and commit
 * edits.
 */
package com.ralnoro.solutions.profitability.client.ui.application;

import org.eclipse.swt.widgets.Control;

public interface IDialogPage {
	// Interface for dialog page classes
	
	public Control getControl();
	public ValidationContext isValid();
	public void commitChanges();
}
