// Stand-in for the maker's metadata association list: an ordered list that knows its owner.
package com.ralnoro.metadata.remote;

public class AssociationList extends java.util.ArrayList {
    private CMetadata m_parent;
    public AssociationList() { }
    void setParent(CMetadata parent) { m_parent = parent; }
    public void addElement(java.lang.Object o) { add(o); }
    public com.ralnoro.metadata.remote.Root getParent() { return (Root) m_parent; }
    public void removeAllElements() { clear(); }
}
