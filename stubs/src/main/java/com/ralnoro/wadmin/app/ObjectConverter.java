// Stand-in for the designer's converter between object references and metadata objects of the in-memory server.
package com.ralnoro.wadmin.app;

import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.impl.MdMemory;
import com.ralnoro.workspace.models.SimpleObject;

public class ObjectConverter {
    private static final ObjectConverter s_instance = new ObjectConverter();
    public static ObjectConverter getInstance() { return s_instance; }
    public SimpleObject convertToSimpleObject(Root object) throws java.rmi.RemoteException {
        Object publicType = MdMemory.attr(object, "PublicType");
        return new com.ralnoro.workspace.models.impl.SimpleObjectImpl(object.getName(), object.getId(), object.getCMetadataType(), publicType == null ? null : publicType.toString());
    }
    /** The metadata object that the reference names. */
    public Root convertToJOMAObject(com.ralnoro.metadata.remote.MdObjectStore store, SimpleObject object) { return (Root) MdMemory.find(object.getID()); }
}
