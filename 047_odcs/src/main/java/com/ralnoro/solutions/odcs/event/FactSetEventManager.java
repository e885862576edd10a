/*
 * Holds the one delegating event manager for FactSetChangeEvent, which is created at class
 * initialisation and reached through getInstance.
 */
package com.ralnoro.solutions.odcs.event;

import com.ralnoro.solutions.odcs.client.event.EventManager;
import com.ralnoro.solutions.odcs.client.event.FactSetChangeEvent;

public final class FactSetEventManager  extends DelegateEventManager
{
  private static final EventManager singleton = new FactSetEventManager();

  public static EventManager getInstance()
  {
    return singleton;
  }

  protected FactSetEventManager()
  {
    super(FactSetChangeEvent.class);
  }
}
