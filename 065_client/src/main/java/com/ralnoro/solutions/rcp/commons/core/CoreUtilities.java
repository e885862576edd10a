/*
 * Adapts an object to a wanted type through the platform's adapter mechanism.
 */
package com.ralnoro.solutions.rcp.commons.core;

import org.eclipse.core.runtime.Adapters;

/**
 * Core helpers.
 */
public final class CoreUtilities {

	private CoreUtilities() {
	}

	/**
	 * The object as the given type: itself when it is one, else its adapter (through IAdaptable or the
	 * registered adapter factories); null when it has none.
	 */
	public static <T> T adapt(Class<T> type, Object object) {
		// A null object gives null at once, without reaching Adapters.
		return object == null ? null : Adapters.adapt(object, type);
	}
}
