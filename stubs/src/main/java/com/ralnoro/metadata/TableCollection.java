// Stand-in for the maker platform class com.ralnoro.metadata.TableCollection (members the project calls only).
package com.ralnoro.metadata;

public class TableCollection {
    public TableCollection() { }
    public boolean delete() { return false; }
    public java.lang.String getId() { return null; }
    public com.ralnoro.metadata.AssociationList getTables() { return null; }
    public void setTables(com.ralnoro.metadata.AssociationList a0) {  }
}
