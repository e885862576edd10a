// Stand-in for the platform's hierarchical-list item that holds a double.
package com.ralnoro.collection.hlist;

import java.io.Serializable;

public class DoubleItem implements Serializable {
    private final String name;
    private final double value;

    public DoubleItem(String name, double value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public double getValue() {
        return value;
    }
}
