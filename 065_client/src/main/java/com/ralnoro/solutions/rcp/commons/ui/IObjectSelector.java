/*
 * Contract for a picking control: callers read and replace its picked objects and register
 * listeners that hear of each change.
 */
package com.ralnoro.solutions.rcp.commons.ui;

/**
 * A control in which the user picks objects; its listeners hear of each change of the objects picked.
 */
public interface IObjectSelector {

	void addSelectionChangedListener(IObjectSelectionChangedListener listener);

	void removeSelectionChangedListener(IObjectSelectionChangedListener listener);

	/** The objects picked, never null. */
	Object[] getSelectedObjects();

	void setSelectedObjects(Object[] objects);
}
