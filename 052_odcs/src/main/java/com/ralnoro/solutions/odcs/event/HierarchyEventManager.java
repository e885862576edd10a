/*
 * Provides one eagerly built EventManager instance through getInstance, so every caller shares its
 * registries.
 */
package com.ralnoro.solutions.odcs.event;

public final class HierarchyEventManager extends EventManager
{
	private static final HierarchyEventManager singleton = new HierarchyEventManager();

	public static HierarchyEventManager getInstance()
	{
		return singleton;
	}

	protected HierarchyEventManager()
	{
	}
}
