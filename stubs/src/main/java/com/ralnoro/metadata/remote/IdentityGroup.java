// Stand-in for the maker's remote metadata API: an identity group.
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public class IdentityGroup extends CMetadata {
    public String getDisplayName() throws RemoteException { return attr("DisplayName"); }
    public void setDisplayName(String value) throws RemoteException { attr("DisplayName", value); }
    public AssociationList getMemberIdentities() throws MdException, RemoteException { return assoc("MemberIdentities"); }
    public AssociationList getAccessControls() throws MdException, RemoteException { return assoc("AccessControls"); }
}
