/*
 * Returns one shared PropertyID per int value and creates it on first request. Each lookup reuses
 * a single mutable probe as the map key instead of allocating a new one, and the array form
 * resolves each element in order.
 */
package com.ralnoro.solutions.odcs.client.model;

import java.util.HashMap;

public class PropertyIdFactory {

	private final HashMap<PropertyID, PropertyID> map = new HashMap<PropertyID, PropertyID>();
	private final MutableId finder = new MutableId();

	public PropertyID get(int intval) {
		finder.setId(intval);
		PropertyID id = map.get(finder);
		if (id == null) {
			id = new PropertyID(intval);
			map.put(id, id);
		}
		return id;
	}

	public PropertyID[] get(int[] intvals) {
		PropertyID[] ids = new PropertyID[intvals.length];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = get(intvals[i]);
		}
		return ids;
	}

}
