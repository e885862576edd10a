package com.ralnoro.solutions.lock.ejb;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.lock.client.LockStatus;

import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * The sas.lock component implemented as a pessimistic locking service.  This
 * class is essentially a data store for managing locks.  The data is modified
 * using the public methods in <code>LockManagerBean</code>.  The data is stored
 * internally in a <code>LinkedList</code> of <code>LockStatus</code> objects,
 * which either holds only read locks, or holds a single write lock in the
 * first position.
 */
public final class Lock
{
    /**
     * Names are used to identify or associate a <code>Lock</code> object
     * with an artifact to be managed in some way (usually access) by the
     * sas.lock component.
     */
    private final String name;
    /**
     * Holds LockStatus entries: either any number of read locks, or one write lock at index 0.
     * Lock itself never synchronizes; callers must hold a common monitor, as LockManagerBean does
     * with its map.
     */
    private final LinkedList locks;



    /**
     * Creates a <code>Lock</code> in an unlocked state.
     *
     * @param name the lock name
     */
    public Lock(String name)
    {
        this.name = name;
        locks = new LinkedList();
    }



    /**
     * The name the <code>Lock</code> was created with.
     *
     * @return <code>Lock</code> name
     */
    public String getName()
    {
        return name;
    }



    /**
     * Returns the number of locks currently on the object represented by the
     * <code>Lock</code> object.
     *
     * @return count of locks
     */
    public int getLockCount()
    {
        return locks.size();
    }



    public LockStatus[] writeLock(LockStatus requestedLock)
    {
        return writeLock(requestedLock, true);
    }



    /**
     * The write lock method for the <code>Lock</code> class.  If the current
     * state of the <code>Lock</code> grants the requested lock, a
     * <code>null</code> <code>LockStatus</code> array will be returned.<p>
     *
     * Expired locks are purged first.  When <code>allInclusive</code> is set,
     * the lock is granted only if every remaining lock belongs to the
     * requesting user; otherwise it is granted only if no unexpired lock
     * remains.  If the requested lock cannot be obtained, the current standing
     * <code>LockStatus</code> objects will be returned in an array.<p>
     *
     * If the requested lock is granted, it occupies the first position of the
     * <code>LinkedList</code>.  If the first position already holds a write
     * lock, its expiration time is replaced by that of the requested lock.
     *
     * @param requestedLock a write-type <code>LockStatus</code> object
     * @param allInclusive whether locks held by the requesting user may be
     * renewed
     */
    public LockStatus[] writeLock(LockStatus requestedLock, boolean allInclusive)
    {
        boolean canGrantLock = true;
        // The request's own acquisition time is the clock for expiry, so every lock is judged
        // against the same instant as the request.
        Date dateTimeNow = requestedLock.getAquisitionDateTime();

        /*
         * Purge all expired locks, if any.
         */
        Iterator iter = locks.iterator();
        while ( iter.hasNext() )
        {
            LockStatus thisLock = (LockStatus) iter.next();
            // Expired entries are removed even when the request is refused, so a failed call still
            // shrinks the list.
            if ( thisLock.isExpired(dateTimeNow) )
            {
                iter.remove();
            }
            else if ( !allInclusive
                      || ( canGrantLock
                           && !thisLock.hasSameUserIdentity(requestedLock) ) )
            {
                // With allInclusive false any unexpired lock, even the caller's own, blocks the
                // write lock; with it true only another user's lock does.
                canGrantLock = false;
            }
        }

        if ( !canGrantLock )
        {
            // The array returned on refusal already has expired entries purged.
            return getStatus();
        }
        if ( locks.size() == 0 )
        {
            locks.addFirst(requestedLock);
        }
        else
        {
            LockStatus currentLock = (LockStatus) locks.get(0);

            // Renewing an existing write lock keeps the original entry and its acquisition time;
            // only the expiration moves.
            if ( currentLock.isWriteLock() )
            {
                Date expiresAt = requestedLock.getExpirationDateTime();

                currentLock.setExpirationDateTime(expiresAt);
            }
            else
            {
                /*
                 * locks begins with ReadLocks, can be only one object
                 */
                locks.set(0,requestedLock);
            }
        }
        return null;
    }



    /**
     * The read lock method for the <code>Lock</code> class.  Expired locks are
     * purged first.  The lock is refused if an unexpired write lock exists, in
     * which case the current <code>LockStatus</code> objects are returned.  A
     * read lock already held by the requesting user has its expiration
     * renewed; otherwise the requested lock is appended.
     *
     * @param requestedLock a read-type <code>LockStatus</code> object
     * @return <code>null</code> if granted, else the current lock states
     */
    public LockStatus[] readLock(LockStatus requestedLock)
    {
        boolean canGrantLock = true;
        boolean renewedOwnReadLock = false;
        // As in writeLock, the request's acquisition time decides what has expired.
        Date dateTimeNow = requestedLock.getAquisitionDateTime();

        /*
         * Purge all expired locks, if any.
         */
        Iterator iter = locks.iterator();
        while ( iter.hasNext() )
        {
            LockStatus thisLock = (LockStatus) iter.next();
            if ( thisLock.isExpired(dateTimeNow) )
            {
                iter.remove();
            }
            else if ( canGrantLock )
            {
                if ( thisLock.isWriteLock() )
                {
                    canGrantLock = false;
                }
                else if ( thisLock.getUserIdentity()
                          .equals(requestedLock.getUserIdentity()) )
                {
                    Date expiresAt = requestedLock.getExpirationDateTime();

                    thisLock.setExpirationDateTime(expiresAt);
                    // The caller already held a read lock,
                    // which was renewed instead of adding a second entry.
                    renewedOwnReadLock = true;
                }
            }
        }

        if ( !canGrantLock )
        {
            return getStatus();
        }
        if ( !renewedOwnReadLock )
        {
            // New read locks go to the tail so a write lock, when present, stays at index 0.
            locks.addLast(requestedLock);
        }
        return null;
    }



    /**
     * Removes all expired locks and all locks held by the given identity.
     *
     * @param identity the user identity whose locks are released
     */
    public void unlock(Object identity)
    {
        // Unlike the lock methods, unlock and purgeExpired use the current time, not a request's
        // acquisition time.
        Date dtNow = Now.getDateTime();

        /*
         * Purge all expired locks and those held by the identity.
         */
        for ( Iterator iter = locks.iterator(); iter.hasNext(); )
        {
            LockStatus aLock = (LockStatus) iter.next();
            if ( aLock.isExpired(dtNow) )
            {
                iter.remove();
            }
            else if ( aLock.hasUserIdentity(identity) )
            {
                iter.remove();
            }
        }
    }



    /**
     * Purges all locks that are expired.
     */
    public void purgeExpired()
    {
        Date dtNow = Now.getDateTime();

        for ( Iterator iter = locks.iterator(); iter.hasNext(); )
        {
            LockStatus aLock = (LockStatus) iter.next();
            if ( aLock.isExpired(dtNow) )
            {
                iter.remove();
            }
        }
    }



    /**
     * Returns a snapshot of all locks currently held on this
     * <code>Lock</code>.
     *
     * @return a snapshot array of lock state objects
     */
    public LockStatus[] getStatus()
    {
        // The array is a new copy of the list, but it holds the same LockStatus objects, so later
        // renewals are visible through it.
        LockStatus[] thisArray = new LockStatus[locks.size()];

        locks.toArray(thisArray);
        return thisArray;
    }

    /**
     * Drops every lock without regard to owner or expiry.
     */
    public void forceClear()
    {
        locks.clear();
    }

}
