// Stand-in for the maker's remote metadata API: a person.
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public class Person extends CMetadata {
    public String getDisplayName() throws RemoteException { return attr("DisplayName"); }
    public void setDisplayName(String value) throws RemoteException { attr("DisplayName", value); }
}
