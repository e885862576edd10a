// Stand-in for the maker's remote metadata API:  a software component.
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public class SoftwareComponent extends DeployedComponent {
    public AssociationList getSoftwareTrees() throws MdException, RemoteException { return assoc("SoftwareTrees"); }
    public String getSoftwareVersion() throws RemoteException { return attr("SoftwareVersion"); }
}
