/*
 * Holds the one delegating event manager for PropertyChangeEvent, which is created when the class
 * initialises and returned unchanged by getInstance.
 */
package com.ralnoro.solutions.odcs.event;

import com.ralnoro.solutions.odcs.client.event.EventManager;
import com.ralnoro.solutions.odcs.client.event.PropertyChangeEvent;

public final class PropertyEventManager  extends DelegateEventManager
{
  private static final EventManager singleton = new PropertyEventManager();

  public static EventManager getInstance()
  {
    return singleton;
  }

  protected PropertyEventManager()
  {
    super(PropertyChangeEvent.class);
  }
}
