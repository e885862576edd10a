// Stand-in for the maker's older metadata association list.
package com.ralnoro.metadata;

public class AssociationList extends com.ralnoro.metadata.remote.AssociationList {
    public AssociationList() { }
    public AssociationList(java.lang.String name) { }
    public void insertElementAt(java.lang.Object o, int index) { add(index, o); }
    public void removeElementAt(int index) { remove(index); }
}
