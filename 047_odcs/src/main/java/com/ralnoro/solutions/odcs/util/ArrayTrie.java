/*
 * Stores values keyed by int index paths in a tree of sorted parallel key and value arrays, built
 * from a MapTrie whose nested MapTrie values become nested ArrayTrie instances. Each level matches
 * one index of the path, trying the exact key first and then a wildcard entry. One TrieMonitor is
 * shared by the whole tree and counts its tries and bytes.
 */
package com.ralnoro.solutions.odcs.util;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

public class ArrayTrie {

	private TrieMonitor monitor;

	private int keys[];

	private Object vals[];

	public ArrayTrie(MapTrie mapTrie) {
		// All nested tries built from this one share this new monitor.
		this(new TrieMonitor(), mapTrie);
	}

	private ArrayTrie(TrieMonitor monitor) {
		this.monitor = monitor;

		// trie itself
		monitor.addValues(1, 0);
		keys = new int[0]; // XXX it'd be nice to avoid these, too
		vals = new Object[0];
	}

	private ArrayTrie(TrieMonitor monitor, MapTrie mapTrie) {
		this.monitor = monitor;

		Map map = mapTrie.getMap();
		int size = map.size();

		// Keys keep the map's iteration order, and binarySearch in find and add works only if that
		// order is ascending. The monitor counts one trie plus 8 bytes per entry.
		keys = new int[size];
		vals = new Object[size];

		// trie itself
		monitor.addValues(1, 8 * size);

		int i = 0;
		for (Iterator it = map.entrySet().iterator(); it.hasNext();) {
			Map.Entry e = (Map.Entry) it.next();
			Integer k = (Integer) e.getKey();
			Object v = e.getValue();

			int key = k.intValue();
			keys[i] = key;

			if (v instanceof MapTrie) {
				vals[i] = new ArrayTrie(monitor, (MapTrie) v);
			} else {
				vals[i] = v;
			}

			i++;
		}
	}

	public boolean find(int dimSize, int[] idxs) {
		return find(dimSize, idxs, 0) != null;
	}

	public Object find(int[] idxs) {
		if (keys.length == 0) {
			return null;
		}
		// dimSize is one past the path length, so atBottom is never true and the search descends
		// until it hits a non-trie value or the path runs out; e.g. idxs {3,5} gives dimSize 3.
		return find(idxs.length + 1, idxs, 0);
	}

	public Object find(int dimSize, int[] idxs, int idx) {
		// At level dimSize - 1, a matching subtrie is returned itself rather than searched.
		boolean atBottom = idx >= dimSize - 1;
		// A key that runs out before reaching a stored value finds nothing.
		if (idx >= idxs.length) {
			return null;
		}
		int key = idxs[idx];

		int pos = Arrays.binarySearch(keys, key);
		if (pos > -1) {
			Object val = vals[pos];
			if (val instanceof ArrayTrie) {
				ArrayTrie nextTrie = (ArrayTrie) val;
				return atBottom ? val : nextTrie.find(dimSize, idxs, idx + 1);
			} else {
				return val;
			}
		}

		// now look for the wildcard
		if (keys.length > 0 && keys[0] == MapTrie.WILD.intValue()) {
			// The wildcard is checked only at position 0, so it must sort below every other key.
			Object val = vals[0];
			if (val instanceof ArrayTrie) {
				ArrayTrie nextTrie = (ArrayTrie) val;
				return atBottom ? val : nextTrie.find(dimSize, idxs, idx + 1);
			} else {
				return val;
			}
		}
		return null;
	}

	public Object add(int[] idxs, Object value) {
		return add(idxs, value, 0);
	}

	private Object add(int[] idxs, Object value, int idx) {
		int key = idxs[idx];

		// first see if its there already
		int pos = Arrays.binarySearch(keys, key);
		if (pos > -1) {
			// An existing leaf is replaced even when idxs has indexes left, which drops the deeper
			// ones.
			Object old = vals[pos];
			if (old instanceof ArrayTrie) {
				return ((ArrayTrie) old).add(idxs, value, idx + 1);
			} else {
				vals[pos] = value;
				return old;
			}
		}

		boolean atBottom = idx == idxs.length - 1;
		Object newValue;
		ArrayTrie nextTrie = null;

		if (atBottom) {
			newValue = value;
		} else {
			nextTrie = new ArrayTrie(monitor);
			newValue = nextTrie;
		}

		// if we get here it's not in the array so add it
		int[] newKeys = new int[keys.length + 1];
		Object[] newValues = new Object[keys.length + 1];

		// pos is the negative place it would fit than minus 1
		int insertPos = -pos - 1;

		// binarySearch returned -(insertion point) - 1; e.g. keys {2,7} and key 5 give pos -2,
		// insertPos 1, and then keys {2,5,7}.
		System.arraycopy(keys, 0, newKeys, 0, insertPos);
		System.arraycopy(vals, 0, newValues, 0, insertPos);
		newKeys[insertPos] = idxs[idx];
		newValues[insertPos] = newValue;

		System.arraycopy(keys, insertPos, newKeys, insertPos + 1, newKeys.length - insertPos - 1);
		System.arraycopy(vals, insertPos, newValues, insertPos + 1, newKeys.length - insertPos - 1);
		keys = newKeys;
		vals = newValues;

		monitor.addBytes(8);

		if (atBottom) {
			return null;
		} else {
			// The new subtrie is empty, so each remaining index adds one entry per level, ending
			// with null.
			return nextTrie.add(idxs, value, idx + 1);
		}
	}

	public TrieMonitor getMonitor() {
		return monitor;
	}

	public String getUsageInfo() {
		return monitor.getUsageInfo();
	}
}
