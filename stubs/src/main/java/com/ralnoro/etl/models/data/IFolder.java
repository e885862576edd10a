// Stand-in for the maker platform class com.ralnoro.etl.models.data.IFolder (members the project calls only).
package com.ralnoro.etl.models.data;

public interface IFolder extends com.ralnoro.etl.models.IComplexPersistableObject {
    public default java.lang.String getURLtoFolder() { return null; }
    /** The path URL of the folder's metadata tree. */
    public default com.ralnoro.services.information.metadata.PathUrl getPathUrl() {
        try {
            return new com.ralnoro.services.information.metadata.PathUrl("SBIP:/" + com.ralnoro.metadata.remote.MdOMIUtil.objectPath((com.ralnoro.metadata.remote.Root) com.ralnoro.metadata.remote.impl.MdMemory.find(getID()), true));
        } catch (java.rmi.RemoteException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
