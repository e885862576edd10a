/*
 * Holds the one delegating event manager for PRateGroupChangeEvent, which is created at class
 * initialisation and returned by every getInstance call.
 */
package com.ralnoro.solutions.odcs.event;

import com.ralnoro.solutions.odcs.client.event.EventManager;
import com.ralnoro.solutions.odcs.client.event.PRateGroupChangeEvent;

public final class PRateGroupEventManager  extends DelegateEventManager
{
  private static final EventManager singleton = new PRateGroupEventManager();

  public static EventManager getInstance()
  {
    return singleton;
  }

  protected PRateGroupEventManager()
  {
    super(PRateGroupChangeEvent.class);
  }
}
