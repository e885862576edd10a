// Stand-in for the maker platform class com.ralnoro.etl.models.data.impl.BasePhysicalTable (members the project calls only).
package com.ralnoro.etl.models.data.impl;

public class BasePhysicalTable extends com.ralnoro.etl.models.impl.AbstractComplexPersistableObject implements com.ralnoro.etl.models.data.IPhysicalTable {
    public BasePhysicalTable() { }
    public BasePhysicalTable(java.lang.String a0, com.ralnoro.etl.models.IModel a1) { super(a0, a1); }
    public com.ralnoro.metadata.remote.PropertySet acquirePropertySet(com.ralnoro.etl.models.impl.OMRAdapter a0, java.lang.Object a1, java.lang.String a2) { return null; }
    public void addColumn(com.ralnoro.etl.models.data.IColumn a0) {  }
    public com.ralnoro.etl.models.data.IIndex[] getIndexes() { return null; }
    public com.ralnoro.etl.models.data.IRole[] getRoles() { return null; }
    public com.ralnoro.etl.models.other.IServer getServer(com.ralnoro.etl.models.other.IServer a0) { return null; }
    public java.lang.String getTableName(boolean a0) { return null; }
    public boolean isCompressed() { return false; }
    public void removeColumn(com.ralnoro.etl.models.data.IColumn a0) {  }
    public void setCompressed(boolean a0) {  }
    public void setFolder(java.lang.Object a0) {  }
    public void setLibrary(com.ralnoro.etl.models.data.impl.BaseLibrary a0) {  }
    public void setSASTableName(java.lang.String a0) {  }
    public void setView(boolean a0) {  }
    private final java.util.List m_roles = new java.util.ArrayList();
    public void addRole(com.ralnoro.etl.models.data.IRole role) { m_roles.add(role); }
}
