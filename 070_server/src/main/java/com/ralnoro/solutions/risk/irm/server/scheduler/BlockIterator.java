/*
 * Hands out BlockElements one at a time, with hasNext telling whether next has another to give.
 */
package com.ralnoro.solutions.risk.irm.server.scheduler;

public interface BlockIterator {
	public boolean hasNext();
	public BlockElement next();
}
