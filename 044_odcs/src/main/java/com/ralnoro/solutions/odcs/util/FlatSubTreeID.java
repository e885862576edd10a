/*
 * Holds a tree node id and whether its slot is a virtual child; FlatSubTree reads both fields
 * directly. toString appends ".vc" for virtual ids, so 42 becomes "42.vc".
 */
package com.ralnoro.solutions.odcs.util;

/**
    Container class for a subtree id.
 */
public class FlatSubTreeID {
    int id;
    boolean virtualChild;

    public FlatSubTreeID(int id) {
        this(id,false);
    }

    public FlatSubTreeID(int id, boolean vc) {
        this.id = id;
        this.virtualChild = vc;
    }
    public int getID() {
        return id;
    }
    public boolean isVirtualChild() {
        return virtualChild;
    }
    public String toString() {
        StringBuffer sbuf = new StringBuffer();
        sbuf.append(id).append(isVirtualChild() ? ".vc" : "");
        return sbuf.toString();
    }
}
