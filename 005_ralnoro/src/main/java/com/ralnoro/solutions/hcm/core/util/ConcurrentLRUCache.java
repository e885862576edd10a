/*
 * Keeps at most maxEntries entries in a LinkedHashMap ordered by access, with every call
 * synchronized on the cache because even a get reorders the map.
 */
package com.ralnoro.solutions.hcm.core.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A thread-safe cache that holds at most a given number of entries and drops the least recently
 * used one when it is full.
 */
public class ConcurrentLRUCache<K, V> {

	private final Map<K, V> map;

	public ConcurrentLRUCache(final int maxEntries) {
		// The true flag makes a get move its entry to the newest end, so with maxEntries 2,
		// putting a, b, reading a, then putting c evicts b.
		map = new LinkedHashMap<K, V>(16, 0.75f, true) {
			private static final long serialVersionUID = 1L;

			@Override
			protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
				return size() > maxEntries;
			}
		};
	}

	public synchronized V get(K key) {
		return map.get(key);
	}

	public synchronized void put(K key, V value) {
		map.put(key, value);
	}

	public synchronized void clear() {
		map.clear();
	}
}
