/*
 * Keeps every named lock in one static map and turns each caller request into a LockStatus handed
 * to the matching Lock. Each public method checks its arguments first, then does all map and Lock
 * work while holding the map's monitor. A name enters the map on its first read or write request
 * and leaves it on a forced unlock, or when an unlock or status query finds no locks left. Lock
 * requests return null when granted and otherwise the current holders.
 */
package com.ralnoro.solutions.lock.ejb;

import com.ralnoro.solutions.j2ee.ejb.BaseSessionBean;
import com.ralnoro.solutions.lock.client.LockStatus;
import com.ralnoro.solutions.security.client.ClientException;
import com.ralnoro.solutions.security.client.RoleDistiller;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.net.InetAddress;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * The sas.lock component implemented as a pessimistic locking service.  All
 * named <code>Lock</code> instances are kept in a static <code>HashMap</code>
 * and every access to it is synchronized on that map.
 */
public class LockManagerBean extends BaseSessionBean
{

    /**
     * The named <code>Lock</code> instances, keyed by the name of the
     * <code>Lock</code>.
     */
    private final static HashMap LOCK_STORE = new HashMap();



    /**
     * Callers must already hold the LOCK_STORE monitor, since this get-then-put is not atomic and
     * two threads could otherwise each create a Lock for one name. A missing name gets a new empty
     * Lock, so the request that follows always works on a stored entry.
     */
    private Lock getLock(String aName)
    {
        Lock aLock;

        aLock = (Lock) LOCK_STORE.get(aName);

        if ( aLock == null )
        {
            aLock = new Lock(aName);
            LOCK_STORE.put(aName,aLock);
        }
        return aLock;
    }



    public LockStatus[] writeLock(String lockName, Integer timeout,
                                  String comment, SecurityContext secCntx,
                                  InetAddress addr)
    {
        // Boolean.TRUE lets the request pass when every unexpired lock on the name belongs to the
        // requesting user, renewing it, while other users' locks still block it.
        return writeLock(lockName,timeout,comment,secCntx,addr,Boolean.TRUE);
    }



    public LockStatus[] writeLock(String lockName, Integer timeout,
                                  String comment, SecurityContext secCntx,
                                  InetAddress addr, Boolean allInclusive)
    {
        /*
         * If the Lock doesn't already exist, it will be created.
         */
        throwIfNull(lockName,"lockName");
        throwIfSecurityIsInvalid(secCntx,"sec");
        throwIfNull(addr,"addr");

        // Lock.writeLock treats this object's acquisition time as the current time when deciding
        // which entries have expired.
        LockStatus lockStatus = new LockStatus(secCntx,addr,timeout,
                                               LockStatus.WRITE_LOCK,comment);

        LockStatus[] response;
        synchronized (LOCK_STORE)
        {
            Lock aLock = getLock(lockName);

            // allInclusive is unboxed here, so it must not be null.
            response = aLock.writeLock(lockStatus,allInclusive.booleanValue());
        }
        return response;
    }



    public LockStatus[] readLock(String lockName, Integer timeout,
                                 String comment, SecurityContext secCntx,
                                 InetAddress addr)
    {
        /*
         * If the Lock doesn't already exist, it will be created.
         */
        throwIfNull(lockName,"lockName");
        throwIfSecurityIsInvalid(secCntx,"sec");
        throwIfNull(addr,"addr");

        LockStatus lockStatus = new LockStatus(secCntx,addr,timeout,
                                               1,comment);

        LockStatus[] response;
        synchronized (LOCK_STORE)
        {
            Lock aLock = getLock(lockName);

            response = aLock.readLock(lockStatus);
        }
        return response;
    }



    public void unlock(String lockName, SecurityContext secCntx,
                       InetAddress addr)
    {
        throwIfNull(lockName,"lockName");
        throwIfSecurityIsInvalid(secCntx,"sec");
        throwIfNull(addr,"addr");

        synchronized (LOCK_STORE)
        {
            Lock aLock = (Lock) LOCK_STORE.get(lockName);

            if ( aLock != null )
            {
                aLock.unlock(secCntx.getKey());

                // Removing the empty entry stops getActiveLockNames from reporting the name. A
                // name whose locks merely expired stays in the map until a later unlock, status
                // query or forced unlock removes it.
                if ( aLock.getLockCount() == 0 )
                {
                    LOCK_STORE.remove(lockName);
                }
            }
        }
    }



    public LockStatus[] getLockStatus(String lockName, SecurityContext secCntx)
    {
        throwIfNull(lockName,"lockName");
        throwIfSecurityIsInvalid(secCntx,"sec");

        synchronized (LOCK_STORE)
        {
            Lock aLock = (Lock) LOCK_STORE.get(lockName);

            if ( aLock == null )
            {
                return null;
            }
            // Purging before the count check means a name whose locks have all expired is removed
            // and reported as null, the same as a name that was never locked.
            aLock.purgeExpired();
            if ( aLock.getLockCount() == 0 )
            {
                LOCK_STORE.remove(lockName);
                return null;
            }
            LockStatus[] response = aLock.getStatus();
            return response;
        }
    }



    public Lock[] getLocks()
    {
        synchronized (LOCK_STORE)
        {
            Collection c = LOCK_STORE.values();
            // The array is new, but its elements are the same Lock objects the map holds, so their
            // contents keep changing with later calls on this bean.
            return (Lock[]) c.toArray(new Lock[c.size()]);
        }
    }



    public void forceUnlock(String lockName, SecurityContext secCntx)
            throws ClientException
    {
        throwIfNull(lockName,"lockName");
        throwIfSecurityIsInvalid(secCntx,"sec");

        // The role check runs before the map monitor is taken, so a refused caller never blocks
        // other lock users. A refusal surfaces as the unchecked SecurityException.
        if ( !RoleDistiller.doesUserHaveRole(0,secCntx) )
        {
            throw new SecurityException("User does not have the role required "
                                        + "to force unlock \"" + lockName + "\"");
        }

        synchronized (LOCK_STORE)
        {
            Lock aLock = (Lock) LOCK_STORE.get(lockName);

            if ( aLock == null )
            {
                return;
            }
            // Clearing before removal also empties the Lock for anyone still holding a reference
            // to it, such as an array returned by getLocks.
            aLock.forceClear();
            LOCK_STORE.remove(lockName);
        }
    }



    public Set getActiveLockNames(SecurityContext secCntx)
            throws ClientException
    {
        throwIfSecurityIsInvalid(secCntx,"sec");

        Set allLocks = new HashSet();

        synchronized (LOCK_STORE)
        {
            // Copying the keys while holding the monitor gives the caller a set that later grants
            // and releases do not change, and keeps the map still during the iteration.
            for ( Iterator iter = LOCK_STORE.keySet().iterator(); iter.hasNext(); )
            {
                allLocks.add(iter.next());
            }
        }
        return allLocks;
    }



    private static void throwIfSecurityIsInvalid(SecurityContext secCntx,
            String name)
    {
        throwIfNull(secCntx,name);
    }



    private static void throwIfNull(Object obj, String name)
    {
        if ( obj == null )
        {
            throw new IllegalArgumentException("\""+name +
                                               "\" cannot be null");
        }
    }

}
