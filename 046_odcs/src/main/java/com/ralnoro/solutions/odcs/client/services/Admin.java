package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.net.InetAddress;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.sql.Timestamp;
import java.util.Date;

/** Server administration */
public interface Admin extends Remote {
  /**
   * Get the current timestamp.
   * 
   * @param context a <code>SecurityContext</code> value
   * @return a <code>Timestamp</code> value
   * @exception RemoteException if an error occurs
   */
  Timestamp getTimestamp(SecurityContext context) throws RemoteException;

  /**
   * Get the current date and time.
   * 
   * @param context a <code>SecurityContext</code> value
   * @return a <code>Date</code> value
   * @exception RemoteException if an error occurs
   */
  Date getDateTime(SecurityContext context) throws RemoteException;

  /**
   * Register a callback interface for a given set of event types (i.e. data change objects). It should be noted that
   * the client is responsible for determining whether the event is relevant, since the interface passed back is
   * generic. If interested in cell updates, you should not ask for all changes on a vCube, but should ask for updates
   * on virtual cube cells. Object deletions and additions are considered a change.
   * 
   * @param remoteAddress the client's InetAddress
   * @param port the client's port
   * @param eventTypes the array of events the client wants notification of
   * @param context a <code>SecurityContext</code> value
   * @exception RemoteException if an error occurs
   */
  void registerChangeEventListener(InetAddress remoteAddress,
                                   int port,
                                   Class[] eventTypes,
                                   SecurityContext context) throws RemoteException;

  /**
   * Register a callback interface for a given set of event types (i.e. data change objects). It should be noted that
   * the client is responsible for determining whether the event is relevant, since the interface passed back is
   * generic. If interested in cell updates, you should not ask for all changes on a vCube, but should ask for updates
   * on virtual cube cells. Object deletions and additions are considered a change.
   * 
   * @param remoteAddress the client's InetAddress
   * @param port the client's port
   * @param eventTypes the array of events the client wants notification of
   * @param context a <code>SecurityContext</code> value
   * @exception RemoteException if an error occurs
   */
  void registerVetoableChangeEventListener(InetAddress remoteAddress,
                                           int port,
                                           Class[] eventTypes,
                                           SecurityContext context) throws RemoteException;

}
