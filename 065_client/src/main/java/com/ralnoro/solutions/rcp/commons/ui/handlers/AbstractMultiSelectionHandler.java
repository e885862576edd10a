/*
 * Base for commands that take every selected object: the context is the whole array of context
 * elements, and a run is refused only when that array is empty, as it is for a non-structured
 * selection.
 */
package com.ralnoro.solutions.rcp.commons.ui.handlers;

/**
 * A handler that works on the selected objects, one or more.
 */
public abstract class AbstractMultiSelectionHandler extends AbstractSolutionsHandler {

	private String _multiToolTipText;

	/** The objects the handler works on: those set for this run, else the selected ones. */
	protected Object[] getContext() {
		return getContextElements();
	}

	protected boolean validateContext() {
		return getContext().length > 0;
	}

	/** The tip of the action when several objects are selected. */
	public void setMultiToolTIpText(String text) {
		_multiToolTipText = text;
	}
}
