/*
 * Transfer object pairing a dimension name with one member name, both set through the two-argument
 * constructor and read through the getters. Equality, hash and ordering all use the dimension
 * alone, so a hash set or sorted map holds at most one entry per dimension. affirmValid performs
 * no checks.
 */
package com.ralnoro.solutions.odcs.client.etl;

/**
 * Hierarchy Default  Member transfer object.
 *
 */
public final class ETLHierarchyDefaultMember extends ETLDTO
        implements Comparable<ETLHierarchyDefaultMember> {

    private static final long serialVersionUID = 1L;

    private String dim;
    private String mbr;

    public ETLHierarchyDefaultMember() {
    }

    public ETLHierarchyDefaultMember(String dim, String mbr) {
        this.dim = dim;
        this.mbr = mbr;
    }

    public void affirmValid() {
    }

    public String getDimension() {
        return dim;
    }

    public String getMember() {
        return mbr;
    }

    public int hashCode() {
        return dim.hashCode();
    }

    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }

        if (o instanceof ETLHierarchyDefaultMember) {
            return dim.equals(((ETLHierarchyDefaultMember)o).dim);
        }

        return false;
    }

    public int compareTo(ETLHierarchyDefaultMember o) {
        // Orders by String.compareTo on the dimension names, so "Account" sorts before "Entity".
        return dim.compareTo(o.dim);
    }
}
