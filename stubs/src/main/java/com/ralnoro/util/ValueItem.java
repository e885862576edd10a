// Stand-in for the platform's value of a value list, with its label.
package com.ralnoro.util;

public class ValueItem {
    private final Object value;
    private final Object label;

    public ValueItem(Object value, Object label) {
        this.value = value;
        this.label = label;
    }

    public Object getValue() {
        return value;
    }

    public Object getLabel() {
        return label;
    }
}
