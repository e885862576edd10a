package com.ralnoro.solutions.itms.slm.app.util;

/**
 * An interface to define listeners to the EventHandler class's fired events.
 */
public interface ListenerInterface {
    
    /**
     * This method will be called when an event this class is listening to is fired.
     * @param name The name of the event.  One listener can be registered with multiple events.
     * @param data An arbitrary object that is passed from the event firer to the listeners.
     */
    public void handleEvent(String name, Object[] data);
}
