/*
 * Provides one eagerly built EventManager instance through getInstance, so every caller shares the
 * same listener registries.
 */
package com.ralnoro.solutions.odcs.event;

public final class HierarchyMemberEventManager extends EventManager
{
	private static final HierarchyMemberEventManager singleton = new HierarchyMemberEventManager();

	public static HierarchyMemberEventManager getInstance()
	{
		return singleton;
	}

	protected HierarchyMemberEventManager()
	{
	}
}
