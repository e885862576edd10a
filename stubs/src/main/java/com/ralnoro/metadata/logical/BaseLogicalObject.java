// Stand-in for the maker's logical object base: a metadata object seen through its logical type.
package com.ralnoro.metadata.logical;

public class BaseLogicalObject implements LogicalObjectInterface {
    protected com.ralnoro.metadata.remote.Root _metadata;
    protected TypeInterface _type;
    protected Factory _factory;
    public BaseLogicalObject(com.ralnoro.metadata.remote.Root metadata, TypeInterface type, Factory factory) {
        _metadata = metadata;
        _type = type;
        _factory = factory;
    }
    public Factory getFactory() { return _factory; }
    public TypeInterface getTypeInterface() { return _type; }
    public String getID() { return (String) _metadata.attr("Id"); }
    public String getName() { return (String) _metadata.attr("Name"); }
    public String getProgressMessageForDelete() { return "Deleting " + getName(); }
    public boolean isDeleteAllowed() throws LogicalTypeException, java.rmi.RemoteException { return true; }
    public boolean delete(OperationUserInteractionInterface ui) throws LogicalTypeException, java.rmi.RemoteException { return _metadata.delete(); }
    public void refresh(com.ralnoro.metadata.remote.Root metadata) { _metadata = metadata; }
    public void rename(String name, OperationUserInteractionInterface ui) throws LogicalTypeException {
        try {
            _metadata.setName(name);
        } catch (java.rmi.RemoteException ex) {
            throw new LogicalTypeException(ex);
        }
    }
}
