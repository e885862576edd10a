// Stand-in for the platform's hierarchical-list item that holds a String.
package com.ralnoro.collection.hlist;

import java.io.Serializable;

public class StringItem implements Serializable {
    private final String name;
    private final String value;

    public StringItem(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
