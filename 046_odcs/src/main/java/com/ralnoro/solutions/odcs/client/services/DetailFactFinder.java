package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.model.DetailFactLocationDTO;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.Remote;
import java.rmi.RemoteException;

/** Detail fact table lookup services. */
public interface DetailFactFinder extends Remote {

  /**
   * Returns the location of the detail fact table when provided with the detail fact set ID.
   * 
   * @param factSetID The FactSetID for which the table name is to be retrieved.
   * @param context a <code>SecurityContext</code> value
   * @exception RemoteException if an error occurs
   * @return the detail fact set location information
   */
  DetailFactLocationDTO findDetailFactTable(int factSetID, SecurityContext context) throws RemoteException;
}
