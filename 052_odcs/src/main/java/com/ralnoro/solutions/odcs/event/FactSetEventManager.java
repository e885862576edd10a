/*
 * Provides one eagerly built EventManager instance through getInstance, so every caller shares its
 * registries.
 */
package com.ralnoro.solutions.odcs.event;

public final class FactSetEventManager extends EventManager
{
	private static final FactSetEventManager singleton = new FactSetEventManager();

	public static FactSetEventManager getInstance()
	{
		return singleton;
	}

	protected FactSetEventManager()
	{
	}
}
