// Stand-in for the maker's remote metadata API:  a deployed software component.
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public class DeployedComponent extends CMetadata {
    public String getClassIdentifier() throws RemoteException { return attr("ClassIdentifier"); }
    public void setClassIdentifier(String value) throws RemoteException { attr("ClassIdentifier", value); }
    public String getMajor() throws RemoteException { return attr("Major"); }
    public void setMajor(String value) throws RemoteException { attr("Major", value); }
    public String getMinor() throws RemoteException { return attr("Minor"); }
    public void setMinor(String value) throws RemoteException { attr("Minor", value); }
    public String getProductName() throws RemoteException { return attr("ProductName"); }
    public void setProductName(String value) throws RemoteException { attr("ProductName", value); }
    public AssociationList getDataPackages() throws MdException, RemoteException { return assoc("DataPackages"); }
    public AssociationList getProperties() throws MdException, RemoteException { return assoc("Properties"); }
    public AssociationList getSourceConnections() throws MdException, RemoteException { return assoc("SourceConnections"); }
    public AssociationList getUsingComponents() throws MdException, RemoteException { return assoc("UsingComponents"); }
    public AssociationList getDeployedComponents() throws MdException, RemoteException { return assoc("DeployedComponents"); }
    public AssociationList getPropertySets() throws MdException, RemoteException { return assoc("PropertySets"); }
    public AssociationList getDependentComponents() throws MdException, RemoteException { return assoc("DependentComponents"); }
}
