// Stand-in for the maker's remote metadata API: a metadata object of type Select.
package com.ralnoro.metadata.remote;

public interface Select extends Root {
    com.ralnoro.metadata.remote.AssociationList getClassifierSources() throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.AssociationList getClassifierTargets() throws java.rmi.RemoteException;
    OrderByClause getOrderByForSelect() throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.AssociationList getTransformationSources() throws java.rmi.RemoteException;
}
