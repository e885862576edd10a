// Stand-in for the platform's string helpers: int arrays as comma-separated text.
package com.ralnoro.framework.commons.util;

public class StringUtil {

	public static String intArrayToString(int[] values) {
		if (values == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < values.length; i++) {
			if (i > 0) {
				sb.append(',');
			}
			sb.append(values[i]);
		}
		return sb.toString();
	}

	public static int[] stringToIntArray(String text) {
		if (text == null) {
			return null;
		}
		if (text.trim().length() == 0) {
			return new int[0];
		}
		String[] parts = text.split(",");
		int[] values = new int[parts.length];
		for (int i = 0; i < parts.length; i++) {
			values[i] = Integer.parseInt(parts[i].trim());
		}
		return values;
	}
}
