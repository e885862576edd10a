/*
 * Declares a single accessor returning an int identifier for implementing types.
 */
package com.ralnoro.solutions.odcs.client;

public interface HasId
{
	
	public int getId();
}
