package com.ralnoro.solutions.odcs.dispatcher;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * <p> 
 * This interface is used between nodes of cluster.  It concerns itself with registering into the cluster,
 * pinging, blocking and reporting completed queries.
 *
 * </p>
 *
 */

public interface DispatcherInterface extends Remote
{
  /**
   * Returns a ProcessorInfo in exchange for the one sent, so the caller should use the returned
   * value after registering.
   */
  ProcessorInfo register(ProcessorInfo processorInfo, String processorType) throws RemoteException;

  void ping() throws RemoteException;

  void block() throws RemoteException;  
  
  void completedQuery(Object opaque, Object queryResult) throws RemoteException;  
 
}
