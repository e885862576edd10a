// Stand-in for the maker platform class com.ralnoro.metadata.Index (members the project calls only).
package com.ralnoro.metadata;

public class Index extends com.ralnoro.metadata.Root {
    public Index() { }
    public com.ralnoro.metadata.AssociationList getColumns() { return list("Columns"); }
    public java.lang.String getIndexName() { return attr("IndexName"); }
    public int getIsNoMiss() { return intAttr("IsNoMiss"); }
    public int getIsUnique() { return intAttr("IsUnique"); }
    public void setColumns(com.ralnoro.metadata.AssociationList a0) { setList("Columns", a0); }
    public void setIndexName(java.lang.String a0) { attr("IndexName", a0); }
    public void setIsNoMiss(int a0) { attr("IsNoMiss", a0); }
    public void setIsUnique(int a0) { attr("IsUnique", a0); }
    public void setOwningPhysicalTable(com.ralnoro.metadata.PhysicalTable a0) { attr("OwningPhysicalTable", a0); }
}
