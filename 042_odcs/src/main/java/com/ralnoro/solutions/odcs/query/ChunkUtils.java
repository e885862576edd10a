/*
 * Converts between Chunk and CubeAddressRange, and turns an IndexSet into a short or int array.
 * Both array helpers read from the set's iterator exactly as many values as the set's size.
 */
package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.odcs.collections.Chunk;
import com.ralnoro.solutions.odcs.collections.ImmutableIndexSetFactory;
import com.ralnoro.solutions.odcs.collections.IndexIterator;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.formulas.operands.CubeAddressRange;

public final class ChunkUtils {

	/**
	 * CubeAddressRange doesn't know how many dimensions there are,
	 * so pass benefit of that knowledge to make the chunk have the proper dimensionality
	 * @param car CubeAddressRange
	 * @param maxVals maxVals array[] 
	 * @return Chunk
	 */
	public static Chunk toChunk(CubeAddressRange car, int[] maxVals) {
		IndexSet[] idxs = new IndexSet[maxVals.length];
		ShortSet[] sets = car.getMemberIdxSets();
		// An empty member set stands for the whole dimension. With maxVals {4,10,3} and sets {{},
		// {2,5}}, the chunk gets full(4), {2,5}, full(3). There must be no more sets than maxVals
		// entries.
		for (int i=0; i<sets.length; i++) {
			idxs[i] = (sets[i].size() == 0) ?
		             ImmutableIndexSetFactory.getFullIndexSet(maxVals[i])
		             : ImmutableIndexSetFactory.getInstance(sets[i].toArray());
		}
		// Dimensions the range does not list become full index sets.
		for (int i=sets.length; i<idxs.length; i++) {
			idxs[i] = ImmutableIndexSetFactory.getFullIndexSet(maxVals[i]);
		}
		return new Chunk(idxs);
	}

	public static CubeAddressRange toCAR(Chunk chunk) {
		CubeAddressRange car = new CubeAddressRange(chunk.getDimensionality());
		for (int i=0; i<chunk.getDimensionality(); i++) {
			IndexIterator itr = chunk.getIndexSet(i).iterator();
			// The iterator signals the end with a negative value.
			for (int x=itr.next(); x >= 0; x=itr.next()) {
				car.add((short)i, (short)x);
			}
		}
		return car;
	}

	public static short[] toShortArray(IndexSet idxSet) {
		IndexIterator idxIter = idxSet.iterator();
		short[] array = new short[idxSet.size()];
		for (int i=0; i<array.length; i++) {
			// Indexes above 32767 do not fit in a short and wrap when cast.
			array[i] = (short)idxIter.next();
		}
		return array;
	}

	public static int[] toIntArray(IndexSet idxSet) {
		IndexIterator idxIter = idxSet.iterator();
		int[] array = new int[idxSet.size()];
		for (int i=0; i<array.length; i++) {
			array[i] = idxIter.next();
		}
		return array;
	}

}
