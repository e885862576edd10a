/*
 * Set keyed by reference through IdentityHashMap, so two equal but distinct strings are both kept;
 * every value is Boolean.TRUE, which lets add and remove read a null result as absence.
 */
package com.ralnoro.solutions.odcs.collections;

import java.util.AbstractSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A set that tells its elements apart by identity (==), not by equals.
 */
public class IdentityHashSet<E> extends AbstractSet<E> {
	private final Map<E, Boolean> map;

	public IdentityHashSet(int expectedSize) {
		map = new IdentityHashMap<E, Boolean>(expectedSize);
	}

	public boolean add(E e) {
		return map.put(e, Boolean.TRUE) == null;
	}

	public boolean contains(Object o) {
		return map.containsKey(o);
	}

	public boolean remove(Object o) {
		return map.remove(o) != null;
	}

	public void clear() {
		map.clear();
	}

	/**
	 * Order follows the map and is not insertion order.
	 */
	public Iterator<E> iterator() {
		return map.keySet().iterator();
	}

	public int size() {
		return map.size();
	}
}
