/*
 * Keeps one static registry, shared by every caller, that maps event names to lists of listeners;
 * fireEvent passes the event name and data to each listener registered under that name. Names with
 * no list, or an empty list, are ignored when fired.
 */
package com.ralnoro.solutions.itms.omil.util;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class EventHandler
{
  private static Map listeners = new HashMap(5);
  
  public static void addListener(String eventName, EventListenerInterface listener)
  {
    // The list is created on the first registration for a name; adding the same listener twice
    // stores it twice, so it is notified twice.
    if(!listeners.containsKey(eventName))
      listeners.put(eventName, new Vector(1));
    
    ((Vector)listeners.get(eventName)).add(listener);
  }
  
  public static void removeListener(String eventName)
  {
    if(!listeners.containsKey(eventName))
      return;
    
    ((Vector)listeners.get(eventName)).removeAllElements();
    listeners.remove(eventName);
  }
  
  public static void clearListeners(String eventName)
  {
    listeners.remove(eventName);
  }
  
  public static void fireEvent(String name, Object[] eventData)
  {
    if(!listeners.containsKey(name))
    {
        return;
    }
    
    Vector callbacks = (Vector)listeners.get(name);
    int n = callbacks.size();
    
    if(n == 0)
      return;
    
    // Counting down from the last index, three listeners are called at indices 2, 1, then 0.
    --n;
    
    // Listeners are notified in reverse order of registration
    for(; n >= 0; --n)
    {
      EventListenerInterface callback = (EventListenerInterface)callbacks.get(n);
      callback.handleEvent(name, eventData);
    }
  }
}
