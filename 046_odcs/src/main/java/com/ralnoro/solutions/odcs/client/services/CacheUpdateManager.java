package com.ralnoro.solutions.odcs.client.services;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * Notify clients of an event in the ODCS Service
 */
public interface CacheUpdateManager extends Remote {

  /**
   * Fire all the events down to the registered CacheUpdateListeners. A caller can only fire ChangeEvents from a
   * single vCube. Cubes that have changed in other ways are obtained by a ChangeNotificationListener.
   * 
   * @param vCubeId the ID of the vCube to which all the cell update events apply. If null, vCubeId is not
   *          checked.
   * @param changes a <code>List</code> of change events
   * @exception RemoteException if an error occurs
   */
  void fireEvents(String vCubeId, List changes) throws RemoteException;

}
