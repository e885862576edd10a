// Stand-in for the maker's metadata association list: an ordered list that knows its owner and keeps the inverse association.
package com.ralnoro.metadata.remote;

public class AssociationList extends java.util.ArrayList {
    /** Owner type.association name -> name of the inverse association on the member. */
    private static final java.util.Map<String, String> INVERSE = new java.util.HashMap<String, String>();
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
    }
    private CMetadata m_parent;
    private String m_name;
    public AssociationList() { }
    void setParent(CMetadata parent) { m_parent = parent; }
    void setParent(CMetadata parent, String name) { m_parent = parent; m_name = name; }
    private String inverse() {
        if (m_parent == null || m_name == null) return null;
        String inv = INVERSE.get(m_parent.getCMetadataType() + "." + m_name);
        return inv != null ? inv : INVERSE.get("*." + m_name);
    }
    public boolean add(Object o) {
        if (contains(o)) return false;
        boolean b = super.add(o);
        String inv = inverse();
        if (inv != null && o instanceof CMetadata) {
            if ("Table".equals(inv)) {
                ((CMetadata) o).attr("Table", m_parent);
            } else {
                AssociationList back = ((CMetadata) o).list(inv);
                if (!back.contains(m_parent)) back.rawAdd(m_parent);
                if ("ParentTrees".equals(inv)) ((CMetadata) o).attr("ParentTree", m_parent);
            }
        }
        return b;
    }
    public boolean remove(Object o) {
        boolean b = super.remove(o);
        String inv = inverse();
        if (b && inv != null && o instanceof CMetadata) {
            if ("Table".equals(inv)) ((CMetadata) o).attr("Table", null);
            else ((CMetadata) o).list(inv).rawRemove(m_parent);
        }
        return b;
    }
    public void clear() {
        for (Object o : new java.util.ArrayList(this)) remove(o);
    }
    public boolean addAll(java.util.Collection c) {
        for (Object o : c) add(o);
        return !c.isEmpty();
    }
    void rawAdd(Object o) { super.add(o); }
    void rawRemove(Object o) { super.remove(o); }
    public void addElement(java.lang.Object o) { add(o); }
    public com.ralnoro.metadata.remote.Root getParent() { return (Root) m_parent; }
    public void removeAllElements() { clear(); }
}
