package com.ralnoro.solutions.odcs.util;

/**
 * maps each value of set1 to its position in set2, or -1 if absent
 */
public final class SimpleDualMap {
    private final int[] where;

    public SimpleDualMap(int[] set1, int[] set2) {
	SimpleIntMap set2Map = new SimpleIntMap(set2);

	where = new int[set1.length];

	for (int i = 0; i < set1.length; i++) {
	    int index = set2Map.get(set1[i]);
	    if (index == SimpleIntMap.NOTFOUND) {
		// The NOTFOUND value is turned into -1 so callers can test for a negative result.
		index = -1;
	    }

	    where[i] = index;
	}
    }

    public int[] getWhere() {
	return where;
    }

    public int where(int position) {
	return where[position];
    }
}
