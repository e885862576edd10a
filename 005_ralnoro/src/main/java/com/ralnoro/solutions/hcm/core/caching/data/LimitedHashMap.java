/*
 * Raw-typed LinkedHashMap kept in access order, so reading or re-putting a key moves it to the end
 * of iteration.
 */
package com.ralnoro.solutions.hcm.core.caching.data;

import java.util.LinkedHashMap;
import java.util.Map;

public class LimitedHashMap extends LinkedHashMap {

	public LimitedHashMap() {
		// The true flag selects access order over insertion order; 16 and 0.75 are the standard
		// initial capacity and load factor.
		super(16, (float) 0.75, true);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public Object put(Object key, Object value) {
		return super.put(key, value);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void putAll(Map map) {
		super.putAll(map);
	}
}
