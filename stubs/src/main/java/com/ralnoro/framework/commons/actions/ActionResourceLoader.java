// Stand-in for the platform's loader of action lists from a resource bundle: the bundle's "<list>" names the list's actions
// (comma separated, "-" a separator); "<action>.<value>" gives each action's values (Name, command.notrans, ActionCommandKey, SmallIconName).
package com.ralnoro.framework.commons.actions;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import com.ralnoro.swing.util.Action;
import com.ralnoro.swing.util.ActionList;

public class ActionResourceLoader {

	private static final String[] VALUES = { "Name", "command.notrans", "ActionCommandKey", "SmallIconName" };

	private final ResourceBundle bundle;

	public ActionResourceLoader(ResourceBundle bundle, Object handler) {
		this.bundle = bundle;
	}

	public ActionList getActionList(String key) {
		ActionList list = new ActionList(key);
		for (String name : text(key, "").split(",")) {
			name = name.trim();
			if (name.length() == 0) {
				continue;
			}
			if (ActionList.SEPARATOR.equals(name)) {
				list.getActions().add(ActionList.SEPARATOR);
				continue;
			}
			list.getActions().add(getAction(name));
		}
		return list;
	}

	/** Nothing is cached here. */
	public void clear() {
	}

	private String text(String key, String otherwise) {
		try {
			return bundle.getString(key);
		} catch (MissingResourceException e) {
			return otherwise;
		}
	}

	public ActionResourceLoader(ResourceBundle bundle) {
		this(bundle, null);
	}

	/** The action of that name, with its values from the bundle. */
	public Action getAction(String name) {
		Action action = new Action(name);
		for (String value : VALUES) {
			String text = text(name + "." + value, null);
			if (text != null) {
				action.putValue(value, text);
			}
		}
		return action;
	}
}
