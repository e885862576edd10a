/*
 * Provides one eagerly built EventManager instance through getInstance, so callers share its
 * registries.
 */
package com.ralnoro.solutions.odcs.event;

public final class FactEventManager extends EventManager
{
	private static final FactEventManager singleton = new FactEventManager();

	public static FactEventManager getInstance()
	{
		return singleton;
	}

	protected FactEventManager()
	{
	}
}
