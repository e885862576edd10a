/*
 * Holds the one delegating event manager for ExchangeRateSetChangeEvent, which is built when the
 * class initialises and then shared by all callers.
 */
package com.ralnoro.solutions.odcs.event;

import com.ralnoro.solutions.odcs.client.event.EventManager;
import com.ralnoro.solutions.odcs.client.event.ExchangeRateSetChangeEvent;

public final class ExchangeRateSetEventManager extends DelegateEventManager
{
  private static final EventManager singleton = new ExchangeRateSetEventManager();

  public static EventManager getInstance()
  {
    return singleton;
  }

  protected ExchangeRateSetEventManager()
  {
    super(ExchangeRateSetChangeEvent.class);
  }
}
