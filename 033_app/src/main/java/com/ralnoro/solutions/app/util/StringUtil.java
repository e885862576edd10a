/*
 * Makes names that differ from a set of names in use, either by appending the smallest free number
 * to a candidate or by drawing random capital letters; the object variants first map objects to
 * their names.
 */
package com.ralnoro.solutions.app.util;

import com.ralnoro.util.transforms.TransformException;
import com.ralnoro.util.transforms.TransformInterface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Random;

/**
 * String helpers.
 */
public final class StringUtil {

	private static final Random RANDOM = new Random();

	private StringUtil() {
	}

	/**
	 * The candidate when no active name has it, else the candidate with the smallest number appended
	 * ("NAME1", "NAME2", ...) that makes it unique, cut so that it holds at most maxLen characters; null
	 * when no such name fits in maxLen.
	 */
	public static String getUniqueName(String candidate, Collection activeNames, int maxLen) {
		String name = candidate.length() > maxLen ? candidate.substring(0, maxLen) : candidate;
		// Example: candidate NAME with NAME and NAME1 in use and maxLen 5 tries NAME1, then
		// returns NAME2; with maxLen 4 it tries NAM1, the candidate being cut to leave room for
		// the suffix.
		for (int i = 1; activeNames.contains(name); i++) {
			String suffix = String.valueOf(i);
			// Once the number alone takes maxLen characters or more, no letter of the candidate
			// would remain, so null is returned; maxLen 1 gives null as soon as the candidate is
			// taken.
			if (suffix.length() >= maxLen) {
				return null;
			}
			name = candidate.substring(0, Math.min(candidate.length(), maxLen - suffix.length())) + suffix;
		}
		return name;
	}

	/** A name unique among those the transform gives of the objects, of any length. */
	public static String getUniqueName(String candidate, Collection objects, TransformInterface names) {
		return getUniqueName(candidate, objects, names, Integer.MAX_VALUE);
	}

	/** As above, the active names being those of the objects (by the transform, else the objects themselves). */
	public static String getUniqueName(String candidate, Collection objects, TransformInterface nameTransform, int maxLen) {
		Collection<Object> names = new ArrayList<Object>();
		try {
			for (Object object : objects) {
				names.add(nameTransform == null ? object : nameTransform.transform(object));
			}
		} catch (TransformException ex) {
			// A failing transform surfaces as IllegalArgumentException with the TransformException
			// as its cause.
			throw new IllegalArgumentException(ex);
		}
		return getUniqueName(candidate, names, maxLen);
	}

	/** A name of maxLen random capital letters that no active name has. */
	public static String getRandomUniqueName(Collection activeNames, int maxLen) {
		String name;
		do {
			StringBuilder sb = new StringBuilder(maxLen);
			for (int i = 0; i < maxLen; i++) {
				sb.append((char) ('A' + RANDOM.nextInt(26)));
			}
			name = sb.toString();
		} while (activeNames.contains(name));
		return name;
	}
}
