/*
 * Null-tolerant array helpers: a null array or collection counts as holding no value,
 * containsNulls treats a null array as containing nulls, and toStringArray turns null into an
 * empty array.
 */
package com.ralnoro.solutions.rcp.commons.core;

/**
 * Array helpers.
 */
public final class CollectionUtils {

	/**
	 * A single shared empty array; having no elements, it cannot be changed by anyone who holds
	 * it.
	 */
	public static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];

	private CollectionUtils() {
	}

	/** Whether the array holds at least one element. */
	public static boolean hasValue(Object[] array) {
		return array != null && array.length > 0;
	}

	/** Whether the collection holds at least one element. */
	public static boolean hasValue(java.util.Collection collection) {
		return collection != null && !collection.isEmpty();
	}

	/** Whether the array is null or holds a null element. */
	public static boolean containsNulls(Object[] array) {
		if (array == null) {
			return true;
		}
		for (Object element : array) {
			if (element == null) {
				return true;
			}
		}
		return false;
	}

	/** The elements as strings (String.valueOf of each, null stays null). */
	public static String[] toStringArray(Object[] array) {
		if (array == null) {
			// A null array gives a new empty array rather than null, so callers can loop over the
			// result without a check.
			return new String[0];
		}
		String[] strings = new String[array.length];
		for (int i = 0; i < array.length; i++) {
			// e.g. {1, null, "a"} gives {"1", null, "a"}; null elements are kept, not turned into
			// "null".
			strings[i] = array[i] == null ? null : String.valueOf(array[i]);
		}
		return strings;
	}
}
