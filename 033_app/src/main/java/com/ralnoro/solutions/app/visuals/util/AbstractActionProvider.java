/*
 * Default action provider: it has no action lists and no double-click action. Subclasses override
 * getActionList to supply a list for each kind of menu. getPopupMenuActions reaches the overridden
 * method through the "PopupMenu" key. setValueOnActions walks a tree of lists and sets a property
 * on every leaf action.
 */
package com.ralnoro.solutions.app.visuals.util;

import com.ralnoro.solutions.app.visuals.ActionProvider;
import com.ralnoro.swing.util.Action;
import com.ralnoro.swing.util.ActionList;

import java.util.List;

/**
 * Base of the action providers: subclasses name the lists for their selection.
 */
public class AbstractActionProvider implements ActionProvider {
    /** The list for a kind of menu ("PopupMenu", "MenuBar", "ToolBar", "TaskPane"); none by default. */
    protected ActionList getActionList(String prefix) {
        return null;
    }

    protected ActionList getPopupMenuActions() {
        // Subclasses that override getActionList get popup menus without overriding this method.
        return getActionList("PopupMenu");
    }

    public Action getDoubleClickAction() {
        return null;
    }

    /** Puts key=value on every action of the list and of its nested lists. */
    protected void setValueOnActions(ActionList actions, String key, Object value) {
        // A null list, which getActionList returns by default, is a no-op.
        if (actions == null) {
            return;
        }
        List items = actions.getActions();
        for (int i = 0; i < items.size(); i++) {
            // Lists are tested before actions, so a nested list is descended into and never gets
            // the value itself; recursion goes as deep as the lists nest, and items that are
            // neither are skipped.
            if (items.get(i) instanceof ActionList) {
                setValueOnActions((ActionList) items.get(i), key, value);
            } else if (items.get(i) instanceof Action) {
                ((Action) items.get(i)).putValue(key, value);
            }
        }
    }
}
