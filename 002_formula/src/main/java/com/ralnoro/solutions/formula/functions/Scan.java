/*
 * Extracts the nth word of a string, where words are runs of non-delimiter characters. The public
 * overloads choose the delimiters, either the shared default set or a set built from a caller
 * string. They pass it to the private scan, which walks forward for a positive count or backward
 * for a negative one. Delimiter runs are skipped before each word is counted, so repeated
 * delimiters never produce empty words between other words.
 */
package com.ralnoro.solutions.formula.functions;

import com.ralnoro.solutions.collections.FastIntMap;
import com.ralnoro.text.Message;

/**
 * <p>Scan searches for the current word based on a set of delimiters.  If the current
 * word is positive, then leading delimiters are skipped before the current word is found.
 * If the current word is negative, then scanning begins at the end of the line.
 * 
 * <p>If no current word is found, then scanning continues until the current word is found 
 * or there are no more characters to be scanned.
 * 
 * <p>If By default the span character is not included in the arguments, the current word is 
 * returned without any leading or trailing delimiters.  If any delimiters are not found, and if 
 * the absolute value of the current word is greater than the number of words in the line, then 
 * the result is a zero-length string.
 * 
 * <h3>Syntax</h3> 
 * Scan (string, nth-word<, delimiters>)
 */
final public class Scan {
	/**
	 * Built once and shared by every two-argument call; a character counts as a delimiter exactly
	 * when get returns non-null for it.
	 */
	private final static FastIntMap DEFAULT_DELIMITERS = Util
			.toFastIntMap(" .<(+&!$*);^-/,%|");
	/**
	 * Prefix joined to message keys so this function's texts are looked up under their own names.
	 */
	private static final String RB_KEY = "Scan.";

	/**
	 * Scans the specified string from left or right with the given amount.
	 * 
	 * @param str
	 * @param amount
	 *            negative amount scan from right to left <br>
	 *            positive amount scan from left to right <br>
	 *            must not be zero
	 * @return string of what was scanned
	 * @throws IllegalArgumentException
	 *             if 0 == amount
	 * @throws NullPointerException
	 *             if str is null
	 */
	public static String scan(String str, int amount) {
		return scan(str, amount, DEFAULT_DELIMITERS);
	}

	private static String scan(String str, int amount, FastIntMap delimiters) {
		// zero is illegal amount
		if (amount == 0) {
			String key = RB_KEY + "badlength.txt";
			Message message = new Message(RB.getResources(), key, new Integer(
					amount));
			throw new IllegalArgumentException(message.toString());
		}
		// begin stays -1 until the requested word is reached, which is how the final check tells a
		// hit from a miss.
		int begin = -1, end = 0;
		int foundSpots = 0;
		if (amount > 0) {
			// from left to right
			// starting from index 0 to length-1 for loop
			int length = str.length();
			// Each inner loop stops on a delimiter, and the loop's ++i then steps past it; for
			// "ab,cd" with amount 2, the first word ends at index 2, i moves to 3, and the second
			// word spans 3 to 5, giving "cd".
			for (int i = 0; i < length; ++i) {
				// keep moving forward until hit a non-delim char or end of str
				while (i < length && delimiters.get(str.charAt(i)) != null) {
					++i;
				}
				++foundSpots;
				// just found left spot or found the last spot
				if (foundSpots == amount) {
					begin = i;
				}
				// keep moving forward until hit delim char or end of str
				while (i < length && delimiters.get(str.charAt(i)) == null) {
					++i;
				}
				// found right spot? BREAK
				if (foundSpots == amount) {
					end = i;
					break;
				}
			}
		} // end if left to right
		else {
			// from right to left
			// starting index is length-1 to 0 for loop
			foundSpots = 0;
			// Both indexes are stored as i + 1 because i stops one position before the word; for
			// "ab,cd" with amount -2, the first word from the right stops at the comma at 2, and
			// the next word covers 0 to 1, giving "ab".
			for (int i = str.length() - 1; i >= 0; --i) {
				// keep moving backward until hit a non-delim char or beginning
				// of str
				while (i >= 0 && delimiters.get(str.charAt(i)) != null) {
					--i;
				}
				--foundSpots;// negative number
				// just found right spot? or found last spot
				if (foundSpots == amount) {
					end = i + 1;
				}
				// keep moving backward until hit delim char or beginning of str
				while (i >= 0 && delimiters.get(str.charAt(i)) == null) {
					--i;
				}
				// found left spot? BREAK
				if (foundSpots == amount) {
					begin = i + 1;
					break;
				}
			}
		} // end else from right to left

		// Fewer words than the absolute amount means begin was never set, so the result is empty.
		if (begin < 0) {
			// didnt find anything
			return "";
		} else {
			return str.substring(begin, end);
		}
	} // end scan

	/**
	 * Scans the specified string from left or right with the given amount.
	 * 
	 * @param str
	 * @param amount
	 *            negative amount scan from right to left <br>
	 *            positive amount scan from left to right <br>
	 *            must not be zero
	 * @return string of what was scanned
	 * @throws IllegalArgumentException
	 *             if 0 == amount
	 * @throws NullPointerException
	 *             if str is null
	 */
	public static String scan(String str, int amount, String delim) {
		// The delimiter map is rebuilt from delim on every call.
		return scan(str, amount, Util.toFastIntMap(delim));
	}
}
