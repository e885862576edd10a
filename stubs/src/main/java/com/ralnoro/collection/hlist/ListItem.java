// Stand-in for the platform's hierarchical-list item that holds a HListInterface.
package com.ralnoro.collection.hlist;

import java.io.Serializable;

public class ListItem implements Serializable {
    private final String name;
    private final HListInterface value;

    public ListItem(String name, HListInterface value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public HListInterface getValue() {
        return value;
    }
}
