// Stand-in for the maker platform class com.ralnoro.metadata.remote.QueryClause (members the project calls only).
package com.ralnoro.metadata.remote;

public class QueryClause extends com.ralnoro.metadata.remote.Root {
    public QueryClause() { }
    public com.ralnoro.metadata.remote.AssociationList getColumns() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("Columns"); }
    public java.lang.Object getSourceCode() throws java.rmi.RemoteException { return (java.lang.Object) attr("SourceCode"); }
    public com.ralnoro.metadata.remote.AssociationList getSourceCodes() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("SourceCodes"); }
    public void setSourceCode(com.ralnoro.metadata.remote.TextStore a0) throws java.rmi.RemoteException { attr("SourceCode", a0); }
    public void setSpecSourceTransformations(com.ralnoro.metadata.remote.AssociationList a0) throws java.rmi.RemoteException { setList("SpecSourceTransformations", a0); }
}
