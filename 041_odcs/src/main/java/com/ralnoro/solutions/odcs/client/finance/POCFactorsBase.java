package com.ralnoro.solutions.odcs.client.finance;

import com.ralnoro.solutions.collections.FastIntMap;
import com.ralnoro.solutions.odcs.client.POCFactors;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.util.NaNConstants;

import java.util.HashMap;

/**
 * A base class for storing a simple double[] in a flat time,org,org map.
 */
public abstract class POCFactorsBase extends POCFactors {
	protected HashMap orgIdToIndexHashMap;
	protected FastIntMap orgIdToIndexMap;
	protected HashMap timeIdToIndexHashMap;
	protected FastIntMap timeIdToIndexMap;

	/**
	 * the number of time members
	 */
	protected int timeSize;

	/**
	 * the number of org members
	 */
	protected int orgSize;

	/**
	 * helper field - the index size of a time plane
	 */
	protected int planeSize;

	/**
	 * the actual factors. The size is timeSize * planeSize, where planeSize is either orgSize^2 or triangular(org) based
	 * on the implementing class
	 */
	protected double[] factors;

	/**
	 * Implementations map three dimension indexes into the flat factors array. Their layout must
	 * match the array size chosen in the subclass constructor.
	 */
	protected abstract int getCompositeIndex(final int timeIndex,
	                                         final int accIndex,
	                                         final int orgIndex);

	public POCFactorsBase() {
	}

	/**
	 * Use this constructor to save the maps at the top level of POCFactors so it doesn't have to be reserialized for
	 * each POC.
	 *
	 * @param timeMap A shared map of timeId to time index
	 * @param timeSize      The number of TIME dimension members
	 * @param orgMap  A shared map of organization unit dim id to org index
	 * @param orgSize       The number of organization unit dimension members
	 */
	protected POCFactorsBase(final HashMap timeMap,
	                         final int timeSize,
	                         final HashMap orgMap,
	                         final int orgSize) {
		// These setters also clear the cached FastIntMaps, so they are rebuilt from the shared
		// HashMaps on first lookup.
		setTimeIdToIndexMap(timeMap, timeSize);
		setOrgIdToIndexMap(orgMap, orgSize);
	}

	public double getFactorById(final MemberID timeId, final MemberID orgId, final MemberID pocId) {
		return (getFactorById(timeId.intValue(), orgId.intValue(), pocId.intValue()));
	}

	public double getFactorById(final int timeId, final int orgId, final int pocId) {
		// An id not in the map returns INVALID_MEMBER_NAN instead of throwing. The check runs for
		// each dimension in turn.
		Integer timeIndex = (Integer) getTimeIdToIndexFastIntMap().get(timeId);
		if (timeIndex == null)
			return NaNConstants.INVALID_MEMBER_NAN;

		Integer orgIndex = (Integer) getOrgIdToIndexFastIntMap().get(orgId);
		if (orgIndex == null)
			return NaNConstants.INVALID_MEMBER_NAN;

		// The POC id is looked up in the org map, because both of the last two axes index
		// organization members.
		Integer accIndex = (Integer) getOrgIdToIndexFastIntMap().get(pocId);
		if (accIndex == null)
			return NaNConstants.INVALID_MEMBER_NAN;

		int cmpIdx = getCompositeIndex(timeIndex, orgIndex, accIndex);
		return (getFactors()[cmpIdx]);
	}

	/**
	 * Sets the factor specified by an index into each dimension array
	 *
	 * @param timeIdx time index
	 * @param accIdx  accounts index
	 * @param orgIdx  organization index
	 * @param factor  the actual value to store at this intersection (time,account,organization)
	 */
	public void setFactorByIndex(final int timeIdx, final int accIdx, final int orgIdx, final double factor) {
		// No id lookup or bounds check happens here. The indexes must already be valid positions,
		// or the array access throws.
		int cmpIdx = getCompositeIndex(timeIdx, accIdx, orgIdx);
		getFactors()[cmpIdx] = factor;
	}

	public double[] getFactors() {
		return this.factors;
	}

	public final void setFactors(final double[] factors) {
		this.factors = factors;
	}

	/**
	 * Get the map of org id to org index.
	 *
	 * @return the org id to index map
	 */
	public HashMap getOrgIdToIndexMap() {
		return this.orgIdToIndexHashMap;
	}

	/**
	 * Set the map of org id to org index.  The FastIntMap containing the
	 * Org id index will be lazy initalized.
	 *
	 * @param orgIdToIndexMap the org id to index map
	 */
	public void setOrgIdToIndexMap(final HashMap orgIdToIndexMap) {
		this.orgIdToIndexHashMap = orgIdToIndexMap;
		// Setting a new HashMap drops the cached FastIntMap. Without this, lookups would keep
		// using the old mapping.
		this.orgIdToIndexMap = null;
	}

	public int getOrgIdToIndexMapSize() {
		return this.orgSize;
	}

	public void setOrgIdToIndexMapSize(final int size) {
		this.orgSize = size;
	}

	/**
	 * Set the map of org id to org index.  The FastIntMap containing the
	 * Org id index will be lazy initalized.
	 *
	 * @param orgIdToIndexMap the org id to index map
	 * @param size            the total size of the map
	 */
	public final void setOrgIdToIndexMap(final HashMap orgIdToIndexMap, final int size) {
		setOrgIdToIndexMap(orgIdToIndexMap);
		setOrgIdToIndexMapSize(size);
	}

	/**
	 * Get the map of time id to time index.
	 *
	 * @return the time id to index map
	 */
	public HashMap getTimeIdToIndexMap() {
		return this.timeIdToIndexHashMap;
	}

	/**
	 * Set the map of time id to time index.  The FastIntMap containing the time
	 * id index will be lazy initalized.
	 *
	 * @param timeIdToIndexMap the time id to index map
	 */
	public void setTimeIdToIndexMap(final HashMap timeIdToIndexMap) {
		this.timeIdToIndexHashMap = timeIdToIndexMap;
		// Setting a new HashMap drops the cached FastIntMap, so a stale time mapping is never
		// used.
		this.timeIdToIndexMap = null;
	}

	/**
	 * Get the size of the array that represents the time dimension.
	 *
	 * @return int - the size of the array that represents the time dimension.
	 */
	public int getTimeIdToIndexMapSize() {
		return this.timeSize;
	}

	/**
	 * Set the size of the array that represents the time dimension.
	 *
	 * @param size - the size of the array that represents the time dimension.
	 */
	public void setTimeIdToIndexMapSize(final int size) {
		this.timeSize = size;
	}

	/**
	 * Set the map of time id to time index.  The FastIntMap containing the time
	 * id index will be lazy initalized.
	 *
	 * @param timeIdToIndexMap the time id to index map
	 * @param timeSize         the size of the array that represents the time dimension.
	 */
	public final void setTimeIdToIndexMap(final HashMap timeIdToIndexMap, final int timeSize) {
		setTimeIdToIndexMap(timeIdToIndexMap);
		setTimeIdToIndexMapSize(timeSize);
	}

	/**
	 * @return Returns the time mapped into a FastIntMap for faster access.
	 */
	public FastIntMap getTimeIdToIndexFastIntMap() {
		if (this.timeIdToIndexMap == null) {
			// Built lazily from the HashMap on first use and then reused. Editing the HashMap in
			// place after this is not seen until the map is set again.
			this.timeIdToIndexMap = FastIntMap.create(this.timeIdToIndexHashMap);
		}

		return this.timeIdToIndexMap;
	}

	/**
	 * @return Returns the org mapped into a FastIntMap for faster access.
	 */
	public FastIntMap getOrgIdToIndexFastIntMap() {
		if (this.orgIdToIndexMap == null) {
			// Built lazily and cached, the same way as the time map.
			this.orgIdToIndexMap = FastIntMap.create(this.orgIdToIndexHashMap);
		}

		return this.orgIdToIndexMap;
	}
}
