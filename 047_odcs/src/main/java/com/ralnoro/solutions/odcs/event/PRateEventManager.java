/*
 * Holds the one delegating event manager for PRateChangeEvent, which is created eagerly and shared
 * through getInstance.
 */
package com.ralnoro.solutions.odcs.event;

import com.ralnoro.solutions.odcs.client.event.EventManager;
import com.ralnoro.solutions.odcs.client.event.PRateChangeEvent;

public final class PRateEventManager   extends DelegateEventManager
{
  private static final EventManager singleton = new PRateEventManager();

  public static EventManager getInstance()
  {
    return singleton;
  }

  protected PRateEventManager()
  {
    super(PRateChangeEvent.class);
  }
}
