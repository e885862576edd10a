/*
 * Extends the object cache so callers pass elements instead of key/value pairs. CacheUtils derives
 * each element's key through the optional transform, and the element itself is stored as the
 * value. The mutating methods synchronize on the cache instance.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.core.datalocales;

import com.ralnoro.solutions.rcp.commons.core.ITransform;

import java.util.Collection;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

public class ListCache extends ObjectCache {
	private ITransform _transform;

	public ListCache() {
		this(null);
	}

	public ListCache(ITransform transform) {
		_transform = transform;
	}

	public final ITransform getTransform() {
		return _transform;
	}

	public synchronized boolean add(Object element) {
		return add(new Object[]{element});
	}

	public synchronized boolean add(Object[] elements) {
        Assert.isNotNull(elements);
        if (elements.length == 0) {
            throw new IllegalArgumentException("The elements array cannot be empty.");
        }

		// Keys and elements stay index-aligned, so put receives matching arrays and fires added or
		// replaced events.
		Object[] keys = CacheUtils.toKeys(getTransform(), elements);
		return put(keys, elements);
	}

	public synchronized boolean updateValue(Object element) {
		return updateValues(new Object[]{element});
	}

	public synchronized boolean updateValues(Object[] elements) {
		Map map = CacheUtils.toMap(getTransform(), elements);
		// A null or empty array is a no-op that still returns true. Duplicate keys are reduced by
		// the map before the put.
		if (map != null && !map.isEmpty()) {
			Object[] keys = map.keySet().toArray();
			Object[] values = map.values().toArray();
			put(keys, values);
		}
		return true;
	}

	public synchronized void removeValues(Object[] values) {
		// Values are mapped to keys the same way add does, so the keys match the ones the values
		// were stored under.
		Object[] keys = CacheUtils.toKeys(getTransform(), values);
		remove(keys);
	}

	public synchronized void setElements(Object[] elements) {
		// Replaces the whole content and fires a single reset; null or empty input empties the
		// cache.
		setElements(CacheUtils.toMap(getTransform(), elements));
	}

    /**
     * Not synchronized itself; it delegates to the synchronized add(Object[]).
     */
    public final boolean add(Collection collection) {
        Assert.isNotNull(collection);
        if (collection.isEmpty()) {
            throw new IllegalArgumentException(
                    "The collection cannot be empty.");
        }
        return add(collection.toArray());
    }

    public final Object[] remove(Collection collection) {
        Assert.isNotNull(collection);
        if (collection.isEmpty()) {
            throw new IllegalArgumentException(
                    "The collection cannot be empty.");
        }
        // The collection's items are passed on as keys as they are, without the transform that
        // removeValues applies.
        return remove(collection.toArray());
    }
}
