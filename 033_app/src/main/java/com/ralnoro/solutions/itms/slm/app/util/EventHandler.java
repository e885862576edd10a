package com.ralnoro.solutions.itms.slm.app.util;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * Generic class for any event dependency within the application.  This class
 * manages listener management and uses the ListenerInterface to actually
 * fire the event when fireEvent is called.
 *
 * One listener can listen to many different named events and one named event
 * can be fired from many different locations and APIs.
 */
public class EventHandler {

    private static Map listeners = new HashMap();

    /**
     * Add a listener to be fired when a named event
     * occurs.  There are no predefined events provided in this class, it
     * is up to the code *firing* the event and the classes that know of the
     * names of existing events to define them.  Bad names will only result in
     * listeners never being fired, perhaps causing no errors at all.
     * @param eventName The name of the event (defined by the caller).
     * @param li An instance of an object implementing ListenerInterface.
     */
    public static void addListener(String eventName, ListenerInterface li) {
        // Each event name gets its own Vector, created on the first registration.
        if (!listeners.containsKey(eventName)) {
            listeners.put(eventName, new Vector());
        }
        Vector eventListeners = (Vector) listeners.get(eventName);
        // The same listener can be added more than once, and it will then be called once per
        // registration.
        eventListeners.add(li);
    }

    /**
     * Remove a listener to be fired when a named event
     * occurs.
     * @param eventName The name of the event (defined by the caller).
     * @param li An instance of an object implementing ListenerInterface.
     * This must be the same exact instance since that is how they are keyed.
     */
    public static void removeListener(String eventName, ListenerInterface li) {
        if (!listeners.containsKey(eventName)) {
            return;
        }
        Vector eventListeners = (Vector) listeners.get(eventName);

        // Loops until every duplicate registration of this instance is removed, not just the first
        // one.
        while (eventListeners.removeElement(li)) {
            /* NO-OP */
        };
    }

    /**
     * Remove all listeners to this named event.
     * @param eventName The name of the event (defined by the caller).
     */
    public static void clearListeners(String eventName) {
        listeners.remove(eventName);
    }

    /**
     * Fires an event to all listeners of that event. The passed data object
     * is at the discretion of the caller, but it is suggested that it be used
     * as a value object.
     * @param eventName The name of the event (defined by the caller).
     * @param eventData An arbitrary object containing data to pass to the
     * listeners. NULL is valid.
     */
    public static void fireEvent(String eventName, Object[] eventData) {
        if (!listeners.containsKey(eventName)) {
            return;
        }
        Vector eventListeners = (Vector) listeners.get(eventName);

        // Listeners are called newest first. Counting down also means a listener that removes
        // itself during dispatch does not make the loop skip another listener.
        for (int i = eventListeners.size(); i > 0; i--) {
            ListenerInterface li = (ListenerInterface)eventListeners.get(i - 1);
            li.handleEvent(eventName, eventData);
        }
    }
}
