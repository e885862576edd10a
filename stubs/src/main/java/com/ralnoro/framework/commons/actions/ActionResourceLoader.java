// Stand-in for the platform's loader of action lists from a resource bundle: the bundle's "<list>" names the list's actions
// (comma separated, "-" a separator); "<action>.<value>" gives each action's values (Name, command.notrans, ActionCommandKey, SmallIconName);
// "<action>.Command" names the command class that the action runs: a new one each time, given the action and executed with it.
package com.ralnoro.framework.commons.actions;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import com.ralnoro.swing.util.Action;
import com.ralnoro.swing.util.ActionList;

public class ActionResourceLoader implements ActionMap {

	private static final String[] VALUES = { "Name", "command.notrans", "ActionCommandKey", "SmallIconName" };

	private final ResourceBundle bundle;

	private final Object handler;

	private final java.util.Map<String, Action> actions = new java.util.HashMap<String, Action>();

	public ActionResourceLoader(ResourceBundle bundle, Object handler) {
		this.bundle = bundle;
		this.handler = handler;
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

	private Action newAction(String name) {
		final String command = text(name + ".Command", null);
		Action action = command == null ? new Action(name) : new Action(name) {
			public void performAction() {
				try {
					Class<?> type = Class.forName(command, true, (handler == null ? this : handler).getClass().getClassLoader());
					Object run = type.getConstructor().newInstance();
					type.getMethod("setAction", Action.class).invoke(run, this);
					type.getMethod("execute", Object.class).invoke(run, this);
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException("Cannot run the command " + command, e);
				}
			}
		};
		for (String value : VALUES) {
			String text = text(name + "." + value, null);
			if (text != null) {
				action.putValue(value, text);
			}
		}
		return action;
	}

	/** The action of that name: one added, else one made from the bundle's values (kept for the next call). */
	public Action getAction(String name) {
		Action action = actions.get(name);
		if (action == null) {
			action = newAction(name);
			actions.put(name, action);
		}
		return action;
	}

	public void add(Action action) {
		actions.put((String) action.getValue(javax.swing.Action.ACTION_COMMAND_KEY), action);
	}

	/** Forgets the actions made or added. */
	public void clear() {
		actions.clear();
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
}
