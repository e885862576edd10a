/*
 * Checks two ChunkResult operations on the chunk that chunk2x3 builds: a rollup along the second
 * dimension, and compress on a result seeded with 5.0.
 */
package com.ralnoro.solutions.odcs.collections;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The engine's per-chunk formula results: rollups per dimension and compression of seeded results.
 */
public class ChunkResultTest {

	private static Chunk chunk2x3() {
		return new Chunk(new IndexSet[] { ImmutableIndexSetFactory.getInstance(0, 1),
				ImmutableIndexSetFactory.getInstance(0, 2) });
	}

	@Test
	public void aRollupOnTheSecondDimensionAddsAlongIt() {
		ChunkResult result = new ChunkResult(chunk2x3());
		result.set(new int[] { 1, 0 }, 4.0);

		// null leaves the first dimension as it is. On the second dimension, the pair {0, 2} is
		// expected to bring index 0's value 4.0 to index 2.
		result.rollup(new int[][][] { null, { { 0, 2 } } });

		assertEquals(4.0, result.get(new int[] { 1, 2 }), 0.0);
	}

	@Test
	public void aSeededResultWithOneWriteCanBeCompressed() {
		ChunkResult result = new ChunkResult(chunk2x3(), 5.0);
		result.set(new int[] { 0, 1 }, 7.0);

		result.compress();

		assertEquals(5.0, result.get(new int[] { 1, 2 }), 0.0);
	}
}
