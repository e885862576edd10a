/*
 * Static helpers over parallel arrays. grow and trim resize arrays. The sort family reorders a key
 * array and a value array by one permutation so that each value stays with its key. The rest turn
 * index sets and int arrays into other shapes, or order mixed values. Every sort goes through
 * order, which sorts positions rather than elements, so all key types and comparators share one
 * stable algorithm. No state is kept between calls: the sorts rewrite their arguments in place,
 * and the converters return new arrays.
 */
package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.odcs.collections.IndexIterator;
import com.ralnoro.solutions.odcs.collections.IndexSet;

import java.text.Collator;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Array helpers of the engine's maps and index sets: growing, trimming, and sorting a key array
 * with a value array kept in step.
 */
public final class ArrayUtils {

	private ArrayUtils() {
	}

	public static int[] grow(int[] a, int by) {
		return Arrays.copyOf(a, a.length + by);
	}

	public static Object[] grow(Object[] a, int by) {
		return Arrays.copyOf(a, a.length + by);
	}

	/**
	 * Returns the same array, not a copy, when it already has len slots, so a caller must not
	 * count on getting a fresh array.
	 */
	public static int[] trim(int[] a, int len) {
		return (a.length == len) ? a : Arrays.copyOf(a, len);
	}

	public static Object[] trim(Object[] a, int len) {
		return (a.length == len) ? a : Arrays.copyOf(a, len);
	}

	/**
	 * Sorts keys ascending; vals[i] moves with keys[i].
	 */
	public static void sort(int[] keys, int[] vals) {
		sort(keys, vals, keys.length);
	}

	/**
	 * Sorts the first len keys ascending; vals[i] moves with keys[i].
	 */
	public static void sort(int[] keys, int[] vals, int len) {
		// The permutation is computed against the unsorted keys, and k and v then snapshot both
		// arrays so the writes below read original positions. Slots from len on are left as they
		// were. With keys {3, 1, 2} and vals {30, 10, 20}, order is {1, 2, 0}, giving keys {1, 2,
		// 3} and vals {10, 20, 30}.
		Integer[] order = order(len, (x, y) -> Integer.compare(keys[x], keys[y]));
		int[] k = keys.clone();
		int[] v = vals.clone();
		for (int i = 0; i < len; i++) {
			keys[i] = k[order[i]];
			vals[i] = v[order[i]];
		}
	}

	public static void sort(int[] keys, Object[] vals, int len) {
		Integer[] order = order(len, (x, y) -> Integer.compare(keys[x], keys[y]));
		int[] k = keys.clone();
		Object[] v = vals.clone();
		for (int i = 0; i < len; i++) {
			keys[i] = k[order[i]];
			vals[i] = v[order[i]];
		}
	}

	public static void sort(Object[] keys, int[] vals, Comparator cmp, int len) {
		Comparator c = cmp == null ? Comparator.naturalOrder() : cmp; // null: the keys' natural order
		Integer[] order = order(len, (x, y) -> c.compare(keys[x], keys[y]));
		Object[] k = keys.clone();
		int[] v = vals.clone();
		for (int i = 0; i < len; i++) {
			keys[i] = k[order[i]];
			vals[i] = v[order[i]];
		}
	}

	public static void sort(Object[] keys, Object[] vals, Comparator cmp, int len) {
		Comparator c = cmp == null ? Comparator.naturalOrder() : cmp; // null: the keys' natural order
		Integer[] order = order(len, (x, y) -> c.compare(keys[x], keys[y]));
		Object[] k = keys.clone();
		Object[] v = vals.clone();
		for (int i = 0; i < len; i++) {
			keys[i] = k[order[i]];
			vals[i] = v[order[i]];
		}
	}

	/**
	 * Sorts the positions 0 to len-1 by the comparator. Arrays.sort on objects is stable, so equal
	 * keys keep their original relative order.
	 */
	private static Integer[] order(int len, Comparator<Integer> cmp) {
		Integer[] order = new Integer[len];
		for (int i = 0; i < len; i++) {
			order[i] = i;
		}
		Arrays.sort(order, cmp);
		return order;
	}

	/**
	 * The set's ints in its iteration order.
	 */
	public static int[] toInts(IndexSet set) {
		// The array is sized by size(), so the iterator must yield exactly that many values before
		// it ends with a negative number.
		int[] ints = new int[set.size()];
		IndexIterator itr = set.iterator();
		int n = 0;
		for (int x = itr.next(); x >= 0; x = itr.next()) {
			ints[n++] = x;
		}
		return ints;
	}

	/**
	 * For a[i] = j gives b[j] = i, sized by the largest value; slots no value names hold -1.
	 */
	public static int[] invertArray(int[] a) {
		int max = -1;
		for (int i = 0; i < a.length; i++) {
			max = Math.max(max, a[i]);
		}
		// For a = {2, -1, 0}, max is 2, so b has 3 slots and ends as {2, -1, 0}: b[2] = 0, b[0] =
		// 2, and slot 1 stays -1. An empty a gives an empty b.
		int[] b = new int[max + 1];
		Arrays.fill(b, -1);
		for (int i = 0; i < a.length; i++) {
			// Negative entries name no slot and are skipped. When two entries share a value, the
			// later index wins.
			if (a[i] >= 0) {
				b[a[i]] = i;
			}
		}
		return b;
	}

	/**
	 * True when the ints are strictly ascending.
	 */
	public static boolean isSortedSet(int[] a) {
		for (int i = 1; i < a.length; i++) {
			// An equal neighbour also fails, so duplicates make the answer false. Arrays of zero
			// or one element are true.
			if (a[i - 1] >= a[i]) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The first len bytes, as Arrays.toString shows them.
	 */
	public static String toString(byte[] a, int len) {
		return Arrays.toString(Arrays.copyOf(a, len));
	}

	public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

	/**
	 * The first len ints as bytes (each must fit a byte).
	 */
	public static byte[] toBytes(int[] a, int len) {
		byte[] b = new byte[len];
		for (int i = 0; i < len; i++) {
			b[i] = (byte) a[i];
		}
		return b;
	}

	/**
	 * A lookup of the set's members from 0 to maxValue, maxValue included: b[x] is true when x is
	 * in the set.
	 */
	public static boolean[] toBooleans(IndexSet set, int maxValue) {
		boolean[] b = new boolean[maxValue + 1];
		IndexIterator itr = set.iterator();
		for (int x = itr.next(); x >= 0; x = itr.next()) {
			// Members above maxValue are left out rather than indexing past the array.
			if (x <= maxValue) {
				b[x] = true;
			}
		}
		return b;
	}

	/**
	 * Appends the ints to sb, separated by sep.
	 */
	public static StringBuilder toString(StringBuilder sb, int[] a, String sep) {
		for (int i = 0; i < a.length; i++) {
			if (i > 0) {
				sb.append(sep);
			}
			sb.append(a[i]);
		}
		return sb;
	}

	/**
	 * Orders two values: null first, strings by the collator, arrays element by element, other
	 * Comparables by compareTo; anything else by the comparator when one is given, else by its
	 * text.
	 */
	public static int compare(Object o1, Object o2, Collator collator, Comparator comparator) {
		if (o1 == o2) {
			return 0;
		}
		if (o1 == null || o2 == null) {
			return o1 == null ? -1 : 1;
		}
		if (o1 instanceof String && o2 instanceof String) {
			return collator.compare(o1, o2);
		}
		if (o1 instanceof Object[] && o2 instanceof Object[]) {
			Object[] a1 = (Object[]) o1;
			Object[] a2 = (Object[]) o2;
			// Elements compare through this same method, so nested arrays and nulls follow the
			// same rules. When one array is a prefix of the other, the shorter sorts first: {"a"}
			// before {"a", "b"}, by 1 - 2 = -1.
			for (int i = 0; i < Math.min(a1.length, a2.length); i++) {
				int c = compare(a1[i], a2[i], collator, comparator);
				if (c != 0) {
					return c;
				}
			}
			return a1.length - a2.length;
		}
		// compareTo is used only between objects of the same class, so an Integer against a Long
		// falls through to the comparator or the text comparison.
		if (o1 instanceof Comparable && o1.getClass() == o2.getClass()) {
			return ((Comparable) o1).compareTo(o2);
		}
		if (comparator != null) {
			return comparator.compare(o1, o2);
		}
		return collator.compare(o1.toString(), o2.toString());
	}
}
