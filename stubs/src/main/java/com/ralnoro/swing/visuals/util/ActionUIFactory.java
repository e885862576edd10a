// Stand-in for the platform's factory of Swing menu items and buttons for actions, with the icons of an icon map.
package com.ralnoro.swing.visuals.util;

import com.ralnoro.swing.util.ActionList;

import java.util.Iterator;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;

public class ActionUIFactory {

	private IconMap iconMap;

	public void setIconMap(IconMap iconMap) {
		this.iconMap = iconMap;
	}

	public IconMap getIconMap() {
		return iconMap;
	}

	/** A button for the action; its icon is the action's, else the icon map's for the action command. */
	public JButton getButton(Action action) {
		JButton button = new JButton(action);
		if (button.getIcon() == null && iconMap != null) {
			button.setIcon(iconMap.getIcon((String) action.getValue(Action.ACTION_COMMAND_KEY)));
		}
		return button;
	}

	public JPopupMenu getPopupMenu(ActionList actions) {
		JPopupMenu menu = new JPopupMenu();
		populatePopupMenu(menu, actions);
		return menu;
	}

	/** A menu item for each action of the list, a sub-menu for a nested list, a separator for SEPARATOR. */
	public void populatePopupMenu(JPopupMenu menu, ActionList actions) {
		for (Iterator i = actions.getActions().iterator(); i.hasNext();) {
			Object item = i.next();
			if (ActionList.SEPARATOR.equals(item)) {
				menu.addSeparator();
			} else if (item instanceof ActionList) {
				JMenu sub = new JMenu((Action) item);
				populatePopupMenu(sub.getPopupMenu(), (ActionList) item);
				menu.add(sub);
			} else {
				menu.add((Action) item);
			}
		}
	}
}
