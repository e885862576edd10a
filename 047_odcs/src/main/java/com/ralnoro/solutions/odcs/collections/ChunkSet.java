package com.ralnoro.solutions.odcs.collections;

import com.ralnoro.solutions.odcs.util.StringUtils;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.Collection;
import java.util.Iterator;

/**
 * The ChunkSet class represents a set of Chunks.
 *
 * ChunkSet is a thin veneer over a ChunkMap.
 */
public final class ChunkSet implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Placeholder value for every key, since the map requires a value but a set has none to store.
	 */
	private static final Object NO_VAL = new Object();

	final ChunkMap map;

	public ChunkSet(int[] maxVals, IndexMapper indexMapper) {
		map = ChunkMap.Factory.newMap(maxVals, indexMapper);
	}

	/**
	 * Sizes the map from the initial chunk's high value in each of the first width dimensions,
	 * then seeds it with that chunk.
	 */
	public ChunkSet(Chunk chunk, int width, IndexMapper indexMapper) {
		int[] maxVals = new int[width];
		for (int i = 0; i < width; i++) {
			maxVals[i] = chunk.idxSets[i].getHighValue();
		}
		map = ChunkMap.Factory.newMap(maxVals, width, indexMapper);

		// non-mapping insert of the initial chunk
		insert(chunk);
	}

	public ChunkSet(ChunkSet set) {
		map = ChunkMap.Factory.newMap(set.map);
	}

	public boolean isEmpty() {
		return map.isEmpty();
	}

	/**
	 * Passes an extra true flag to the map that add does not, which is the non-mapping insert the
	 * constructor relies on.
	 */
	public void insert(Chunk chunk) {
		map.add(chunk, NO_VAL, false, true);
	}

	/**
	 * Remove a chunk from this chunkset's contents.
	 *
	 * @param chunk
	 *            the chunk to be removed
	 */
	public void remove(Chunk chunk) {
		remove(chunk, false);
	}

	/**
	 * When returnIntersection is true, the returned collection holds the parts of the stored
	 * chunks that overlapped the removed chunk.
	 */
	public Collection<Chunk> remove(Chunk chunk, boolean returnIntersection) {
		return map.remove(chunk, returnIntersection);
	}

	public Collection<Chunk> remove(Collection<Chunk> chunks, boolean returnIntersection) {
		return map.remove(chunks, returnIntersection);
	}

	public void add(Chunk chunk) {
		map.add(chunk, NO_VAL, false);
	}

	public void add(ChunkSet set) {
		map.add(set.map);
	}

	public void add(Collection<Chunk> chunks) {
		for (Chunk chunk : chunks) {
			add(chunk);
		}
	}

	public Collection<Chunk> getChunks(Collection<Chunk> c) {
		return map.getChunks(c);
	}

	public int[] getMaxVals() {
		return map.getMaxVals();
	}

	/**
	 * Returns the number of grid cells covered by a chunkset.
	 *
	 * @return the count of Crossings
	 */
	public long getCrossingCount() {
		return map.getCrossingCount();
	}

	/**
	 * Get the number of individual chunks in this data set, which is the
	 * equivalent of <code>ChunkMap.size()</code>
	 */
	public int size() {
		return map.size();
	}

	/**
	 * Numbers are formatted with the default locale, so digit grouping in the output depends on
	 * the platform locale.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(128);
		NumberFormat nf = NumberFormat.getInstance();

		sb.append(StringUtils.getIdentity(this));
		sb.append("={");

		sb.append("cells=").append(nf.format(getCrossingCount()));
		sb.append(" size=").append(nf.format(map.size()));

		sb.append(" chunks=[");

		Iterator<ChunkMap.MapEntry> itr = map.iterator();
		while (itr.hasNext()) {
			ChunkMap.MapEntry e = itr.next();
			sb.append(e.getKey());
			if (itr.hasNext()) {
				sb.append(", ");
			}
		}

		sb.append("]}");
		return sb.toString();
	}

}
