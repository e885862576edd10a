/*
 * Provides one eagerly built EventManager instance through getInstance, so every caller shares its
 * registries.
 */
package com.ralnoro.solutions.odcs.event;

public final class MemberEventManager extends EventManager
{
	private static final MemberEventManager singleton = new MemberEventManager();

	public static MemberEventManager getInstance()
	{
		return singleton;
	}

	protected MemberEventManager()
	{
	}
}
