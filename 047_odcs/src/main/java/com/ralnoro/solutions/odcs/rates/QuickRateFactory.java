package com.ralnoro.solutions.odcs.rates;

import com.ralnoro.solutions.collections.VarIntArray;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;

import java.util.HashSet;
import java.util.Iterator;

/**
 * Base class for factories that build QuickRate instances for a rate group.
 * 
 * The rate dimension types precedence is extended with the dimension
 * types that are used by the rate sets but not named in the precedence.
 *
 */
public abstract class QuickRateFactory {
	
	/**
	 * Returns the precedence ids in order followed by the remaining dimension types of
	 * dimTypeIdSet in set iteration order. The caller's set is emptied of the precedence ids.
	 */
	protected static int[] fixPrecedences(int[] precedenceDimTypeIds,
			HashSet dimTypeIdSet) {
		VarIntArray		fixedPrecs = new VarIntArray();
		for (int i = 0; i < precedenceDimTypeIds.length; ++i) {
			dimTypeIdSet.remove(new Integer(precedenceDimTypeIds[i]));
			fixedPrecs.add(precedenceDimTypeIds[i]);
		}
		for (Iterator iter = dimTypeIdSet.iterator();  iter.hasNext();) {
			fixedPrecs.add(((Integer)iter.next()).intValue());
		}
		return fixedPrecs.toArray();
	}
	
	
	protected QuickRateFactory() {
	}
	
	public abstract QuickRate get(BaseEntityID groupId);

}
