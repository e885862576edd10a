/*
 * The lock requests answer null when the lock is granted, and otherwise the statuses of the locks
 * in the way. getLockStatus answers null when the name is free. Every call carries the caller's
 * SecurityContext, whose key tells holders apart, and forceUnlock is refused to callers without an
 * administrator role.
 */
package com.ralnoro.solutions.lock.ejb.interfaces;

import com.ralnoro.solutions.lock.client.LockStatus;
import com.ralnoro.solutions.security.client.ClientException;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.net.InetAddress;
import java.rmi.RemoteException;
import java.util.Set;

import javax.ejb.EJBObject;

/**
 * Remote interface of the lock manager: named read and write locks.
 */
public interface LockManager extends EJBObject {

    public LockStatus[] writeLock(String lockName, Integer reason, String saveHandle, SecurityContext secContext,
            InetAddress inetaddr) throws RemoteException;

    public LockStatus[] writeLock(String lockName, Integer reason, String saveHandle, SecurityContext secContext,
            InetAddress inetaddr, Boolean canWait) throws RemoteException;

    public LockStatus[] readLock(String lockName, Integer reason, String saveHandle, SecurityContext secContext,
            InetAddress inetaddr) throws RemoteException;

    public void unlock(String lockName, SecurityContext secContext, InetAddress inetaddr) throws RemoteException;

    public LockStatus[] getLockStatus(String lockName, SecurityContext secContext) throws RemoteException;

    public void forceUnlock(String lockName, SecurityContext secContext) throws ClientException, RemoteException;

    /**
     * The names of the locks currently held, such as "cube/Sales".
     */
    public Set getActiveLockNames(SecurityContext secContext) throws ClientException, RemoteException;
}
