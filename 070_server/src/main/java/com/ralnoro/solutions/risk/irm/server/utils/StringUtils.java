/*
 * Joins Long keys into comma-separated text without spaces, in iteration order; a null collection
 * gives null, and an empty one gives "".
 */
package com.ralnoro.solutions.risk.irm.server.utils;

import java.util.Collection;

public class StringUtils {
	
	public static String toCSV(Collection<Long> keys) {
		if (keys == null) return null;
		StringBuffer sb = new StringBuffer();
		for (long key : keys) {
			if (sb.length() == 0) {
				sb.append(Long.toString(key));
			} else {
				sb.append(",");
				sb.append(Long.toString(key));
			}
		}
		return sb.toString();
	}

}
