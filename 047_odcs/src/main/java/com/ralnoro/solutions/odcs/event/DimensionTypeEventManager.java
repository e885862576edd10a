/*
 * Holds the one delegating event manager for DimensionTypeChangeEvent, which is built eagerly in
 * the static initialiser.
 */
package com.ralnoro.solutions.odcs.event;

import com.ralnoro.solutions.odcs.client.event.DimensionTypeChangeEvent;
import com.ralnoro.solutions.odcs.client.event.EventManager;

public final class DimensionTypeEventManager  extends DelegateEventManager
{
  private static final EventManager singleton = new DimensionTypeEventManager();

  public static EventManager getInstance()
  {
    return singleton;
  }

  /**
   * The class is final, so only this package or this class can call the protected constructor.
   */
  protected DimensionTypeEventManager()
  {
    super(DimensionTypeChangeEvent.class);
  }
}
