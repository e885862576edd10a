/*
 * Builds bracketed MDX member references such as [Time].[Q1], doubling each closing bracket inside
 * a name so it stays part of the name.
 */
package com.ralnoro.solutions.odcs.util;

public final class MDXUtils implements DataConstants {
    private MDXUtils() {}

    public static String format(String dimTimeName, String periodName) {
        StringBuilder sb = new StringBuilder(dimTimeName.length()+periodName.length()+10);
        format(dimTimeName, periodName, sb);
        return sb.toString();
    }

    public static void format(String dimTimeName, String periodName, StringBuilder sb) {
	sb.append('[');
	escape(dimTimeName, sb);
	sb.append("].[");
	escape(periodName, sb);
	sb.append(']');
    }

    public static void escape(String str, StringBuilder sb) {
	int len= str.length();
	for (int i= 0; i < len; ++i) {
	    char ch= str.charAt(i);
	    sb.append(ch);
	    if (']' == ch) {
		sb.append(']');
	    }
	}
    }

    /**
     * Returns the same string when it has no ']'; otherwise copies up to and including the first
     * one, adds its double, and escapes the rest, so "a]b" becomes "a]]b".
     */
    public static String escape(String str) {
	int len= str.length();
	for (int i= 0; i < len; ++i) {
	    if (']' == str.charAt(i)) {
		StringBuilder sb= new StringBuilder(64);
		for (int j= 0; j <= i; ++j) {
		    sb.append(str.charAt(j));
		}
		sb.append(']');
		for (int j= i + 1; j < len; ++j) {
		    char ch= str.charAt(j);
		    sb.append(ch);
		    if (']' == ch) {
			sb.append(']');
		    }
		}
		return sb.toString();
	    }
	}
	return str;
    }
}
