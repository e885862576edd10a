// Stand-in for the maker's remote metadata API: a property.
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public class Property extends CMetadata {
    public String getPropertyName() throws RemoteException { return attr("PropertyName"); }
    public void setPropertyName(String value) throws RemoteException { attr("PropertyName", value); }
    public String getDefaultValue() throws RemoteException { return attr("DefaultValue"); }
    public void setDefaultValue(String value) throws RemoteException { attr("DefaultValue", value); }
    public void setOwningType(PropertyType type) throws RemoteException {
        assoc("OwningType").clear();
        assoc("OwningType").add(type);
    }
}
