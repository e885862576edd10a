/*
 * Callback that tells listeners a ValueEditor's value has changed.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.dialogs;

interface IValueEditorListener {
	public void valueChanged(ValueEditor editor);
}
