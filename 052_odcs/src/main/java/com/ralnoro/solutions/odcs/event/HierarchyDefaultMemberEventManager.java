/*
 * Provides one eagerly built EventManager instance through getInstance, so every caller shares the
 * same pair of listener registries.
 */
package com.ralnoro.solutions.odcs.event;

public final class HierarchyDefaultMemberEventManager extends EventManager
{
	private static final HierarchyDefaultMemberEventManager singleton = new HierarchyDefaultMemberEventManager();

	public static HierarchyDefaultMemberEventManager getInstance()
	{
		return singleton;
	}

	protected HierarchyDefaultMemberEventManager()
	{
	}
}
