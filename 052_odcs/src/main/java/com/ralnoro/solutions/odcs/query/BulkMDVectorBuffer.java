/*
 * Bulk-load buffer that creates its backing vector on the first put and passes it to the inherited
 * bulk put and flush steps. If flush runs before any put, the buffer it passes is null.
 */
package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.odcs.client.MDVector;

/**
 * This class is used for bulk loading.
 */
public final class BulkMDVectorBuffer
		extends MDVectorBuffer
{

	private MDVector buffer;

	public BulkMDVectorBuffer(SolutionCube cube, ShortSet[] preservedMemberIdxsOnFoundationAxis)
	{
		super(cube, preservedMemberIdxsOnFoundationAxis);
	}


	public boolean put(short[] addressAtBase, double value)
	{
		if (buffer == null)
		{
			buffer = allocateBulkBuffer();
		}
		processBulkPut(buffer, addressAtBase, value);
		return true;
	}

	public void flush()
	{
		processBulkFlush(buffer);
	}
}
