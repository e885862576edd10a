/*
 * Acquires and releases a read or write lock through a lock service for an object implementing
 * ObjectIdentityInterface, keyed either by the object or by a derived lock name. Secondary locks
 * are taken after the primary is granted and released after it. Non-temporary grants are
 * remembered in two static lists shared by every instance, so a repeat request for the same key
 * within this JVM counts as already held and is neither re-requested nor released. Secondaries
 * inherit the client manager and comment from their parent. Call lock() first, then isLocked,
 * getFailedLock or unlock().
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

import com.ralnoro.solutions.lock.client.LockException;
import com.ralnoro.solutions.lock.client.LockManagerWebDelegate;
import com.ralnoro.solutions.lock.client.LockService;
import com.ralnoro.solutions.lock.client.LockStatus;
import com.ralnoro.solutions.object.client.ObjectIdentityInterface;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.util.transforms.TransformException;
import com.ralnoro.util.transforms.TransformInterface;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class Lock {

    private static final Logger LOGGER = Logger.getLogger(Lock.class);

    private static final String ADD_LOCK_EXCEPTION = "Cannot add a lock to itself as a secondary lock.";
    private static final String LOCK_TRANSFORM_FAILED = "Unable to transform lock object: {0}";

    /**
     * Message patterns with a {0} placeholder, passed to LogUtil together with the lock name or
     * object identity.
     */
    private static final String WRITE_LOCK_REQUEST = "Requesting a WRITE lock for: {0}";
    private static final String WRITE_NAME_LOCK_EXISTS = 
        "A WRITE lock already exists for this name ({0}) by this client.";
    private static final String WRITE_NAME_TEMP_LOCKED = 
        "Temporary WRITE lock obtained for this name ({0}) by this client.";
    private static final String WRITE_NAME_STORE_LOCK =
        "Storing a WRITE reference for this lock name ({0}) in the client cache.";
    private static final String WRITE_NAME_LOCK_FAIL = 
        "Unable to obtain a WRITE lock because this name ({0}) is already locked.";

    private static final String READ_NAME_LOCK_EXISTS = 
        "A READ lock already exists for this name ({0}) by this client.";
    private static final String READ_NAME_TEMP_LOCKED = 
        "Temporary READ lock obtained for this name ({0}) by this client.";
    private static final String READ_NAME_STORE_LOCK =
        "Storing a READ reference for this lock name ({0}) in the client cache.";
    private static final String READ_NAME_LOCK_FAIL = 
        "Unable to obtain a READ lock because this name ({0}) is already locked.";

    private static final String READ_OBJECT_TEMP_LOCKED = 
        "Temporary READ lock obtained for this object ({0}) by this client.";
    private static final String READ_OBJECT_STORE_LOCK =
        "Storing a READ reference for this lock object ({0}) in the client cache.";
    private static final String READ_OBJECT_LOCK_FAIL = 
        "Unable to obtain a READ lock because this object ({0}) is already locked.";

    private static final String UNLOCK_ATTEMPT =
        "Attempting to unlock: {0}";

    private static final String UNLOCK_READ_NAME =
        "Removing a READ reference for this lock name ({0}) from the client cache.";
    private static final String UNLOCK_WRITE_NAME =
        "Removing a WRITE reference for this lock name ({0}) from the client cache.";

    private static final String UNLOCK_READ_OBJECT =
        "Removing a READ reference for this lock object ({0}) from the client cache.";
    private static final String UNLOCK_WRITE_OBJECT =
        "Removing a WRITE reference for this lock object ({0}) from the client cache.";
    
    /**
     * Built from _lockMgr in setLockManager; secondary locks that have none use their nearest
     * ancestor's through getClientLockManager.
     */
    private ClientLockManager _clientLockMgr;
    private LockService _lockMgr;
    private Object _objectToLock;
    private boolean _writeLock;
    private boolean _lockByName;
    /**
     * Holds the statuses from the most recent lock attempt or existing-lock check, and unlock()
     * does not clear it.
     */
    private LockStatus[] _lockStatus;
    private TransformInterface _lockNameTransform;
    /**
     * True when the last request found its key already cached; unlock(oii) then touches neither
     * the cache nor the service and only resets this flag.
     */
    private boolean _preexistingLock;
    private String _lockNameSuffix;
    /**
     * Set in _lock's finally block even when locking throws, and cleared in unlock()'s finally
     * block.
     */
    private boolean _lockCalled;
    private String _lockComment;
    /**
     * When false, _lock first asks the service for any status on the identity and gives up without
     * requesting a lock if one is reported.
     */
    private boolean _allowExistingLock = true;
    private boolean _tempLock;
    private Lock _parentLock;
    private List _secondaryLocks;
    
    // Locks already held by this client, keyed by lock name or by object identity.
    private static final List EXISTING_WRITE_LOCKS = new ArrayList();
    /**
     * Entries are matched by equals and removed one at a time; temporary locks are never added.
     */
    private static final List EXISTING_READ_LOCKS = new ArrayList();
    
    /**
     * No suffix and no user info, so locking is by object identity unless a name transform is set
     * later.
     */
    public Lock(Object objectToLock, boolean writeLock) {
        this(objectToLock, writeLock, null, null);
    }

    /**
     * A non-null suffix switches this lock to by-name mode.
     */
    public Lock(Object objectToLock, boolean writeLock, String lockNameSuffix) {
        this(objectToLock, writeLock, lockNameSuffix, null);
    }
    
    /**
     * setLockNameSuffix runs before addLocks so by-name mode is settled first; addLocks is an
     * overridable hook called from the constructor, before any subclass field initializers have
     * run.
     */
    public Lock(Object objectToLock, boolean writeLock, String lockNameSuffix, Object userInfo) {
        _objectToLock = objectToLock;
        _writeLock = writeLock;
        setLockNameSuffix(lockNameSuffix);
        addLocks(userInfo);
    }
    
    public final LockService getLockManager() {
        return _lockMgr;
    }

    public void setLockManager(LockService newValue) {
        _lockMgr = newValue;
        _clientLockMgr = new ClientLockManager(_lockMgr);
    }
    
    /**
     * Walks up the parent chain to the first lock with its own manager; a primary lock without one
     * returns null, leaving the lock paths no manager to call.
     */
    protected ClientLockManager getClientLockManager() {
        if (_clientLockMgr != null) {
            return _clientLockMgr;
        } else if (!isPrimaryLock()) {
            return getParentLock().getClientLockManager();
        } else {
            return null;
        }
    }
    
    public final Object getObjectToLock() {
        return _objectToLock;
    }
    
    public final boolean isWriteLock() {
        return _writeLock;
    }

    public final boolean isExistingLockAllowed() {
        return _allowExistingLock;
    }

    public void setExistingLockAllowed(boolean allowExistingLock) {
        _allowExistingLock = allowExistingLock;
    }

    public final boolean isTemporaryLock() {
        return _tempLock;
    }

    /**
     * Temporary locks are requested with the temporary flag and are never entered into the static
     * caches.
     */
    public void setTemporaryLock(boolean tempLock) {
        _tempLock = tempLock;
    }

    public final boolean isLockByName() {
        return _lockByName;
    }

    public void setLockByName(boolean newValue) {
        _lockByName = newValue;
    }

    public final String getLockNameSuffix() {
        return _lockNameSuffix;
    }

    public void setLockNameSuffix(String newValue) {
        _lockNameSuffix = newValue;

        // By-name locking is on when either a suffix or a name transform is set.
        setLockByName((newValue != null) || (getLockNameTransform() != null));
    }
    
    public final TransformInterface getLockNameTransform() {
        return _lockNameTransform;
    }
    
    public void setLockNameTransform(TransformInterface newValue) {
        _lockNameTransform = newValue;

        // By-name locking is on when either a suffix or a name transform is set.
        setLockByName((newValue != null) || (getLockNameSuffix() != null));
    }
    
    public final String getLockComment() {
        // A secondary with no comment of its own reports its parent's, recursively; for example, a
        // child with null under a parent set to 'edit' returns 'edit'.
        if ((_lockComment == null) && !isPrimaryLock()) {
            return getParentLock().getLockComment();
        } else {
            return _lockComment;
        }
    }

    public void setLockComment(String newValue) {
        _lockComment = newValue;
    }
    
    protected final Lock getParentLock() {
        return _parentLock;
    }

    protected void setParentLock(Lock newValue) {
        _parentLock = newValue;
    }

    /**
     * A lock becomes secondary only when addLock on another lock sets its parent.
     */
    protected final boolean isPrimaryLock() {
        return getParentLock() == null;
    }

    protected final Lock getPrimaryLock() {
        if (isPrimaryLock()) {
            return this;
        } else {
            return getParentLock().getPrimaryLock();
        }
    }
    
    public void addLock(Lock lock) {
        // Only adding a lock to itself is rejected; a null argument is ignored, and the added
        // lock's parent is set to this lock.
        if (lock == this) {
            throw new IllegalArgumentException(ADD_LOCK_EXCEPTION);
        }
        
        if (lock != null) {
            if (_secondaryLocks == null) {
                _secondaryLocks = new ArrayList();
            }
            _secondaryLocks.add(lock);
            lock.setParentLock(this);
        }
    }
    
    protected String getLockName(ObjectIdentityInterface oii) {
        
        // A non-null transform result is used as is, without the suffix. A null result or a
        // TransformException, which is logged as a warning, falls back to the service's name for
        // the identity plus '/' and the suffix when one is set; for example, base name N with
        // suffix 'edit' gives 'N/edit'.
        TransformInterface transform = getLockNameTransform();
        
        if (transform != null) {
            try {
                Object rc = transform.transform(oii);
                if (rc != null) {
                    return rc.toString();
                }
            } catch (TransformException ex) {
                LogUtil.warn(LOGGER, LOCK_TRANSFORM_FAILED, oii, ex);
            }
        }
            
        String lockName = LockManagerWebDelegate.toLockName(oii);
        if (getLockNameSuffix() != null) {
            lockName = lockName + "/" + getLockNameSuffix();
        }

        return lockName;
    }
    
    protected LockStatus[] writeLock(ObjectIdentityInterface oii, String comment) 
        throws LockException {
 
        // The lock name is computed for this message only when debug logging is on, since
        // computing it may run the transform.
        if (LOGGER.isDebugEnabled()) {
            LogUtil.debug(LOGGER, WRITE_LOCK_REQUEST, getLockName(oii));
        }
        LockStatus[] rcStatus = null;
        
        // In by-name mode a null name falls through to locking by the object identity itself.
        if (isLockByName()) {
            String lockName = getLockName(oii);
            if (lockName != null) {
                // A name already cached in this JVM counts as held: no service call is made and
                // null is returned, which _lock treats as success.
                _preexistingLock = EXISTING_WRITE_LOCKS.contains(lockName);
                if (_preexistingLock) {
                    LogUtil.debug(LOGGER, WRITE_NAME_LOCK_EXISTS, lockName);
                } else {
                    // The true argument requests write mode; the temporary flag is passed straight
                    // to the manager.
                    rcStatus = getClientLockManager().lock(lockName, comment, true, isTemporaryLock());
                    // A null or empty status array means granted; only non-temporary grants are
                    // cached, so later requests for this key see them as preexisting.
                    if ((rcStatus == null) || (rcStatus.length == 0)) {
                        if (isTemporaryLock()) {
                            LogUtil.debug(LOGGER, WRITE_NAME_TEMP_LOCKED, lockName);                            
                        } else {
                            LogUtil.debug(LOGGER, WRITE_NAME_STORE_LOCK, lockName);
                            EXISTING_WRITE_LOCKS.add(lockName);
                        }
                    } else {
                        LogUtil.debug(LOGGER, WRITE_NAME_LOCK_FAIL, lockName);
                        // After a refusal the name is also passed to the manager's unlock before
                        // the statuses are returned.
                        getClientLockManager().unlock(lockName);
                    }
                }
                return rcStatus;
            }
        }
        
        // Object-keyed path with the same rules, using the identity itself as the cache key.
        _preexistingLock = EXISTING_WRITE_LOCKS.contains(oii);
        if (_preexistingLock) {
            DimensionsCoreActivator.logDebug(this,
                "A WRITE lock already exists for this object ("+oii+") by this client.");
        } else {
            rcStatus = getClientLockManager().lock(oii, comment, true, isTemporaryLock());
            if ((rcStatus == null) || (rcStatus.length == 0)) {
                if (isTemporaryLock()) {
                    DimensionsCoreActivator.logDebug(this,
                        "Temporary WRITE lock obtained for this object ("+oii+") by this client.");                            
                } else {
                    DimensionsCoreActivator.logDebug(this,
                        "Storing a WRITE reference for this lock object ("+oii+") in the client cache.");
                    EXISTING_WRITE_LOCKS.add(oii);
                }
            } else {
                LogUtil.debug(LOGGER, WRITE_NAME_LOCK_FAIL, oii);
                getClientLockManager().unlock(oii);
            }
        }

        return rcStatus;
    }

    protected LockStatus[] readLock(ObjectIdentityInterface oii, String comment)
        throws LockException {
        
        // This message computes the lock name on every call, whatever the log level.
        DimensionsCoreActivator.logDebug(this,
            "Requesting a READ lock for: "+getLockName(oii));
        LockStatus[] rcStatus = null;
        
        if (isLockByName()) {
            String lockName = getLockName(oii);
            if (lockName != null) {
                // A name already in the read cache counts as held and returns null without calling
                // the service.
                _preexistingLock = EXISTING_READ_LOCKS.contains(lockName);
                if (_preexistingLock) {
                    LogUtil.debug(LOGGER, READ_NAME_LOCK_EXISTS, lockName);
                } else {
                    // The false argument selects read mode; a refusal here is logged and returned
                    // with no unlock call to the manager.
                    rcStatus = getClientLockManager().lock(lockName, comment, false, isTemporaryLock());
                    if ((rcStatus == null) || (rcStatus.length == 0)) {
                        if (isTemporaryLock()) {
                            LogUtil.debug(LOGGER, READ_NAME_TEMP_LOCKED, lockName);
                        } else {
                            LogUtil.debug(LOGGER, READ_NAME_STORE_LOCK, lockName);
                            EXISTING_READ_LOCKS.add(lockName);
                        }
                    } else {
                        LogUtil.debug(LOGGER, READ_NAME_LOCK_FAIL, lockName);
                    }
                }
                return rcStatus;
            }
        }

        // Object-keyed read path; a cached identity counts as held and is not re-requested.
        _preexistingLock = EXISTING_READ_LOCKS.contains(oii);
        if (_preexistingLock) {
            LogUtil.debug(LOGGER, READ_NAME_LOCK_EXISTS, oii);
        } else {
            rcStatus = getClientLockManager().lock(oii, comment, false, isTemporaryLock());
            if ((rcStatus == null) || (rcStatus.length == 0)) {
                if (isTemporaryLock()) {
                    LogUtil.debug(LOGGER, READ_OBJECT_TEMP_LOCKED, oii);
                } else {
                    LogUtil.debug(LOGGER, READ_OBJECT_STORE_LOCK, oii);
                    EXISTING_READ_LOCKS.add(oii);
                }
            } else {
                LogUtil.debug(LOGGER, READ_OBJECT_LOCK_FAIL, oii);
            }
        }

        return rcStatus;
    }
    
    protected void unlock(ObjectIdentityInterface oii) 
        throws LockException {

        if (LOGGER.isDebugEnabled()) {
            LogUtil.debug(LOGGER, UNLOCK_ATTEMPT, getLockName(oii));
        }

        // A preexisting lock was not acquired by this request, so both the cache entry and the
        // service lock stay; only the flag is reset.
        if (_preexistingLock) {
            // The lock was already held by this client before this request; leave it in place.
            DimensionsCoreActivator.logDebug(this,
                "Returning without unlocking since the lock is a preexisting lock.");
            _preexistingLock = false;
            return;
        }
        
        if (isLockByName()) {
            String lockName = getLockName(oii);
            if (lockName != null) {
                // Read entries are checked first unless this is a write lock; a name cached as both
                // read and write loses only the entry of this lock's kind.
                if (!isWriteLock() && EXISTING_READ_LOCKS.contains(lockName)) {
                    LogUtil.debug(LOGGER, UNLOCK_READ_NAME, lockName);
                    EXISTING_READ_LOCKS.remove(lockName);
                } else if (EXISTING_WRITE_LOCKS.contains(lockName)) {
                    LogUtil.debug(LOGGER, UNLOCK_WRITE_NAME, lockName);
                    EXISTING_WRITE_LOCKS.remove(lockName);
                }

                // The manager's unlock is called whether or not a cache entry was found, so
                // temporary locks, which are never cached, still reach it.
                getClientLockManager().unlock(lockName);
                return;
            }
        } 

        _preexistingLock = false;
        
        // Same single-entry removal for the identity key, followed by the manager's unlock.
        if (!isWriteLock() && EXISTING_READ_LOCKS.contains(oii)) {
            LogUtil.debug(LOGGER, UNLOCK_READ_OBJECT, oii);
            EXISTING_READ_LOCKS.remove(oii);
        } else if (EXISTING_WRITE_LOCKS.contains(oii)) {
            LogUtil.debug(LOGGER, UNLOCK_WRITE_OBJECT, oii);
            EXISTING_WRITE_LOCKS.remove(oii);
        }

        getClientLockManager().unlock(oii);
     }
    
    /**
     * A LockException or RuntimeException from _lock triggers unlock() before it is rethrown.
     * Because _lockCalled is set in _lock's finally block and _lockStatus is still null on a first
     * attempt, isLocked is true and the unlock really runs. A false return, meaning refusal,
     * unlocks nothing.
     */
    public boolean lock(String comment) throws LockException {
        try {
            return _lock(comment);
        } catch (LockException ex) {
            // Ensure that all locks are unlocked.
            unlock();
            throw ex;
        } catch (RuntimeException ex) {
            // Ensure that all locks are unlocked.
            unlock();
            throw ex;
        }
    }
    
    private boolean _lock(String comment) throws LockException {

        // A null comment falls back to this lock's own or an ancestor's comment.
        if (comment == null) {
            comment = getLockComment();
        }

        try {
        
            Object objToLock = getObjectToLock();
            // Objects without an identity count as locked at once: true is returned, _lockStatus
            // stays null and secondary locks are never attempted.
            if (!(objToLock instanceof ObjectIdentityInterface)) {
                return true;
            }
            
            ObjectIdentityInterface oii = (ObjectIdentityInterface) objToLock;
            
            if (!isExistingLockAllowed()) {
                LockStatus[] lockStatus = getClientLockManager().getLockManager().getLockStatus(oii);
                if ((lockStatus != null) && (lockStatus.length != 0)) {
                    _lockStatus = lockStatus;
                    return false;
                }
            }
            
            if (isWriteLock()) {
                _lockStatus = writeLock(oii, comment);
            } else {
                _lockStatus = readLock(oii, comment);
            }
            
            // A non-empty status means refusal; secondaries are tried only after this lock is
            // granted.
            if (_lockStatus != null && _lockStatus.length > 0) {
                return false;
            }
            
            return lockLocks(comment);
            
        } finally {
            // Runs on every exit, including early returns and exceptions, so afterward isLocked
            // depends only on _lockStatus.
            _lockCalled = true;
        }
    }

    public void unlock() throws LockException {
        // Locks never attempted, refused or already unlocked return here, and their secondaries
        // are not visited.
        if (!isLocked()) {
            return;
        }

        try {
            Object objToLock = getObjectToLock();
            // This lock's own key is released before its secondaries; a non-identity object
            // releases nothing.
            if (objToLock instanceof ObjectIdentityInterface) {
                ObjectIdentityInterface oii = (ObjectIdentityInterface) objToLock;
                unlock(oii);
                unlockLocks();
            }
        } finally {
            // Cleared even if unlocking throws, so a later unlock() returns at once.
            _lockCalled = false;
        }
    }
    
    protected boolean lockLocks(String comment) throws LockException {
        // Each secondary is locked through its own lock() with the same comment, so one that
        // throws unlocks itself before the exception propagates. The loop stops at the first
        // refusal and returns false, leaving the primary and earlier secondaries locked and later
        // ones unattempted.
        if ((_secondaryLocks != null) && !_secondaryLocks.isEmpty()) {
            for (Iterator iterator = _secondaryLocks.iterator(); iterator.hasNext();) {
                Lock lock = (Lock) iterator.next();
                if (!lock.lock(comment)) {
                    return false;
                }
            }
        }
        return true;
    }
    
    protected void unlockLocks() throws LockException {
        if ((_secondaryLocks != null) && !_secondaryLocks.isEmpty()) {
            // Calls unlock() on each secondary in order; each returns at once if it is not locked,
            // and an exception stops the loop.
            for (Iterator iterator = _secondaryLocks.iterator(); iterator.hasNext();) {
                Lock lock = (Lock) iterator.next();
                lock.unlock();
            }
        }
    }
    
    /**
     * Empty hook called from the constructor with its userInfo argument; subclasses can override
     * it to attach secondary locks through addLock.
     */
    protected void addLocks(Object userInfo) {
    }

    public final boolean isLocked() {
        // True only after lock() has run and left a null status; after unlock() resets _lockCalled
        // it is false again.
        return _lockCalled && (getLockStatus() == null);
    }
    
    /**
     * @return true if either this lock or any secondary locks are successfully obtained.
     */
    public final boolean isAnyLocked() {
        // Checks this lock, then each secondary tree depth-first, stopping at the first locked one
        // found.
        if (isLocked()) {
            return true;
        }
        
        if ((_secondaryLocks != null) && !_secondaryLocks.isEmpty()) {
            for (Iterator iterator = _secondaryLocks.iterator(); iterator.hasNext();) {
                Lock lock = (Lock) iterator.next();
                if (lock.isAnyLocked()) {
                    return true;
                }
            }
        }
        return false;
    }
    
    /**
     * @return true if this lock and all secondary locks are successfully obtained.
     */
    public final boolean isAllLocked() {
        // Fails at the first lock, depth-first, that is not locked.
        if (!isLocked()) {
            return false;
        }
        
        if ((_secondaryLocks != null) && !_secondaryLocks.isEmpty()) {
            for (Iterator iterator = _secondaryLocks.iterator(); iterator.hasNext();) {
                Lock lock = (Lock) iterator.next();
                if (!lock.isAllLocked()) {
                    return false;
                }
            }
        }
        
        return true;
    }

    public final LockStatus[] getLockStatus() {
        return _lockStatus;
    }
    
    public final Lock getFailedLock() {
        
        // Returns this lock when it is not locked; otherwise returns the first direct secondary
        // that is not locked. That secondary's getFailedLock returns itself, so secondaries
        // beneath a locked secondary are not examined.
        if (!isLocked()) {
            return this;
        }
        
        if ((_secondaryLocks != null) && !_secondaryLocks.isEmpty()) {
            for (Iterator iterator = _secondaryLocks.iterator(); iterator.hasNext();) {
                Lock lock = (Lock) iterator.next();
                if (!lock.isLocked()) {
                    return lock.getFailedLock();
                }
            }
        }
        
        // No lock failed.
        return null;
    }

    public final LockStatus[] getFailedLockStatus() {
        // Can be null even after a failure: a secondary skipped because an earlier one was refused
        // was never attempted and has no status.
        Lock failedLock = getFailedLock();
        if (failedLock != null) {
            return failedLock.getLockStatus();
        }
        return null;
    }

}
