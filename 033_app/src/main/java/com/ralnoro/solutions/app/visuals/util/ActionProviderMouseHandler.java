/*
 * Mouse listener for a component whose actions come from an ActionProvider. The popup trigger is
 * checked on both press and release, because platforms differ in which of the two reports it. The
 * trigger builds a popup menu from the provider's popup list. A double click runs the provider's
 * double-click action when one exists and is enabled.
 */
package com.ralnoro.solutions.app.visuals.util;

import com.ralnoro.solutions.app.visuals.ActionProvider;
import com.ralnoro.solutions.app.visuals.ActionUIFactory;
import com.ralnoro.swing.util.Action;
import com.ralnoro.swing.util.ActionList;
import com.ralnoro.swing.visuals.util.IconMap;

import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse handling of a component with an action provider: the popup trigger shows its popup
 * menu actions, a double click runs its double-click action.
 */
public class ActionProviderMouseHandler extends MouseAdapter {
    private final ActionProvider _provider;
    private IconMap _iconMap;

    public ActionProviderMouseHandler(ActionProvider provider) {
        _provider = provider;
    }

    public ActionProvider getActionProvider() {
        return _provider;
    }

    public IconMap getIconMap() {
        return _iconMap;
    }

    public void setIconMap(IconMap iconMap) {
        _iconMap = iconMap;
    }

    public void mousePressed(MouseEvent e) {
        if (e.isPopupTrigger()) {
            onShowPopupMenu(e);
        }
    }

    public void mouseReleased(MouseEvent e) {
        if (e.isPopupTrigger()) {
            onShowPopupMenu(e);
        }
    }

    public void mouseClicked(MouseEvent e) {
        // Exactly two clicks: a third click in a fast sequence has a count of 3 and does not run
        // the action again.
        if (e.getClickCount() == 2 && !e.isPopupTrigger()) {
            Action action = _provider.getDoubleClickAction();
            if (action != null && action.isEnabled()) {
                // The source is the clicked component and the command is "DoubleClick", so the
                // action can tell how it was started.
                action.actionPerformed(new ActionEvent(e.getSource(), ActionEvent.ACTION_PERFORMED, "DoubleClick"));
            }
        }
    }

    protected void onShowPopupMenu(MouseEvent e) {
        // Only AbstractActionProvider exposes getPopupMenuActions, so other providers get no popup
        // menu.
        if (!(_provider instanceof AbstractActionProvider)) {
            return;
        }
        ActionList actions = ((AbstractActionProvider) _provider).getPopupMenuActions();
        // A missing or empty list shows no menu; otherwise the menu opens at the mouse point, in
        // the clicked component's coordinates.
        if (actions != null && !actions.getActions().isEmpty()) {
            new ActionUIFactory().getPopupMenu(actions).show(e.getComponent(), e.getX(), e.getY());
        }
    }
}
