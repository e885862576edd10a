/*
 * Groups the server locks one object needs and takes all of them or none. lock opens a lock
 * service for the current logon's security context, takes each ServerLock in order, and remembers
 * those taken so that unlock can release them. A refusal or a LockException releases whatever was
 * already taken. A temporary lock forgets its taken locks after success, so unlock then releases
 * nothing and the server's timeout ends them.
 */
package com.ralnoro.solutions.rcp.commons.core.applocking;

import com.ralnoro.solutions.lock.client.LockException;
import com.ralnoro.solutions.lock.client.LockManagerWebDelegate;
import com.ralnoro.solutions.lock.client.LockService;
import com.ralnoro.solutions.rcp.commons.core.logon.wip.WIPUtilities;

import java.util.ArrayList;
import java.util.List;

/**
 * The application lock of an object: its server locks are taken through the lock service in the
 * current logon's session.
 */
public class ApplicationLock implements IApplicationLock {

	/**
	 * Five minutes in milliseconds, handed to the lock service delegate.
	 */
	private static final int TIMEOUT = 5 * 60 * 1000;

	private final Object _entity;
	private final boolean _temporary;
	private final List<ServerLock> _serverLocks = new ArrayList<ServerLock>();
	private final List<ServerLock> _taken = new ArrayList<ServerLock>();
	private LockService _service;

	/**
	 * @param temporary whether the locks are left to time out on the server rather than kept
	 */
	public ApplicationLock(Object entity, boolean temporary) {
		_entity = entity;
		_temporary = temporary;
	}

	public Object getEntity() {
		return _entity;
	}

	public void addServerLock(ServerLock serverLock) {
		_serverLocks.add(serverLock);
	}

	public ServerLock[] getServerLocks() {
		return _serverLocks.toArray(new ServerLock[_serverLocks.size()]);
	}

	public boolean lock(String comment) {
		_service = new LockManagerWebDelegate(WIPUtilities.getSecurityContext(), TIMEOUT);
		try {
			for (ServerLock serverLock : _serverLocks) {
				if (!serverLock.lock(_service, comment)) {
					// Example: with three server locks, a refusal of the second releases the first
					// and returns false, and the third is never asked.
					unlock();
					return false;
				}
				_taken.add(serverLock);
			}
		} catch (LockException e) {
			unlock();
			throw new ApplicationLockingException(e.getMessage(), e);
		}
		if (_temporary) {
			_taken.clear();
		}
		return true;
	}

	public void unlock() {
		for (ServerLock serverLock : _taken) {
			try {
				serverLock.unlock(_service);
			} catch (LockException e) {
				// the server lock times out
			}
		}
		_taken.clear();
	}
}
