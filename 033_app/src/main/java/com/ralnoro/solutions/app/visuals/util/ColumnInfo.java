/*
 * Describes one column as plain properties with getters and setters. A row's value in the column
 * comes from the transform when one is set. Only setVisible and setPreferredWidth fire property
 * changes to the registered listeners. Changes to the name, type, transform, comparator, static
 * width or other flags are announced to no one, so whoever changes them must update the table.
 */
package com.ralnoro.solutions.app.visuals.util;

import com.ralnoro.util.transforms.TransformInterface;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Comparator;

/**
 * One column of a table or tree table: its id, the name shown in its header, its value class, the
 * transform that turns a row's object into the column's value (none: the object itself), its
 * comparator for sorting and how it is shown (visible, widths). A change of how it is shown is told
 * to the listeners under the property's name.
 */
public class ColumnInfo {
    /**
     * Fixed at construction, unlike the name shown in the header.
     */
    private final String _id;
    private String _name;
    private Class _type;
    private TransformInterface _transform;
    private Comparator _comparator;
    private boolean _visible = true;
    /**
     * -1 means no preferred width has been set.
     */
    private int _preferredWidth = -1;
    private int _staticWidth = -1;
    /**
     * Only stored here; isTreeColumn reports it.
     */
    private boolean _treeColumn;
    private boolean _required;
    private boolean _headerDisplayed = true;
    private boolean _valueTransformed = true;
    /**
     * Events from this support name this ColumnInfo as their source.
     */
    private final PropertyChangeSupport _changes = new PropertyChangeSupport(this);

    public ColumnInfo(String id, String name) {
        // A column made from just an id and a name holds any Object, with no transform and no
        // comparator.
        this(id, name, Object.class, null);
    }

    public ColumnInfo(String id, String name, Class type, TransformInterface transform) {
        // No comparator is set.
        this(id, name, type, transform, null);
    }

    public ColumnInfo(String id, String name, Class type, TransformInterface transform, Comparator comparator) {
        _id = id;
        _name = name;
        _type = type;
        _transform = transform;
        _comparator = comparator;
    }

    public String getID() {
        return _id;
    }

    /** The name shown in the column's header. */
    public String getName() {
        return _name;
    }

    public void setName(String name) {
        _name = name;
    }

    /**
     * Same value as getName, so the label changes along with setName.
     */
    public String getLabel() {
        return _name;
    }

    public Class getType() {
        return _type;
    }

    /**
     * Sets the value class that getType returns.
     */
    public void setColumnClass(Class type) {
        _type = type;
    }

    public TransformInterface getTransform() {
        return _transform;
    }

    public void setTransform(TransformInterface transform) {
        _transform = transform;
    }

    public Comparator getComparator() {
        return _comparator;
    }

    public void setComparator(Comparator comparator) {
        _comparator = comparator;
    }

    public boolean isVisible() {
        return _visible;
    }

    public void setVisible(boolean visible) {
        boolean old = _visible;
        _visible = visible;
        // PropertyChangeSupport fires nothing when the old and new values are equal, so setting
        // the same visibility again is silent.
        _changes.firePropertyChange("visible", old, visible);
    }

    public int getPreferredWidth() {
        return _preferredWidth;
    }

    public void setPreferredWidth(int width) {
        int old = _preferredWidth;
        _preferredWidth = width;
        // Listeners get "preferredWidth"; going from the default to 120, for example, reports old
        // -1 and new 120.
        _changes.firePropertyChange("preferredWidth", old, width);
    }

    /** A width the column keeps (-1: none). */
    public int getStaticWidth() {
        return _staticWidth;
    }

    public void setStaticWidth(int width) {
        // Unlike the preferred width, a change here notifies no listener.
        _staticWidth = width;
    }

    /** Whether the column shows the tree of a tree table. */
    public boolean isTreeColumn() {
        return _treeColumn;
    }

    public void setTreeColumn(boolean treeColumn) {
        _treeColumn = treeColumn;
    }

    /** A required column cannot be hidden. */
    public boolean isRequired() {
        return _required;
    }

    public void setRequired(boolean required) {
        // Only stored; nothing in this class hides the column or checks the flag.
        _required = required;
    }

    public boolean isHeaderDisplayed() {
        return _headerDisplayed;
    }

    public void setHeaderDisplayed(boolean headerDisplayed) {
        _headerDisplayed = headerDisplayed;
    }

    /** Whether the table shows the transform's value (else the row's object, for its renderer). */
    public boolean isValueTransformed() {
        return _valueTransformed;
    }

    public void setValueTransformed(boolean valueTransformed) {
        // Only stored; isValueTransformed reports it.
        _valueTransformed = valueTransformed;
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        _changes.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        _changes.removePropertyChangeListener(listener);
    }

    /**
     * Returns the name, so a list or combo box of columns shows their header names.
     */
    public String toString() {
        return _name;
    }
}
