/*
 * Wraps an ArrayList as an AbstractList whose changes each fire the matching ListDataEvent, so a
 * Swing list or a table model can follow them. Only set, add, remove, addAll and clear are
 * overridden, and AbstractList's other mutators work through these, so they fire events too.
 * Changes made through getBackingList bypass all of this, and the caller must then call
 * fireContentsChanged.
 */
package com.ralnoro.solutions.app.visuals.util;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.ListModel;
import javax.swing.event.EventListenerList;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * A list that is also a Swing list model: every change of the list is told to the model's
 * listeners.
 */
public class DefaultListModel extends AbstractList implements ListModel {
    private final List _list;
    private final EventListenerList _listeners = new EventListenerList();

    public DefaultListModel() {
        this(new ArrayList());
    }

    /** A model over a copy of the objects. */
    public DefaultListModel(Collection objects) {
        // The ArrayList copy means later changes to the given collection are not seen.
        _list = new ArrayList(objects);
    }

    /** The list the model holds (changing it tells no listener). */
    public List getBackingList() {
        return _list;
    }

    public Object get(int index) {
        return _list.get(index);
    }

    public int size() {
        return _list.size();
    }

    public Object set(int index, Object element) {
        Object old = _list.set(index, element);
        // A replacement is reported as a contents change of that single index.
        fire(ListDataEvent.CONTENTS_CHANGED, index, index);
        return old;
    }

    public void add(int index, Object element) {
        _list.add(index, element);
        fire(ListDataEvent.INTERVAL_ADDED, index, index);
    }

    public Object remove(int index) {
        Object old = _list.remove(index);
        fire(ListDataEvent.INTERVAL_REMOVED, index, index);
        return old;
    }

    public boolean addAll(Collection objects) {
        // Appended items take the indexes from the old size to the new size minus one: adding 3
        // items to a list of 2 reports 2 to 4.
        int start = _list.size();
        boolean changed = _list.addAll(objects);
        // Adding an empty collection changes nothing and fires nothing.
        if (changed) {
            fire(ListDataEvent.INTERVAL_ADDED, start, _list.size() - 1);
        }
        return changed;
    }

    public void clear() {
        // The size is read before clearing because the event needs the removed range 0 to size-1.
        // Clearing an empty list fires nothing.
        int size = _list.size();
        if (size > 0) {
            _list.clear();
            fire(ListDataEvent.INTERVAL_REMOVED, 0, size - 1);
        }
    }

    public int getSize() {
        return _list.size();
    }

    public Object getElementAt(int index) {
        return _list.get(index);
    }

    public void addListDataListener(ListDataListener listener) {
        _listeners.add(ListDataListener.class, listener);
    }

    public void removeListDataListener(ListDataListener listener) {
        _listeners.remove(ListDataListener.class, listener);
    }

    /** Tells the listeners that the object changed. */
    public void fireContentsChanged(Object object) {
        // Uses the index of the first equal object; an object not in the list gives -1 for both
        // ends of the range.
        int index = indexOf(object);
        fireContentsChanged(index, index);
    }

    /** Tells the listeners that the objects from index0 to index1 changed. */
    public void fireContentsChanged(int index0, int index1) {
        fire(ListDataEvent.CONTENTS_CHANGED, index0, index1);
    }

    /**
     * Sends one event to every listener through the method that matches its type. Any type other
     * than added or removed counts as a contents change.
     */
    private void fire(int type, int index0, int index1) {
        ListDataEvent event = new ListDataEvent(this, type, index0, index1);
        // getListeners returns a new array, so a listener removed during dispatch still gets this
        // event.
        for (ListDataListener listener : _listeners.getListeners(ListDataListener.class)) {
            if (type == ListDataEvent.INTERVAL_ADDED) {
                listener.intervalAdded(event);
            } else if (type == ListDataEvent.INTERVAL_REMOVED) {
                listener.intervalRemoved(event);
            } else {
                listener.contentsChanged(event);
            }
        }
    }
}
