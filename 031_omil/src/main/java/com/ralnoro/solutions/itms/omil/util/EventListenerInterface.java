package com.ralnoro.solutions.itms.omil.util;

/**
 * Provides an interface for event listeners
 */
public interface EventListenerInterface
{
  /**
   * Allows the listener to handle the event this callback was called for
   * 
   * @param name The name of the event.
   * @param eventData Array containing all the event parameters
   */
  public void handleEvent(String name, Object[] eventData);
}
