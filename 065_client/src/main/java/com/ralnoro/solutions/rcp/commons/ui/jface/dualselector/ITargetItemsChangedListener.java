/*
 * Callback that a dual list selector calls after each change to its chosen items.
 */
package com.ralnoro.solutions.rcp.commons.ui.jface.dualselector;

/**
 * Hears that the target items of a dual list selector changed.
 */
public interface ITargetItemsChangedListener {

	void targetItemsChanged(TargetItemsEvent event);
}
