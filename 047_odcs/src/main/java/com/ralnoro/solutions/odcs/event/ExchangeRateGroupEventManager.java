/*
 * Holds the one delegating event manager for ExchangeRateGroupChangeEvent, which is created
 * eagerly and returned as a plain EventManager by getInstance.
 */
package com.ralnoro.solutions.odcs.event;

import com.ralnoro.solutions.odcs.client.event.EventManager;
import com.ralnoro.solutions.odcs.client.event.ExchangeRateGroupChangeEvent;

public final class ExchangeRateGroupEventManager extends DelegateEventManager
{
  private static final EventManager singleton = new ExchangeRateGroupEventManager();

  public static EventManager getInstance()
  {
    return singleton;
  }

  protected ExchangeRateGroupEventManager()
  {
    super(ExchangeRateGroupChangeEvent.class);
  }
}
