/*
 * Holds the one delegating event manager for ExchangeRateChangeEvent, which is created once when
 * the class is loaded.
 */
package com.ralnoro.solutions.odcs.event;

import com.ralnoro.solutions.odcs.client.event.EventManager;
import com.ralnoro.solutions.odcs.client.event.ExchangeRateChangeEvent;

public final class ExchangeRateEventManager extends DelegateEventManager
{
  private static final EventManager singleton = new ExchangeRateEventManager();

  public static EventManager getInstance()
  {
    return singleton;
  }

  protected ExchangeRateEventManager()
  {
    super(ExchangeRateChangeEvent.class);
  }
}
