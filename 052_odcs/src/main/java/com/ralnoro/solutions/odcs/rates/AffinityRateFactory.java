/*
 * Orders dimension ids for a precedence and leaves finding an AffinityRate by id to subclasses.
 */
package com.ralnoro.solutions.odcs.rates;

import com.ralnoro.solutions.collections.VarIntArray;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;

import java.util.HashSet;
import java.util.Iterator;

public abstract class AffinityRateFactory {

	/**
	 * apply the precedence contraint
	 */
	protected static int[] fixPrecedences(int[] precedence_,
			HashSet distinctDimensionsHashSet) {

		VarIntArray rtnVarIntArray = new VarIntArray();

		for (int cnt = 0; cnt < precedence_.length; cnt++) {
			// Removes each named dimension from the caller's set in place; a repeated id in
			// precedence_ is still added twice.
			distinctDimensionsHashSet.remove(new Integer(precedence_[cnt]));
			rtnVarIntArray.add(precedence_[cnt]);
		}

		// Leftover dimensions follow in HashSet order, so precedence [3,1] with set {1,2,3} gives
		// [3,1,2].
		for (Iterator iter = distinctDimensionsHashSet.iterator(); iter
				.hasNext();) {
			Integer element = (Integer) iter.next();
			rtnVarIntArray.add(element);
		}

		return rtnVarIntArray.toArray();
	}

	protected AffinityRateFactory() {
	}

	/**
	 * return the AffinityRate object for the given id
	 */
	public abstract AffinityRate get(BaseEntityID ptrId);

}
