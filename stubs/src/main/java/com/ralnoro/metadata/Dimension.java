// Stand-in for the maker's metadata type: an OLAP dimension and its hierarchies, held in memory.
package com.ralnoro.metadata;

public class Dimension extends com.ralnoro.metadata.Root {
    public Dimension() { }
    public String getUniqueName() { return attr("UniqueName"); }
    public void setUniqueName(String value) { attr("UniqueName", value); }
    public String getDimensionType() { return attr("DimensionType"); }
    public void setDimensionType(String value) { attr("DimensionType", value); }
    public void setSortOrder(String value) { attr("SortOrder", value); }
    public int getCardinality() { return intAttr("Cardinality"); }
    public void setCardinality(int value) { attr("Cardinality", value); }
    public AssociationList getHierarchies() { return list("Hierarchies"); }
}
