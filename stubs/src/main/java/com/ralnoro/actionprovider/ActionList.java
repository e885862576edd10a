// Stand-in for the platform's list of the actions a table cell offers: actions (HttpAction), nested lists (a menu) and
// separators, with the values (Name, Label, SmallIconName, ...) of the list itself.
package com.ralnoro.actionprovider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActionList implements Serializable {

	private static final long serialVersionUID = 1L;

	/** The entry that separates two groups of actions. */
	public static final String SEPARATOR = "SEPARATOR";

	private final List<Object> actions = new ArrayList<Object>();
	private final Map<String, Object> values = new HashMap<String, Object>();
	private HttpActionProvider actionProvider;
	private boolean active;
	private boolean enabled;

	public List<Object> getActions() { return actions; }
	public void putValue(String key, Object value) { values.put(key, value); }
	public void setActionProvider(HttpActionProvider actionProvider) { this.actionProvider = actionProvider; }
	public void setActive(boolean active) { this.active = active; }
	public void setEnabled(boolean enabled) { this.enabled = enabled; }
}
