/*
 * Keeps a set of Chunks by storing each one as a key of a ChunkMap, with one shared placeholder as
 * every value, so all queries and updates are handed to that map. Constructors either take
 * explicit per-dimension maxima, size the map from a single chunk, or build the map from another
 * set's map. Removal returns whatever collection the map produces. toString reports the map's
 * crossing-cell count, its size and every key.
 */
package com.ralnoro.solutions.odcs.collections;

import com.ralnoro.solutions.odcs.util.StringUtils;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * <code>ChunkSet</code> is a set of {@link Chunk}s, backed by a
 * {@link ChunkMap} whose entries carry no values.
 */
public final class ChunkSet implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Single placeholder stored as the value of every entry, so only the keys carry meaning.
	 */
	private static final Object NO_VAL = new Object();

	final ChunkMap map;

	public ChunkSet(final int[] maxVals, final IndexMapper indexMapper) {
		this.map = ChunkMap.Factory.newMap(maxVals, indexMapper);
	}

	/**
	 * Uses each dimension's high value from the chunk as the map's maximum for that dimension,
	 * then inserts the chunk. width must not exceed the length of chunk.idxSets.
	 */
	public ChunkSet(Chunk chunk, int width, IndexMapper indexMapper) {
		final int[] maxVals = new int[width];
		for (int i = 0; i < width; ++i) {
			maxVals[i] = chunk.idxSets[i].getHighValue();
		}
		this.map = ChunkMap.Factory.newMap(maxVals, width, indexMapper);
		insert(chunk);
	}

	/**
	 * The new map is produced by the factory from the given set's map.
	 */
	public ChunkSet(final ChunkSet set) {
		this.map = ChunkMap.Factory.newMap(set.map);
	}

	public boolean isEmpty() {
		return map.isEmpty();
	}

	/**
	 * Differs from add only by the extra true argument to map.add; how that changes insertion is
	 * decided by ChunkMap.
	 */
	public void insert(final Chunk chunk) {
		map.add(chunk, NO_VAL, false, true);
	}

	public void remove(final Chunk chunk) {
		remove(chunk, false);
	}

	/**
	 * wantsIntersection is passed unchanged to the map, and the map's result is returned as is.
	 */
	public Collection remove(final Chunk chunk, boolean wantsIntersection) {
		final Collection tmp = map.remove(chunk, wantsIntersection);
		return tmp;
	}

	public Collection remove(final Collection chunks, boolean wantsIntersection) {
		final Collection tmp = map.remove(chunks, wantsIntersection);
		return tmp;
	}

	public void add(final Chunk chunk) {
		map.add(chunk, NO_VAL, false);
	}

	public void add(final ChunkSet set) {
		map.add(set.map);
	}

	/**
	 * Each element is cast to Chunk, so a non-Chunk element throws ClassCastException after the
	 * earlier elements have already been added.
	 */
	public void add(final Collection chunks) {
		final Iterator itr = chunks.iterator();
		while (itr.hasNext()) {
			final Chunk chunk = (Chunk) itr.next();
			add(chunk);
		}
	}

	public Collection getChunks(final Collection c) {
		return map.getChunks(c);
	}

	public int[] getMaxVals() {
		return map.getMaxVals();
	}

	/**
	 * Returns exact count of crossing cells contained in this set.
	 * 
	 * @return exact count of crossing cells contained in this set.
	 */
	public long getCrossingCount() {
		return map.getCrossingCount();
	}

	/**
	 * Returns count of individual <code>Chunk</code>s in this set.
	 * 
	 * @return count of individual <code>Chunk</code>s in this set.
	 */
	public int size() {
		return map.size();
	}

	public String toString() {
		final StringBuffer sb = new StringBuffer(128);
		// Default-locale formatting groups digits, so a count of 12345 prints as "12,345" in an
		// English locale.
		final NumberFormat nf = NumberFormat.getInstance();
		sb.append(StringUtils.getIdentity(this));
		sb.append("={cells=").append(nf.format(getCrossingCount()));
		sb.append(" size=").append(nf.format(map.size()));
		sb.append(" chunks=[");
		final Iterator itr = map.iterator();
		while (itr.hasNext()) {
			final Map.Entry e = (Map.Entry) itr.next();
			sb.append(e.getKey());
			if (itr.hasNext()) {
				sb.append(", ");
			}
		}
		sb.append("]}");
		return sb.toString();
	}

	/**
	 * Wraps an iterator over ChunkMap.MapEntry objects and returns each entry's chunk; remove goes
	 * to the wrapped iterator.
	 */
	private static final class SetIterator implements Iterator {
		private final Iterator itr;

		SetIterator(final Iterator itr) {
			this.itr = itr;
		}

		public boolean hasNext() {
			return itr.hasNext();
		}

		public Object next() {
			final ChunkMap.MapEntry e = (ChunkMap.MapEntry) itr.next();
			return e.getChunk();
		}

		public void remove() {
			itr.remove();
		}
	}
}
