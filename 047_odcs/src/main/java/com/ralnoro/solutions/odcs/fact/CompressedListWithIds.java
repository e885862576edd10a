/*
 * Holds a read-only set of facts that carry ids, either as an in-memory ArrayList or as the name
 * of a fact file plus a fact count. Whether list is null decides the mode for clear, quickClone
 * and getActualIterator. Iteration is the only way to read facts: the list mode walks the list,
 * and the file mode pulls parallel arrays from FactWithIdsCache by listFileName. Adding facts,
 * compressing, deltas and the version and fact-set setters all throw IllegalArgumentException, and
 * both iterator paths ignore query indexing.
 */
package com.ralnoro.solutions.odcs.fact;

import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.query.CubeFactInfo;
import com.ralnoro.solutions.odcs.query.QueryCube;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

@SuppressWarnings("serial")
public final class CompressedListWithIds implements CompressedList {
	final static org.apache.log4j.Logger logger = Logger
			.getLogger(CompressedListWithIds.class);

	/**
	 * Null in file mode; otherwise the caller's own list object is kept, because the constructor
	 * stores the reference without copying it.
	 */
	private final ArrayList<CompressedFact> list;
	protected String listFileName;
	private long mutableVersion;
	private long immutableVersion;
	/**
	 * Fixed at construction: list.size() at that moment, or the count given with the file name;
	 * clear does not change it.
	 */
	protected int size;

	/**
	 * Versions default to -1 when none are given.
	 */
	public CompressedListWithIds(ArrayList<CompressedFact> list) {
		this(list, -1, -1);
	}

	public CompressedListWithIds(ArrayList<CompressedFact> list,
			long mutableVersion, long immutableVersion) {
		this.list = list;
		this.size = list.size();
		this.mutableVersion = mutableVersion;
		this.immutableVersion = immutableVersion;
	}

	/**
	 * File mode: the file is not opened here but on the first iteration, through FactWithIdsCache.
	 */
	public CompressedListWithIds(String listFileName, int size) {
		this.list = null;
		this.listFileName = listFileName;
		this.size = size;
		this.mutableVersion = -1;
		this.immutableVersion = -1;
	}

	public void add(int[][] memberIds, double[] value) {
		throw new IllegalArgumentException();
	}

	public void compress() {
		throw new IllegalArgumentException();
	}

	public CompressedList getDelta(long immutableVersion, long mutableVersion,
			boolean forceFullDelta) {
		throw new IllegalArgumentException();
	}

	public CompressedList applyDelta(CompressedList delta) {
		throw new IllegalArgumentException();
	}

	/**
	 * In list mode this empties the caller's list object; in file mode it only drops the file
	 * name.
	 */
	public void clear() {
		if (this.list != null)
			this.list.clear();
		else
			this.listFileName = null;
	}

	public int size() {
		return this.size;
	}

	/**
	 * ArrayList.clone is shallow, so the clone shares the CompressedFact objects, and it gets
	 * versions -1 through the one-argument constructor.
	 */
	public CompressedList quickClone() {
		if (this.list != null)
			return new CompressedListWithIds((ArrayList<CompressedFact>) list
					.clone());

		throw new UnsupportedOperationException();
	}

	public static CompressedListInitializer getInitializer(int numberDims,
			int size, CompressedIdxs compressedIdxs, FactSetID factSetId,
			String bucketKey) {

		return new WithIdsInitializer(numberDims, size, compressedIdxs,
				factSetId, bucketKey);
	}

	public long getMutableVersion() {
		return mutableVersion;
	}

	public void setMutableVersion(long mutableVersion) {
		throw new IllegalArgumentException();
	}

	public long getImmutableVersion() {
		return immutableVersion;
	}

	public void setImmutableVersion(long immutableVersion) {
		throw new IllegalArgumentException();
	}

	public boolean includeIds() {
		return true;
	}

	/**
	 * idx starts at -1, so after each next it is the 0-based position of the fact just returned
	 * and processed equals idx + 1. size reads the live list rather than the outer size field.
	 */
	class ArrayListFactListIterator extends FactListIterator {
		private List<CompressedFact> list = null;
		private Iterator<CompressedFact> iter = null;
		private int processed;
		private int idx;

		public ArrayListFactListIterator(List<CompressedFact> list) {
			this.list = list;
			iter = list.iterator();
			processed = 0;
			idx = -1;
		}

		public boolean hasNext() {
			return iter.hasNext();
		}

		public CompressedFact next() {
			processed++;
			idx++;
			return iter.next();
		}

		public int processed() {
			return processed;
		}

		public int idx() {
			return idx;
		}

		public int size() {
			return list.size();
		}
	}

	/**
	 * Walks the cached parallel arrays by position, so the fact count comes from values.length,
	 * not from the outer size field.
	 */
	class WithIdsFileFactListIterator extends FactListIterator {

		private int count;
		/**
		 * One instance is overwritten and returned by every next call, so a caller must copy any
		 * fact it keeps before calling next again.
		 */
		private CompressedFactWithIds workingFact;
		private int[][] membersIdx;
		private double[] values;
		private int[] objectTypeId; // type id of the object that created the
									// fact
		private int[] objectId; // id of the object that created the fact
		private String[] userIDs; // user ID of the person who created the fact
		private long[] timestamps; // time that fact was created

		private int processed;
		private int idx;

		/**
		 * The arrays are pulled from the cache once and held in fields, so this iterator keeps
		 * using them even if the cache's soft reference is cleared and the file is reloaded for a
		 * later iterator.
		 */
		WithIdsFileFactListIterator() {
			count = 0;
			workingFact = new CompressedFactWithIds();
			FactWithIdsCache.CachedFactsWithIds cachedFacts = FactWithIdsCache
					.getFactFileReader(listFileName).getCachedFacts();
			this.membersIdx = cachedFacts.members;
			this.values = cachedFacts.values;
			this.objectTypeId = cachedFacts.objectTypeId;
			this.objectId = cachedFacts.objectId;
			this.userIDs = cachedFacts.userIDs;
			this.timestamps = cachedFacts.timestamps;

			processed = 0;
			idx = -1;
		}

		public boolean hasNext() {
			return count < values.length;
		}

		/**
		 * No hasNext check: calling past the end throws ArrayIndexOutOfBoundsException from the
		 * array reads.
		 */
		public CompressedFact next() {
			workingFact.memberIdxs = membersIdx[count];
			workingFact.value = values[count];
			workingFact.objectId = objectId[count];
			workingFact.objectTypeId = objectTypeId[count];
			workingFact.userID = userIDs[count];
			workingFact.timestamp = timestamps[count];

			count++;
			processed++;
			idx++;

			return workingFact;
		}

		public int processed() {
			return processed;
		}

		public int idx() {
			return idx;
		}

		public int size() {
			return values.length;
		}
	}

	/**
	 * Member counts are not used by this list, so the call is accepted and ignored.
	 */
	@Override
	public void setDimensionMemberCount(int[] dimensionMemberCount) {
		// do nothing
	}

	@Override
	public void setFactSetID(FactSetID fsId) {
		throw new IllegalArgumentException();
	}

	@Override
	public void setSaveMutableHistory(boolean b) {
		throw new IllegalArgumentException();
	}

	/**
	 * A null list means the facts live in the file named by listFileName.
	 */
	public FactListIterator getActualIterator() {
		if (list != null)
			return new ArrayListFactListIterator(list);

		// if there is no list then there is a file
		return new WithIdsFileFactListIterator();
	}

	public FactListIterator getNonIndexedFactListIterator() {
		return getActualIterator();
	}

	/**
	 * The query arguments are ignored and every fact is visited, so callers must still filter
	 * facts by member.
	 */
	public FactListIterator getIndexedFactListIterator(QueryCube queryCube,
			CubeFactInfo factInfo, int[] queryCubeIdxMappings,
			Set<Integer>[] members, int factSetIdx, CompressedIdxs compressedIdxs) {
		// no indices for compressed list with id
		return getActualIterator();
	}
}
