// Stand-in for the maker's metadata association list: a Vector that keeps the inverse association in step.
package com.ralnoro.metadata;

import java.util.Map;
import java.util.Vector;

public class AssociationList extends Vector {
    /** Associations whose other side the stand-in server keeps too, by name. */
    private static final Map<String, String> INVERSE = Map.of(
            "IdentityGroups", "MemberIdentities", "MemberIdentities", "IdentityGroups",
            "SourceConnections", "Source", "Source", "SourceConnections");

    private final CMetadata owner;
    private final String name;

    AssociationList(CMetadata owner, String name) {
        this.owner = owner;
        this.name = name;
    }

    public synchronized boolean add(Object o) {
        super.add(o);
        link(o);
        return true;
    }

    public synchronized void addElement(Object o) {
        super.addElement(o);
        link(o);
    }

    private void link(Object o) {
        String inverse = INVERSE.get(name);
        if (inverse != null && o instanceof CMetadata) {
            Vector other = ((CMetadata) o).assoc(inverse);
            if (!other.contains(owner)) {
                other.addElement(owner);
            }
        }
    }
}
