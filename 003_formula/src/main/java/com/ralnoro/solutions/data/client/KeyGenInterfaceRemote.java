package com.ralnoro.solutions.data.client;

/**
 * The key generator service: blocks of keys under a keyspace name.
 */
public interface KeyGenInterfaceRemote {
	/** Reserves count keys under the keyspace and returns the first. */
	int getKeyBlock(String keyspace, int count) throws DataException;

	/** Forgets the keyspaces; returns how many there were. */
	int delete(String[] keyspaces) throws DataException;
}
