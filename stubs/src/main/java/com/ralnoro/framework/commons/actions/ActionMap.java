// Stand-in for the platform's action map: the actions and action lists of an application, by name.
package com.ralnoro.framework.commons.actions;

import com.ralnoro.swing.util.Action;
import com.ralnoro.swing.util.ActionList;

public interface ActionMap {

	void add(Action action);

	Action getAction(String name);

	ActionList getActionList(String name);
}
