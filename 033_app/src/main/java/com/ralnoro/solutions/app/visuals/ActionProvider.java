package com.ralnoro.solutions.app.visuals;

import com.ralnoro.swing.util.Action;

/**
 * Supplies the actions of a component for its current selection.
 */
public interface ActionProvider {
    /** The action a double click runs, or null. */
    Action getDoubleClickAction();
}
