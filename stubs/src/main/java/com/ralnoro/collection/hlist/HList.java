// Stand-in for the platform's hierarchical list implementation.
package com.ralnoro.collection.hlist;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HList implements HListInterface, Serializable {
    private final List items = new ArrayList();

    public int count() {
        return items.size();
    }

    public Object get(int index) {
        return items.get(index);
    }

    public String getString(int index) {
        Object item = items.get(index);
        return item instanceof StringItem ? ((StringItem) item).getValue() : null;
    }

    public void add(Object item) {
        items.add(item);
    }
}
