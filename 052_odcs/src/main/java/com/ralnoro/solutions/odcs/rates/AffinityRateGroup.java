package com.ralnoro.solutions.odcs.rates;

import com.ralnoro.solutions.odcs.data.Rate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * An AffinityRateGroup splits a collection of rate sets that share an affinity
 * dimension into QuickRateGroups keyed by the affinity dimension member.
 */
public final class  AffinityRateGroup {

	/** index of affinity dimension in dimension array prior to group further decomposition */
	final int affinityDimensionIndex;
	/** affinity dimension identifier */
	final int affinityDimension;
	/** map of objects keyd by affinity dimension member */
	private final TreeMap map = new TreeMap();
	/** the precedence below the affinity dimension in case this is contained in a larger context */
	private final int[] remainingPrecedence;

	/**
	 * makes an AffinityRateGroup object
	 * 
	 * @param precedence
	 *            the precedence contraint
	 * @param sets
	 *            sets within this group
	 * @param nonPTRSets
	 *            not used
	 */
	public AffinityRateGroup(int[] precedence, QuickRateSet[] sets, int nonPTRSets) {

		// find the index of the affinity set within the set dimension arrays
		int affinityDimensionIndex_ = index(precedence, sets[0].getDimensionTypes()[0]);
		affinityDimensionIndex = affinityDimensionIndex_;
		affinityDimension = precedence[affinityDimensionIndex_];

		// strip precedence down
		remainingPrecedence = stripVectorItem(precedence, affinityDimensionIndex);

		HashMap affinityMap = new HashMap();

		for (int cnt = 0; cnt < sets.length; cnt++) {

			HashMap listsByMember = new HashMap();
			QuickRateSet sp = sets[cnt];
			int[] dimensionTypes = sp.getDimensionTypes();
			Collection rateList = sp.getRates();

			int affidx = index(dimensionTypes, affinityDimension);

			// Every set must contain the affinity dimension; rtfail always throws.
			if (affidx == -1)
				rtfail(precedence, affinityDimensionIndex, cnt, dimensionTypes);

			// get the dim types with the affinity member stripped out
			int[] stripped = stripVectorItem(dimensionTypes, affidx);

			// group the rates by affinity member,
			// with the affinity member stripped out
			Iterator iter = rateList.iterator();

			while (iter.hasNext()) {

				Rate rate = (Rate) iter.next();
				int[] members = rate.getMbrIds();
				double value = rate.getRate();
				// The rate's member array is parallel to dimensionTypes, so removing affidx keeps
				// the two aligned.
				int[] strippedmbrs = stripVectorItem(members, affidx);
				int affinitymbr = members[affidx];

				// sort on affinity member
				Integer itg = new Integer(affinitymbr);

				List list = (List) listsByMember.get(itg);
				if (list == null) {
					list = new ArrayList();
					listsByMember.put(itg, list);
				}
				list.add(new Rate(strippedmbrs, value));
			}

			// build a QuickRateSet for each affinity member
			HashMap newListsByMember = new HashMap();

			Set entries = listsByMember.entrySet();
			for (Iterator iter2 = entries.iterator(); iter2.hasNext();) {

				Map.Entry entry = (Map.Entry) iter2.next();
				Object key = entry.getKey();
				Collection value = (Collection) entry.getValue();

				// All rates of one member in this set share the stripped dimension list.
				QuickRateSet quickRateSet = new QuickRateSet(stripped, value);
				newListsByMember.put(key, quickRateSet);

			}

			// collect the rate sets by affinity member
			entries = newListsByMember.entrySet();
			for (Iterator iter3 = entries.iterator(); iter3.hasNext();) {

				Map.Entry entry = (Map.Entry) iter3.next();

				Object key = entry.getKey();
				Object value = entry.getValue();

				// Gathers, for each affinity member, one QuickRateSet from every input set that
				// has rates for it.
				Collection collection = (Collection) affinityMap.get(key);
				if (collection == null) {
					collection = new ArrayList();
					affinityMap.put(key, collection);
				}
				collection.add(value);
			}

		}

		Collection entrys = affinityMap.entrySet();

		for (Iterator iter3 = entrys.iterator(); iter3.hasNext();) {

			Map.Entry entry = (Map.Entry) iter3.next();

			Object key = entry.getKey();
			Collection collection = (Collection) entry.getValue();

			// create a QuickRateGroup
			QuickRateSet[] rateArray = new QuickRateSet[collection.size()];
			rateArray = (QuickRateSet[]) collection.toArray(rateArray);
			// Every member's group uses the same precedence, with the affinity dimension removed.
			QuickRateGroup quickRateGroup = new QuickRateGroup(remainingPrecedence,
					rateArray);
			map.put(key, quickRateGroup);

		}

	}

	/**
	 * return a map of its member keyed QuickRateGroup instances
	 * 
	 * @return Map the map of its member keyed QuickRateGroup instances
	 */
	public Map getKeyedGroups() {
		return map;
	}

	/**
	 * strip off the vectoring element
	 * 
	 * @param dimTypes_
	 *            strip the index element from this vector
	 * @param index
	 *            the index to skip
	 * @return int[] the stripped down object
	 */
	private int[] stripVectorItem(int dimTypes_[], int index) {

		// Expects index within range; an out-of-range index would leave the last slot as zero.
		int rtn[] = new int[dimTypes_.length - 1];
		int counter = 0;
		for (int cnt = 0; cnt < dimTypes_.length; cnt++) {
			if (cnt != index)
				rtn[counter++] = dimTypes_[cnt];
		}
		return rtn;
	}

	/**
	 * get the index of a value within an int array
	 * 
	 * @param array
	 *            the array to serach for obj
	 * @param obj
	 *            the value to search for
	 * @return int the index of the element or -1 if doesn't exist
	 */
	private int index(int[] array, int obj) {

		for (int cnt = 0; cnt < array.length; cnt++) {

			if (array[cnt] == obj)
				return cnt;
		}
		return -1;
	}

	/**
	 * report a lookthru set that does not contain the affinity dimension
	 */
	private void rtfail(int[] precedence, int aff, int idx, int[] mytyp) {

		StringBuffer sb = new StringBuffer();

		sb.append("AffinityRateGroup");
		sb.append(" lookthru set#" + idx + " with set dims " + ivprt(mytyp)
				+ " does not contain affinity dim " + precedence[aff]
				+ " which is at index " + aff + " of group precedence "
				+ ivprt(precedence));

		String out = sb.toString();
		throw new RuntimeException(out);
	}

	/**
	 * for an int vector
	 */
	private String ivprt(int[] ivec) {

		// put into arraylist so String.valueOf does what we want
		ArrayList al = new ArrayList();
		for (int cnt = 0; cnt < ivec.length; cnt++) {
			al.add(new Integer(ivec[cnt]));
		}
		return al.toString();

	}

}
