package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

import com.ralnoro.solutions.lock.client.LockException;
import com.ralnoro.solutions.lock.client.LockManagerWebDelegate;
import com.ralnoro.solutions.lock.client.LockService;
import com.ralnoro.solutions.lock.client.LockStatus;
import com.ralnoro.solutions.object.client.ObjectIdentityInterface;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.log4j.Logger;

/**
 * A utility for managing locking while editing on the client.  A resource is
 * locked as soon as {@link #lock(String, String, boolean, boolean)} is called
 * and, unless the lock is temporary, is re-locked one minute before the lock
 * timeout is reached.
 */
public final class ClientLockManager {

    /**
     * The logger for this class.
     */
    protected static final Logger LOGGER = Logger.getLogger(ClientLockManager.class);

    private LockService _lockManager;
    private int _timeout;
    private Map _locks;
    
    /**
     * A constant for one minute in milliseconds.
     */
    private static final int ONE_MINUTE = 60 * 1000;
    
    /**
     * Lock timeout floor. A server default below five minutes is raised to five minutes, which
     * keeps the renewal period of timeout minus one minute at least four minutes.
     */
    private static final int MINIMUM_TIMEOUT = 5 * ONE_MINUTE;
    
    /**
     * Create a new lock manager.
     * 
     * @param lockManager The server representation.
     */
    public ClientLockManager(LockService lockManager) {
        super();
        _lockManager = lockManager;
        _timeout = Math.max(MINIMUM_TIMEOUT, _lockManager.getDefaultLockTimeout());
        _locks = new HashMap();
    }

    /**
     * Locks this object so that it cannot be modified externally.
     * @param oii The object identity information.
     * @param comment The comment
     * @param writeLock Indicates whether to use a write lock (read lock
     * if <code>false</code>).
     * @param tempLock Indicates whether this is a temporary lock which is
     * not kept renewed or if it remains locked until
     * {@link #unlock(String)} is called.
     * @return The lock status.
     * @throws LockException if the lock cannot be obtained.
     */
    public LockStatus[] lock(ObjectIdentityInterface oii, String comment, boolean writeLock, boolean tempLock)
            throws LockException {
        return lock(LockManagerWebDelegate.toLockName(oii), comment, writeLock, tempLock);
    }
    
    /**
     * Locks this resource so that it cannot be modified externally.
     * @param lockName The name of the lock.
     * @param comment The comment
     * @param writeLock Indicates whether to use a write lock (read lock
     * if <code>false</code>).
     * @param tempLock Indicates whether this is a temporary lock which is
     * not kept renewed or if it remains locked until
     * {@link #unlock(String)} is called.
     * @return The lock status.
     * @throws LockException if the lock cannot be obtained.
     */
    public LockStatus[] lock(String lockName, String comment, boolean writeLock, boolean tempLock)
            throws LockException {
        // A new task is created per call; a second lock on the same name replaces the map entry,
        // and the earlier task is cancelled.
        LockTimerTask timerTask = new LockTimerTask(lockName, comment, _timeout, writeLock);
        long millis = System.currentTimeMillis();
        // If this first lock throws, the exception propagates before anything is stored or
        // scheduled.
        LockStatus[] status = timerTask.lock();
        LockTimerTask previous = (LockTimerTask)_locks.put(lockName, timerTask);
        if (previous != null) {
            previous.cancel();
        }
        if (!tempLock) {
            int timerTimeout = _timeout - ONE_MINUTE;
            // The delay subtracts the time the first lock call took. With a five-minute timeout
            // and a two-second call, the first renewal comes after about 238 seconds, then every
            // 240 seconds.
            long timerDelay = timerTimeout - (System.currentTimeMillis() - millis);
            // Each permanent lock gets its own Timer thread, which the task's cancel ends.
            new Timer().scheduleAtFixedRate(timerTask, timerDelay, timerTimeout);
        } else {
            // A temporary lock runs the task once right away and is dropped from the map, so
            // unlock ignores its name and the server lock is left to time out.
            new Timer().schedule(timerTask, 0);
            _locks.remove(lockName);
        }
        return status;
    }
    
    /**
     * Unlocks this object thereby allowing modifications.
     * @param oii The object identity information.
     * @throws LockException if the unlock fails
     */
    public void unlock(ObjectIdentityInterface oii) throws LockException {
        unlock(LockManagerWebDelegate.toLockName(oii));
    }
    
    /**
     * Unlocks this object thereby allowing modifications.
     * @param lockName The name of the lock.
     * @throws LockException if the unlock fails
     */
    public void unlock(String lockName) throws LockException {
        // Names not in the map, such as temporary locks, are ignored without calling the server.
        if (_locks.containsKey(lockName)) {
            LockTimerTask timerTask = (LockTimerTask)_locks.remove(lockName);
            timerTask.cancel();
            _lockManager.unlock(lockName);
        }
    }
    
    /**
     * Retrieves the lock manager server reference managed by
     * this object.
     * 
     * @return a {@link LockService}
     */
    public final LockService getLockManager() {
        return _lockManager;
    }
    
    /*
     *--------------------------------------------------------------------------
     * TIMER TASK
     *-------------------------------------------------------------------------- 
     */
    
    /**
     * A timer task for automatically re-locking the object.
     */
    class LockTimerTask extends TimerTask {

        private String _lockName;
        private String _comment;
        private int _taskTimeout;
        private boolean _writeLock;
        
        public LockTimerTask(String lockName, String comment, int timeout, boolean writeLock) {
            super();
            
            if (LOGGER.isDebugEnabled()) {
                debug("creating a timer task (lockName=\""+lockName+"\",timout="+timeout+",WRITE="+writeLock+",comment=\""+comment+"\")");
            }
            
            _lockName = lockName;
            _comment = comment;
            _taskTimeout = timeout;
            _writeLock = writeLock;
        }

        /**
         * {@inheritDoc}
         */
        public void run() {
            // Renewal stops when the lock call returns a non-empty status array or throws; only a
            // null or empty result keeps the schedule.
            try {
                if (LOGGER.isDebugEnabled()) {
                    debug("...locking: "+_lockName);
                }
                
                LockStatus[] lockStatus = lock();
                if ((lockStatus != null) && (lockStatus.length > 0)) {
                    cancel();
                }
            } catch (LockException ex) {
                LOGGER.warn("An error occurred retreiving a lock.", ex);
                cancel();
            }
        }

        /**
         * {@inheritDoc}
         */
        public boolean cancel() {
            
            if (LOGGER.isDebugEnabled()) {
                debug("cancelling task.");
            }
            
            boolean rc = super.cancel();
            
            if (LOGGER.isDebugEnabled()) {
                debug("successfully cancelled? "+rc);
            }

            return rc;
        }

        /**
         * Lock the resource.
         * @return The lock status.
         * @throws LockException thrown if the lock could not be retrieved.
         */
        public LockStatus[] lock() throws LockException {
            if (_writeLock) {
                return getLockManager().writeLock(_lockName, _comment, _taskTimeout);
            } else {
                return getLockManager().readLock(_lockName, _comment, _taskTimeout);
            }             
        }
        
        /**
         * The identity hash tells apart the log lines of concurrent tasks.
         */
        private final void debug(String msg) {
            LOGGER.debug("LockTimerTask["+System.identityHashCode(this)+"]..."+msg);
        }
    }
    
}
