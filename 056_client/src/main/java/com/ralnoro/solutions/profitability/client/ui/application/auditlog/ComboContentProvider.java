/*
 * Hands a structured viewer the rows of a PreviewInputTableModel input; any other input fails on
 * the cast, and dispose and inputChanged keep no state.
 */
package com.ralnoro.solutions.profitability.client.ui.application.auditlog;

import com.ralnoro.solutions.profitability.client.ui.viewers.PreviewInputTableModel;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class ComboContentProvider implements IStructuredContentProvider {

	public Object[] getElements(Object inputElement) {
		return ((PreviewInputTableModel) inputElement).getElements();
	}

	public void dispose() {

	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

	}
}
