/*
 * Provides one eagerly built EventManager instance through getInstance, so every caller shares the
 * same listener registries.
 */
package com.ralnoro.solutions.odcs.event;

public final class ExchangeRateEventManager extends EventManager
{
	private static final ExchangeRateEventManager singleton = new ExchangeRateEventManager();

	public static ExchangeRateEventManager getInstance()
	{
		return singleton;
	}

	protected ExchangeRateEventManager()
	{
	}
}
