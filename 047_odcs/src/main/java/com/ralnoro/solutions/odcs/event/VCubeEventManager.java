/*
 * Holds the one delegating event manager for VCubeChangeEvent, which is created eagerly and shared
 * by all callers through getInstance.
 */
package com.ralnoro.solutions.odcs.event;

import com.ralnoro.solutions.odcs.client.event.EventManager;
import com.ralnoro.solutions.odcs.client.event.VCubeChangeEvent;

public final class VCubeEventManager   extends DelegateEventManager
{
  private static final EventManager singleton = new VCubeEventManager();

  public static EventManager getInstance()
  {
    return singleton;
  }

  protected VCubeEventManager()
  {
    super(VCubeChangeEvent.class);
  }
}
