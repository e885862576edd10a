/*
 * Locks several objects independently: a refusal on one object does not release the others, and
 * the manager records which objects were locked and which were not.
 */
package com.ralnoro.solutions.rcp.commons.core.applocking;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes the application locks of several objects, keeping those it gets.
 */
public class ApplicationLockManager implements IApplicationLockManager {

	private final IApplicationLock[] _locks;
	private final List<IApplicationLock> _locked = new ArrayList<IApplicationLock>();
	private final List<IApplicationLock> _unlocked = new ArrayList<IApplicationLock>();

	public ApplicationLockManager(IApplicationLock[] locks) {
		_locks = locks;
	}

	public boolean lock(String comment) {
		// Both lists are reset so that they describe only the latest call.
		_locked.clear();
		_unlocked.clear();
		for (IApplicationLock lock : _locks) {
			(lock.lock(comment) ? _locked : _unlocked).add(lock);
		}
		// Example: locks A, B and C with B refused give locked {A, C}, unlocked {B} and a result
		// of false; A and C stay held until unlock.
		return _unlocked.isEmpty();
	}

	public void unlock() {
		for (IApplicationLock lock : _locked) {
			lock.unlock();
		}
		_locked.clear();
	}

	public IApplicationLock[] getLockedLocks() {
		return _locked.toArray(new IApplicationLock[_locked.size()]);
	}

	public IApplicationLock[] getUnlockedLocks() {
		return _unlocked.toArray(new IApplicationLock[_unlocked.size()]);
	}
}
