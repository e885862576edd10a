/*
 * Keeps item listeners in a plain list and notifies them with ITEM_STATE_CHANGED events.
 * Subclasses answer getSelectedObjects and call fireItemStateChanged when the selection changes.
 */
package com.ralnoro.solutions.app.visuals.util;

import java.awt.ItemSelectable;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;

/**
 * The selection of a component, as seen by its actions; subclasses say what is selected.
 */
public abstract class AbstractItemSelectable implements ItemSelectable {
    /**
     * Duplicates are allowed: a listener added twice is called twice, and remove takes out one
     * entry per call.
     */
    private final List _listeners = new ArrayList();

    public abstract Object[] getSelectedObjects();

    public void addItemListener(ItemListener listener) {
        _listeners.add(listener);
    }

    public void removeItemListener(ItemListener listener) {
        _listeners.remove(listener);
    }

    /** Tells the listeners that item was selected or deselected. */
    public void fireItemStateChanged(Object item, boolean selected) {
        // The selectable itself is the event's source, and the flag chooses between SELECTED and
        // DESELECTED.
        ItemEvent event = new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, item,
                selected ? ItemEvent.SELECTED : ItemEvent.DESELECTED);
        // Listeners are called in the order they were added, all with the same event, on the
        // caller's thread.
        for (int i = 0; i < _listeners.size(); i++) {
            ((ItemListener) _listeners.get(i)).itemStateChanged(event);
        }
    }
}
