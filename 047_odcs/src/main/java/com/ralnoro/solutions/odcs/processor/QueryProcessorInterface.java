/*
 * Declares the operations a query processor offers to remote callers over Java RMI: running a
 * request against processor data, liveness and lifecycle calls, applying changes and clearing
 * caches. Every method throws RemoteException, as RMI requires of a Remote interface.
 */
package com.ralnoro.solutions.odcs.processor;

import com.ralnoro.solutions.odcs.client.model.FactSetID;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public interface QueryProcessorInterface extends Remote
{
  public ProcessorResponse execute(ProcessorData data, ProcessorRequest request, Long Id, int flags) throws RemoteException;

  public void ping() throws RemoteException;

  public void block() throws RemoteException;

  public void shutdown() throws RemoteException;

  public Set update(Map changes, Object flags) throws RemoteException;

  public Set clearCache() throws RemoteException;

  public Set clearCache(FactSetID factSetID) throws RemoteException;

  public Set clearCache(Collection collection) throws RemoteException;

}
