package com.ralnoro.solutions.itms.gm.core;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.springframework.util.CollectionUtils;

/**
 * <p>
 * Maps a unique key to a KeyValues object
 * </p>
 */
public class KeyValueMap {

	private Map<String, KeyValues> list = null;

	public KeyValueMap() {
		// Keys are unique, and the map keeps no order.
		list = new HashMap<String, KeyValues>();
	}

	/**
	 * returns Map of KeyValues
	 */
	public Map<String, KeyValues> getKeyValuesMap() {
		return list;
	}

	/**
	 * add key values to this object
	 */
	public void addKeyValues(String key, KeyValues kv) {
		// An existing entry under the same key is replaced, not merged. Use addKeyValueMap to
		// merge values.
		list.put(key, kv);
	}

	/**
	 * Adds a collection of key value objects to this collection
	 * 
	 * @param kvMap
	 *            A map of Key to values relation
	 */
	public void addKeyValueMap(KeyValueMap kvMap) {
		Collection<KeyValues> objset = kvMap.getKeyValuesMap().values();
		Iterator<KeyValues> keyItr = objset.iterator();
		while (keyItr.hasNext()) {
			KeyValues obj = keyItr.next();
			KeyValues existingObj = list.get(obj.getKey());
			if (existingObj == null) {
				// A new entry gets its own LinkedHashSet, so merged values are not duplicated and
				// keep their first-seen order. An entry that already exists keeps its own
				// collection, which may allow duplicates.
				existingObj = new KeyValues(obj.getKey(),new LinkedHashSet());
				this.list.put(obj.getKey(), existingObj);
			}
			Collection existingObjVals = existingObj.getValues();
			if (!CollectionUtils.isEmpty(obj.getValues())) {
				// For example, merging A:{x,y} into an empty map and then A:{y,z} gives A:{x,y,z}.
				// A fixed-size list from Arrays.asList would throw when values are added to it.
				CollectionUtils.mergeArrayIntoCollection(obj.getValueArray(),
						existingObjVals);
			}
		}
	}

	/**
	 * Get KeyValues for a given key
	 * 
	 * @param key
	 * @return KeyValues for the key
	 */
	public KeyValues getKeyValue(String key) {
		return list.get(key);
	}

	/**
	 * Returns the keys of the KeyValueMap
	 * 
	 * @return collection of key's
	 */
	public Collection<String> keys() {
		return list.keySet();
	}

	/**
	 * obtains a collection of KeyValues Objects
	 * 
	 * @return collection of KeyValues objects
	 */
	public Collection<KeyValues> values() {
		return list.values();
	}

	/**
	 * Returns boolean value based on whether object has all the matching keys
	 * and values
	 * 
	 * @param object
	 * @return true if object is null or empty, or if the key sets and values
	 *         of each key are contained one in the other
	 */
	@SuppressWarnings({ "unchecked", "null" })
	public boolean contains(KeyValueMap object) {
		// A null or empty argument counts as contained, so having no filter matches everything.
		if ((object == null)
				|| (CollectionUtils.isEmpty(object.getKeyValuesMap()))) {
			return true;
		}
		Set objectkeySet = object.getKeyValuesMap().keySet();
		Set thiskeySet = this.list.keySet();
		// Containment may go either way, for both the keys and each key's values, so the test is
		// symmetric subset overlap rather than strict containment.
		if (thiskeySet.containsAll(objectkeySet)
				|| objectkeySet.containsAll(thiskeySet)) {
			boolean ifAllKeys = true;
			KeyValues objectKv = null;
			Object[] keys = thiskeySet.containsAll(objectkeySet) ? objectkeySet
					.toArray() : thiskeySet.toArray();
			for (int i = 0; (i < keys.length) && (ifAllKeys == true); i++) {
				objectKv = object.getKeyValuesMap().get(keys[i]);
				if (list.containsKey(keys[i])) {
					KeyValues thisKv = list.get(keys[i]);
					// For example, {k:[a,b]} and {k:[a]} match in either order, while {k:[a,b]}
					// and {k:[a,c]} do not.
					ifAllKeys = thisKv.contains(objectKv)
							|| objectKv.contains(thisKv);
				} else {
					ifAllKeys = false;
					break;
				}
			}
			return ifAllKeys;
		} else {
			return false;
		}
	}

}
