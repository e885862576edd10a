/*
 * Remote cache administration over Java RMI: getStats returns statistics as an array of
 * CacheStatsDTO, and the other calls are void commands, so a caller checks their effect with a
 * later getStats.
 */
package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.CacheStatsDTO;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface CacheManager extends Remote
{
   public CacheStatsDTO[] getStats(SecurityDTO securityDTO) throws RemoteException;
   public void gc(SecurityDTO securityDTO) throws RemoteException;
   public void oom(SecurityDTO securityDTO) throws RemoteException;
   public void clearStats(SecurityDTO securityDTO) throws RemoteException;
   public void clearCaches(SecurityDTO securityDTO) throws RemoteException;
}
