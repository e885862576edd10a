/*
 * Declares one writeback call taking a cube writeback DTO and options, returning ints.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.WritebackOptions;
import com.ralnoro.solutions.odcs.client.query.CubeWritebackDTO;

public interface WritebackService {
	public int[] writeback(CubeWritebackDTO cwbDTO, WritebackOptions options);
}
