/*
 * Returns the rows of an IInputColumnModel input to a structured viewer; any other input fails on
 * the cast, and dispose and inputChanged do nothing, so no state is kept.
 */
package com.ralnoro.solutions.profitability.client.ui.viewers;

import com.ralnoro.solutions.profitability.client.interfaces.IInputColumnModel;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class PreviewInputColumnContentProvider implements IStructuredContentProvider {

	public Object[] getElements(Object inputElement) {
		Object[] elements = ((IInputColumnModel)inputElement).getElements();
		
		return elements;
	}

	public void dispose() {
		
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		
	}
}
