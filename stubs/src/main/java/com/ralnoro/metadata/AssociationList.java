// Stand-in for the maker's metadata association list: a Vector that keeps the inverse association in step.
package com.ralnoro.metadata;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class AssociationList extends com.ralnoro.metadata.remote.AssociationList {
    /** Associations whose other side the stand-in server keeps too: "OwnerType.Name", "*.Name" or the name alone. */
    private static final Map<String, String> INVERSE = new HashMap<>(Map.of(
            "IdentityGroups", "MemberIdentities", "MemberIdentities", "IdentityGroups",
            "SourceConnections", "Source", "Source", "SourceConnections"));
    static {
        INVERSE.put("Group.Members", "Groups");
        INVERSE.put("Tree.Members", "Trees");
        INVERSE.put("Tree.SubTrees", "ParentTrees");
        INVERSE.put("Tree.Groups", "Members");
        INVERSE.put("Group.Trees", "Members");
        INVERSE.put("*.Trees", "Members");
        INVERSE.put("*.Groups", "Members");
        INVERSE.put("*.ParentTrees", "SubTrees");
        INVERSE.put("*.SoftwareTrees", "SoftwareComponents");
        INVERSE.put("*.Implementors", "ImplementedObjects");
        INVERSE.put("PhysicalTable.Columns", "Table");
        INVERSE.put("Tree.SoftwareComponents", "SoftwareTrees");
        INVERSE.put("*.Extensions", "OwningObjects");
        INVERSE.put("FeatureMap.FeatureSources", "SourceFeatureMaps");
        INVERSE.put("FeatureMap.FeatureTargets", "TargetFeatureMaps");
    }

    private final CMetadata owner;
    private final String name;

    AssociationList(CMetadata owner, String name) {
        super(name);
        this.owner = owner;
        this.name = name;
    }

    /** A list that belongs to no object yet (the caller sets it on one). */
    public AssociationList() { this(null, null); }
    public AssociationList(String name) { this(null, name); }

    private String inverse() {
        return owner == null ? null : inverseOf(owner.getCMetadataType(), name);
    }

    /** The association on a member that holds the owner of the association named, or null. */
    public static String inverseOf(String ownerType, String name) {
        if (name == null) return null;
        String inv = INVERSE.get(ownerType + "." + name);
        if (inv == null) inv = INVERSE.get("*." + name);
        return inv != null ? inv : INVERSE.get(name);
    }

    public synchronized boolean add(Object o) {
        // With an owner, a duplicate is skipped and add returns false, unlike java.util.Vector,
        // which appends duplicates and returns true.
        if (owner != null && contains(o)) return false;
        super.add(o);
        link(o);
        return true;
    }

    public synchronized void addElement(Object o) {
        add(o);
    }

    public synchronized boolean remove(Object o) {
        boolean b = super.remove(o);
        String inv = inverse();
        if (b && inv != null && o instanceof CMetadata) {
            if ("Table".equals(inv)) ((CMetadata) o).attr("Table", null);
            else ((CMetadata) o).assoc(inv).rawRemove(owner);
        }
        return b;
    }

    public synchronized void clear() {
        for (Object o : new java.util.ArrayList(this)) remove(o);
    }

    /**
     * Returns true for any non-empty collection even when every element was a skipped duplicate,
     * unlike java.util.Vector, which returns true only if the list changed.
     */
    public synchronized boolean addAll(java.util.Collection c) {
        for (Object o : c) add(o);
        return !c.isEmpty();
    }

    public synchronized void removeAllElements() { clear(); }

    private void link(Object o) {
        String inv = inverse();
        if (inv != null && o instanceof CMetadata) {
            CMetadata other = (CMetadata) o;
            if ("Table".equals(inv)) {
                other.attr("Table", owner);
            } else {
                Vector back = other.assoc(inv);
                if (!back.contains(owner)) ((AssociationList) back).rawAdd(owner);
                if ("ParentTrees".equals(inv)) other.attr("ParentTree", owner);
            }
        }
    }

    private synchronized void rawAdd(Object o) { super.add(o); }
    private synchronized void rawRemove(Object o) { super.remove(o); }

}
