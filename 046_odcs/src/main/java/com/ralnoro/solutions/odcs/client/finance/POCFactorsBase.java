/*
 * Holds a flat array of doubles indexed by a time index and two org indexes, with subclasses
 * deciding the layout through getCompositeIndex and the plane size. Lookups by id first map each
 * id to an index through a HashMap. That map is copied on first use into a FastIntMap, which is
 * then reused. Setting a new HashMap drops the cached copy so the next lookup rebuilds it.
 * Subclass constructors call the mapping constructor, then set planeSize and allocate factors,
 * which must all happen before any get or set.
 */
package com.ralnoro.solutions.odcs.client.finance;

import com.ralnoro.solutions.collections.FastIntMap;
import com.ralnoro.solutions.odcs.client.POCFactors;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.util.NaNConstants;

import java.util.HashMap;

public abstract class POCFactorsBase extends POCFactors
{
	/**
	 * Maps one time index and two org indexes to a position in factors; no bounds checks are made
	 * before the array access.
	 */
	protected abstract int getCompositeIndex(int timeIndex, int node1Index, int node2Index);

	/**
	 * The HashMap is the source, and the FastIntMap is a lazy copy of it; its values are cast to
	 * Integer when read.
	 */
	protected HashMap orgIdToIndexHashMap;
	protected FastIntMap orgIdToIndexMap;
	protected HashMap timeIdToIndexHashMap;
	protected FastIntMap timeIdToIndexMap;

	protected int orgSize;
	protected int timeSize;
	/**
	 * Left at zero by the base class; subclass constructors set it before allocating factors.
	 */
	protected int planeSize;
	protected double factors[];

	/****************************************************************
	 *
	 * Constructors:
	 * the empty constructor leaves maps and factors to be set later
	 *
	 ***************************************************************/
	public POCFactorsBase() {}

	protected POCFactorsBase(
		HashMap timeIdToIndexHashMap, int timeSize,
		HashMap orgIdToIndexHashMap, int orgSize)
	{
		setTimeIdToIndexMap(timeIdToIndexHashMap, timeSize);
		setOrgIdToIndexMap(orgIdToIndexHashMap, orgSize);
	}

	/* instance methods ========================================*/

	@Override
	public double getFactorById(MemberID timeMemb, MemberID m1, MemberID m2)
	{
		// Unwraps each MemberID to its int and uses the int lookup.
		return getFactorById(timeMemb.intValue(), m1.intValue(), m2.intValue());
	}

	@Override
	public double getFactorById(int timeNode, int nodeID1, int nodeID2)
	{
		Integer timeIndex = (Integer) getTimeIdToIndexFastIntMap().get(timeNode);
		// An unknown time, row or org id returns INVALID_MEMBER_NAN instead of throwing.
		if(timeIndex == null) return NaNConstants.INVALID_MEMBER_NAN;

		Integer index1 = (Integer) getOrgIdToIndexFastIntMap().get(nodeID1);
		if(index1 == null) return NaNConstants.INVALID_MEMBER_NAN;

		Integer index2 = (Integer) getOrgIdToIndexFastIntMap().get(nodeID2);
		if(index2 == null) return NaNConstants.INVALID_MEMBER_NAN;

		int location = getCompositeIndex(timeIndex, index1, index2);
		return getFactors()[location];
	}

	public void setFactorByIndex(int timeIndex, int node1Index, int node2Index, double iceFactor)
	{
		// Takes indexes rather than ids, so it skips the maps; the caller must keep each index
		// within its size.
		int location = getCompositeIndex(timeIndex, node1Index, node2Index);
		getFactors()[location] = iceFactor;
	}

	public double[] getFactors()
	{
		return factors;
	}

	public final void setFactors(double[] factors)
	{
		// Keeps the array it is given; its length should be at least planeSize times timeSize.
		this.factors = factors;
	}

	public HashMap getOrgIdToIndexMap()
	{
		return orgIdToIndexHashMap;
	}

	public void setOrgIdToIndexMap(HashMap idToIndexMap)
	{
		this.orgIdToIndexHashMap = idToIndexMap;
		this.orgIdToIndexMap = null;
	}

	public int getOrgIdToIndexMapSize()
	{
		return orgSize;
	}

	public void setOrgIdToIndexMapSize(int orgSize)
	{
		// Only records the size; factors and planeSize are not recomputed.
		this.orgSize = orgSize;
	}

	public final void setOrgIdToIndexMap(HashMap idToIndexMap, int orgSize)
	{
		setOrgIdToIndexMap(idToIndexMap);
		setOrgIdToIndexMapSize(orgSize);
	}

	public HashMap getTimeIdToIndexMap()
	{
		return timeIdToIndexHashMap;
	}

	public void setTimeIdToIndexMap(HashMap timeIdToIndexMap)
	{
		this.timeIdToIndexHashMap = timeIdToIndexMap;
		this.timeIdToIndexMap = null;
	}

	public int getTimeIdToIndexMapSize()
	{
		return timeSize;
	}

	public void setTimeIdToIndexMapSize(int timeSize)
	{
		this.timeSize = timeSize;
	}

	public final void setTimeIdToIndexMap(HashMap timeIdToIndexMap, int timeSize)
	{
		setTimeIdToIndexMap(timeIdToIndexMap);
		setTimeIdToIndexMapSize(timeSize);
	}

	public FastIntMap getTimeIdToIndexFastIntMap()
	{
		// Built on first use and not synchronized, so two threads may each build a copy.
		if(timeIdToIndexMap == null)
		{
			timeIdToIndexMap = FastIntMap.create(timeIdToIndexHashMap);
		}
		return timeIdToIndexMap;
	}

	public FastIntMap getOrgIdToIndexFastIntMap()
	{
		if(orgIdToIndexMap == null)
		{
			orgIdToIndexMap = FastIntMap.create(orgIdToIndexHashMap);
		}
		return orgIdToIndexMap;
	}
}
