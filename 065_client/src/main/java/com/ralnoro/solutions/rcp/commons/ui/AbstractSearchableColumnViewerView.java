/*
 * Builds the view's part control as a one-column grid with two rows: the search control's row,
 * then a body composite that fills the rest and receives the superclass's viewer. The search
 * target lives only in the SearchControl, so both setting and reading the active target go through
 * it.
 */
package com.ralnoro.solutions.rcp.commons.ui;

import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.ColumnViewerSearchTarget;
import com.ralnoro.solutions.rcp.commons.ui.search.SearchControl;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * A column viewer view with a search target: what a search in this view looks through. The view's
 * search row, above its viewer, searches the active target.
 */
public abstract class AbstractSearchableColumnViewerView extends AbstractColumnViewerView {

	private final SearchControl _searchControl = new SearchControl();

	public void createPartControl(Composite parent) {
		GridLayout layout = new GridLayout(1, false);
		// Zero margins so the search row and the viewer sit flush with the part's edges.
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		parent.setLayout(layout);
		// Created before the body, so the grid puts the search row on top.
		_searchControl.createControl(parent);
		Composite body = new Composite(parent, SWT.NONE);
		body.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		body.setLayout(new FillLayout());
		super.createPartControl(body);
	}

	/**
	 * Changes which target the search row searches; no copy is kept in this view that would need
	 * to match it.
	 */
	protected void setActiveSearchTarget(ColumnViewerSearchTarget searchTarget) {
		_searchControl.setSearchTarget(searchTarget);
	}

	public ColumnViewerSearchTarget getActiveSearchTarget() {
		return _searchControl.getSearchTarget();
	}

	public SearchControl getSearchControl() {
		return _searchControl;
	}
}
