/*
 * Implements every cache callback as a no-op, so a listener can extend it and override only the
 * events it needs.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.core.datalocales;

public class ObjectCacheListenerAdapter implements IObjectCacheListener {
	public void objectsAdded(ObjectCache cache, Object[] keys) {
	}

	public void objectsRemoved(ObjectCache cache, Object[] keys, Object[] values) {
	}
	
	public void objectsReplaced(ObjectCache cache, Object[] keys, Object[] oldObjects) {
	}

	public void cacheReset(ObjectCache cache) {
	}
}
