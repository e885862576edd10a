/*
 * Hands a structured viewer the rows of a PreviewInputTableModel input; other inputs fail on the
 * cast, and dispose and inputChanged are empty, so nothing is held.
 */
package com.ralnoro.solutions.profitability.client.ui.viewers;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class PreviewInputTableContentProvider implements IStructuredContentProvider {

	public Object[] getElements(Object inputElement) {
		return ((PreviewInputTableModel) inputElement).getElements();
	}

	public void dispose() {

	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

	}
}
