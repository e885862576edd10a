package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.CacheStatsDTO;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.Remote;
import java.rmi.RemoteException;

/** Reload and gather statistics on the cache. */
public interface CacheManager extends Remote {
  /**
   * Show the statistics for the caches.
   * 
   * @param context a <code>SecurityContext</code> value
   * @return an array of <code>CacheStatsDTO</code> values.
   * @exception RemoteException if an error occurs
   */
  CacheStatsDTO[] getStats(SecurityContext context) throws RemoteException;

  /**
   * Run GC and display the results.
   * 
   * @param context a <code>SecurityContext</code> value
   * @exception RemoteException if an error occurs
   */
  void gc(SecurityContext context) throws RemoteException;

  /**
   * Run the out-of-memory operation on the server.
   * 
   * @param context a <code>SecurityContext</code> value
   * @exception RemoteException if an error occurs
   */
  void oom(SecurityContext context) throws RemoteException;

  /**
   * Clear the statistics for the caches.
   * 
   * @param context a <code>SecurityContext</code> value
   * @exception RemoteException if an error occurs
   */
  void clearStats(SecurityContext context) throws RemoteException;

  /**
   * Clear the caches.
   * 
   * @param context a <code>SecurityContext</code> value
   * @exception RemoteException if an error occurs
   */
  void clearCaches(SecurityContext context) throws RemoteException;
}
