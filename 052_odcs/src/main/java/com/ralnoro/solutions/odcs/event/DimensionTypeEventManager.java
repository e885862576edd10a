/*
 * Provides one eagerly built EventManager instance through getInstance, so every caller shares the
 * same listener registries.
 */
package com.ralnoro.solutions.odcs.event;

public final class DimensionTypeEventManager extends EventManager
{
	private static final DimensionTypeEventManager singleton = new DimensionTypeEventManager();

	public static DimensionTypeEventManager getInstance()
	{
		return singleton;
	}

	protected DimensionTypeEventManager()
	{
	}
}
