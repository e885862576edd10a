/*
 * Lets property pages ask the dialog that holds them whether its object is read-only.
 */
package com.ralnoro.solutions.rcp.commons.ui.dialogs;

/** The dialog that holds property pages: it tells them whether its object may only be looked at. */
public interface IPropertyContainer {

	boolean isReadOnly();
}
