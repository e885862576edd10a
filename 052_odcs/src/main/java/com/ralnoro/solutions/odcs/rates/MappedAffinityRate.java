package com.ralnoro.solutions.odcs.rates;

import com.ralnoro.solutions.odcs.util.SimpleDualMap;

import java.util.Iterator;
import java.util.Map;

/**
 * Adapts an AffinityRate to a cube's dimension layout, picking the per-member MappedQuickRate by
 * the tuple's affinity member.
 */
public class MappedAffinityRate {

	/** the AffinityRate that this MappedAffinityRate maps */
	AffinityRate affinityRate;
	/** the affinity dimension */
	int affinityDimension = -1;
	/** the cube's affinity dimension index */
	int affinityDimensionIndex = -1;

	/** the affinity rate's array of affinity members.  use 
	 * SimpleDualMap using this array with the cube's affinity dimenion
	 * identifier array to get mapping between the two. */
	int[] affinityMembers;
	
	
	/** mapping from cube affinity dimension member index to
	 * affinityMembers index.  use SimpleDualMap to built it.
	 * This map provides an array of affinityMember indexes
	 * indexed by the cube's affinity dimension member index.
	 * The value -1 means that no affinity member match was found
	 * in the AffinityRate's affinityMembers array. **/
	int[] affinityMemberMap;
	
	/** array of QuickRate objects */
	QuickRate[] quickRate;
	/** array of mapped QuickRate objects */
	MappedQuickRate[] mappedQuickRate;

	/** number of rate dimensions */
	int numRateDims = -1;

	/** missing value copy */
	double missing = Double.NaN;

	/**
	 * construct
	 * 
	 * @param cubeDimensionTypes
	 *            dimension types from cube
	 * 
	 * @param cubeMemberIds
	 *            dimension type members from cube
	 * 
	 * @param affinityRate
	 *            the AffinityRate to map onto the cube
	 */
	public MappedAffinityRate(int[] cubeDimensionTypes, int[][] cubeMemberIds,
			AffinityRate affinityRate) {

		this.affinityRate = affinityRate;
		missing = affinityRate.missing();
		affinityDimension = affinityRate.affinityDimension();

		// determine affinity dimension index
		for (int cnt = 0; cnt < cubeDimensionTypes.length; cnt++) {

			// The first matching dimension type wins.
			if (cubeDimensionTypes[cnt] == affinityDimension) {
				affinityDimensionIndex = cnt;
				break;
			}
		}
		if (affinityDimensionIndex == -1) {
			throw new RuntimeException(
					"MappedAffinityRate cubeDimensionTypes does not contain affinityDimension "
							+ affinityDimension);
		}

		// map affinity dimension members...
		affinityMembers = affinityRate.affinityDimensionMembers();
		// Indexed by the cube's member index; -1 where the AffinityRate has no such member.
		affinityMemberMap = new SimpleDualMap(cubeMemberIds[affinityDimensionIndex],
				affinityMembers).getWhere();
		
		// map QuickRate
		Map keyedQuickRateMap = affinityRate.getKeyedQuickRateMap();
		int retrieved = keyedQuickRateMap.size();
		quickRate = new QuickRate[retrieved];
		mappedQuickRate = new MappedQuickRate[retrieved];

		int counter = 0;
		// The value order matches affinityMembers, because both come from the same sorted keys, so
		// affinityMemberMap indexes are valid here.
		for (Iterator iter = keyedQuickRateMap.values().iterator(); iter.hasNext();) {
			QuickRate qr = (QuickRate) iter.next();
			MappedQuickRate mqr = new MappedQuickRate(cubeDimensionTypes, cubeMemberIds, qr);
			quickRate[counter] = qr;
			mappedQuickRate[counter] = mqr;
			counter++;

			// Plus one counts the affinity dimension, which the QuickRates do not carry. The last
			// QuickRate sets this value and the missing value.
			numRateDims = mqr.getNumRateDims() + 1;
			missing = qr.missing();
		}
	}

	/**
	 * similar to QuickRate.lookup( tuple ) get the rate for this axis tuple all
	 * dimensions used to construct this object must be included in the supplied
	 * tuple array
	 * 
	 * @param tuple
	 *            the tuple being looked up
	 * 
	 * @param lookupTuple
	 *            buffer for working space
	 * 
	 * @param lookupKey
	 *            buffer for working space
	 * 
	 * @return double the rate
	 */
	public double lookup(short[] tuple, int[] lookupTuple, int[] lookupKey) {

		double rate;

		// get the affinity members
		short affinityTupleMember = tuple[affinityDimensionIndex];

		// map it to the affinity rate's affinity member table
		int affinityRateAffinityMember = affinityMemberMap[affinityTupleMember];

		if (affinityRateAffinityMember == -1) {

			rate = missing;
		} else {

			MappedQuickRate mappedQuickRate_ = mappedQuickRate[affinityRateAffinityMember];
			rate = mappedQuickRate_.lookup(tuple, lookupTuple, lookupKey);

		}

		return rate;
	}

	/**
	 * get the number of rate dimensions
	 */
	public int getNumRateDims() {
		return numRateDims;
	}
}
