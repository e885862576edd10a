/*
 * Provides one eagerly built EventManager instance through getInstance, so every caller shares its
 * registries.
 */
package com.ralnoro.solutions.odcs.event;

public final class PropertyEventManager extends EventManager
{
	private static final PropertyEventManager singleton = new PropertyEventManager();

	public static PropertyEventManager getInstance()
	{
		return singleton;
	}

	protected PropertyEventManager()
	{
	}
}
