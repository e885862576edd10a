/*
 * Provides one eagerly built EventManager instance through getInstance, so every caller shares the
 * same listener registries for it.
 */
package com.ralnoro.solutions.odcs.event;

public final class ExchangeRateGroupEventManager extends EventManager
{
	private static final ExchangeRateGroupEventManager singleton = new ExchangeRateGroupEventManager();

	public static ExchangeRateGroupEventManager getInstance()
	{
		return singleton;
	}

	protected ExchangeRateGroupEventManager()
	{
	}
}
