/*
 * Keeps a static, shared registry of listeners for each event name and calls them when that name
 * is fired; firing an unregistered name does nothing.
 */
package com.ralnoro.solutions.itms.common.util;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class EventHandler {
	private static Map listeners = new HashMap(5);

	public static void addListener(String eventName, EventListenerInterface eli){
		if(!listeners.containsKey(eventName)){
			// A duplicate add is kept, so that listener is called twice per fire.
			listeners.put(eventName, new Vector(1));
		}

		Vector eventListeners = (Vector)listeners.get(eventName);
		eventListeners.add(eli);
	}
	
	public static void removeListener(String eventName) {
		if(!listeners.containsKey(eventName)){
			return ;
		}
		
		Vector eventListeners = (Vector)listeners.get(eventName);
		eventListeners.removeAllElements();
		listeners.remove(eventName);
	}
	
	public static void clearListeners(String eventName){
		listeners.remove(eventName);
	}
	
	public static void fireEvent(String eventName, Object[] eventData){
		if(!listeners.containsKey(eventName)){
			return;
		}
		
		Vector eventListeners = (Vector)listeners.get(eventName);
		// Calls listeners newest first; a listener added during a fire lands past the start index,
		// so it is first called on the next fire.
		for(int i=eventListeners.size(); i>0; i--){
			EventListenerInterface li = (EventListenerInterface)eventListeners.get(i-1);
			li.handleEvent(eventName, eventData);
		}
	}
}
