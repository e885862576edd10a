/*
 * A read-only list of facts that also carry object type ids and object ids. It is backed either by
 * an in-memory ArrayList or by a fact file name, whose facts come from FactWithIdsCache each time
 * an iterator is made. Adding, compressing, deltas and the version setters all throw, and
 * factIterator is unsupported.
 */
package com.ralnoro.solutions.odcs.fact;

import com.ralnoro.solutions.odcs.client.model.FactSetID;

import java.util.ArrayList;
import java.util.Iterator;

public final class CompressedListWithIds implements CompressedList{
	private final ArrayList list;

	protected String listFileName;

	private long mutableVersion;
	
	private long immutableVersion;

	/**
	 * Set at construction from the list's size or the given count; nothing in this class changes
	 * it later.
	 */
	protected int size;
	
	public CompressedListWithIds(ArrayList list){
		this(list,-1,-1);
	}
	
	/**
	 * The list is kept as passed in, not copied.
	 */
	public CompressedListWithIds(ArrayList list, long mutableVersion, long immutableVersion){
		this.list = list;
		this.size = list.size();
		this.mutableVersion = mutableVersion;
		this.immutableVersion = immutableVersion;
	}
	
	/**
	 * In the file-backed form nothing is read here; the facts are fetched only when an iterator is
	 * created. Both versions are -1.
	 */
	public CompressedListWithIds(String listFileName, int size){
		this.list = null;
		this.listFileName = listFileName;
		this.size = size;
		this.mutableVersion = -1;
		this.immutableVersion = -1;
	}
	
	public void add(short[][] memberIds, double[] value) {
		throw new IllegalArgumentException();
	}

	public void compress() {
		throw new IllegalArgumentException();
	}

	public CompressedList getDelta(long immutableVer, long mutableVer) {
		throw new IllegalArgumentException();
	}

	public CompressedList applyDelta(CompressedList delta) {
		throw new IllegalArgumentException();
	}

	/**
	 * The file form only drops the file name and leaves the file alone.
	 */
	public void clear() {
		if(list != null){
			list.clear();
		}else{
			listFileName = null;
		}
	}

	public int size() {
		return size;
	}

	public FactIterator factIterator(CompressedFact fact) {
		throw new UnsupportedOperationException();
	}


	public Iterator iterator() {
		if(list != null){
			return list.iterator();
		}else{
			return new WithIdsFileIterator();
		}
	}

	/**
	 * ArrayList.clone copies only the list, so the clone shares the fact objects. Its versions
	 * revert to -1.
	 */
	public CompressedList quickClone() {
		if(list != null){
			return new CompressedListWithIds((ArrayList)list.clone());
		}else{
			throw new UnsupportedOperationException();
		}
		
		
	}


	public static CompressedListInitializer getInitializer(int numberDims,
			int size, CompressedIdxs compressedIdxs,FactSetID factSetId, String key) {
		return new WithIdsInitializer(numberDims,size,compressedIdxs,factSetId, key);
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
	 * Holds strong references to the cached arrays, so the cache's soft reference cannot release
	 * them while this iterator is in use. next returns the same working fact each time and does
	 * not check bounds, so call hasNext first.
	 */
	class WithIdsFileIterator implements Iterator {

		private int count = 0;
		private CompressedFactWithIds workingFact = new CompressedFactWithIds();

		private short[][] membersIdx;
		private double[] values;
		private int[] objectTypeId;
		private int[] objectId;

		WithIdsFileIterator() {
			FactWithIdsCache.FactFileReader ffr = FactWithIdsCache.getFactFileReader(listFileName);
			FactWithIdsCache.CachedFactsWithIds cachedFacts = ffr.getCachedFacts();
			membersIdx = cachedFacts.members;
			values = cachedFacts.values;
			objectTypeId = cachedFacts.objectTypeId;
			objectId = cachedFacts.objectId;
		}

		public boolean hasNext() {
			return count < values.length;
		}

		public Object next() {
			workingFact.memberIdxs = membersIdx[count];
			workingFact.value = values[count];
			workingFact.objectId = objectId[count];
			workingFact.objectTypeId = objectTypeId[count];
			count++;
			return workingFact;
		}

		public void remove() {
			throw new UnsupportedOperationException();
		}
	}

	

}
