package com.ralnoro.solutions.odcs.rates;

import com.ralnoro.solutions.odcs.data.Rate;
import com.ralnoro.solutions.odcs.util.SimpleDualMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * This converts a previously loaded rate group including lookthru rates into
 * a set of rates that included all of the dimension types that are in the
 * rate group with wild cards for all of the dimension types that were not
 * present in the lookthru rates. 
 *
 */

public final class QuickRateGroup {
	
	private QuickRateSet[]		lookthru;
	private int[]				precedence;
	private Collection			ratesets;

	public QuickRateGroup(int[] precedenceDimTypeIds, QuickRateSet[] lookthruSets) {
		lookthru = lookthruSets;
		precedence = precedenceDimTypeIds;
	}
	
	public int[] getPrecedence() {
		return precedence;
	}
	
	public QuickRateSet[] getLookthru() {
		return lookthru;
	}
	
	/**
	 * put all of the rates into the same form with the same precedence,
	 * as defined by rate group definition.  Where needed, add a wild card
	 * value to give the rates that were not in the lookthru set the same
	 * precedence
	 * 
	 * @return collection of all rate sets.
	 */
	public Collection getRateSets() {
		// Built lazily once; lookthru is dropped afterwards, so later getLookthru calls return
		// null.
		if (ratesets == null) {
			ratesets = new ArrayList();
			for (int i = 0; i < lookthru.length; i++) {
				QuickRateSet newRS = reshape(lookthru[i], precedence);
				ratesets.add(newRS);
			}
			lookthru = null;
		}
		return ratesets;
	}
	
	private QuickRateSet reshape(QuickRateSet rs, int[] groupDimensionTypes) {
		int[] setDimensionTypes = rs.getDimensionTypes();
		boolean match =  setDimensionTypes.length == groupDimensionTypes.length;
		for (int i = 0; match && i < groupDimensionTypes.length; ++i) {
			match = setDimensionTypes[i] == groupDimensionTypes[i];
		}
		
		// A set whose dimension types already match the group order exactly is reused unchanged.
		if (match) return rs;
		// where[j] is the position in the set of group dimension j, or -1 when the set lacks it.
		int[] where = new SimpleDualMap(groupDimensionTypes, setDimensionTypes).getWhere();
		// construct new list of rates
		Collection newRateCollection = new ArrayList();
		Rate oldRate;
		Rate newRate;
		for (Iterator iter = rs.getRates().iterator(); iter.hasNext();) {
			oldRate = (Rate) iter.next();
			double newValue = oldRate.getRate();
			int[] newMembers = new int[groupDimensionTypes.length];
			int[] oldMembers = oldRate.getMbrIds();
			for (int j = 0; j < newMembers.length; ++j) {
				// A dimension that is not in the set becomes wildcard 0, so the rate applies to
				// every member there.
				if (where[j] == -1) {
					newMembers[j] = 0;
				}
				else {
					newMembers[j] = oldMembers[where[j]];
				}
			}
			newRate = new Rate(newMembers, newValue);
			newRateCollection.add(newRate);
		}
		QuickRateSet newRateSet = new QuickRateSet(groupDimensionTypes, newRateCollection);
		
		return newRateSet;
	}

}
