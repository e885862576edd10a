/*
 * Holds the one delegating event manager for MemberChangeEvent, which is created when the class
 * initialises and returned by getInstance.
 */
package com.ralnoro.solutions.odcs.event;

import com.ralnoro.solutions.odcs.client.event.EventManager;
import com.ralnoro.solutions.odcs.client.event.MemberChangeEvent;

public final class MemberEventManager  extends DelegateEventManager
{
  private static final EventManager singleton = new MemberEventManager();

  public static EventManager getInstance()
  {
    return singleton;
  }

  protected MemberEventManager()
  {
    super(MemberChangeEvent.class);
  }
}
