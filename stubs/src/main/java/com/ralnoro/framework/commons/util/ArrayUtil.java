// Stand-in for the platform's array helpers (framework.commons.util.ArrayUtil): only the members the project calls.
package com.ralnoro.framework.commons.util;

public final class ArrayUtil {
	private ArrayUtil() {
	}

	/** The first position of value in the array, or -1. */
	public static int indexOf(int[] array, int value) {
		for (int i = 0; i < array.length; i++) {
			if (array[i] == value) {
				return i;
			}
		}
		return -1;
	}

	public static boolean contains(int[] array, int value) {
		return indexOf(array, value) >= 0;
	}

	/** The values' strings joined by the separator. */
	public static String toString(Object[] array, String separator) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < array.length; i++) {
			sb.append(i > 0 ? separator : "").append(array[i]);
		}
		return sb.toString();
	}
}
