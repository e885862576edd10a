/*
 * An all-or-nothing lock on one object, made of server locks that are added before lock is called.
 */
package com.ralnoro.solutions.rcp.commons.core.applocking;

/**
 * The locks an action takes on one object: all its server locks, or none.
 */
public interface IApplicationLock {

	Object getEntity();

	void addServerLock(ServerLock serverLock);

	ServerLock[] getServerLocks();

	/** Takes every server lock with the comment; if one is refused, none is kept. */
	boolean lock(String comment);

	/**
	 * Releases the server locks that the last lock call kept.
	 */
	void unlock();
}
