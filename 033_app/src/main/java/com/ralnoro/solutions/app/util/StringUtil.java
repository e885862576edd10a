package com.ralnoro.solutions.app.util;

import com.ralnoro.util.transforms.TransformException;
import com.ralnoro.util.transforms.TransformInterface;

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
		for (int i = 1; activeNames.contains(name); i++) {
			String suffix = String.valueOf(i);
			if (suffix.length() >= maxLen) {
				return null;
			}
			name = candidate.substring(0, Math.min(candidate.length(), maxLen - suffix.length())) + suffix;
		}
		return name;
	}

	/** A name unique among those the transform gives of the objects, of any length. */
	public static String getUniqueName(String candidate, Collection objects, TransformInterface names) {
		Collection activeNames = new java.util.ArrayList();
		for (Object object : objects) {
			try {
				activeNames.add(names.transform(object));
			} catch (TransformException e) {
				throw new IllegalArgumentException(e);
			}
		}
		return getUniqueName(candidate, activeNames, Integer.MAX_VALUE);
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
