/*
 * Abstract axis view: its member indexes and its rollups as short arrays.
 */
package com.ralnoro.solutions.odcs.query;

public abstract class AbstractAxis
{
	public abstract short[] getMemberIdxs();
	public abstract short[][] getRollups();
}
