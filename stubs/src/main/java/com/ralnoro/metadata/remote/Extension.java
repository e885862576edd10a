// Stand-in for the maker's remote metadata API: an extension (name and value).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public class Extension extends CMetadata {
    public String getValue() throws RemoteException { return attr("Value"); }
    public void setValue(String value) throws RemoteException { attr("Value", value); }
}
