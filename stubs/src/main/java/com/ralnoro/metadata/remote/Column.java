// Stand-in for the maker platform class com.ralnoro.metadata.remote.Column (members the project calls only).
package com.ralnoro.metadata.remote;

public class Column extends com.ralnoro.metadata.remote.Root {
    public Column() { }
    public java.lang.String getColumnName() throws java.rmi.RemoteException { return (java.lang.String) attr("ColumnName"); }
    public com.ralnoro.metadata.remote.AssociationList getExtensions() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("Extensions"); }
    public com.ralnoro.metadata.remote.AssociationList getKeywords() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("Keywords"); }
    public com.ralnoro.metadata.remote.AssociationList getPropertySets() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("PropertySets"); }
    public java.lang.String getSASColumnType() throws java.rmi.RemoteException { return (java.lang.String) attr("SASColumnType"); }
    public java.lang.String getSASExtendedColumnType() throws java.rmi.RemoteException { return (java.lang.String) attr("SASExtendedColumnType"); }
    public java.lang.String getSASFormat() throws java.rmi.RemoteException { return (java.lang.String) attr("SASFormat"); }
    public com.ralnoro.metadata.remote.AssociationList getSourceFeatureMaps() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("SourceFeatureMaps"); }
    public java.lang.String getSummaryRole() throws java.rmi.RemoteException { return (java.lang.String) attr("SummaryRole"); }
    public com.ralnoro.metadata.remote.AssociationList getTables() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("Tables"); }
    public com.ralnoro.metadata.remote.AssociationList getTargetFeatureMaps() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("TargetFeatureMaps"); }
    public com.ralnoro.metadata.remote.AssociationList getTargetFeatureMaps(boolean a0) throws java.rmi.RemoteException { return list("TargetFeatureMaps"); }
    public void setSASExtendedColumnType(java.lang.String a0) throws java.rmi.RemoteException { attr("SASExtendedColumnType", a0); }
    public void setSummaryRole(java.lang.String a0) throws java.rmi.RemoteException { attr("SummaryRole", a0); }
    public com.ralnoro.metadata.remote.PhysicalTable getTable() throws java.rmi.RemoteException { return (PhysicalTable) attr("Table"); }
}
