/*
 * A mouse listener base for lists and tables: subclasses supply popup actions by overriding
 * getPopupMenuActions, and they set or override the double-click behaviour. Press and release both
 * check for the popup trigger, since platforms raise it on one or the other. A fresh popup menu is
 * built from the actions each time.
 */
package com.ralnoro.solutions.app.visuals.util;

import com.ralnoro.solutions.app.visuals.ActionUIFactory;
import com.ralnoro.swing.util.ActionList;

import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Action;

/**
 * Mouse handling of a list or table: the popup trigger shows the popup menu of
 * {@link #getPopupMenuActions()}, a double click runs the double-click action (or
 * {@link #onDoubleClick(MouseEvent)}).
 */
public class MouseHandler extends MouseAdapter {
    private Action _doubleClickAction;

    /** The actions of the popup menu; none by default. */
    public ActionList getPopupMenuActions() {
        // Returning null means no popup is ever shown until a subclass overrides this.
        return null;
    }

    public Action getDoubleClickAction() {
        return _doubleClickAction;
    }

    public void setDoubleClickAction(Action action) {
        _doubleClickAction = action;
    }

    public void mousePressed(MouseEvent e) {
        if (e.isPopupTrigger()) {
            onPopup(e);
        }
    }

    public void mouseReleased(MouseEvent e) {
        if (e.isPopupTrigger()) {
            onPopup(e);
        }
    }

    public void mouseClicked(MouseEvent e) {
        // Exactly two clicks are needed, so a third click of the same burst does not run the
        // action again.
        if (e.getClickCount() == 2 && !e.isPopupTrigger()) {
            onDoubleClick(e);
        }
    }

    protected void onPopup(MouseEvent e) {
        ActionList actions = getPopupMenuActions();
        // An empty action list shows no menu at all, rather than an empty one.
        if (actions != null && !actions.getActions().isEmpty()) {
            new ActionUIFactory().getPopupMenu(actions).show(e.getComponent(), e.getX(), e.getY());
        }
    }

    /** Runs the double-click action when it is enabled. */
    protected void onDoubleClick(MouseEvent e) {
        if (_doubleClickAction != null && _doubleClickAction.isEnabled()) {
            // The event takes the clicked component as its source and DoubleClick as its command.
            _doubleClickAction.actionPerformed(new ActionEvent(e.getSource(), ActionEvent.ACTION_PERFORMED, "DoubleClick"));
        }
    }
}
