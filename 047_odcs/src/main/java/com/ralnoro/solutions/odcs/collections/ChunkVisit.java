/*
 * Records which cells of a chunk have been visited by turning each multi-dimensional index into
 * one flat position, stored in an IndexSet. Per-dimension inverse maps turn index values into
 * positions, and multipliers weight them with the last dimension varying fastest. fixup then trims
 * a ChunkSet to the visited cells.
 */
package com.ralnoro.solutions.odcs.collections;

import com.ralnoro.solutions.odcs.util.IntIntMap;

public final class ChunkVisit {
	private final IndexSet visited;
	private final int[] multipliers;
	private final IntIntMap[] maps;

	public ChunkVisit(Chunk chunk) {
		int k = chunk.getDimensionality();
		multipliers = new int[k];
		maps = new IntIntMap[k];

		long size = 1;
		for (int d = k - 1; d >= 0; d--) {
			IndexSet set = chunk.getIndexSet(d);
			size *= set.size();
			// A single-value dimension gets no map and adds nothing to the flat index.
			IntIntMap map = set.size() == 1 ? null : IntIntMap.getInverseIndexMap(set);
			maps[d] = map;

			// Strides are products of later dimension sizes: sizes 3 and 4 give multipliers 4 and
			// 1, and size 12.
			if (d == k - 1) {
				multipliers[k - 1] = 1;
			} else {
				multipliers[d] = chunk.getIndexSet(d + 1).size() * multipliers[d + 1];
			}
		}

		if (size < 0 || size > Integer.MAX_VALUE) {
			throw new IllegalArgumentException("too big: " + size);
		}
		visited = IndexSetFactory.getInstance((int) size - 1);
	}

	public int size() {
		return visited.size();
	}

	/**
	 * Positions (2,1) in that 3-by-4 chunk give 2*4+1 = 9.
	 */
	private int getIndex(int[] idxs) {
		int idx = 0;
		for (int d = 0; d < maps.length; d++) {
			if (maps[d] != null) {
				idx += maps[d].get(idxs[d]) * multipliers[d];
			}
		}
		return idx;
	}

	private int getIndex(short[] idxs) {
		int idx = 0;
		for (int d = 0; d < maps.length; d++) {
			if (maps[d] != null) {
				idx += maps[d].get(idxs[d]) * multipliers[d];
			}
		}
		return idx;
	}

	@Override
	public String toString() {
		return visited.toString();
	}

	public boolean get(int[] idxs) {
		return visited.contains(getIndex(idxs));
	}

	public void set(int[] idxs) {
		visited.add(getIndex(idxs));
	}

	public void set(short[] idxs) {
		visited.add(getIndex(idxs));
	}

	/**
	 * Removes the whole chunk if nothing was visited, keeps it if every cell was, and otherwise
	 * removes unvisited cells one by one.
	 */
	public void fixup(Chunk chunk, ChunkSet set) {
		int size = size();
		if (size == 0) {
			set.remove(chunk);
			return;
		}

		int chunkSize = (int) chunk.size();
		if (size == chunkSize) {
			return;
		}

		IndexSet[] idxs = new IndexSet[chunk.getDimensionality()];
		IndexIterator itr = visited.iterator();
		// Now the negated count of unvisited cells: 9 of 12 visited gives -3.
		size = size - chunkSize;
		int x = itr.next();
		for (int i = 0; i < chunkSize; i++) {
			if (i < x) {
				toIndexSets(i, chunk, idxs);
				set.remove(new Chunk(idxs));
				// stop once every unvisited cell has been removed
				if (++size >= 0) {
					return;
				}
			} else {
				x = itr.next();
			}
		}
	}

	/**
	 * Reverses getIndex: 9 gives offsets 9/4 = 2, then 1.
	 */
	private void toIndexSets(int idx, Chunk chunk, IndexSet[] sets) {
		for (int d = 0; d < sets.length; d++) {
			int offset = idx / multipliers[d];
			idx -= (offset * multipliers[d]);
			if (maps[d] == null) {
				offset = chunk.getIndexSet(d).getLowValue();
			} else {
				offset = maps[d].getKey(offset);
			}
			sets[d] = ImmutableIndexSetFactory.getInstance(offset);
		}
	}

}
