/*
 * Turns an ActionList into Swing menus, popup menus and tool bars. getMenu recurses for nested
 * lists, and the bar and popup builders reuse it. The fill methods clear a bar before adding, so
 * calling them again replaces its contents.
 */
package com.ralnoro.solutions.app.visuals;

import com.ralnoro.swing.util.Action;
import com.ralnoro.swing.util.ActionList;

import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;

/**
 * Builds menus and tool bars from action lists: a nested list becomes a submenu, the SEPARATOR
 * entry a separator.
 */
public class ActionUIFactory {
    public JMenuBar getMenuBar(ActionList actions) {
        JMenuBar bar = new JMenuBar();
        fillMenuBar(bar, actions);
        return bar;
    }

    public void fillMenuBar(JMenuBar bar, ActionList actions) {
        bar.removeAll();
        // A null list leaves the bar empty.
        List items = actions == null ? null : actions.getActions();
        for (int i = 0; items != null && i < items.size(); i++) {
            // Nested lists become menus, and a single action on the bar becomes a menu made from
            // that action; separators and other entries are skipped on a menu bar.
            if (items.get(i) instanceof ActionList) {
                bar.add(getMenu((ActionList) items.get(i)));
            } else if (items.get(i) instanceof Action) {
                JMenu single = new JMenu((Action) items.get(i));
                bar.add(single);
            }
        }
        // Revalidate and repaint make a bar already on screen show its new items.
        bar.revalidate();
        bar.repaint();
    }

    public JMenu getMenu(ActionList actions) {
        // The list itself is passed as the menu's Action, so it supplies the menu's name; lists
        // are tested before actions throughout, since an ActionList is also an Action.
        JMenu menu = new JMenu(actions);
        // Unlike the fill methods, getMenu and getPopupMenu need a non-null list.
        List items = actions.getActions();
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof ActionList) {
                menu.add(getMenu((ActionList) item));
            } else if (item instanceof Action) {
                menu.add((Action) item);
            } else if (ActionList.SEPARATOR.equals(item)) {
                menu.addSeparator();
            }
        }
        return menu;
    }

    public JPopupMenu getPopupMenu(ActionList actions) {
        JPopupMenu popup = new JPopupMenu();
        List items = actions.getActions();
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof ActionList) {
                popup.add(getMenu((ActionList) item));
            } else if (item instanceof Action) {
                popup.add((Action) item);
            } else if (ActionList.SEPARATOR.equals(item)) {
                popup.addSeparator();
            }
        }
        return popup;
    }

    public JToolBar getToolBar(ActionList actions) {
        JToolBar bar = new JToolBar();
        fillToolBar(bar, actions);
        return bar;
    }

    public void fillToolBar(JToolBar bar, ActionList actions) {
        bar.removeAll();
        List items = actions == null ? null : actions.getActions();
        for (int i = 0; items != null && i < items.size(); i++) {
            Object item = items.get(i);
            // Nested lists are left out of a tool bar, since an ActionList would otherwise pass as
            // a plain action.
            if (item instanceof Action && !(item instanceof ActionList)) {
                bar.add((Action) item);
            } else if (ActionList.SEPARATOR.equals(item)) {
                bar.addSeparator();
            }
        }
        bar.revalidate();
        bar.repaint();
    }
}
