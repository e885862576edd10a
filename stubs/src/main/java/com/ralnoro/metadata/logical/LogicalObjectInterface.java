// Stand-in for the platform's com.ralnoro.metadata.logical.LogicalObjectInterface (metadata.logical): only the members this program calls.
package com.ralnoro.metadata.logical;

public interface LogicalObjectInterface {
    default String getID() {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getID");
	}
    default String getName() {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getName");
	}
    default TypeInterface getTypeInterface() {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getTypeInterface");
	}
    default boolean delete(OperationUserInteractionInterface ui) throws LogicalTypeException, java.rmi.RemoteException {
		throw new java.rmi.RemoteException(getClass().getName() + " does not hold delete");
	}
    default boolean isDeleteAllowed() throws LogicalTypeException, java.rmi.RemoteException {
		throw new java.rmi.RemoteException(getClass().getName() + " does not hold isDeleteAllowed");
	}
    default void move(FolderInterface target) throws LogicalTypeException, java.rmi.RemoteException {
		throw new java.rmi.RemoteException(getClass().getName() + " does not hold move");
	}
}
