/*
 * Holds the one delegating event manager for FactChangeEvent, which is created eagerly.
 */
package com.ralnoro.solutions.odcs.event;

import com.ralnoro.solutions.odcs.client.event.EventManager;
import com.ralnoro.solutions.odcs.client.event.FactChangeEvent;

public final class FactEventManager extends DelegateEventManager
{
  private static final FactEventManager singleton = new FactEventManager();

  /**
   * Unlike its sibling managers, this one returns the concrete type rather than EventManager.
   */
  public static FactEventManager getInstance()
  {
    return singleton;
  }

  protected FactEventManager()
  {
    super(FactChangeEvent.class);
  }
}
