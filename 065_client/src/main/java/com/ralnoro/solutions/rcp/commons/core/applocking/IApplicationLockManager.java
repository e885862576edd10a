/*
 * Locks many objects at once and reports which locks were taken and which were refused; unlock
 * releases only those taken.
 */
package com.ralnoro.solutions.rcp.commons.core.applocking;

/**
 * The application locks of an action on several objects.
 */
public interface IApplicationLockManager {

	/** Takes each lock; true when every one was taken (those taken are kept either way). */
	boolean lock(String comment);

	void unlock();

	IApplicationLock[] getLockedLocks();

	IApplicationLock[] getUnlockedLocks();
}
