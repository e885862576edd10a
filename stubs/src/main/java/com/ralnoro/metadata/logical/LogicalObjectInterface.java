// Stand-in for the maker's logical object (a folder member shown in the designer).
package com.ralnoro.metadata.logical;

public interface LogicalObjectInterface {
    public String getID();
    public String getName();
    public TypeInterface getTypeInterface();
    public boolean delete(OperationUserInteractionInterface ui) throws LogicalTypeException, java.rmi.RemoteException;
}
