/*
 * Base for commands that take exactly one object: with zero or several context elements the
 * context is null, and the run is refused.
 */
package com.ralnoro.solutions.rcp.commons.ui.handlers;

/**
 * A handler that works on one selected object.
 */
public abstract class AbstractSingleSelectionHandler extends AbstractSolutionsHandler {

	/** The selected object, or null unless exactly one is selected. */
	protected Object getContext() {
		Object[] elements = getContextElements();
		return elements.length == 1 ? elements[0] : null;
	}

	protected boolean validateContext() {
		return getContext() != null;
	}
}
