// Stand-in for the maker's remote metadata API: a property set.
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public class PropertySet extends CMetadata {
    public AssociationList getSetProperties() throws MdException, RemoteException { return assoc("SetProperties"); }
}
