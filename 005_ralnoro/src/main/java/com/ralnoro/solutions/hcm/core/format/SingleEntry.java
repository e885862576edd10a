package com.ralnoro.solutions.hcm.core.format;

import java.util.Currency;
import java.util.Locale;
import java.util.Vector;

/**
 * Keeps one ordered list of width ranges for a single format; the entry at index 0 is the default,
 * so the last default added wins that slot.
 */
class SingleEntry extends SASFormatEntry {
	/**
	 * Width ranges and their patterns; the default pattern is kept first.
	 */
	protected Vector patterns;

	public SingleEntry(String format, String classname) {
		super(format, classname);
		patterns = new Vector(5, 1);
	}

	/*
	 * This inner class is used to store format patterns, and their associated
	 * minimum width, maximum width, and pattern.
	 */
	private class Entry {
		public int min;
		public int max;
		public String pattern;
	}

	/**
	 * Adds the specified width, format pattern pair to the description
	 * definition for this format. A default pattern is placed first, any other
	 * pattern is appended.
	 * 
	 * @param min
	 *            The minimum width for this format range
	 * @param max
	 *            The maximum width for this format range
	 * @param pattern
	 *            The pattern to apply for this width range
	 * @param defaultPattern
	 *            Whether this pattern becomes the default pattern
	 */
	@Override
	public SingleEntry addPattern(int min, int max, String pattern, boolean defaultPattern) {
		Entry entry = new Entry();
		entry.min = min;
		entry.max = max;
		entry.pattern = pattern;
		if (defaultPattern) {
			patterns.insertElementAt(entry, 0);
		} else {
			patterns.addElement(entry);
		}
		// Widens the format's overall range to cover every added range; it never narrows, so a
		// range smaller than the current bounds leaves them unchanged.
		setMinWidth(Math.min(getMinWidth(), min));
		setMaxWidth(Math.max(getMaxWidth(), max));
		return this;
	}

	@Override
	public SingleEntry setFormatLocale(Locale locale) {
		super.setFormatLocale(locale);
		return this;
	}

	@Override
	public SingleEntry addPattern(int min, int max, String pattern) {
		addPattern(min, max, pattern, false);
		return this;
	}

	/**
	 * Returns the base format name of this format. The base format is the
	 * format without the width, and without the precision in the case of
	 * numeric formats.
	 * 
	 * @see #getDescription
	 * @return The base format name
	 */
	public String getBaseFormatName() {
		return baseFormat;
	}

	/**
	 * Gets the pattern associated with the specified width for this format.
	 * 
	 * @param format
	 * @param width
	 *            The width of the format
	 * @throws InvalidFormatException
	 *             Thrown if the format or width is invalid
	 * @return The pattern associated with the specified width
	 */
	@Override
	public String getPattern(String format, int width) throws InvalidFormatException {
		// The first matching entry wins, and the default is checked first, so overlapping ranges
		// resolve to the default. A width equal to an entry's min matches even when min is above
		// max.
		for (int i = 0; i < patterns.size(); i++) {
			Entry entry = (Entry) patterns.elementAt(i);
			if (width == entry.min) {
				return entry.pattern;
			} else if ((width > entry.min) && (width <= entry.max)) {
				return entry.pattern;
			}
		}
		// Also reached when no pattern was ever added.
		throw new InvalidFormatException(
				"Width specified for format " + format + " is invalid.");
	}

	/**
	 * Gets the default pattern associated with this format.
	 * 
	 * @param format
	 * @throws InvalidFormatException
	 *             Thrown if the format is invalid
	 * @return The default pattern associated with the specified width
	 */
	@Override
	public String getPattern(String format) throws InvalidFormatException {
		// Always returns the default slot, whatever the format; throws
		// ArrayIndexOutOfBoundsException if no pattern was added.
		return ((Entry) patterns.elementAt(0)).pattern;
	}

	@Override
	public int getDefaultWidth() {
		// The default width is the minimum of the default range, e.g. 12 for the currency
		// patterns.
		Entry entry = (Entry) patterns.elementAt(0);
		return entry.min;
	}

	@Override
	FormatDescription[] getFormatDescription() {
		return new FormatDescription[] { this };
	}

	/**
	 * <p>
	 * Adds the specified width, format resource pattern pair to the description
	 * definition for this format. The format pattern is a string from the
	 * resource bundle.
	 * 
	 * @param min
	 *            The minimum width for this format range
	 * @param max
	 *            The maximum width for this format range
	 * @param pattern_key
	 *            Resource key for the pattern to apply for this width range
	 * @param defaultPattern
	 *            Whether this pattern becomes the default pattern
	 */
	@Override
	public SingleEntry addResourceString(int min, int max, String pattern_key, boolean defaultPattern) {
		Entry entry = new Entry();
		// A missing key gives a null pattern, which is stored as is.
		String pattern = getString(pattern_key);

		addPattern(min, max, pattern, defaultPattern);
		return this;
	}

	/**
	 * Adds the resource string as the format pattern. The minimum width
	 * (<i>w</i>) is read from the key with ".w" appended; the maximum width is
	 * assumed to be <i>w+5</i>.
	 * 
	 * @param width_key
	 *            Resource key for the format pattern
	 * @param defaultPattern
	 *            Whether this pattern becomes the default pattern
	 */
	@Override
	public SingleEntry addResourceString(String width_key, boolean defaultPattern) {
		Entry entry = new Entry();
		String pattern = getString(width_key);
		int min, max;

		// With no pattern found, the fallback range is 1 to 5 and the ".w" key is not read.
		if (pattern == null) {
			pattern = "********"; // no pattern found: fall back to asterisks
			min = 1;
			max = 5;
		} else {
			String minW = getString(width_key + ".w");
			// Throws NumberFormatException if the ".w" key is missing or not numeric, e.g. "10"
			// gives the range 10 to 15.
			min = Integer.parseInt(minW);
			max = min + 5;
		}

		addPattern(min, max, pattern, defaultPattern);
		return this;
	}

	/**
	 * Adds the minimum width resource string and maximum width as the format
	 * pattern.
	 * 
	 * @param minW_key
	 *            Resource key for minimum width definition
	 * @param maxW
	 *            Maximum width for this format pattern
	 * @param pattern_key
	 *            Resource key for format pattern String
	 * @param defaultPattern
	 *            Whether this pattern becomes the default pattern
	 */
	@Override
	public SingleEntry addResourceString(String minW_key, int maxW, String pattern_key,
			boolean defaultPattern) {
		Entry entry = new Entry();
		String pattern = null;
		int min, max;

		// A key of "*" skips the lookup and always takes the asterisk fallback.
		if ((pattern_key != null) && (!pattern_key.equals("*"))) {
			pattern = getString(pattern_key);
		}
		if (pattern == null) {
			pattern = "********"; // no pattern found: fall back to asterisks
			min = 1;
			max = 5;
		} else {
			String minW = getString(minW_key);
			min = Integer.parseInt(minW);
			max = maxW;
		}
		// Ranges with min equal to or above max are dropped without notice, so a single width
		// cannot be added this way.
		if (min < max) {
			addPattern(min, max, pattern, defaultPattern);
		}
		return this;
	}

	/**
	 * Adds the minimum width and maximum width resource string as the format
	 * pattern.
	 * 
	 * @param minW_key
	 *            Resource key for minimum width definition
	 * @param maxW_key
	 *            Resource key for maximum width definition
	 * @param pattern_key
	 *            Resource key for format pattern String
	 * @param defaultPattern
	 *            Whether this pattern becomes the default pattern
	 */
	@Override
	public SingleEntry addResourceString(String minW_key, String maxW_key, String pattern_key,
			boolean defaultPattern) {
		Entry entry = new Entry();
		String pattern = null;
		int min, max;

		if ((pattern_key != null) && (!pattern_key.equals("*"))) {
			pattern = getString(pattern_key);
		}
		if (pattern == null) {
			pattern = "********"; // no pattern found: fall back to asterisks
			min = 1;
			max = 5;
		} else {
			String minW = getString(minW_key);
			min = Integer.parseInt(minW);

			String maxW = getString(maxW_key);
			max = Integer.parseInt(maxW);
		}
		// Both width keys must hold integers, or parsing throws NumberFormatException.
		if (min < max) {
			addPattern(min, max, pattern, defaultPattern);
		}
		return this;
	}

	/**
	 * Adds the minimum width and a resource string with a maximum width as the
	 * format pattern.
	 * 
	 * @param minW
	 *            Minimum width for this format pattern
	 * @param maxW_key
	 *            Resource key for maximum width definition
	 * @param pattern_key
	 *            Resource key for format pattern String
	 * @param defaultPattern
	 *            Whether this pattern becomes the default pattern
	 */
	@Override
	public SingleEntry addResourceString(int minW, String maxW_key, String pattern_key,
			boolean defaultPattern) {
		Entry entry = new Entry();
		String pattern = null;
		int min, max;

		if ((pattern_key != null) && (!pattern_key.equals("*"))) {
			pattern = getString(pattern_key);
		}
		if (pattern == null) {
			pattern = "********"; // no pattern found: fall back to asterisks
			min = 1;
			max = 5;
		} else {
			min = minW;

			String maxW = getString(maxW_key);
			max = Integer.parseInt(maxW);
		}
		if (min < max) {
			addPattern(min, max, pattern, defaultPattern);
		}
		return this;
	}

	/**
	 * Adds a resource string with a minimum width and the maximum width as the
	 * format pattern.
	 * 
	 * @param minW_key
	 *            Resource key for minimum width definition
	 * @param maxW
	 *            Maximum width for this format pattern
	 * @param pattern_key
	 *            Resource key for format pattern String
	 */
	@Override
	public SingleEntry addResourceString(String minW_key, int maxW, String pattern_key) {
		addResourceString(minW_key, maxW, pattern_key, false);
		return this;
	}

	@Override
	public SingleEntry addResourceString(String minW_key, String maxW_key, String pattern_key) {
		addResourceString(minW_key, maxW_key, pattern_key, false);
		return this;
	}

	@Override
	public SingleEntry addResourceString(int minW, String maxW_key, String pattern_key) {
		addResourceString(minW, maxW_key, pattern_key, false);
		return this;
	}

	@Override
	public SingleEntry addResourceString(int min, int max, String pattern_key) {
		addResourceString(min, max, pattern_key, false);
		return this;
	}

	@Override
	public SingleEntry addResourceString(String pattern_key) {
		addResourceString(pattern_key, false);
		return this;
	}

	/* positive currency patterns, indexed by the first "p_n" value */
	private final static String[] CurrencyPatterns = {
			// currency postfix, no space
			"#,##0.##\u00A4", "#,##0.##\u00A4", "#,##0.##\u00A4",
			"#,##0.##\u00A4", "#,##0.##\u00A4",
			// currency prefix, no space
			"\u00A4#,##0.##", "\u00A4#,##0.##", "\u00A4#,##0.##",
			"\u00A4#,##0.##", "\u00A4#,##0.##",
			// currency postfix with a space
			"#,##0.## \u00A4", "#,##0.## \u00A4", "#,##0.## \u00A4",
			"#,##0.## \u00A4", "#,##0.## \u00A4",
			// currency prefix with a space
			"\u00A4 #,##0.##", "\u00A4 #,##0.##", "\u00A4 #,##0.##",
			"\u00A4 #,##0.##", "\u00A4 #,##0.##" };

	/* negative currency patterns, indexed by the second "p_n" value */
	private final static String[] CurrencyNegativePatterns = {
			"(#,##0.##\u00A4)",
			"-#,##0.##\u00A4",
			"#,##0.##\u00A4-", "#,##0.##-\u00A4", "#,##0.##\u00A4-",
			"(\u00A4#,##0.##)",
			"-\u00A4#,##0.##",
			"\u00A4#,##0.##-", "-\u00A4#,##0.##", "\u00A4-#,##0.##",
			"(#,##0.## \u00A4)",
			"-#,##0.## \u00A4",
			"#,##0.## \u00A4-",
			"#,##0.##- \u00A4", "#,##0.## \u00A4-",
			"(\u00A4 #,##0.##)",
			"-\u00A4 #,##0.##",
			"\u00A4 #,##0.##-", "-\u00A4 #,##0.##",
			"\u00A4 -#,##0.##"
	};

	/**
	 * Set the currency patterns for use with this format.
	 * 
	 * @param currencyCode
	 *            The ISO-4217 code for the currency. e.g. for the dollar
	 *            currency this would be "USD".
	 * @param bAdjustPattern
	 *            Set true to use the currency's localized symbol instead of
	 *            the currency code.
	 */
	@Override
	public void setCurrencyPatterns(String currencyCode, boolean bAdjustPattern) {
		Entry entry = new Entry();
		// The "p_n" value is "pos" or "pos;neg", each an index into the tables below; an index
		// above 19 throws ArrayIndexOutOfBoundsException.
		String numstr = getString("p_n");
		// throws an exception if invalid
		Currency c = Currency.getInstance(currencyCode);

		String fracticeDigitString = ".0000000";
		String positiveAndNegativePattern;
		if (numstr == null) {
			positiveAndNegativePattern = "#,##0.##";
		} else {
			String patterns[] = numstr.split(";");
			positiveAndNegativePattern = CurrencyPatterns[Integer
			                                              .parseInt(patterns[0])];
			if (patterns.length > 1) {
				positiveAndNegativePattern = positiveAndNegativePattern
				.concat(";");
				positiveAndNegativePattern = positiveAndNegativePattern
				.concat(CurrencyNegativePatterns[Integer
				                                 .parseInt(patterns[1])]);
			}
		}
		// find the currency tokens and replace them
		String aCurrencyString;
		// A "$" in the symbol must be escaped, because replaceAll would otherwise read it as a
		// group reference, e.g. "$" becomes "\$".
		aCurrencyString = (bAdjustPattern) ? c.getSymbol() : currencyCode;
		aCurrencyString = aCurrencyString.replaceAll("\\$", "\\\\\\$");
		positiveAndNegativePattern = positiveAndNegativePattern.replaceAll(
				"\u00A4", aCurrencyString);
		// use the currency's number of fraction digits
		if (c.getDefaultFractionDigits() > 0) {
			// Turns ".##" into a fixed count of fraction digits, e.g. 2 digits gives ".00".
			// Currencies with no fraction digits keep ".##".
			positiveAndNegativePattern = positiveAndNegativePattern.replaceAll(
					"\\.##", fracticeDigitString.substring(0, c
							.getDefaultFractionDigits() + 1));
		}
		// Added default first so that widths 12 to 32 come before the 8 to 12 range; width 12
		// therefore uses the default entry.
		addPattern(12, 32, positiveAndNegativePattern, true);
		addPattern(8, 12, positiveAndNegativePattern);
	}
}
