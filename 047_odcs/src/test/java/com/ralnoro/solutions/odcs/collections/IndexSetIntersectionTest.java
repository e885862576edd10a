/*
 * Covers two intersection paths: two chunklet-mapped sets intersected into a BitSetIndexSet, and a
 * contiguous range tested against a bit set whose members lie outside it.
 */
package com.ralnoro.solutions.odcs.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

/**
 * Intersections of the engine's immutable index sets.
 */
public class IndexSetIntersectionTest {

	@Test
	public void twoChunkletSetsOfEqualSizeIntersect() {
		IndexMapper mapper = IndexMapper.nullCompressor();
		ChunkletMappedIndexSet a = new ChunkletMappedIndexSet(new Chunklet(new int[] { 0 }, new int[] { 2 }), 0, mapper);
		ChunkletMappedIndexSet b = new ChunkletMappedIndexSet(new Chunklet(new int[] { 1 }, new int[] { 3 }), 0, mapper);
		BitSetIndexSet cross = new BitSetIndexSet(3);

		a.intersect(b, cross);

		assertEquals(2, cross.size());
	}

	@Test
	public void aRangeDoesNotIntersectASetWithMembersOnlyAroundIt() {
		BitSetIndexSet around = new BitSetIndexSet(10);
		around.add(1);
		// 1 lies below the range 5 to 7 and 10 lies above it, so no member falls inside.
		around.add(10);

		assertFalse(new ContiguousRangeIndexSet(5, 7).intersects(around));
	}
}
