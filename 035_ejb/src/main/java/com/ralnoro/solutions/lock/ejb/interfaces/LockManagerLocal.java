package com.ralnoro.solutions.lock.ejb.interfaces;

import com.ralnoro.solutions.lock.client.LockStatus;
import com.ralnoro.solutions.lock.ejb.Lock;
import com.ralnoro.solutions.security.client.ClientException;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.net.InetAddress;
import java.util.Set;

import javax.ejb.EJBLocalObject;

/**
 * Local business view of the lock manager. Unlike the remote view, it also exposes getLocks, which
 * returns the internal Lock objects.
 */
public interface LockManagerLocal extends EJBLocalObject {

    /**
     *
     * Attempt to get a write lock for an object.
     * If the lock is already taken, LockStatus[] is returned
     * that contains one entry describing the locks reader and writer
     * connection information.
     * @param lockHandle The lock name
     * @param lockReason The reason the lock was acquired (for documentation purposes)
     * @return lock status information about the lock
     */
    public LockStatus[] writeLock(String lockHandle, Integer lockReason,String userContext,SecurityContext secContext,InetAddress requestorInetAddress);

    /**
     *
     * Same as the five-argument writeLock
     * plus a flag to indicate that this method should hang until the
     * lock can be aquired
     */
    public LockStatus[] writeLock(String lockHandle, Integer lockReason,String userContext,SecurityContext secContext,InetAddress requestorInetAddress,Boolean guaranteed);

    /**
     * Attempt to grab a read-lock on an oject.
     * @param lockHandle the lock name
     * @return lock status information about the current lock
     */
    public LockStatus[] readLock(String lockHandle, Integer lockReason,String user,SecurityContext secContext,InetAddress requestorInetAddress);

    /**
     * Unlock a lock
     * @param lockHandle the lock name
     * @param callersInetAddress The address of the host calling the unlock() method
     */
    public void unlock(String lockHandle,SecurityContext secContext,InetAddress callersInetAddress);

    /**
     * Retrieves information about a lock
     * @param lockHandle the lock name to be inspected
     * @return lock status information about the lock
     */
    public LockStatus[] getLockStatus(String lockHandle, SecurityContext secContext);

    /**
     * retrieves the internal Lock objects
     */
    public Lock[] getLocks();

    /**
     * forces an unlock on a lockHandle
     * @param lockHandle the lock's name
     */
    public void forceUnlock(String lockHandle, SecurityContext secContext) throws ClientException;

    /**
     * Purpose: Get a list of lock names that are currently active
     * This essentially asks 'what locks are being held'
     */
    public Set getActiveLockNames(SecurityContext secContext) throws ClientException;

}
