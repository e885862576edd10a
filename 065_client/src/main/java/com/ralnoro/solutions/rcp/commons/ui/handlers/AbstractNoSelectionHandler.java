package com.ralnoro.solutions.rcp.commons.ui.handlers;

/**
 * A handler that needs no selection: it runs whatever is selected.
 */
public abstract class AbstractNoSelectionHandler extends AbstractSolutionsHandler {
}
