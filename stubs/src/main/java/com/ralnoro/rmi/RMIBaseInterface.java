// Stand-in for the platform base of remote (RMI) object interfaces: each server object also makes the server objects of its package's remote classes.
package com.ralnoro.rmi;

public interface RMIBaseInterface extends java.rmi.Remote {

    /** A server object of the remote class name: of a new object (id -1) or of the object with that ID. */
    RMIBaseInterface _RMIBaseServer_newInstance(String name, double id) throws java.rmi.RemoteException;
}
