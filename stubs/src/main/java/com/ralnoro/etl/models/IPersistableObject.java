// Stand-in for the maker platform class com.ralnoro.etl.models.IPersistableObject (members the project calls only).
package com.ralnoro.etl.models;

public interface IPersistableObject extends com.ralnoro.etl.models.IObject {
    public void saveToOMR(com.ralnoro.etl.models.impl.OMRAdapter omr) throws java.rmi.RemoteException;
    public void loadFromOMR(com.ralnoro.etl.models.impl.OMRAdapter omr) throws java.rmi.RemoteException;
    public void deleteFromOMR(com.ralnoro.etl.models.impl.OMRAdapter omr) throws java.rmi.RemoteException;
}
