/*
 * Provides one eagerly built EventManager instance through getInstance, so every caller shares its
 * listener registries.
 */
package com.ralnoro.solutions.odcs.event;

public final class DimensionEventManager extends EventManager
{
	private static final DimensionEventManager singleton = new DimensionEventManager();

	public static DimensionEventManager getInstance()
	{
		return singleton;
	}

	protected DimensionEventManager()
	{
	}
}
