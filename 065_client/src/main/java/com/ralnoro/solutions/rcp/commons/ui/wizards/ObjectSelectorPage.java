/*
 * Wraps a table selector and makes the page complete only while the table has a selection. A
 * default selection can be pushed into the selector before the page is shown. Once the control is
 * made, each selection change recomputes the status.
 */
package com.ralnoro.solutions.rcp.commons.ui.wizards;

import com.ralnoro.solutions.rcp.commons.core.StatusInfo;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.commons.ui.controls.TableViewerControl;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * A wizard page on which an object is chosen in a table; it is complete while one is selected. A
 * default object is selected until the table is shown.
 */
public class ObjectSelectorPage extends AbstractStatusWizardPage {

	private final TableViewerControl _selector;
	private Object _defaultSelectedObject;

	public ObjectSelectorPage(String pageName, TableViewerControl selector) {
		super(pageName);
		_selector = selector;
	}

	public TableViewerControl getSelector() {
		return _selector;
	}

	public void setDefaultSelectedObject(Object object) {
		_defaultSelectedObject = object;
		// The selection goes to the selector immediately, before its control may exist. A null
		// object clears the selection.
		_selector.setSelection(object == null ? StructuredSelection.EMPTY : new StructuredSelection(object));
	}

	/** The first object selected in the table, or null. */
	public Object getSelectedObject() {
		Object[] selected = SolutionsCommonsUIUtils.getSelection(_selector.getSelection(), false);
		return selected.length == 0 ? null : selected[0];
	}

	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		_selector.createControl(composite);
		setControl(composite);
		// The listener can only be added here, because the viewer exists only after the selector's
		// createControl.
		_selector.getController().getViewer().addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				updateSelectionStatus();
			}
		});
		// Computes the first status at once, so a default selection already makes the page
		// complete.
		updateSelectionStatus();
		applyHelpContext(composite);
	}

	private void updateSelectionStatus() {
		StatusInfo status = new StatusInfo();
		if (getSelectedObject() == null) {
			// no message: the page only waits for a choice
			status.setError(""); //$NON-NLS-1$
		}
		// With nothing selected, the error with an empty message reaches
		// AbstractStatusWizardPage.updateStatus as null text: the page turns incomplete and no
		// error line is shown.
		updateStatus(status);
	}

	@Override
	public boolean isPageComplete() {
		// The selection is checked directly, so the page is incomplete without one even before
		// createControl has computed any status.
		return getSelectedObject() != null && super.isPageComplete();
	}
}
