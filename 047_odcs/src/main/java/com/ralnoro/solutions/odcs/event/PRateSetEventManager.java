/*
 * Holds the one delegating event manager for PRateSetChangeEvent, which is built eagerly in the
 * static field and shared by all callers.
 */
package com.ralnoro.solutions.odcs.event;

import com.ralnoro.solutions.odcs.client.event.EventManager;
import com.ralnoro.solutions.odcs.client.event.PRateSetChangeEvent;

public final class PRateSetEventManager  extends DelegateEventManager
{
  private static final EventManager singleton = new PRateSetEventManager();

  public static EventManager getInstance()
  {
    return singleton;
  }

  protected PRateSetEventManager()
  {
    super(PRateSetChangeEvent.class);
  }
}
