/*
 * Callback that EventHandler.fireEvent invokes with the fired event's name and data.
 */
package com.ralnoro.solutions.itms.common.util;

public interface EventListenerInterface {
	void handleEvent(String ename, Object[] eventData);
}
