/*
 * Remote contract for reading the property map and setting one key to a Serializable value; every
 * call may throw RemoteException.
 */
package com.ralnoro.solutions.odcs.client.services;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Map;

public interface TransactionProperties extends Remote {
    Map setProperty (String key, Serializable value)
    throws RemoteException ;


    Map getPropertiesMap ()
        throws RemoteException
    ;
}
