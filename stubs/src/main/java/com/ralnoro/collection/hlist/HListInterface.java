// Stand-in for the platform's hierarchical list: an ordered list of named items, each a number, a string or a nested list.
package com.ralnoro.collection.hlist;

public interface HListInterface {
    int count();

    Object get(int index);

    String getString(int index);
}
