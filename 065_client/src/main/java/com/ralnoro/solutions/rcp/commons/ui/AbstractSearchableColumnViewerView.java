package com.ralnoro.solutions.rcp.commons.ui;

import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.ColumnViewerSearchTarget;

/**
 * A column viewer view with a search target: what a search in this view looks through.
 */
public abstract class AbstractSearchableColumnViewerView extends AbstractColumnViewerView {

	private ColumnViewerSearchTarget _activeSearchTarget;

	protected void setActiveSearchTarget(ColumnViewerSearchTarget searchTarget) {
		_activeSearchTarget = searchTarget;
	}

	public ColumnViewerSearchTarget getActiveSearchTarget() {
		return _activeSearchTarget;
	}
}
