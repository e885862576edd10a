/*
 * Provides one eagerly built EventManager instance through getInstance, so callers share its
 * registries.
 */
package com.ralnoro.solutions.odcs.event;

public final class PRateEventManager extends EventManager
{
	private static final PRateEventManager singleton = new PRateEventManager();

	public static PRateEventManager getInstance()
	{
		return singleton;
	}

	protected PRateEventManager()
	{
	}
}
