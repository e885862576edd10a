/*
 * Holds objects in a HashMap under caller-supplied keys and tells registered IObjectCacheListener
 * instances what changed. Both public put methods go through the private put, which sorts each key
 * into newly added or replaced and fires at most one event of each kind. Both public remove
 * methods go through the private remove, which reports only keys that were present. setElements
 * and clear bypass both paths and fire one reset. The class does no locking of its own; ListCache
 * adds synchronized wrappers.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.core.datalocales;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.ListenerList;

/**
* A cache of Objects keyed by some union-set of attributes.
* <p>
* This class is NOT synchronized!
*/
@Deprecated
public class ObjectCache {
	private Map _elements;
	/**
	 * Events are sent after the map has been changed, so listeners see the new state.
	 */
	private ListenerList _cacheListeners;
	
	public ObjectCache() {
		this (16);
	}

	public ObjectCache(int initialCapacity) {
		_elements = new HashMap(initialCapacity);
		_cacheListeners = new ListenerList();
	}

	public void addObjectCacheListener(IObjectCacheListener listener) {
		_cacheListeners.add(listener);
	}

	public void removeObjectCacheListener(IObjectCacheListener listener) {
		_cacheListeners.remove(listener);
	}

	public Object get(Object key) {
		return _elements.get(key);
	}
	
	public Object [] get(Object [] keys) {
		// A missing key gives null at the same index, so the result always matches keys in length.
		Object [] values = new Object[keys.length];
		for (int i=0, cnt=keys.length; i<cnt; i++ ) {
			values[i] = _elements.get(keys[i]);
		}
		return values;
	}

    public boolean put(Object key, Object newValue) {
    	Assert.isNotNull(key);
        // The key must be non-null, but a null value is stored as given.
        return put(new Object[] { key }, new Object[] { newValue } );
    }

    public boolean put(Object[] keys, Object[] newValues) {
    	return put(keys, newValues, true);
    }

    public final Object remove(Object key) {
        Assert.isNotNull(key);
        Object[] removed = remove(new Object[] { key });
        // Null when the key was absent.
        return removed == null ? null : removed[0];
    }

	public Object[] remove(Object[] keys) {
		return remove(keys, true);
	}
    
	public void clear() {
		// The cast selects the Map overload, so clearing also notifies listeners through
		// cacheReset.
		setElements((Map)null);
	}

	protected void fireObjectsAdded(Object [] keys) {
		if (!_cacheListeners.isEmpty()) {
			Object [] listeners = _cacheListeners.getListeners();
			for (int i=0, cnt=listeners.length; i<cnt; i++ ) {
				IObjectCacheListener listener = (IObjectCacheListener)listeners[i];
				listener.objectsAdded(this, keys);
			}
		}
	}
	
	protected void fireObjectsRemoved(Object [] keys, Object [] values) {
		if (!_cacheListeners.isEmpty()) {
			Object [] listeners = _cacheListeners.getListeners();
			for (int i=0, cnt=listeners.length; i<cnt; i++ ) {
				IObjectCacheListener listener = (IObjectCacheListener)listeners[i];
				listener.objectsRemoved(this, keys, values);
			}
		}
	}
	
	protected void fireObjectsReplaced(Object [] keys, Object [] oldObjects) {
		if (!_cacheListeners.isEmpty()) {
			Object [] listeners = _cacheListeners.getListeners();
			for (int i=0, cnt=listeners.length; i<cnt; i++ ) {
				IObjectCacheListener listener = (IObjectCacheListener)listeners[i];
				listener.objectsReplaced(this, keys, oldObjects);
			}
		}
	}
	
	protected void fireCacheReset() {
		if (!_cacheListeners.isEmpty()) {
			Object [] listeners = _cacheListeners.getListeners();
			for (int i=0, cnt=listeners.length; i<cnt; i++ ) {
				IObjectCacheListener listener = (IObjectCacheListener)listeners[i];
				listener.cacheReset(this);
			}
		}
	}

	public final Map getElements() {
		// A read-only live view; later puts and removes show through it.
		return Collections.unmodifiableMap(_elements);
	}

	public void setElements(Map elements) {
		// The backing map is cleared and refilled rather than replaced, so views from getElements
		// stay attached.
		_elements.clear();
		if (elements != null && !elements.isEmpty()) {
			_elements.putAll(elements);
		}
		// The reset fires even when the cache was already empty.
		fireCacheReset();
	}

	private boolean put(Object[] keys, Object[] values, boolean fireEvent) {
		Assert.isNotNull(keys);
		if (keys.length == 0) {
			throw new IllegalArgumentException ("The keys array cannot be empty.");
		}
		
		// Values are matched to keys by index, and a null values array is rejected.
		if (values == null || values.length != keys.length) {
			throw new IllegalArgumentException ("Keys and values arrays must be of same length.");
		}
		
		if (_elements == null) {
			_elements = new HashMap(keys.length);
		}
	
		if (fireEvent) {
				List added = new ArrayList(keys.length);
				List updatedKeys = new ArrayList(keys.length);
				List updatedValues = new ArrayList(keys.length);
				for (int i=0, cnt=keys.length; i<cnt; i++) {
					Object oldValue = _elements.put(keys[i], values[i]);
					// A key that was absent, or mapped to null, counts as added. For example, keys
					// [a, b] with only a present fire objectsAdded([b]) and objectsReplaced([a],
					// [old a]).
					if (oldValue == null) {
						added.add(keys[i]);
					} else {
						updatedKeys.add(keys[i]);
						updatedValues.add(oldValue);
					}
				}
				
				if (!added.isEmpty()) {
					fireObjectsAdded(added.toArray());
				}
				if (!updatedKeys.isEmpty()) {
					fireObjectsReplaced(updatedKeys.toArray(), updatedValues.toArray());
				}
		} else {
				for (int i=0, cnt=keys.length; i<cnt; i++) {
						_elements.put(keys[i], values[i]);
				}
		}

		return true;
	}
	
	private Object [] remove(Object [] keys, boolean fireEvent) {
        Assert.isNotNull(keys);
        if (keys.length == 0) {
            throw new IllegalArgumentException("The elements array cannot be empty.");
        }
        
        if (_elements != null) {
			List values = new ArrayList(keys.length);
			List removedKeys = new ArrayList(keys.length);
			for (int i=0, cnt=keys.length; i<cnt; i++) {
				// A key mapped to null cannot be told apart from an absent one, so it is not
				// reported.
				Object value = _elements.remove(keys[i]);
				if (value != null) {
					values.add(value);
					removedKeys.add(keys[i]);
				}
			}

			if (!values.isEmpty()) {
				Object [] rcValues = values.toArray();
				if (fireEvent) {
					// Only keys that were present are reported, paired index for index with values.
					fireObjectsRemoved(removedKeys.toArray(), rcValues);
				}
				
				// Values come back in the order of the keys that were found, which may be fewer
				// than the keys given.
				return rcValues;
			}
        }

		// Returns null, not an empty array, when no key was present.
		return null;
	}
}
