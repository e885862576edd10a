// Stand-in for the maker platform class com.ralnoro.metadata.remote.PhysicalTable (members the project calls only).
package com.ralnoro.metadata.remote;

public class PhysicalTable extends com.ralnoro.metadata.remote.DataTable {
    public PhysicalTable() { }
    public com.ralnoro.metadata.remote.AssociationList getColumns() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("Columns"); }
    public com.ralnoro.metadata.remote.AssociationList getIndexes() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("Indexes"); }
    public java.lang.String getMemberType() throws java.rmi.RemoteException { return (java.lang.String) attr("MemberType"); }
    public com.ralnoro.metadata.remote.AssociationList getRoles() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("Roles"); }
    public java.lang.String getSASTableName() throws java.rmi.RemoteException { return (java.lang.String) attr("SASTableName"); }
    public com.ralnoro.metadata.remote.AssociationList getTargetClassifierMaps() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("TargetClassifierMaps"); }
    public com.ralnoro.metadata.remote.AssociationList getTrees(boolean a0) throws java.rmi.RemoteException { return list("Trees"); }
    public com.ralnoro.metadata.remote.AssociationList getUsingPrototypes() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("UsingPrototypes"); }
    public void setPropertySets(com.ralnoro.metadata.remote.AssociationList a0) throws java.rmi.RemoteException { setList("PropertySets", a0); }
    public void setRoles(com.ralnoro.metadata.remote.AssociationList a0) throws java.rmi.RemoteException { setList("Roles", a0); }
    public void setUsingPrototypes(com.ralnoro.metadata.remote.AssociationList a0) throws java.rmi.RemoteException { setList("UsingPrototypes", a0); }
    public com.ralnoro.metadata.remote.AssociationList getTargetTransformations() throws java.rmi.RemoteException { return list("TargetTransformations"); }
    public com.ralnoro.metadata.remote.AssociationList getSourceTransformations() throws java.rmi.RemoteException { return list("SourceTransformations"); }
    public com.ralnoro.metadata.remote.AssociationList getSourceClassifierMaps() throws java.rmi.RemoteException { return list("SourceClassifierMaps"); }
}
