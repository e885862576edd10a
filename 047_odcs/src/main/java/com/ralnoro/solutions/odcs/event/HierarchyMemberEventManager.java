/*
 * Holds the one delegating event manager for HierarchyMemberChangeEvent, which is built eagerly so
 * that getInstance always returns the same object.
 */
package com.ralnoro.solutions.odcs.event;

import com.ralnoro.solutions.odcs.client.event.EventManager;
import com.ralnoro.solutions.odcs.client.event.HierarchyMemberChangeEvent;

public final class HierarchyMemberEventManager   extends DelegateEventManager
{
  private static final EventManager singleton = new HierarchyMemberEventManager();

  public static EventManager getInstance()
  {
    return singleton;
  }

  protected HierarchyMemberEventManager()
  {
    super(HierarchyMemberChangeEvent.class);
  }
}
