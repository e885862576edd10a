/*
 * Holds one named lock on the lock server with its display data, and takes or releases it through
 * a LockService that ApplicationLock supplies. Because lock and unlock are package-private, only
 * code in the applocking package can call them.
 */
package com.ralnoro.solutions.rcp.commons.core.applocking;

import com.ralnoro.solutions.lock.client.LockException;
import com.ralnoro.solutions.lock.client.LockService;
import com.ralnoro.solutions.lock.client.LockStatus;

/**
 * One lock on the lock server: its name, the kind and name of what it locks (for the user), and its
 * level (1 and above a write lock, 0 a read lock).
 */
public class ServerLock {

	private final String _lockKey;
	private final String _typeName;
	private final String _displayName;
	private final int _lockLevel;
	private LockStatus[] _failedLockStatus;

	public ServerLock(String lockKey, String typeName, String displayName, int lockLevel) {
		_lockKey = lockKey;
		_typeName = typeName;
		_displayName = displayName;
		_lockLevel = lockLevel;
	}

	public String getTypeName() {
		return _typeName;
	}

	public String getDisplayName() {
		return _displayName;
	}

	/** Who held the lock when it was last refused. */
	public LockStatus[] getFailedLockStatus() {
		return _failedLockStatus;
	}

	/** Takes the lock; a lock held by another session is refused. */
	boolean lock(LockService service, String comment) throws LockException {
		// A level above 0 asks for a write lock and 0 or below asks for a read lock, both with the
		// service's default timeout.
		LockStatus[] holders = _lockLevel > 0 ? service.writeLock(_lockKey, comment, service.getDefaultLockTimeout())
				: service.readLock(_lockKey, comment, service.getDefaultLockTimeout());
		// The service's answer is kept either way, so after a success it is null, and
		// getFailedLockStatus shows holders only after a refusal; a null answer means the lock was
		// granted.
		_failedLockStatus = holders;
		return holders == null;
	}

	void unlock(LockService service) throws LockException {
		service.unlock(_lockKey);
	}
}
