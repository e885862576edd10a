/*
 * Clients ask for named read or write locks, release them and inspect an object's locks; every
 * failure comes as LockException.
 */
package com.ralnoro.solutions.lock.client;

import com.ralnoro.solutions.object.client.ObjectIdentityInterface;

/**
 * Named locks of the signed-on session. A lock request gives back null or an empty array when the lock
 * is held, else the statuses of the locks that stand in its way.
 */
public interface LockService {

	/**
	 * timeout is in milliseconds, the unit getDefaultLockTimeout uses.
	 */
	LockStatus[] writeLock(String lockName, String comment, int timeout) throws LockException;

	LockStatus[] readLock(String lockName, String comment, int timeout) throws LockException;

	/**
	 * Releases the named lock held by this session.
	 */
	void unlock(String lockName) throws LockException;

	/** The locks held on the object, or null when there are none. */
	LockStatus[] getLockStatus(ObjectIdentityInterface oii) throws LockException;

	/** The time a lock is held, in milliseconds, unless renewed. */
	int getDefaultLockTimeout();
}
