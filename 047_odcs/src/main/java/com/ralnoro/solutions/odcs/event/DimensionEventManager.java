/*
 * Holds the one delegating event manager for DimensionChangeEvent, which is created when the class
 * is initialised.
 */
package com.ralnoro.solutions.odcs.event;

import com.ralnoro.solutions.odcs.client.event.DimensionChangeEvent;
import com.ralnoro.solutions.odcs.client.event.EventManager;

public final class DimensionEventManager   extends DelegateEventManager
{
  private static final EventManager singleton = new DimensionEventManager();

  public static EventManager getInstance()
  {
    return singleton;
  }

  protected DimensionEventManager()
  {
    super(DimensionChangeEvent.class);
  }
}
