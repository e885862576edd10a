/*
 * Caches key/value pairs in the inherited sorted map under a total cost limit, evicting from the
 * tail of a list when a new key would exceed it. The list is doubly linked through slot indices in
 * table. Each get hit or put re-places the entry by its effective weight, which with weight 0
 * gives plain least-recently-used order. A listener can load values on a miss and is told of
 * evictions, and a positive timeout registers the map with a shared background janitor.
 */
package com.ralnoro.solutions.spm.formula.sss.collections;

import com.ralnoro.solutions.odcs.util.LRUMapListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

public class LRUMap extends TreeMap {
	LRUMapListener listener;

	long timeoutMS;
	/**
	 * Slots for list nodes, addressed by position; a null key marks a free slot that newEntry
	 * reuses.
	 */
	List table = new ArrayList();
	int head = -1;
	int tail = -1;
	/**
	 * Limit in the same units as each entry's memUsed; totalMemUsed is the sum over live entries.
	 */
	long capacity;
	long totalMemUsed;
	static LRUJanitor janitor;

	public LRUMap(long capacity) {
		this(capacity, -1, (LRUMapListener) null);
	}

	public LRUMap(long capacity, int timeoutSeconds) {
		this(capacity, timeoutSeconds, (LRUMapListener) null);
	}

	public LRUMap(long capacity, LRUMapListener listener) {
		this(capacity, -1, listener);
	}

	public LRUMap(long capacity, int timeoutSeconds, LRUMapListener listener) {
		this.capacity = capacity;
		this.listener = listener;

		if (timeoutSeconds > 0) {
			// Seconds become milliseconds, e.g. 30 gives 30000; otherwise timeoutMS stays 0, so
			// weights do not decay and the map is not registered with the janitor.
			timeoutMS = timeoutSeconds * 1000;
		}

		if (timeoutMS > 0) {
			LRUJanitor j = getJanitor();
			j.addMap(this);
		}
	}

	synchronized public Object get(Object key) {
		Object o = super.get(key);

		if (o != null) {
			insertInList(getEntryIndex(key));
		} else if (listener != null) {
			// On a miss the listener may load the value; a non-null result is stored with cost 1
			// and weight 0, which can evict other entries.
			o = listener.LRUEntrySearch(key);

			if (o != null) {
				put(key, o);
			}
		}

		return o;
	}

	synchronized public Object put(Object key, Object value) {
		return put(key, value, 1);
	}

	synchronized public Object put(Object key, Object value, long memUsed) {
		return put(key, value, memUsed, 0);
	}

	synchronized public Object put(Object key, Object value, long memUsed, int weight) {
		Object o = super.put(key, value);

		if (memUsed < 1) {
			memUsed = 1;
		}

		// A non-null previous value means the key already has a slot, so its old cost is swapped
		// for the new one and the entry is re-placed with no eviction.
		if (o != null) {
			int n = getEntryIndex(key);
			totalMemUsed -= getEntry(n).memUsed;
			getEntry(n).memUsed = memUsed;
			insertInList(n);
		} else {
			// Evicts from the tail until the new cost fits, e.g. capacity 10, used 9, cost 3
			// evicts until used is 7 or less; once the list is empty the loop stops, so an entry
			// larger than capacity is still stored.
			while ((tail != -1) && ((totalMemUsed + memUsed) > capacity)) {
				removeTail();
			}

			insertInList(newEntry(key, memUsed, weight));
		}

		// On replace the old entry's cost was subtracted above, so only the new cost counts.
		totalMemUsed += memUsed;

		return o;
	}

	public long getMemoryCapacity() {
		return capacity;
	}

	public long getMemoryUsed() {
		return totalMemUsed;
	}

	synchronized public Object remove(Object key) {
		Object o = super.remove(key);

		if (o != null) {
			removeEntry(key);
		}

		return o;
	}

	synchronized public void clear() {
		super.clear();
		head = -1;
		tail = -1;
		table.clear();
		totalMemUsed = 0;
	}

	/**
	 * Reading statistics does not touch the entry; an unknown key gives 0 here and -1 from
	 * getHitCount.
	 */
	synchronized public long getLastTimeUsed(Object key) {
		long t = 0;
		LRUMapEntry e = getEntry(key);

		if (e != null) {
			t = e.timestamp;
		}

		return t;
	}

	synchronized public int getHitCount(Object key) {
		int hits = -1;
		LRUMapEntry e = getEntry(key);

		if (e != null) {
			hits = e.hits;
		}

		return hits;
	}

	protected int getEntryIndex(Object key) {
		int n = -1;
		LRUMapEntry e;

		for (int i = 0; i < table.size(); i++) {
			e = (LRUMapEntry) table.get(i);

			if ((e.key != null) && e.key.equals(key)) {
				n = i;
				break;
			}
		}

		return n;
	}

	protected LRUMapEntry getEntry(Object key) {
		LRUMapEntry entry = null;
		LRUMapEntry e;

		for (int i = 0; i < table.size(); i++) {
			e = (LRUMapEntry) table.get(i);

			if ((e.key != null) && e.key.equals(key)) {
				entry = e;
				break;
			}
		}

		return entry;
	}

	protected LRUMapEntry getEntry(int index) {
		LRUMapEntry e = null;

		if (index >= 0) {
			e = (LRUMapEntry) table.get(index);
		}

		return e;
	}

	/**
	 * Reuses a free slot in the table, or appends a new one, for the key.
	 */
	protected int newEntry(Object key, long memUsed, int weight) {
		int n = -1;
		LRUMapEntry e;
		LRUMapEntry entry = null;

		for (int i = 0; i < table.size(); i++) {
			e = (LRUMapEntry) table.get(i);

			if (e.key == null) {
				entry = e;
				n = i;
				break;
			}
		}

		if (n < 0) {
			n = table.size();
			entry = new LRUMapEntry();
			table.add(entry);
		}

		if (entry != null) {
			entry.key = key;
			entry.next = -1;
			entry.prev = -1;
			entry.memUsed = memUsed;
			entry.weight = weight;
		}

		return n;
	}

	private class LRUMapEntry {
		public Object key;
		public int prev = -1;
		public int next = -1;
		public long timestamp;
		public long memUsed;
		public int weight;
		public int passBy;
		public int hits = 0;

		/**
		 * Raw weight minus passBy, reduced by the share of timeoutMS elapsed since the last touch,
		 * in thousandths: weight 10, passBy 2, 30000 of 60000 ms gives pct 500, adj 4, result 4;
		 * at or past the timeout the result is 0.
		 */
		public int getWeight() {
			int n = (weight - passBy);
			long l = (System.currentTimeMillis() - timestamp);

			if ((timeoutMS > 0) && (l > 0) && (n > 0)) {
				int pct = (int) ((l * ADJUST) / timeoutMS);
				int adj = ((n * pct) / ADJUST);

				n -= adj;
			}

			if (n < 0) {
				n = 0;
			}

			return n;
		}

		protected final static int ADJUST = 1000;
	}

	/**
	 * Unlinks the entry if it has a predecessor and links it in front of the old head; if it was
	 * the tail, the tail moves to its predecessor, and with no predecessor it becomes the only
	 * node.
	 */
	protected void moveToHead(int index) {
		if (index < 0) {
			throw new ArrayIndexOutOfBoundsException();
		} else if ((head >= 0) && (head != index)) {
			getEntry(head).prev = index;

			if (getEntry(index).prev >= 0) {
				getEntry(getEntry(index).prev).next = getEntry(index).next;

				if (getEntry(index).next >= 0) {
					getEntry(getEntry(index).next).prev = getEntry(index).prev;
				}
			}

			getEntry(index).next = head;
		}

		if (tail >= 0) {
			if (tail == index) {
				tail = getEntry(index).prev;
			}

			if (tail < 0) {
				tail = index;
			} else {
				getEntry(tail).next = -1;
			}
		} else {
			tail = index;
		}

		head = index;
		getEntry(head).prev = -1;
	}

	/**
	 * Touches the entry and places it after all entries with a higher weight.
	 */
	protected void insertInList(int index) {
		LRUMapEntry entry = getEntry(index);
		touch(entry);

		if (head < 0) {
			moveToHead(index);
		} else {
			// Unlinking first keeps the weight walk from meeting the entry itself; a result below
			// 0 means the head weighs no more than this entry, so the entry becomes head.
			decoupleEntry(index);

			int prev = findInsertionPoint(index);

			if (prev < 0) {
				moveToHead(index);
			} else {
				LRUMapEntry insertAfter = getEntry(prev);
				entry.next = insertAfter.next;
				entry.prev = prev;

				if (insertAfter.next >= 0) {
					getEntry(insertAfter.next).prev = index;
				}

				insertAfter.next = index;

				if (tail == prev) {
					tail = index;
				}
			}
		}
	}

	/**
	 * Walks from head past entries with strictly greater effective weight, adding the mover's raw
	 * weight to each one's passBy so it weighs less next time; returns the last entry passed, or
	 * -1. With all weights 0 nothing is passed.
	 */
	protected int findInsertionPoint(int target) {
		int after = -1;
		LRUMapEntry entry = getEntry(target);
		int index = head;
		int weight = entry.getWeight();

		while (index != -1) {
			if (index == target) {
				continue;
			}

			LRUMapEntry e = getEntry(index);

			if (e.getWeight() <= weight) {
				break;
			}

			e.passBy += entry.weight;
			after = index;
			index = e.next;
		}

		return after;
	}

	/**
	 * The slot is freed before the map removal, and the listener is only told of evictions whose
	 * stored value is non-null.
	 */
	protected void removeTail() {
		LRUMapEntry entry = getEntry(tail);
		Object key = entry.key;

		entry.key = null;
		totalMemUsed -= entry.memUsed;
		tail = entry.prev;

		Object value = super.remove(key);

		if (value != null && listener != null) {
			listener.LRUEntryRemoved(key, value);
		}

		if (tail >= 0) {
			getEntry(tail).next = -1;
		}

		else {
			head = -1;

			if (super.size() == 0) {
				clear();
			}
		}
	}

	protected void removeEntry(Object key) {
		int index = getEntryIndex(key);

		if (index >= 0) {
			decoupleEntry(index);
			getEntry(index).key = null;
			totalMemUsed -= getEntry(index).memUsed;
		}
	}

	/**
	 * Relinks the neighbours and head/tail around the entry but leaves its own prev and next
	 * unchanged, so callers overwrite them.
	 */
	protected void decoupleEntry(int index) {
		if (index >= 0) {
			if (index == head) {
				head = getEntry(index).next;
			}

			if (index == tail) {
				tail = getEntry(index).prev;
			}

			if (getEntry(index).next != -1) {
				getEntry(getEntry(index).next).prev = getEntry(index).prev;
			}

			if (getEntry(index).prev != -1) {
				getEntry(getEntry(index).prev).next = getEntry(index).next;
			}
		}
	}

	/**
	 * Resetting passBy restores the weight lost to entries that moved past this one.
	 */
	protected void touch(LRUMapEntry e) {
		if (e != null) {
			e.timestamp = System.currentTimeMillis();
			e.hits++;
			e.passBy = 0;
		}
	}

	/**
	 * Returns the shared janitor, starting its daemon thread on first use.
	 */
	protected synchronized static LRUJanitor getJanitor() {
		// One janitor serves every map; its thread is a daemon, so it does not keep the JVM
		// running.
		if (janitor == null) {
			janitor = new LRUJanitor();

			Thread t = new Thread(janitor);
			t.setDaemon(true);
			t.start();
		}

		return janitor;
	}

	/**
	 * Removes entries from the tail whose timeout has expired.
	 */
	synchronized protected void cleanup(long now) {
		// Only the tail is tested, so an expired entry nearer the head waits until it becomes the
		// tail.
		while ((tail != -1) && ((timeoutMS + getEntry(tail).timestamp) <= now)) {
			this.removeTail();
		}
	}

	public String toString() {
		StringBuffer sb = new StringBuffer("{");
		LRUMapEntry entry;
		SimpleDateFormat sdf = new SimpleDateFormat("yy/MM/dd hh:mm:ss.SSS");
		int index = head;
		boolean first = true;

		while (index != -1) {
			if (!first) {
				sb.append(", ");
			} else {
				first = false;
			}

			entry = getEntry(index);

			sb.append(entry.key.toString());
			sb.append("=");
			sb.append(super.get(entry.key).toString());
			sb.append(" [");
			sb.append("index=");
			sb.append(index);
			sb.append(" ");
			sb.append(sdf.format(new Date(entry.timestamp)));

			if (entry.memUsed != 1) {
				sb.append(" size=");
				sb.append(entry.memUsed);
			}

			if (entry.weight > 0) {
				sb.append(" weight=");
				sb.append(entry.weight);
				sb.append("/");
				sb.append(entry.passBy);
				sb.append("/");
				sb.append(entry.getWeight());
			}

			sb.append("]");

			index = entry.next;
		}

		sb.append("}");

		return sb.toString();
	}
}
