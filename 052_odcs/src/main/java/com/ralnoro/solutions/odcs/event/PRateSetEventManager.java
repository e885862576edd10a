/*
 * Provides one eagerly built EventManager instance through getInstance, so every caller shares its
 * registries.
 */
package com.ralnoro.solutions.odcs.event;

public final class PRateSetEventManager extends EventManager
{
	private static final PRateSetEventManager singleton = new PRateSetEventManager();

	public static PRateSetEventManager getInstance()
	{
		return singleton;
	}

	protected PRateSetEventManager()
	{
	}
}
