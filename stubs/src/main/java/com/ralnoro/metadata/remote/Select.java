// Stand-in for the maker platform class com.ralnoro.metadata.remote.Select (members the project calls only).
package com.ralnoro.metadata.remote;

public class Select extends com.ralnoro.metadata.remote.TransformationStep {
    public Select() { }
    public com.ralnoro.metadata.remote.AssociationList getClassifierSources() throws java.rmi.RemoteException { return list("ClassifierSources"); }
    public com.ralnoro.metadata.remote.AssociationList getClassifierTargets() throws java.rmi.RemoteException { return list("ClassifierTargets"); }
    public com.ralnoro.metadata.remote.OrderByClause getOrderByForSelect() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.OrderByClause) attr("OrderByForSelect"); }
}
