// Stand-in for the maker platform class com.ralnoro.metadata.remote.JFJob (members the project calls only).
package com.ralnoro.metadata.remote;

/**
 * Every member is abstract; setSourceCode takes a File while getSourceCode returns the wider Text
 * type.
 */
public interface JFJob extends com.ralnoro.metadata.remote.AbstractTransformation {
    com.ralnoro.metadata.remote.AssociationList getComputeLocations() throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.MdObjectStore getObjectStore() throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.Text getSourceCode() throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.AssociationList getSourceSpecifications() throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.AssociationList getTargetSpecifications() throws java.rmi.RemoteException;
    void setPublicType(java.lang.String a0) throws java.rmi.RemoteException;
    void setSourceCode(com.ralnoro.metadata.remote.File a0) throws java.rmi.RemoteException;
    void setTargetSpecifications(com.ralnoro.metadata.remote.AssociationList a0) throws java.rmi.RemoteException;
    void setTransformRole(java.lang.String a0) throws java.rmi.RemoteException;
}
