/*
 * Callback told which selector's picked objects have changed.
 */
package com.ralnoro.solutions.rcp.commons.ui;

/**
 * Hears that the objects picked in an object selector changed.
 */
public interface IObjectSelectionChangedListener {

	void selectionChanged(IObjectSelector selector);
}
