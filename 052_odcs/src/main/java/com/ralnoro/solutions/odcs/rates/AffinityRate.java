package com.ralnoro.solutions.odcs.rates;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Representation of a rate lookthrough as AffinityRateGroups (or a collection of, anyway)
 */
public class AffinityRate {

	/**
	 * Keys are the affinity members as Integer; TreeMap keeps them in ascending order, so
	 * affinityDimensionMembers and the values iteration in MappedAffinityRate line up index for
	 * index.
	 */
	Map qrMap = new TreeMap();

	/* affinity dimension */
	int affinityDimension;
	/* affinity dimension members */
	int[] affinityDimensionMembers;

	/** missing value set when created */
	double missing = Double.NaN;

	/**
	 * Representation of a rate lookthrough as AffinityRateGroups (or a
	 * collection of, anyway)
	 * 
	 * @param arg
	 *            the affinity rate group
	 * 
	 * @param baseCurrency
	 *            the base currency
	 * 
	 * @param organizationalMarket
	 *            the organizational market
	 * 
	 * @param market
	 *            the market
	 * 
	 * @param ignoreUncompressCubeErrors
	 *            passed through to each QuickRate
	 * 
	 * @param missingReal
	 *            missing value for a rate
	 */
	public AffinityRate(AffinityRateGroup arg, int baseCurrency, int organizationalMarket,
			int market, boolean ignoreUncompressCubeErrors, double missingReal) {

		// Every per-member QuickRate gets the same missing value, so a miss at this level and a
		// miss inside a QuickRate return the same value.
		missing = missingReal;
		affinityDimension = arg.affinityDimension;

		Map keyedGroups = arg.getKeyedGroups();

		// Position of the affinity dimension in the dimension array before it was stripped out of
		// each group.
		int affinityDimensionIndex = arg.affinityDimensionIndex;

		// need to decrement these becuase lower layer won't have the affinity
		// dimension
		if (baseCurrency >= 0 && baseCurrency > affinityDimensionIndex)
			baseCurrency--;

		// Same shift as baseCurrency: an index of 3 with the affinity dimension at 1 becomes 2 in
		// the stripped layout; negative values mean "not given" and stay as they are.
		if (organizationalMarket >= 0 && organizationalMarket > affinityDimensionIndex)
			organizationalMarket--;

		Set entries = keyedGroups.entrySet();

		// One QuickRate per affinity member, each built from that member's QuickRateGroup.
		for (Iterator iter = entries.iterator(); iter.hasNext();) {

			Map.Entry entry = (Map.Entry) iter.next();
			Object key = entry.getKey();
			QuickRateGroup group = (QuickRateGroup) entry.getValue();

			QuickRate quickRate = new QuickRate(group, baseCurrency, organizationalMarket,
					market, ignoreUncompressCubeErrors, missingReal);
			qrMap.put(key, quickRate);
		}

		// Members come out in ascending key order, so position i here matches the i-th QuickRate
		// in qrMap's value order.
		Collection keys = qrMap.keySet();
		affinityDimensionMembers = new int[keys.size()];
		int cnt = 0;
		for (Iterator iter = keys.iterator(); iter.hasNext();) {
			// Keys must be Integer; any other key type fails this cast.
			Integer key = (Integer) iter.next();
			affinityDimensionMembers[cnt++] = key.intValue();
		}
	}

	/**
	 * Representation of a rate lookthrough as AffinityRateGroups (or a
	 * collection of, anyway)
	 * 
	 * @param arg
	 *            the affinity rate group
	 */
	public AffinityRate(AffinityRateGroup arg) {
		// -1 for all three indexes means none are given, so the decrement step leaves them alone.
		this(arg, -1, -1, -1);
	}

	/**
	 * Representation of a rate lookthrough as AffinityRateGroups (or a
	 * collection of, anyway)
	 * 
	 * @param arg
	 *            the affinity rate group
	 * @param baseCurrency
	 *            the base currency
	 * @param organizationalMarket
	 *            the organizational market
	 * @param market
	 *            the market
	 */
	public AffinityRate(AffinityRateGroup arg, int baseCurrency, int organizationalMarket,
			int market) {
		this(arg, baseCurrency, organizationalMarket, market, false);
	}

	/**
	 * Representation of a rate lookthrough as AffinityRateGroups (or a
	 * collection of, anyway)
	 * 
	 * @param arg
	 *            the affinity rate group
	 * @param baseCurrency
	 *            the base currency
	 * @param organizationalMarket
	 *            the organizational market
	 * @param market
	 *            the market
	 * @param ignoreUncompressCubeErrors
	 *            passed through to each QuickRate
	 */
	public AffinityRate(AffinityRateGroup arg, int baseCurrency, int organizationalMarket,
			int market, boolean ignoreUncompressCubeErrors) {
		this(arg, baseCurrency, organizationalMarket, market, ignoreUncompressCubeErrors,
				Double.NaN);
	}

	/**
	 * Gets the key quickRate Map
	 * 
	 * @return Map keyedQuickRateMap keyed QuickRate Map
	 */
	public Map getKeyedQuickRateMap() {
		// Returns the live map; changes made by the caller affect this object.
		return qrMap;
	}

	/**
	 * Gets the identifier for the affinity dimension
	 * 
	 * @return int the affinity dimension identifier
	 */
	public int affinityDimension() {
		return affinityDimension;
	}

	/**
	 * Gets the members for the affinity dimension
	 * 
	 * @return int[] the members of the dimension
	 */
	public int[] affinityDimensionMembers() {
		// Returns the internal array, not a copy.
		return affinityDimensionMembers;
	}

	/**
	 * Lookup a rate based on an uncompressed key. The format of the key is an array of
	 * dimension identifers for each dimension in rate and an array of
	 * members...each parallel to each other.
	 * 
	 * @param rateDimensions
	 *            the dimension array
	 * 
	 * @param rateMembers
	 *            the members of the dimension
	 * 
	 * @return double the rate
	 */
	public double uulookup(int rateDimensions[], int rateMembers[]) {

		// Stays missing if no entry of rateDimensions is the affinity dimension.
		double rate = missing;

		for (int cnt = 0; cnt < rateDimensions.length; cnt++) {

			if (rateDimensions[cnt] == affinityDimension) {

				Integer key = new Integer(rateMembers[cnt]);
				// An affinity member with no QuickRate gives null here, and rate then stays
				// missing.
				QuickRate quickRate = (QuickRate) qrMap.get(key);
				if (quickRate == null)
					break;
				int quickRateDimensions[] = quickRate.columnIdentifiers();
				int quickRateOrderedMembers[] = new int[quickRateDimensions.length];
				int location[] = new int[quickRateDimensions.length];
				int sparse[] = new int[quickRateDimensions.length];

				// Reorders the caller's members into the QuickRate's column order; a column with
				// no matching dimension in rateDimensions is looked up with member 0.
				for (int cnti = 0; cnti < quickRateDimensions.length; cnti++) {

					quickRateOrderedMembers[cnti] = 0;

					for (int cntj = 0; cntj < rateDimensions.length; cntj++) {
						if (quickRateDimensions[cnti] == rateDimensions[cntj]) {
							quickRateOrderedMembers[cnti] = rateMembers[cntj];
							break;
						}
					}
				}

				rate = quickRate.uncompressedLookup(quickRateOrderedMembers, location, sparse);

				// Only the first occurrence of the affinity dimension is used.
				break;
			}
		}
		return rate;
	}

	/**
	 * Gets the missing value
	 * 
	 * @return double the missing value set on object creation
	 */
	public double missing() {
		return missing;
	}
}
