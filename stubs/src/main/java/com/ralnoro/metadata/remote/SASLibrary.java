// Stand-in for the maker's remote metadata API: a library.
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public class SASLibrary extends CMetadata {
    public String getEngine() throws RemoteException { return attr("Engine"); }
    public void setEngine(String value) throws RemoteException { attr("Engine", value); }
    public String getLibref() throws RemoteException { return attr("Libref"); }
    public void setLibref(String value) throws RemoteException { attr("Libref", value); }
    public String getIsPreassigned() throws RemoteException { return attr("IsPreassigned"); }
    public void setIsPreassigned(String value) throws RemoteException { attr("IsPreassigned", value); }
    public AssociationList getDeployedComponents() throws MdException, RemoteException { return assoc("DeployedComponents"); }
    public AssociationList getExtensions() throws MdException, RemoteException { return assoc("Extensions"); }
    public AssociationList getLibraryConnections() throws MdException, RemoteException { return assoc("LibraryConnections"); }
    public AssociationList getTables() throws MdException, RemoteException { return assoc("Tables"); }
    /** The tables; the flag (fetch from the server again) changes nothing for the in-memory server. */
    public AssociationList getTables(boolean refresh) throws MdException, RemoteException { return assoc("Tables"); }
    public AssociationList getUsingPackages() throws MdException, RemoteException { return assoc("UsingPackages"); }
    /** The first login associated with the library, null when none is. */
    public Login getDefaultLogin() throws RemoteException {
        AssociationList logins = assoc("Logins");
        return logins.isEmpty() ? null : (Login) logins.get(0);
    }
}
