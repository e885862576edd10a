// Stand-in for the platform's filter of an action's support: the attributes (its model, ...) of the place an action is shown.
package com.ralnoro.actionprovider;

import java.util.HashMap;
import java.util.Map;

public class ActionSupportFilter {

	private final Map<String, Object> attributes = new HashMap<String, Object>();

	public Object getAttribute(String name) { return attributes.get(name); }
	public void setAttribute(String name, Object value) { attributes.put(name, value); }
}
