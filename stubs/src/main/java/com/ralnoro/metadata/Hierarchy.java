// Stand-in for the maker's metadata type: an OLAP hierarchy and its levels, held in memory.
package com.ralnoro.metadata;

public class Hierarchy extends com.ralnoro.metadata.Root {
    public Hierarchy() { }
    public String getUniqueName() { return attr("UniqueName"); }
    public void setUniqueName(String value) { attr("UniqueName", value); }
    public void setCardinality(int value) { attr("Cardinality", value); }
    public String getDefaultMember() { return attr("DefaultMember"); }
    public void setDefaultMember(String value) { attr("DefaultMember", value); }
    public AssociationList getLevels() { return list("Levels"); }
}
