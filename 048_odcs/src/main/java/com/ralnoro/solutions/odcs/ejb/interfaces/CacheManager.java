package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.CacheStatsDTO;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * API to provide information about the status of the Caches on this server.
 * provisioning includes
 *   - statistics
 *   - ways to reset the caches
 */
public interface CacheManager extends EJBObject {
    /**
     * Cache statistics and reset operations, each checked against the caller's security object.
     */
    public CacheStatsDTO[] getStats(SecurityDTO oSecurity) throws RemoteException;
    /**
     * gc and oom are remote triggers on the server; callers must pass a security object with each.
     */
    public void gc(SecurityDTO oSecurity)  throws RemoteException;
    public void oom(SecurityDTO oSecurity)  throws RemoteException;
    public void clearStats(SecurityDTO oSecurity)  throws RemoteException;
    public void clearCaches(SecurityDTO oSecurity)  throws RemoteException;
}
