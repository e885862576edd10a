// Stand-in for the platform information-map (intelligent query) API: the role of a result item.
package com.ralnoro.iquery.metadata.business;

public final class Role {
    public static final Role COLUMN = new Role("COLUMN");
    public static final Role ROW = new Role("ROW");

    private final String name;

    private Role(String name) {
        this.name = name;
    }

    public String toString() { return name; }
}
