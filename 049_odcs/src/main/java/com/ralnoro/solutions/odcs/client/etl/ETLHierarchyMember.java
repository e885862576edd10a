/*
 * Transfer object for one child-to-parent link in a hierarchy, with an ordinal giving the child's
 * position. Equality and hash use only the child name, while ordering uses the parent and then the
 * ordinal, so ordering and equality look at different fields. affirmValid checks nothing.
 */
package com.ralnoro.solutions.odcs.client.etl;

import com.ralnoro.solutions.util.ObjectUtil;

/**
 * Hierarchy Member transfer object.
 *
 */
public class ETLHierarchyMember
        extends ETLDTO
        implements Comparable<ETLHierarchyMember> {

    private static final long serialVersionUID = 1L;

    private String child;
    private String parent;  // could be null
    private int ordinal;

    public ETLHierarchyMember() {
    }

    public ETLHierarchyMember(String child, String parent, int ordinal) {
        this.child = child;
        this.parent = parent;
        this.ordinal = ordinal;
    }

    public String getChild() {
        return child;
    }

    public String getParent() {
        return parent;
    }

    public int getOrdinal() {
        return ordinal;
    }

    public void affirmValid() {
    }

    public int hashCode() {
        return child.hashCode();
    }

    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }

        if (o instanceof ETLHierarchyMember) {
            return child.equals(((ETLHierarchyMember)o).child);
        }

        return false;
    }

    public int compareTo(ETLHierarchyMember that) {

        // The parent decides the order first, through ObjectUtil.compareTo; the ordinal is
        // consulted only when the two parents compare as equal.
        int x = ObjectUtil.compareTo(parent, that.parent);

        if (x != 0) {
            return x;
        }

        // Siblings sort by ordinal: ordinals 2 and 5 give 2 - 5 = -3, so the first sorts before
        // the second.
        return ordinal - that.ordinal;
    }
}
