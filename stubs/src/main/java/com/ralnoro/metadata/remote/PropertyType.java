// Stand-in for the maker's remote metadata API: a property type.
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public class PropertyType extends CMetadata {
    public String getSQLType() throws RemoteException { return attr("SQLType"); }
    public void setSQLType(String value) throws RemoteException { attr("SQLType", value); }
    public void setSQLType(int type) throws RemoteException { attr("SQLType", type); }
}
