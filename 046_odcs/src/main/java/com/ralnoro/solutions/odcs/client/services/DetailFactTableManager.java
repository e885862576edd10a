package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.model.DetailFactLocationDTO;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.Remote;
import java.rmi.RemoteException;

/** Manage detail fact tables on the DB. */
public interface DetailFactTableManager extends Remote {
  /**
   * Create a new table for a new detail fact.
   * 
   * @param locationDTO The name of the database connection, and the user name to which this table is a part
   * @param detailFactID The ID of the fact that contains the detail
   * @param context a <code>SecurityContext</code> value
   * @exception RemoteException if an error occurs
   */
  void createDetailFactTable(DetailFactLocationDTO locationDTO, int detailFactID, SecurityContext context)
      throws RemoteException;

  /**
   * Delete an existing table for an existing detail fact.
   * 
   * @param locationDTO The name of the database connection, and the user name to which this table is a part
   * @param context a <code>SecurityContext</code> value
   * @exception RemoteException if an error occurs
   */
  void dropDetailFactTable(DetailFactLocationDTO locationDTO, SecurityContext context) throws RemoteException;
}
