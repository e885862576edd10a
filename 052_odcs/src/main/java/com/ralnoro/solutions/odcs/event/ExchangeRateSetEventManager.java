/*
 * Provides one eagerly built EventManager instance through getInstance, so every caller shares the
 * same listener registries for it.
 */
package com.ralnoro.solutions.odcs.event;

public final class ExchangeRateSetEventManager extends EventManager
{
	private static final ExchangeRateSetEventManager singleton = new ExchangeRateSetEventManager();

	public static ExchangeRateSetEventManager getInstance()
	{
		return singleton;
	}

	protected ExchangeRateSetEventManager()
	{
	}
}
