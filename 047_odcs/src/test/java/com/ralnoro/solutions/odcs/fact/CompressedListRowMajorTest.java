/*
 * Two JUnit checks on CompressedListRowMajor: after a list is compressed, a quickClone taken
 * earlier still yields both values; and after a round trip through Java object streams, a pending
 * member index reads back intact.
 */
package com.ralnoro.solutions.odcs.fact;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

/**
 * The engine's row-major fact list: compressing it leaves the lists that share its arrays as they were.
 */
public class CompressedListRowMajorTest {

	@Test
	public void compressingLeavesAQuickCloneUnchanged() {
		// two pending facts on the same cell, already in order
		CompressedListRowMajor list = new CompressedListRowMajor(null, 2, 100);
		list.add(new int[][] { { 1, 2 }, { 1, 2 } }, new double[] { 1.0, 2.0 });
		// The clone is taken before compress, so the sum below shows what compressing the original
		// leaves in the clone.
		CompressedListRowMajor copy = (CompressedListRowMajor) list.quickClone();

		list.compress();

		double sum = 0;
		for (FactListIterator it = copy.getNonIndexedFactListIterator(); it.hasNext();) {
			sum += it.next().getValue();
		}
		// 1.0 + 2.0 gives exactly 3.0 in double, so a zero delta holds.
		assertEquals(3.0, sum, 0.0);
	}

	@Test
	public void aPendingFactOnAMemberIndexBeyondAShortIsReadBackWhole() throws Exception {
		CompressedListRowMajor list = new CompressedListRowMajor(null, 2, 100);
		// 40000 exceeds 32767, the largest short.
		list.add(new int[][] { { 40000, 2 } }, new double[] { 1.0 });
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(list);
		}

		CompressedListRowMajor read = (CompressedListRowMajor) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertArrayEquals(new int[] { 40000, 2 }, read.getNonIndexedFactListIterator().next().getMemberIdxs());
	}
}
