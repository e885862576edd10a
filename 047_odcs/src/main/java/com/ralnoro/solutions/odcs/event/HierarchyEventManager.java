/*
 * Holds the one delegating event manager for HierarchyChangeEvent, which is created once at class
 * initialisation and shared by all callers.
 */
package com.ralnoro.solutions.odcs.event;

import com.ralnoro.solutions.odcs.client.event.EventManager;
import com.ralnoro.solutions.odcs.client.event.HierarchyChangeEvent;

public final class HierarchyEventManager  extends DelegateEventManager
{
  private static final EventManager singleton = new HierarchyEventManager();

  public static EventManager getInstance()
  {
    return singleton;
  }

  protected HierarchyEventManager()
  {
    super(HierarchyChangeEvent.class);
  }
}
