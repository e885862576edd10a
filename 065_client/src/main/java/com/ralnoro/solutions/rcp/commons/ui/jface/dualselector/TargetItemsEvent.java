/*
 * Carries only the selector as its source; listeners ask it for the new target items.
 */
package com.ralnoro.solutions.rcp.commons.ui.jface.dualselector;

import java.util.EventObject;

/**
 * The target items of a dual list selector (the source of the event) changed.
 */
public class TargetItemsEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	public TargetItemsEvent(DualListSelector source) {
		super(source);
	}
}
