/*
 * Provides one eagerly built EventManager instance through getInstance, so every caller shares its
 * registries.
 */
package com.ralnoro.solutions.odcs.event;

public final class PRateGroupEventManager extends EventManager
{
	private static final PRateGroupEventManager singleton = new PRateGroupEventManager();

	public static PRateGroupEventManager getInstance()
	{
		return singleton;
	}

	protected PRateGroupEventManager()
	{
	}
}
