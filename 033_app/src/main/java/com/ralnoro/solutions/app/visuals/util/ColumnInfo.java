package com.ralnoro.solutions.app.visuals.util;

import com.ralnoro.util.transforms.TransformInterface;

/**
 * One column of a tree table: its name, header label, value class and the transform that turns
 * a node's object into the column's value (none: the object itself).
 */
public class ColumnInfo {
    private final String _name;
    private final String _label;
    private final Class _type;
    private final TransformInterface _transform;

    public ColumnInfo(String name, String label, Class type, TransformInterface transform) {
        _name = name;
        _label = label;
        _type = type;
        _transform = transform;
    }

    public String getName() {
        return _name;
    }

    public String getLabel() {
        return _label;
    }

    public Class getType() {
        return _type;
    }

    public TransformInterface getTransform() {
        return _transform;
    }
}
