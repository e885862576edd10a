/*
 * Formats text into SAS-style character output and reads such output back. format and informat
 * both clear one shared buffer, pick a conversion by the character after '$' in the base format
 * name, and return that same buffer, so each call overwrites what the previous call returned. The
 * converters either write hex, binary or octal digits for each character or decode digit groups
 * back into characters, then fit the result to the format width. getDefinedFormats gives the
 * format names and width ranges this class serves.
 */
package com.ralnoro.text;

import java.util.Vector;

/**
 * Handles the standard character formats: $ASCII, $BINARY, $CHAR, $HEX,
 * $OCTAL, $ and $F.
 */
class CharacterValue extends SASCharacterFormat {

	/**
	 * Reused by every call and handed back to the caller, so a caller must copy the text before
	 * formatting again.
	 */
	private StringBuffer buffer;

	/**
	 * Creates a standard character format.
	 */
	protected CharacterValue() {
		buffer = new StringBuffer(32);
	}

	/**
	 * Will overwrite the current char buffer with the formatted string
	 * contained in the buffer
	 */
	@Override
	public StringBuffer format(String s) {
		buffer.setLength(0);
		int width = info.getWidth();
		int strlen = s.length();
		String base = info.getBaseFormat();
		// Picks the variant by the character after '$', e.g. "$HEX" gives 'H'. A bare "$" and the
		// other names fall through to plain padding or truncation.
		switch (base.length() > 1 ? base.charAt(1) : '$') {
		case 'B':
			characterToBinary(s, width, buffer);
			break;
		case 'H':
			characterToHex(s, width, buffer);
			break;
		case 'O':
			characterToOctal(s, width, buffer);
			break;
		default:
			// Plain text is cut to the width or padded with trailing spaces up to it.
			if (width - strlen < 0) {
				// For example "Hello" at width 3 gives "Hel"; at width 7 it gives "Hello" followed
				// by two spaces.
				buffer.append(s.substring(0, width));
			} else {
				insertTrailingWhitespaces(buffer.append(s), width - strlen);
			}
			break;
		}
		return buffer;
	}

	/**
	 * Will overwrite the current for buffer with the result of the informat
	 * applied to the string.
	 */
	@Override
	public StringBuffer informat(String s) {
		buffer.setLength(0);
		int width = info.getWidth();
		int strlen = s.length();
		String base = info.getBaseFormat();
		// Same dispatch as format, but here the digits are decoded back into characters.
		switch (base.length() > 1 ? base.charAt(1) : '$') {
		case 'B':
			binaryToCharacter(s, width, buffer);
			break;
		case 'H':
			hexToCharacter(s, width, buffer);
			break;
		case 'O':
			octalToCharacter(s, width, buffer);
			break;
		default:
			if (width - strlen < 0) {
				buffer.append(s.substring(0, width));
			} else {
				insertTrailingWhitespaces(buffer.append(s), width - strlen);
			}
			break;
		}
		return buffer;
	}

	/**
	 * Converts the characters in a string to their hex equivalents, two hex
	 * digits per character, cut or padded to the given width.
	 * 
	 * @param value
	 *            Characters to be translated to be hex digits
	 * @param width
	 *            The width of the result
	 * @param result
	 *            Holds the resultant string.
	 */
	protected void characterToHex(String value, int width, StringBuffer result) {
		for (int i = 0; i < value.length(); i++) {
			// Each char gives at least two upper-case digits, e.g. 'A' gives "41". Chars above
			// 0xFF give more than two digits.
			String binaryValue = Integer.toHexString(value.charAt(i)).toUpperCase();
			// Pads single-digit codes: a newline, code 10, gives "0A".
			for (int j = binaryValue.length(); j < 2; j++) {
				result.append('0');
			}
			result.append(binaryValue);
		}

		// The width counts digits, not source characters, so "AB" at width 3 is cut to "414", in
		// the middle of a pair.
		if (width - result.length() < 0) {
			result.setLength(width);
		} else {
			insertTrailingWhitespaces(result, width - result.length());
		}
	}

	/**
	 * Converts pairs of hex digits to characters.
	 * 
	 * @param value
	 *            The hex digits
	 * @param width
	 *            The number of digits to read
	 * @param result
	 *            Holds the resultant string.
	 */
	protected void hexToCharacter(String value, int width, StringBuffer result) {
		int num_digits = value.length();
		int v = 0;
		boolean finished_rest = false;
		// Rounds odd widths down to whole pairs, e.g. 7 becomes 6; widths below 2 are kept as they
		// are.
		width = ((width < 2) ? (width) : (width - width % 2));
		for (int i = 0; (i < width) && (i < num_digits); ++i) {
			finished_rest = true;
			// Odd positions (1st, 3rd, ...) hold the high digit of a pair. For example "4142" at
			// width 4 gives 'A' then 'B'.
			if ((i + 1) % 2 != 0) {
				v += Character.digit(value.charAt(i), 16) * 16;
			} else {
				v += Character.digit(value.charAt(i), 16);
				result.append((char) v);
				v = 0;
				finished_rest = false;
			}
		}

		// A trailing odd digit still emits a character, holding that digit times 16.
		if (finished_rest) {
			result.append((char) v);
		}

		// Pads to one character per full pair in the width: width 6 with "41" gives 'A' and two
		// spaces.
		if (result.length() < width / 2) {
			insertTrailingWhitespaces(result, (width / 2) - result.length());
		}

	}

	/**
	 * Converts the characters in a string to 8 binary digits each, cut or
	 * padded to the given width.
	 * 
	 * @param value
	 * @param width
	 * @param result
	 */
	protected void characterToBinary(String value, int width, StringBuffer result) {
		for (int i = 0; i < value.length(); i++) {
			// Codes above 255 give more than 8 digits, so those characters take up more than 8
			// columns.
			String binaryValue = Integer.toBinaryString(value.charAt(i));
			for (int j = binaryValue.length(); j < 8; j++) {
				result.append('0');
			}
			result.append(binaryValue);
		}

		// For example "A" gives "01000001", which is cut to "0100" at width 4.
		if (width - result.length() < 0) {
			result.setLength(width);
		} else {
			insertTrailingWhitespaces(result, width - result.length());
		}

	}

	/**
	 * Converts groups of 8 binary digits to characters.
	 * 
	 * @param value
	 * @param width
	 * @param result
	 */
	protected void binaryToCharacter(String value, int width, StringBuffer result) {
		int num_digits = value.length();
		int v = 0, pos = 0;
		boolean finished_rest = false;
		// Width is rounded down to a multiple of 8, e.g. 20 becomes 16; the first digit of a group
		// has weight 2^7.
		width = ((width < 8) ? (width) : (width - width % 8));
		for (int i = 0; (i < width) && (i < num_digits); ++i) {
			finished_rest = true;
			pos = ((i + 1) % 8);
			if (pos != 0) {
				// Positions 1 to 7 weigh 128 down to 2, and the compound assignment casts the
				// double from Math.pow back to int. For example "01000001" gives 64 + 1 = 65,
				// which is 'A'.
				v += Character.digit(value.charAt(i), 2)
						* Math.pow(2, (8 - pos));
			} else {
				v += Character.digit(value.charAt(i), 2);
				result.append((char) v);
				v = 0;
				finished_rest = false;
			}
		}

		// A partial group still emits its sum: "0100" alone gives code 64.
		if (finished_rest) {
			result.append((char) v);
		}

		if (result.length() < width / 8) {
			insertTrailingWhitespaces(result, (width / 8) - result.length());
		}

	}

	/**
	 * Converts the characters in a string to 3 octal digits each, cut or
	 * padded to the given width.
	 * 
	 * @param value
	 * @param width
	 * @param result
	 */
	protected void characterToOctal(String value, int width, StringBuffer result) {
		for (int i = 0; i < value.length(); i++) {
			String binaryValue = Integer.toOctalString(value.charAt(i));
			// Pads to 3 digits, so a newline, code 10, gives "012". Codes above 511 give more than
			// 3 digits.
			for (int j = binaryValue.length(); j < 3; j++) {
				result.append('0');
			}
			result.append(binaryValue);
		}

		if (width - result.length() < 0) {
			result.setLength(width);
		} else {
			insertTrailingWhitespaces(result, width - result.length());
		}
	}

	/**
	 * Converts groups of 3 octal digits to characters.
	 * 
	 * @param value
	 * @param width
	 * @param result
	 */
	protected void octalToCharacter(String value, int width, StringBuffer result) {
		int num_digits = value.length();
		int v = 0;
		boolean finished_rest = false;
		int pos = 0;
		// Octal groups take 3 digits with weights 64, 8 and 1, e.g. "101" gives 'A'.
		width = ((width < 3) ? (width) : (width - width % 3));
		for (int i = 0; (i < width) && (i < num_digits); ++i) {
			finished_rest = true;
			pos = ((i + 1) % 3);
			if (pos != 0) {
				// Position 1 weighs 64 and position 2 weighs 8; the third digit is added as it is.
				v += Character.digit(value.charAt(i), 8) * Math.pow(8, 3 - pos);
			} else {
				v += Character.digit(value.charAt(i), 8);
				result.append((char) v);
				v = 0;
				finished_rest = false;
			}
		}

		if (finished_rest) {
			result.append((char) v);
		}

		// Pads to one character per full group of 3 in the width.
		if (result.length() < width / 3) {
			insertTrailingWhitespaces(result, (width / 3) - result.length());
		}

	}

	/**
	 * Cache of the entry table, filled on first use by getDefinedFormats.
	 */
	static private Object[] standardCharFormats;

	/**
	 * Returns an array of this format's entries.
	 * 
	 * @return The array of entries
	 */
	static Object[] getDefinedFormats() {

		// The table is built lazily with no locking, so concurrent first calls may each build it.
		if (standardCharFormats == null) {
			Vector temp = new Vector(20, 5);
			String className = CharacterValue.class.getName();

			// $ASCIIw
			SASFormatEntry entry = new SingleEntry("$ASCIIw", className);
			entry.addPattern(1, 32767, null, true);
			temp.addElement(entry);

			// $BINARYw
			entry = new SingleEntry("$BINARYw", className);
			// A null pattern is kept; only the width ranges matter for these formats. The default
			// range is added first so it is checked first.
			entry.addPattern(8, 32767, null, true);
			// Widths below 8 are still accepted, though they cannot hold one character's 8 binary
			// digits.
			entry.addPattern(1, 7, null);
			temp.addElement(entry);

			// $CHARw
			entry = new SingleEntry("$CHARw", className);
			entry.addPattern(1, 32767, null, true);
			temp.addElement(entry);

			// $HEXw
			entry = new SingleEntry("$HEXw", className);
			entry.addPattern(4, 32767, null, true);
			// Widths 1 to 3 hold fewer than two full hex pairs.
			entry.addPattern(1, 3, null);
			temp.addElement(entry);

			// $OCTALw
			entry = new SingleEntry("$OCTALw", className);
			entry.addPattern(8, 32767, null, true);
			entry.addPattern(1, 7, null);
			temp.addElement(entry);

			// $w
			entry = new SingleEntry("$w", className);
			entry.addPattern(1, 32767, null, true);
			temp.addElement(entry);

			// $Fw
			entry = new SingleEntry("$Fw", className);
			entry.addPattern(1, 32767, null, true);
			temp.addElement(entry);

			standardCharFormats = new Object[temp.size()];
			// Copies the entries into a plain array, so callers get an Object[] rather than the
			// Vector.
			temp.copyInto(standardCharFormats);
		}
		return standardCharFormats;
	}
}
