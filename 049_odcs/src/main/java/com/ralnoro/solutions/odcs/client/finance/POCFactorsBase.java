package com.ralnoro.solutions.odcs.client.finance;

import com.ralnoro.solutions.collections.FastIntMap;
import com.ralnoro.solutions.odcs.client.POCFactors;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.util.NaNConstants;

import java.util.HashMap;

/**
 * This class embodies functionality supporting POC correlation matrix like data.
 * This class is not a row and column sliceable set of data. Access is by
 * keys. The time dimension is keyed by time members. The
 * other 2 dimensions are both keyed by org node members but both dims use the
 * same org node member set.
 */
public abstract class POCFactorsBase extends POCFactors {
	/**
	 * Only the HashMaps and sizes carry the mapping; each FastIntMap is rebuilt from its HashMap
	 * on first use.
	 */
	private final static long serialVersionUID = 1L;
	protected HashMap<Integer, Integer> orgIdToIndexHashMap;
	/**
	 * Built lazily from orgIdToIndexHashMap and set back to null whenever that map is replaced.
	 */
	protected FastIntMap orgIdToIndexMap;
	protected HashMap<Integer, Integer> timeIdToIndexHashMap;
	protected FastIntMap timeIdToIndexMap;
	protected int orgSize;
	protected int timeSize;
	/** variable: plane size */
	protected int planeSize;
	/** variable: a one dimension storage of the factor planes of all time slices */
	protected double[] factors;

	/** Maps a time index and two org node indexes to a position in the factors array. */
	protected abstract int getCompositeIndex(int timeNodeIndex, int nodeIndex, int nodeIndex2);

	/** constructor no params */
	public POCFactorsBase() {
	}
	/** constructor */
	protected POCFactorsBase(HashMap<Integer, Integer> timeIdToIndexHashMap, int timeSize, HashMap<Integer, Integer> orgIdToIndexHashMap, int orgSize) {
		// The time map is set before the org map. Neither setter reads planeSize, so the subclass
		// can fill planeSize and the factors array after this constructor returns.
		setTimeIdToIndexMap(timeIdToIndexHashMap, timeSize);
		setOrgIdToIndexMap(orgIdToIndexHashMap, orgSize);
	}
	/** {@inheritDoc} */
	@Override
	public double getFactorById(final MemberID timeMember, final MemberID orgMember1, final MemberID orgMember2) {
		return getFactorById(timeMember.intValue(), orgMember1.intValue(), orgMember2.intValue());
	}
	/** {@inheritDoc} */
	@Override
	public double getFactorById(final int timeNodeId, final int nodeID1, final int nodeID2) {
		// Ids that are not in a map return the invalid member NaN rather than throwing, so callers
		// must check for NaN.
		final Integer timeNodeIndex = (Integer) getTimeIdToIndexFastIntMap().get(timeNodeId);
		if (timeNodeIndex == null)
			return NaNConstants.INVALID_MEMBER_NAN;
		final Integer nodeIndex = (Integer) getOrgIdToIndexFastIntMap().get(nodeID1);
		if (nodeIndex == null)
			return NaNConstants.INVALID_MEMBER_NAN;
		final Integer nodeIndex2 = (Integer) getOrgIdToIndexFastIntMap().get(nodeID2);
		if (nodeIndex2 == null)
			return NaNConstants.INVALID_MEMBER_NAN;
		// Indexes that come from the maps are in range as long as the maps agree with the sizes
		// used to allocate the factors array.
		final int location = getCompositeIndex(timeNodeIndex.intValue(), nodeIndex.intValue(), nodeIndex2.intValue());
		return getFactors()[location];
	}
	/** Sets the factor at the given time and org node indexes. */
	public void setFactorByIndex(final int timeNodeIndex, final int nodeIndex, final int nodeIndex2, final double iceFactor) {
		// Unlike the id lookup, the indexes here are not checked. An index outside the plane can
		// write into another time slice, or throw ArrayIndexOutOfBoundsException past the end.
		final int location = getCompositeIndex(timeNodeIndex, nodeIndex, nodeIndex2);
		getFactors()[location] = iceFactor;
	}

	public double[] getFactors() {
		return factors;
	}
	public final void setFactors(double[] factors) {
		this.factors = factors;
	}
	/** Gets the org id to index hash map */
	public HashMap<Integer, Integer> getOrgIdToIndexMap() {
		return orgIdToIndexHashMap;
	}
	/** Sets the org id to index hash map */
	public void setOrgIdToIndexMap(HashMap<Integer, Integer> idToIndexMap) {
		this.orgIdToIndexHashMap = idToIndexMap;
		// Drops the cached FastIntMap so the next lookup rebuilds it from the new map.
		this.orgIdToIndexMap = null;
	}
	/** Gets the org id to index map size */
	public int getOrgIdToIndexMapSize() {
		return orgSize;
	}
	/** Sets the org id to index map size */
	public void setOrgIdToIndexMapSize(final int orgSize) {
		// Changing the size leaves planeSize and the factors array as they are; they were fixed in
		// the constructor.
		this.orgSize = orgSize;
	}
	/** Sets the org id to index hash map and its size */
	public final void setOrgIdToIndexMap(final HashMap<Integer, Integer> idToIndexMap, final int orgSize) {
		setOrgIdToIndexMap(idToIndexMap);
		setOrgIdToIndexMapSize(orgSize);
	}
	/** Gets the time id to index hash map */
	public HashMap<Integer, Integer> getTimeIdToIndexMap() {
		return timeIdToIndexHashMap;
	}
	/** Sets the time id to index hash map */
	public void setTimeIdToIndexMap(HashMap<Integer, Integer> timeIdToIndexMap) {
		this.timeIdToIndexHashMap = timeIdToIndexMap;
		// Drops the cached FastIntMap so the next lookup rebuilds it from the new map.
		this.timeIdToIndexMap = null;
	}
	/** Gets the time id to index map size */
	public int getTimeIdToIndexMapSize() {
		return timeSize;
	}
	/** Sets the time id to index map size */
	public void setTimeIdToIndexMapSize(final int timeSize) {
		this.timeSize = timeSize;
	}
	/** Sets the time id to index hash map and its size */
	public final void setTimeIdToIndexMap(final HashMap<Integer, Integer> timeIdToIndexMap, final int timeSize) {
		setTimeIdToIndexMap(timeIdToIndexMap);
		setTimeIdToIndexMapSize(timeSize);
	}
	/** Gets the time id to index map */
	public FastIntMap getTimeIdToIndexFastIntMap() {
		// Built on first call and reused until setTimeIdToIndexMap clears it.
		if (timeIdToIndexMap == null)
			timeIdToIndexMap = FastIntMap.create(timeIdToIndexHashMap);
		return timeIdToIndexMap;
	}
	/** Gets the org id to index map */
	public FastIntMap getOrgIdToIndexFastIntMap() {
		// Built on first call and reused until setOrgIdToIndexMap clears it.
		if (orgIdToIndexMap == null)
			orgIdToIndexMap = FastIntMap.create(orgIdToIndexHashMap);
		return orgIdToIndexMap;
	}
}
