package com.ralnoro.solutions.odcs.fact;

import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.query.CubeFactInfo;
import com.ralnoro.solutions.odcs.query.QueryCube;

import java.io.Serializable;
import java.util.Set;

/**
 * Interface associated with Fact Lists to get the Compressed List
 * associated with a FactList and allow clearing underlying and
 * encapsulated sub-lists.
 */
public interface CompressedList extends Serializable {
	
	/** Adds the given keys and their values to this CompressedList.
	 */
	public void add(int[][] keys, double[] vals);

	/**
	 * Implementations may refuse this; CompressedListAdditional throws
	 * UnsupportedOperationException.
	 */
	public void clear();
	
	/**
	 * Returns the number of member/code keys stored in this CompressedList.
	 * @return the number of member/code keys stored in this CompressedList.
	 */
	public int size();
	
	/**
	 * Returns a list of filtered members based on the query filters for this list.
	 * @param queryCube
	 * @param factInfo
	 * @param queryCubeIdxMappings
	 * @param members
	 * @param factSetIdx
	 * @param compressedIdxs
	 * @return an iterator of facts filtered by the query cube's filters.
	 */
	public FactListIterator getIndexedFactListIterator(QueryCube queryCube, CubeFactInfo factInfo, int[] queryCubeIdxMappings, Set<Integer>[] members, int factSetIdx, final CompressedIdxs compressedIdxs);

	public FactListIterator getNonIndexedFactListIterator();

	/**
	 * Not required to return a distinct object; CompressedListAdditional returns itself.
	 */
	public CompressedList quickClone();
	
	/**
	 * Mutable and immutable versions identify the state a delta is taken from and applied to.
	 */
	public long getMutableVersion();
	public void setMutableVersion(long mutableVersion);
	
	public long getImmutableVersion();
	public void setImmutableVersion(long immutableVersion);
	
	public void setDimensionMemberCount(int[] dimensionMemberCounts);

	/**
	 * True when stored keys carry member ids alongside the facts.
	 */
	public boolean includeIds();
	
	/**
	 * 
	 * @param myImmutableVer - the immutableVersion of the source fact list to create the delta from.
	 * @param myMutableVer - the mutableVersion of the source fact list to create the delta from.
	 * @param forceFullDelta - set to true to always return a full compressed list otherwise the underlying work is done to make 
	 * this a delta (over and above a full) if possible.
	 * 
	 * @return a delta of the source Compressed List relative to the given immutableVersion and mutableVersion.
	 */
	public CompressedList getDelta(long myImmutableVer, long myMutableVer, boolean forceFullDelta);
	
	/**
	 * Applies a delta and returns the updated Compressed List.
	 * 
	 * @param delta - incremental CompressedList to apply.
	 * @return the updated list with a the given delta applied to it.
	 */
	public CompressedList applyDelta(CompressedList delta);

	public void setFactSetID(FactSetID id);
	
	public void setSaveMutableHistory(boolean saveMutableHistory);
}
