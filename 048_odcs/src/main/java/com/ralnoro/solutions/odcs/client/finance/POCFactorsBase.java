/*
 * Stores a table of double factors indexed by a time member and a pair of org members, mapping
 * member ids to dense indices through two HashMaps. Each HashMap has a FastIntMap copy that is
 * built lazily on first lookup and dropped whenever the HashMap is replaced, so lookups reflect
 * the latest map. Subclasses choose the array layout through getCompositeIndex. They must set
 * planeSize and the factors array in their constructors, after this class has stored the maps and
 * sizes.
 */
package com.ralnoro.solutions.odcs.client.finance;

import com.ralnoro.solutions.collections.FastIntMap;
import com.ralnoro.solutions.odcs.client.POCFactors;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.util.NaNConstants;

import java.util.HashMap;

public abstract class POCFactorsBase extends POCFactors {
	private static final long serialVersionUID = 1L;

	/**
	 * The keys are prefixed with "org" and "time"
	 * but could actually be any dimensions as long as
	 * they are applied consistently.
	 */
	protected HashMap orgIdToIndexHashMap;
	/**
	 * Lazily built copy of orgIdToIndexHashMap; null means it must be rebuilt on next use.
	 */
	protected FastIntMap orgIdToIndexMap;
	protected HashMap timeIdToIndexHashMap;
	protected FastIntMap timeIdToIndexMap;
	
	protected int orgSize;
	protected int timeSize;
	
	/**
	 * Number of slots per time index, set by the subclass constructor to match its
	 * getCompositeIndex layout.
	 */
	protected int planeSize;

	/**
	 * Contains the factors. To be set by the subclass constructors. 
	 */
	protected double[] factors;
	
	protected abstract int getCompositeIndex(int timeIndex, int index1, int index2);

	public POCFactorsBase() {		
	}
	protected POCFactorsBase(HashMap timeIdToIndexMap, int timeSize, HashMap orgIdToIndexMap,
			int orgSize) {
		setTimeIdToIndexMap(timeIdToIndexMap, timeSize);
		setOrgIdToIndexMap(orgIdToIndexMap, orgSize);
	}
	
	public double getFactorById(MemberID timeMemb, MemberID m1, MemberID m2) {
		return getFactorById(timeMemb.intValue(), m1.intValue(), m2.intValue());
	}

	public double getFactorById(int timeNode, int nodeID1, int nodeID2) {
		// Any id absent from its map makes the whole lookup return INVALID_MEMBER_NAN instead of
		// throwing, checking the time id first and then each org id.
		Integer timeIndex = (Integer)getTimeIdToIndexFastIntMap().get(timeNode);
		if (timeIndex == null) return NaNConstants.INVALID_MEMBER_NAN;
		Integer index1 = (Integer)getOrgIdToIndexFastIntMap().get(nodeID1);
		if (index1 == null) return NaNConstants.INVALID_MEMBER_NAN;
		Integer index2 = (Integer)getOrgIdToIndexFastIntMap().get(nodeID2);
		if (index2 == null) return NaNConstants.INVALID_MEMBER_NAN;

		// Indices are not range-checked here, so the values in the maps must stay below the sizes
		// the factors array was allocated with.
		int location = getCompositeIndex ( timeIndex.intValue(), index1.intValue(), index2.intValue() );

		return getFactors()[location];
	}

	/**
	 * Takes dense indices rather than member ids, so it skips the map lookups entirely.
	 */
	public void setFactorByIndex(int timeIndex, int node1Index, int node2Index, double iceFactor) {
		int location = getCompositeIndex(timeIndex, node1Index, node2Index);
		getFactors()[location] = iceFactor;
	}
	public double[] getFactors() {
		return factors;
	}
	public final void setFactors(double[] factors) {
		this.factors = factors;
	}

	public HashMap getOrgIdToIndexMap() {
		return orgIdToIndexHashMap;
	}
	
	public void setOrgIdToIndexMap(HashMap idToIndexMap) {
		this.orgIdToIndexHashMap = idToIndexMap;
		this.orgIdToIndexMap = null;
	}
	
	public int getOrgIdToIndexMapSize() {
		return orgSize;
	}
	
	public void setOrgIdToIndexMapSize(int orgSize) {
		this.orgSize = orgSize;
	}
	
	public final void setOrgIdToIndexMap(HashMap idToIndexMap, int orgSize) {
		setOrgIdToIndexMap(idToIndexMap);
		setOrgIdToIndexMapSize(orgSize);
	}
	
	public HashMap getTimeIdToIndexMap() {
		return timeIdToIndexHashMap;
	}
	
	public void setTimeIdToIndexMap(HashMap timeIdToIndexMap) {
		this.timeIdToIndexHashMap = timeIdToIndexMap;
		this.timeIdToIndexMap = null;
	}
	
	public int getTimeIdToIndexMapSize() {
		return timeSize;
	}
	
	public void setTimeIdToIndexMapSize(int timeSize) {
		this.timeSize = timeSize;
	}
	
	public final void setTimeIdToIndexMap(HashMap timeIdToIndexMap, int timeSize) {
		setTimeIdToIndexMap(timeIdToIndexMap);
		setTimeIdToIndexMapSize(timeSize);
	}

	public FastIntMap getTimeIdToIndexFastIntMap() {
		if (timeIdToIndexMap == null) {
			timeIdToIndexMap = FastIntMap.create(timeIdToIndexHashMap);
		}
		return timeIdToIndexMap;
	}

	public FastIntMap getOrgIdToIndexFastIntMap() {
		if (orgIdToIndexMap == null) {
			orgIdToIndexMap = FastIntMap.create(orgIdToIndexHashMap);
		}
		return orgIdToIndexMap;
	}
}
