/*
 * Holds the one delegating event manager for HierarchyDefaultMemberChangeEvent, which is created
 * eagerly in the static field and handed out unchanged on every getInstance call.
 */
package com.ralnoro.solutions.odcs.event;

import com.ralnoro.solutions.odcs.client.event.EventManager;
import com.ralnoro.solutions.odcs.client.event.HierarchyDefaultMemberChangeEvent;

public final class HierarchyDefaultMemberEventManager extends DelegateEventManager
{
  private static final EventManager singleton = new HierarchyDefaultMemberEventManager();

  public static EventManager getInstance()
  {
    return singleton;
  }

  protected HierarchyDefaultMemberEventManager()
  {
    super(HierarchyDefaultMemberChangeEvent.class);
  }
}
