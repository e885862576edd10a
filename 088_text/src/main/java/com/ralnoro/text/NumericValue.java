/*
 * Turns doubles into fixed-width text and parses such text back into doubles, using DecimalFormat
 * patterns that info supplies for the current format name and width. The format method rebuilds
 * the pattern for the decimal count, formats a rounded value, and then hands oversized text to
 * best. best retries without grouping separators, then with fewer decimals, and finally falls back
 * to best_exp for E notation. Format-specific steps then add parentheses, trailing blanks or a "<"
 * prefix. init must run before formatting so the formatter has the locale symbols. The isPercent
 * flag, both DecimalFormat objects and several scratch buffers are instance fields reused across
 * calls, so one instance handles one call at a time. getDefinedFormats builds the static table of
 * format names, width ranges and patterns served by this class.
 */
package com.ralnoro.text;

import java.util.logging.Level;
import java.util.logging.Logger;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.FieldPosition;
import java.util.Currency;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 *
 * Base SASNumericFormat that uses Java DecimalFormat patterns from SASFormatInfo to determine formatting.
 *
 */
class NumericValue extends SASNumericFormat {

	/**
	 * The separators and affixes are read back from formatter by applyPattern, so the constructor
	 * defaults hold only until the first pattern is applied.
	 */
	protected char decimalSeparator;
	protected char groupingSeparator;
	protected char percent;
	protected String positivePrefix;
	protected String positiveSuffix;
	protected String negativePrefix;
	protected String negativeSuffix;
	/**
	 * init gives this formatter the locale symbols, and format gives it a freshly built pattern on
	 * every call.
	 */
	protected DecimalFormat formatter;
	/**
	 * applyPattern sets this from the positive suffix, and round, best, best_exp and informat all
	 * read it, so it always reflects the pattern applied last.
	 */
	protected boolean isPercent;
	/**
	 * format sets this for base names that start with NL, and it turns off the two-slot width
	 * adjustment for percents.
	 */
	protected boolean isNLFormat;
	/**
	 * This scratch buffer is shared by modifyPattern, best_exp and informat, and each of them
	 * clears it before use.
	 */
	private StringBuffer result;
	/**
	 * This is a second formatter for the fallback and E-notation patterns in best and best_exp, so
	 * most retries leave the table pattern in formatter untouched.
	 */
	private DecimalFormat decimalFormat;
	/**
	 * The same FieldPosition is passed to every format call, and nothing here reads it back.
	 */
	protected FieldPosition position;

	private static final Logger logger = Logger.getLogger(NumericValue.class.getName());

	// ISO currency codes used to build the NLMNI and NLMNL currency formats.
	private static final String[] IntCurrencies = { "AUD", "CAD", "CHF", "CNY", "DKK", "EUR", "GBP", "HKD", "ILS", "JPY", "KRW", "MYR", "NOK", "NZD", "PLN", "RUR", "SEK", "SGD", "TWD",
			"USD", "ZAR" };

	/**
	 * Default constructor.
	 */
	public NumericValue() {
		// These defaults describe a US-style format with a plain '-' negative prefix.
		formatter = new DecimalFormat();
		decimalSeparator = '.';
		groupingSeparator = ',';
		percent = '%';

		positivePrefix = new String();
		positiveSuffix = new String();
		negativePrefix = String.valueOf('-');
		negativeSuffix = new String();

		isPercent = false;
		isNLFormat = false;
		result = new StringBuffer(30);
		// This starting pattern is always replaced by applyPattern before decimalFormat is used.
		decimalFormat = new DecimalFormat("0;-0");
		position = new FieldPosition(0);
	}

	/**
	 * Initializes the DecimalFormat.
	 */
	protected void init() {
		// The parent's init runs before the locale symbols and the currency default are set here.
		super.init();

		// The symbols come from the format's locale. For example, COMMAX and EUROX use German,
		// which swaps '.' and ','.
		formatter.setDecimalFormatSymbols(new DecimalFormatSymbols(info.getFormatLocale()));

		// If this is an NL Industry Currency, we will default the decimal Width if one was not specified.
		if (info.getBaseFormat().startsWith("NLMNI") || info.getBaseFormat().startsWith("NLMNL")) {
			// Currency code follows the five-character prefix.
			String symbol = info.getBaseFormat().substring(5, 8);
			// Currency.getInstance throws IllegalArgumentException for a code it does not
			// recognize.
			Currency currency = Currency.getInstance(symbol);
			// Only a missing or zero d is replaced. For example, an NLMNIUSD format given no d
			// receives the currency's default fraction digits, which is 2 for USD.
			if (info.getDValue() <= 0) {
				info.setDValue(currency.getDefaultFractionDigits());
			}
		}
	}

	// Constants for FormatName - used by various format methods (eg: P-Value, LOGPROB, PERCENTXXX, etc.):
	private static String NEGPAREN = "NEGPAREN";
	private static String PERCENTN = "PERCENTN";
	private static String PVALUE = "PVALUE";
	private static String LOGPROB = "LOGPROB";
	private static String NLPCT = "NLPCT";
	private static String NLPCTI = "NLPCTI";
	private static String PERCENT = "PERCENT";
	private static String RSTDONYN = "RSTDONYN";
	private static String RSTDOPYN = "RSTDOPYN";
	private static String RSTDOCYY = "RSTDOCYY";
	private static String RSTDOPYY = "RSTDOPYY";
	private static String RSTDOCNY = "RSTDOCNY";
	private static String RSTDOPNY = "RSTDOPNY";

	/**
	 * Applies the currently defined format to the value returning a StringBuffer representation.
	 * 
	 * @param value
	 *            The double to return a formatted string representation of.
	 * 
	 * @return A StringBuffer containing a formatted String representation of the value.
	 */
	public StringBuffer format(double value) {
		// If info has no pattern, this buffer is returned empty.
		StringBuffer formatValue = new StringBuffer();

		// Only -0.0 matches here, since 0.0 == -0.0 but only the negative one prints a leading
		// '-'. Flipping it stops a "-0" from appearing.
		if (value == 0.00) { // If value is zero, this changes negative zeros back to positive zeros.
			String sv = Double.toString(value);

			if (sv.charAt(0) == '-') {
				value = -value;
			}
		}

		if (info.isPattern()) {
			String pattern = info.getPattern();
			// This is a local copy, so the PVALUE and LOGPROB defaults below never change the d
			// stored in info.
			int d = info.getDValue();
			if (info.getBaseFormat().equals(PVALUE)) {
				int w = info.getWidth();
				if (d <= 0) {
					// For example, width 6 with no d given leads to 4 decimals, and width 5 leads
					// to 3.
					d = Math.min(4, w - 2); // Default decimals: width - 2, but not more than 4.
				}
			}
			if (info.getBaseFormat().equals(LOGPROB)) {
				if (value < 0.00) {
					// A negative LOGPROB input returns a lone '*' immediately and skips the
					// leading-blank padding at the end.
					formatValue.setLength(0);
					formatValue.append("*");
					return formatValue;
				}

				// Decimal count is the integer digits plus two, limited to the width minus one.
				int w = info.getWidth();
				// For example, value 2.3 at width 8 gives d = min(3 + 2, 7) = 5 decimals for
				// 10**-2.3.
				d = Math.min((int) Math.ceil(value) + 2, w - 1);

				value = Math.exp(-value * Math.log(10.0)) * 1.00000001; // Computes 10**-x, and bumps up by minimal factor
				// to avoid onset of rounding errors...

				double minval = Math.pow(10.00, -d); // Want the smallest number that won't round down to 0.
				// Very large exponents would otherwise round to 0. Clamping to 10**-d keeps a
				// nonzero digit.
				if (value < minval) {
					value = minval;
				}
			}

			String baseName = info.getBaseFormat();
			if (baseName.length() >= 2 && baseName.substring(0, 2).equals("NL")) { // Un-Raveled "If FormatName is beginning with NL"
				isNLFormat = true;
			}

			// The pattern is rebuilt on every call because d can differ between calls, for example
			// for PVALUE and LOGPROB.
			pattern = modifyPattern(pattern, d); // Modify pattern according to decimal width.
			// applyPattern also recomputes isPercent, which the width narrowing below and round
			// both depend on.
			applyPattern(pattern);
			// The width is narrowed temporarily while formatting and restored afterwards.
			int width = info.getWidth();
			// This narrowing must happen before best(), which checks info.getWidth(). The width is
			// restored at line 168 after formatting.
			if (isPercent && !isNLFormat && value >= 0.0) { // When a percent is used, they assume the % sign takes up a position.
				// For example, with PERCENT8 a positive value must fit in 6 characters while best
				// runs, and the width goes back to 8 afterwards.
				info.setWidth(width - 2);
			}

			// The value is rounded before formatting with d + 2 decimals for percents, because
			// DecimalFormat multiplies by 100.
			formatter.format(round(value, d), formatValue, position);

			if (formatValue.length() != 0) {
				// best returns either this buffer or a shorter replacement built in its own field
				// buffers.
				formatValue = best(formatValue, value);
			} else {
				// DecimalFormat can return an empty string for zero with a pattern that has no
				// required digits, like "#.##". A '0' is shown instead.
				formatValue.append('0');
			}

			// This reads the narrowed width, so adding 2 restores the width that was saved before
			// formatting.
			width = info.getWidth();
			if (isPercent && !isNLFormat && value >= 0.0) {
				info.setWidth(width + 2);
				// The trailing blank is added after best, so best's width check never counted it.
				formatValue.append(' ');
			}

			// Handle formats with ()'s for negative numbers, or the same, and that have following spaces for positive numbers.
			// We will handle all of the NEGPAREN, PERCENTN, NLPCT, NLPCTI, RSTDONYN, RSTDOPYN, RSTDOCNY, and RSTDOPNY formats here for simplicity.
			if (info.getBaseFormat().equals(NEGPAREN) || info.getBaseFormat().equals(RSTDONYN) || info.getBaseFormat().equals(RSTDOPYN)) {
				// The length is taken before the parentheses or blank change it. Both width checks
				// below compare against this original length.
				int length = formatValue.length();
				if (value >= 0.00) {
					// Positive values get a trailing blank so they line up with the ')' of
					// negatives, but only if it still fits in the width.
					if (width > length + 1) {
						formatValue.append(' ');
					}
				} else {
					// The table patterns already write '(' for these formats, so a leading '-'
					// appears only after best has swapped the parentheses out for room. Here they
					// come back only if the extra character fits.
					if (width > length && formatValue.charAt(0) == '-') {
						formatValue.setCharAt(0, '(');
						formatValue.append(')');
					}
				}
			} else if (info.getBaseFormat().equals(PERCENTN) || info.getBaseFormat().equals(NLPCT) || info.getBaseFormat().equals(NLPCTI)
					|| info.getBaseFormat().equals(RSTDOCNY) || info.getBaseFormat().equals(RSTDOPNY)) {
				// These formats show negatives with a leading '-' and a trailing blank in place of
				// the parentheses. The length stays the same.
				if (formatValue.charAt(0) == '(') {
					formatValue.setCharAt(0, '-');
					formatValue.setCharAt(formatValue.length() - 1, ' ');
				}
			}

			// Check for PVALUE.
			if (info.getBaseFormat().equals(PVALUE)) {
				// For PVALUE, value is still the input here, because only LOGPROB rewrites it.
				double minval = Math.pow(10.00, -d);
				// Values below the smallest showable decimal are written as "<" followed by that
				// minimum, for example "<.0001".
				if (value < minval) { // No need to check maxval...
					int w = info.getWidth();
					// The '<' and the '.' take one slot each, so at most w - 2 decimals fit. For
					// example, width 5 with d 4 drops to 3 decimals and prints "<.001".
					if (d > w - 2) {
						d = w - 2;
						minval = Math.pow(10.0, -d);
					}
					String pvalPattern = ".###############################";
					// The substring keeps the '.' plus d '#' chars, so d must be between 0 and 31.
					DecimalFormat pvalFormatter = new DecimalFormat(pvalPattern.substring(0, d + 1));

					formatValue.setLength(0);
					formatValue.append("<" + pvalFormatter.format(minval));
				}
			}

			// Right-align PERCENT, RSTDOCYY and RSTDOPYY negatives in parentheses with one extra blank.
			if ((formatValue.charAt(0) == '(')
					&& (info.getBaseFormat().equals(PERCENT) || info.getBaseFormat().equals(RSTDOCYY) || info.getBaseFormat().equals(RSTDOPYY))) {
				// These three formats pass an explicit count of 1, and every other format uses the
				// single-argument form inherited from the parent.
				insertLeadingBlanks(formatValue, 1);
			} else {
				insertLeadingBlanks(formatValue);
			}
		}

		return formatValue;
	}

	/**
	 * Applies a new pattern to the formatter and reads back its symbols, prefixes and suffixes.
	 */
	private void applyPattern(String pattern) {
		// Every pattern change in format goes through here, so the cached symbols and affixes
		// match formatter when best and best_exp read them.
		formatter.applyPattern(pattern);

		// When no decimals follow, the separator is dropped, so a value prints as "12" and not
		// "12.".
		formatter.setDecimalSeparatorAlwaysShown(false);

		DecimalFormatSymbols dfs = formatter.getDecimalFormatSymbols();
		decimalSeparator = dfs.getDecimalSeparator();
		groupingSeparator = dfs.getGroupingSeparator();
		percent = dfs.getPercent();
		positivePrefix = formatter.getPositivePrefix();
		positiveSuffix = formatter.getPositiveSuffix();
		negativePrefix = formatter.getNegativePrefix();
		negativeSuffix = formatter.getNegativeSuffix();

		// The percent check reads only the positive suffix. The round, best and best_exp methods
		// all depend on this flag.
		if (positiveSuffix.indexOf(percent) != -1) {
			isPercent = true;
		} else {
			isPercent = false;
		}
	}

	private StringBuffer nfactionalPart = new StringBuffer(32);

	/**
	 * This method modifies the format pattern such that it is the appropriate number of characters long that the calling method will never
	 * encounter a 0 wide format. (ie: in format WW.WW the first .WW would be modified as necessary to accomodate the decimal width passed to
	 * this method. This method will basically need to append '#' or '0' (depending on the type of decimal width allowed) to the end of the
	 * decimal portion of the pattern.
	 */
	private String modifyPattern(String pattern, int dValue) {
		// The positive and negative subpatterns are rebuilt separately and joined again with ';',
		// so both get the same decimal count.
		StringTokenizer st = new StringTokenizer(pattern, ";");

		// The shared result buffer is reused, but the String returned below is a separate object,
		// so later clearing does not change it.
		result.setLength(0);
		while (st.hasMoreTokens()) {
			String token = st.nextToken();
			int decimalIndex = token.indexOf('.');
			// Only the part after the decimal separator is rebuilt. Text with no '.' is copied as
			// is.
			if (decimalIndex >= 0) { // Find the decimal Index.
				String wholePart = token.substring(0, decimalIndex);

				// Copy over the decimal portion and modify as necessary.
				nfactionalPart.setLength(0);
				int count = 0;
				int insertIndex = 1;
				boolean inQuote = false;
				// The loop starts at the '.', so the '.' is always the first char kept, and
				// insertIndex 1 places new chars directly after it.
				for (int i = decimalIndex; i < token.length(); i++) {
					char c = token.charAt(i);
					if (c == '\'') { // All the loop wouldn't be necessary if special characters weren't allowed in the prefix and the suffix
						// Inside a quoted run every char is kept as is, including '#' and '0', and
						// none of them are counted.
						inQuote = !inQuote;
					}
					// need to account for Quotes within the prefix and suffix...
					if (!inQuote) {
						// Unquoted '#' chars are dropped and '0' chars are kept. New decimal chars
						// are then inserted right after the last kept '0' (or after the '.'),
						// before any suffix such as '%'.
						if (c != '#') {
							if (c == '0') {
								count++;
								insertIndex = nfactionalPart.length() + 1;
							}
							nfactionalPart.append(c);
						}
					} else {
						nfactionalPart.append(c);
					}
				}

				// Padding with '0' makes every decimal show, while '#' lets trailing zeros drop.
				// For example, "#0.##" with dValue 2 first strips to "#0." and then becomes
				// "#0.00" or "#0.##".
				char factionalPatternChar = '#';
				if (info.isDecimalWidthSupported()) {
					factionalPatternChar = '0';
				}
				// When a token already has at least dValue zeros, nothing is inserted and the
				// surplus is kept.
				for (int i = 0; i < dValue - count; i++) {
					nfactionalPart.insert(insertIndex, factionalPatternChar);
				}
				if (info.getBaseFormat().equals(PVALUE)) { // Only need min decs for .00000 for PVALUE.
					// PVALUE keeps only the '.' plus dValue decimal chars. Its pattern has no
					// suffix, so nothing else is lost.
					result.append(wholePart + nfactionalPart.substring(0, dValue + 1));
				} else {
					result.append(wholePart + nfactionalPart);
				}
			} else {
				// A subpattern without a '.' gets no decimal padding.
				result.append(token);
			}

			if (st.hasMoreTokens()) {
				result.append(';');
			}
		}

		return result.toString();
	}

	/**
	 * Returns the value passed in rounded according to the decimal width.
	 * 
	 * @param value
	 *            double to round
	 * @param decimalCount
	 *            value's number of decimal places
	 * 
	 * @return a rounded double
	 */
	protected double round(double value, int decimalCount) {
		double rValue;
		// Percent values are scaled by 100 when shown, so rounding to d + 2 places keeps d shown
		// decimals. For example, 0.12345 with d=1 rounds to 0.123, shown as 12.3%.
		if (isPercent) { // If formatting a percent, we multiply the value by 100 so internally we should increment the decimal count by 2
			// to expose all of the resolution.
			rValue = super.round(value, decimalCount + 2);
		} else {
			// In the non-percent case the decimal count is passed to the parent unchanged.
			rValue = super.round(value, decimalCount);
		}
		return rValue;
	}

	/**
	 * These field buffers are cleared at the start of every best call, including the recursive
	 * ones.
	 */
	private StringBuffer newValue = new StringBuffer(30);
	private StringBuffer wholePart = new StringBuffer(30);

	/**
	 * This method will return the 'best' string result that fits within the output format.
	 * 
	 * @param sValue
	 *            The result from the calling method of a format step
	 * @param value
	 *            The value being formatted (needed to verify whether a bracket (NEGPAREN) is required
	 * 
	 * @return A String, formatted according to the above guidelines
	 */
	protected StringBuffer best(StringBuffer sValue, double value) {

		// The length is captured before sValue can be rewritten below.
		int length = sValue.length();
		boolean inWholePart = true;
		boolean isDollar = false;
		// This first counts the whole-part digits, and later it becomes the smallest total width
		// that keeps every whole digit.
		int minWidth = 0;

		newValue.setLength(0);
		wholePart.setLength(0);

		// When the formatted value is wider than the format, try progressively shorter forms:
		// without grouping separators, with fewer decimals, and finally in E notation.

		if (sValue.length() > info.getWidth()) {

			char[] oldValue;
			// Now in general ((,)) are used to denote negative #'s.
			if (!isPercent && value < 0 && sValue.charAt(0) == '('
					&& (info.getBaseFormat().equals(NEGPAREN) || info.getBaseFormat().equals(RSTDONYN) || info.getBaseFormat().equals(RSTDOPYN))) {
				// Replace the parentheses by a leading minus sign.
				oldValue = new char[length - 1];

				// Starting at the '(' and dropping the ')' leaves one free slot, so oldValue is
				// one char shorter than sValue. This relies on the ')' being the last character; a
				// ')' elsewhere would leave a '\0' in the array.
				for (int i = 0; i < length; i++) {
					char c = sValue.charAt(i);
					if (c == '(') {
						oldValue[i] = '-';
					} else if (c != ')') {
						oldValue[i] = c;
					}
				}
				// sValue is the caller's buffer, so the minus-sign form overwrites it in place.
				sValue.setLength(0);
				sValue.append(oldValue); // Copy translated value into sValue;

			} else {

				oldValue = new char[length];
				// The text is copied unchanged when no parentheses need converting.
				sValue.getChars(0, length, oldValue, 0);

			}

			// This step only runs when the text is still wider than the format. It retries without
			// grouping separators and counts the whole-part digits into minWidth.
			if (oldValue.length > info.getWidth()) {
				for (int i = 0; i < oldValue.length; i++) {
					// Skipping grouping separators shortens the text. For example, "1,234,567"
					// becomes "1234567", which is two characters less.
					if (oldValue[i] != groupingSeparator) {
						// Check to see if we are in the whole part or not.
						if (oldValue[i] == decimalSeparator) {
							inWholePart = false; // stop checking for whole part digits after we hit decimalSeperator
						}

						if (inWholePart) {
							wholePart.append(oldValue[i]);
							if (Character.isDigit(oldValue[i])) {
								minWidth++;
							}
						}
						// When a '$' is seen, it is later removed from the fallback pattern to
						// free a slot.
						if (oldValue[i] == '$') {
							isDollar = true;
						}
						newValue.append(oldValue[i]);

					}
				}
				// Positive percents get a blank on each side so they line up with the "(...%)"
				// form of negatives.
				if (isPercent && value > 0.00) {
					newValue.insert(0, ' ');
					newValue.append(' ');
				}

				// The returned text is then this instance's newValue buffer, and the next call to
				// best clears it.
				if (newValue.length() <= info.getWidth()) {
					sValue = newValue;
				} else {
					if (value > 0.00) {
						// minWidth becomes the smallest text that keeps every whole digit plus the
						// prefix and suffix for the value's sign. Anything narrower has to use E
						// notation.
						minWidth = minWidth + positivePrefix.length() + positiveSuffix.length();
					} else {
						minWidth = minWidth + negativePrefix.length() + negativeSuffix.length();
					}

					// This fallback pattern has no decimals. The trailing "0." is trimmed to
					// modifyPattern's count when decimals can be added.
					String pattern = new String(positivePrefix + "0." + positiveSuffix + ";" + negativePrefix + "0." + negativeSuffix);
					if (isDollar) { // Drop the dollar signs from the pattern to gain room for digits.
						StringBuffer temp = new StringBuffer();
						for (int i = 0; i < pattern.length(); i++) {
							char c = pattern.charAt(i);
							if (c != '$') {
								temp.append(c);
							}
						}
						pattern = temp.toString();
						// One slot is freed per dropped '$', which assumes the prefix for the
						// value's sign holds a single '$'.
						minWidth--;
					}

					// If it is as small as the prefix and suffix (+whole part), we use exp notation.

					sValue.setLength(0);

					// This whole-number value serves the branches that print no decimals, and the
					// last branch rounds again to diff - 1 places.
					double roundedValue = round(value, 0); // Round to a whole number first.

					// Each branch below except best_exp calls best again on the shorter text. The
					// recursion ends once the text fits, or when minWidth exceeds the width and E
					// notation is used.
					if (minWidth > info.getWidth()) {

						// E notation ends the recursion, and best_exp returns the instance's
						// shared result buffer.
						sValue = best_exp(value);

					} else if (minWidth == info.getWidth()) { // If we are close to our pattern yet not all the way to exp notation we will use
						// minimal whole number.

						decimalFormat.applyPattern(pattern);
						decimalFormat.setDecimalSeparatorAlwaysShown(false);
						decimalFormat.setDecimalFormatSymbols(formatter.getDecimalFormatSymbols()); // The appropriate formatter
						StringBuffer str = decimalFormat.format(roundedValue, sValue, position);
						sValue = best(str, value);

					} else if (wholePart.length() > info.getWidth()) { // We had better get a number now, otherwise exp notation.

						decimalFormat.applyPattern(pattern);
						decimalFormat.setDecimalSeparatorAlwaysShown(false);
						decimalFormat.setDecimalFormatSymbols(formatter.getDecimalFormatSymbols()); // The appropriate formatter
						sValue = best(decimalFormat.format(roundedValue, sValue, position), value);

					} else if (wholePart.length() == info.getWidth()) { // We are at the edge of exp notation but still have our whole value.
						// So we are going to remove the decimal and go for it.
						formatter.applyPattern(modifyPattern(info.getPattern(), 0));
						formatter.setDecimalSeparatorAlwaysShown(false);
						sValue = best(formatter.format(roundedValue, sValue, position), value);

					} else { // Now we have minWidth<=infoWidth... so we will try to put some decimals in it.

						// diff is the number of slots left after the whole digits. At least 2 are
						// needed to show a separator and one decimal, so width 8 and minWidth 5
						// gives 2 decimals.
						int diff = info.getWidth() - minWidth;
						if (diff >= 2) { // if we could use a 1.D, then we do get some decimals...
							roundedValue = round(value, diff - 1);
							// The fallback pattern gets diff - 1 decimal chars. For example, width
							// 8 and minWidth 5 give diff 3 and two decimals.
							decimalFormat.applyPattern(modifyPattern(pattern.toString(), diff - 1));
						} else { // otherwise we fill up the width... whole part already checked.
							decimalFormat.applyPattern(pattern);
						}
						decimalFormat.setDecimalSeparatorAlwaysShown(false);
						decimalFormat.setDecimalFormatSymbols(formatter.getDecimalFormatSymbols()); // The appropriate formatter
						sValue = best(decimalFormat.format(roundedValue, sValue, position), value);

					}
				}
			}
		}

		return sValue;
	}

	/**
	 * This scratch buffer holds best_exp's mantissa pattern and is cleared each time it is used.
	 */
	StringBuffer pattern = new StringBuffer(32);

	/**
	 * Returns a best-fit String representation as an e- or E-Notation number.
	 * 
	 * @param value
	 *            The value to make a String representation of.
	 * 
	 * @return The best-fit String representation as an e- or E-Notation number.
	 */
	private StringBuffer best_exp(double value) {
		int e = 0; // Used later to determine the Power of 10 to present in e-Notation
		result.setLength(0);
		double nValue;

		// Get the exponent
		nValue = round(Math.abs(value), 0); // We are going to round and do the + and - after
		// The exponent is found on the shown magnitude, so for percents it includes the factor of
		// 100.
		if (isPercent) { // Percentage value gets multiplied by 100
			nValue *= 100.00;
		}

		// For example, 123456 leaves the loop as 1.23456 with e = 5. The "E5" text is built only
		// to measure how much room is left.
		while (nValue >= 10.00) { // figure out the exponent (how many places we have to shift)
			nValue /= 10.0;
			e++;
		}
		result.append("E" + e);

		// Tell us how much space we have left for the digits once the exponent is taken out.
		int diff = info.getWidth() - result.length();
		result.setLength(0);
		if (value < 0) { // If negative we need to add the leading # into result (prefix)
			// Two slots are reserved because the percent result is later wrapped as "(...%)".
			// Plain negatives only need the '-'.
			if (isPercent) { // if its a percent (( )) will be eventually be inserted
				result.append('(');
				diff -= 2;
			} else {
				result.append('-');
				diff--;
			}
		}
		if (isPercent) {
			diff--; // Show percent symbol at end.
		}

		if (diff > 0) {
			pattern.setLength(0);
			pattern.append("0.");
			// The pattern has diff - 2 '#' chars after "0.". Together with the lead digit and the
			// separator, the mantissa then uses at most diff characters.
			for (int i = 2; i < diff; i++) { // build the pattern for the .######'s...
				pattern.append('#');
			}

			// With little room, the mantissa is shifted to a whole number and the exponent adjusted;
			// otherwise it is rounded to the decimals that fit.
			if (diff <= 3) {
				// For example, width 4 and value 123456 give diff 2, so the shift runs once:
				// 1.23456 becomes 12.3456 with e 4, rounds to 12 and prints as "12E4".
				int i = 1;
				// With e == 10 and diff == 1, starting at 0 shifts one extra place. The exponent
				// then drops to 9 and fits in one digit.
				if (e == 10 && diff == 1) {
					i = 0;
				}
				for (; i < diff; i++) { // Shift decimal right disp-1 times (disp is the max position)
					nValue *= 10.00;
					e--;
				}
				// Strip trailing 0's from the whole part to fit the space available.

				while (((int) nValue % 10 == 0)) {
					nValue /= 10.00;
					e++;
				}

				nValue = round(nValue, 0); // we round to nearest
				decimalFormat.applyPattern("#");
			} else { // used if there is room for more than 3 digits
				// For example, width 8 and value 123456 give diff 6, so the mantissa is rounded to
				// 1.2346, formatted with "0.####", and printed as "1.2346E5".
				nValue = round(nValue, diff - 2); // Get what will fit on the E notation
				decimalFormat.applyPattern(pattern.toString());
				decimalFormat.setDecimalSeparatorAlwaysShown(false);
			}

			// With a zero mantissa this loop has no exit, since 0 % 10 stays 0. It relies on
			// nValue being nonzero, which holds because only values too wide for the format get
			// here.
			while (((nValue % 10) == 0)) { // Get rid of remaining 0's on back. Handles trailing 0's we
				// drop in E notation... i.e. 1.30E2 -> 1.3E2.
				nValue = nValue / 10.00;
				e++;
			}

			// The mantissa uses the locale symbols of the main formatter. For example, a
			// German-locale format prints ',' as the decimal separator.
			DecimalFormatSymbols dfs = formatter.getDecimalFormatSymbols();
			decimalFormat.setDecimalFormatSymbols(dfs); // The appropriate
			// formatter
			result.append(decimalFormat.format(nValue, new StringBuffer(), position));
			result.append("E" + e);
			if (isPercent) {
				result.append('%');
				if (value < 0) {
					result.append(')');
				}
			}
		} else { // Here we have to set just *'s because we can't fit it in.
			// When no digit fits, the whole field is asterisks. A percent sign and parentheses are
			// overlaid only when the width allows them.
			result = asteriskArray();

			if (isPercent && info.getWidth() >= 2) {
				int percentAt = 1;
				// A negative percent needs width 4 to hold '(', at least one '*', the '%' and the
				// ')'.
				if (value < 0 && info.getWidth() >= 4) {
					result.setCharAt(result.length() - 1, ')');
					result.setCharAt(0, '(');
					percentAt++;
				}
				result.setCharAt(result.length() - percentAt, '%');
			}
		}
		return result;
	}

	/**
	 * Converts a String that represents a number to a double.
	 * 
	 * @param value
	 *            The String to be converted.
	 * 
	 * @return The double representation of value, or 0 if there is no digits in value.
	 */
	public double informat(String value) {
		
		boolean debugOn = logger.isLoggable(Level.FINE);
		int index = 0;
		boolean negative = false;
		boolean applyPercent = false;
		boolean valid = false;
		char c;

		// This method shares the result buffer with modifyPattern and best_exp.
		result.setLength(0);

		Locale locale = info.getFormatLocale();
		if( debugOn ) { logger.fine("The locale for informat is:" + locale.getDisplayName());}
		DecimalFormatSymbols symbols = new DecimalFormatSymbols(locale);
		// Only the decimal separator is refreshed from the locale, so the percent char is still
		// the one cached by the last applyPattern or by the constructor.
		decimalSeparator = symbols.getDecimalSeparator();
		if( debugOn ) {logger.fine("Determined the decimalSeparator as:" + decimalSeparator);}

		// Grouping separators and any other characters are ignored.
		while (index < value.length()) {

			c = value.charAt(index);

			if (Character.isDigit(c)) {
				result.append(c);
				valid = true;
			} else if (c == '-' || c == '(') {
				negative = true;
			} else if (c == decimalSeparator) {
				// The locale separator is mapped to '.' so Double.valueOf can parse it. More than
				// one separator makes that call throw NumberFormatException.
				result.append('.');
			} else if (c == percent) {
				applyPercent = true;
			}

			index++;
		}
		if( debugOn ) {logger.fine("After parsing, the result:" + result.toString() );}

		double rValue = 0.00;

		// Text without digits, including empty text, returns 0.
		if (result.length() > 0 && valid) {
			// For example, the US text "$1,234.5%" under a percent pattern leaves "1234.5" in the
			// buffer, which gives 12.345.
			rValue = Double.valueOf(result.toString()).doubleValue();
			// The value is divided by 100 only when the text has a percent sign and the current
			// pattern is a percent pattern. isPercent comes from the last applyPattern call.
			if (applyPercent && isPercent) {
				rValue = rValue / 100;
			}
			if (negative) {
				rValue = rValue * -1;
			}
		}

		if( debugOn ) {logger.fine("Finally, returning rValue as:" + rValue);}
		return rValue;
	}

	/**
	 * Every getDefinedFormats call overwrites this array and also returns it.
	 */
	private static Object[] patternFormats;

	/**
	 * Returns an array of singleEntry objects that contain the format name, the constructor, and the matching patterns.
	 * 
	 * @return The array of singleEntry objects.
	 */
	static Object[] getDefinedFormats(Locale locale) {
		// The entries keep their insertion order, which becomes the order of the returned table.
		Vector temp = new Vector(20, 5);

		// Every entry receives this class's name.
		String className = NumericValue.class.getName();

		// Add BEST Format
		SASFormatEntry entry = new SingleEntry("BESTw", className);
		// The boolean argument marks the pattern range that supports decimal widths. modifyPattern
		// pads with '0' for those and with '#' otherwise.
		entry.addPattern(12, 32, "#0.##;-#0.##", true);
		entry.addPattern(4, 11, "#0.##;-#0.##");
		entry.addPattern(1, 3, "#.##;-#.##");
		// The BESTw ranges 12-32, 4-11 and 1-3 together cover widths 1 to 32 without overlap.
		entry.setFormatLocale(Locale.US);
		temp.addElement(entry);

		// Add Fw.d Format
		entry = new SingleEntry("Fw.d", className);
		entry.addPattern(1, 32, "#0.##;-#0.##", true);
		entry.setFormatLocale(Locale.US);
		temp.addElement(entry);

		// Add COMMAw.d Format
		entry = new SingleEntry("COMMAw.d", className);
		entry.addPattern(6, 32, "#,##0.##;-#,##0.##", true);
		entry.addPattern(2, 5, "#,##0.##;-#,##0.##");
		entry.setFormatLocale(Locale.US);
		temp.addElement(entry);

		// Add COMMAXw.d Format
		entry = new SingleEntry("COMMAXw.d", className);
		entry.addPattern(6, 32, "#,##0.##;-#,##0.##", true);
		entry.addPattern(2, 5, "#,##0.##;-#,##0.##");
		entry.setFormatLocale(Locale.GERMAN);
		temp.addElement(entry);

		// Add DOLLARw.d Format
		entry = new SingleEntry("DOLLARw.d", className);
		entry.addPattern(6, 32, "$#,##0.##;$-#,##0.##", true);
		entry.addPattern(2, 5, "$#,##0.##;$-#,##0.##");
		entry.setFormatLocale(Locale.US);
		temp.addElement(entry);

		// Add NEGPARENw.d Format
		entry = new SingleEntry("NEGPARENw.d", className);
		entry.addPattern(6, 32, "#,##0.##;(#,##0.##)", true);
		entry.addPattern(1, 5, "#,##0.##;(#,##0.##)");
		entry.setFormatLocale(Locale.US);
		temp.addElement(entry);

		// Add PERCENTw.d Format
		entry = new SingleEntry("PERCENTw.d", className);
		entry.addPattern(6, 32, "#0.##%;(#0.##%)", true);
		entry.addPattern(4, 5, "#0.##%;(#0.##%)");
		entry.setFormatLocale(Locale.US);
		temp.addElement(entry);

		// Add PERCENTNw.d Format
		entry = new SingleEntry("PERCENTNw.d", className);
		entry.addPattern(6, 32, "#0.##%;(#0.##%)", true);
		entry.addPattern(4, 5, "#0.##%;(#0.##%)");
		entry.setFormatLocale(Locale.US);
		temp.addElement(entry);

		// Add PVALUEw.d Format
		entry = new SingleEntry("PVALUEw.d", className);
		// The 16 zeros are cut back by modifyPattern to the d in use.
		entry.addPattern(3, 32, "#0.0000000000000000;-#0.0000000000000000", true);
		entry.setFormatLocale(Locale.US);
		temp.addElement(entry);

		// Add LOGPROBw.d Format
		entry = new SingleEntry("LOGPROBw.d", className);
		// This pattern has no whole-part digit, so values below 1 print with a bare leading '.',
		// such as ".05".
		entry.addPattern(4, 32, ".##;-.##", true);
		entry.setFormatLocale(Locale.US);
		temp.addElement(entry);

		// Add NLMNYw.d Format
		entry = new SingleEntry("NLMNYw.d", className);
		// The NL entries take the caller's locale in place of a fixed one, and their patterns are
		// named by resource keys.
		entry.setFormatLocale(locale);
		entry.addResourceString(6, 32, "cr_l", true);
		entry.addResourceString(2, 5, "cr_l");
		temp.addElement(entry);

		// Add NLMNYIw.d Format
		entry = new SingleEntry("NLMNYIw.d", className);
		entry.setFormatLocale(locale);
		entry.addResourceString(6, 32, "cr_i", true);
		entry.addResourceString(2, 5, "cr_i");
		temp.addElement(entry);

		// Add NLNUMw.d Format
		entry = new SingleEntry("NLNUMw.d", className);
		entry.setFormatLocale(locale);
		entry.addPattern(6, 32, "#,##0.###", true);
		entry.addPattern(2, 5, "#,##0.###");
		temp.addElement(entry);

		// Add NLNUMIw.d Format
		entry = new SingleEntry("NLNUMIw.d", className);
		entry.addPattern(6, 32, "#,##0.###", true);
		entry.addPattern(2, 5, "#,##0.###");
		// Unlike NLNUMw.d, this entry is fixed to the US locale.
		entry.setFormatLocale(Locale.US);
		temp.addElement(entry);

		// Add NLPCTw.d Format
		entry = new SingleEntry("NLPCTw.d", className);
		entry.setFormatLocale(locale);
		entry.addResourceString(6, 32, "pt_l", true);
		entry.addResourceString(4, 5, "pt_l");
		temp.addElement(entry);

		// Add NLPCTIw.d Format
		entry = new SingleEntry("NLPCTIw.d", className);
		entry.setFormatLocale(locale);
		entry.addResourceString(6, 32, "pt_i", true);
		entry.addResourceString(4, 5, "pt_i");
		temp.addElement(entry);

		// Add EUROw.d Format (locale = US)
		entry = new SingleEntry("EUROw.d", className);
		entry.addPattern(6, 32, "\u20AC#,##0.##;\u20AC-#,##0.##", true);
		entry.addPattern(2, 5, "\u20AC#,##0.##;\u20AC-#,##0.##");
		entry.setFormatLocale(Locale.US);
		temp.addElement(entry);

		// Add EUROXw.d Format (swap decimal and commas, Locale=German)
		entry = new SingleEntry("EUROXw.d", className);
		entry.addPattern(6, 32, "\u20AC#,##0.##;\u20AC-#,##0.##", true);
		entry.addPattern(2, 5, "\u20AC#,##0.##;\u20AC-#,##0.##");
		entry.setFormatLocale(Locale.GERMAN);
		temp.addElement(entry);

		// Add YENw.d Format (locale = Japanese)
		entry = new SingleEntry("YENw.d", className);
		entry.addPattern(6, 32, "\uFFE5#,##0.##;\uFFE5-#,##0.##", true);
		entry.addPattern(2, 5, "\uFFE5#,##0.##;\uFFE5-#,##0.##");
		entry.setFormatLocale(Locale.JAPANESE);
		temp.addElement(entry);

		// Add YENw.d Format (locale = Japanese)
		entry = new SingleEntry("YENw.d", className);
		entry.addPattern(6, 32, "\uFFE5#,##0.##;\uFFE5-#,##0.##", true);
		entry.addPattern(2, 5, "\uFFE5#,##0.##;\uFFE5-#,##0.##");
		entry.setFormatLocale(Locale.JAPANESE);
		temp.addElement(entry);

		// Add RSTDONYNw.d Format (locale = US)
		entry = new SingleEntry("RSTDONYNw.d", className);
		entry.addPattern(6, 32, "###0.##;(###0.##)", true);
		entry.addPattern(1, 5, "###0.##;(###0.##)");
		entry.setFormatLocale(Locale.US);
		temp.addElement(entry);

		// Add RSTDOPYNw.d Format (locale = German)
		entry = new SingleEntry("RSTDOPYNw.d", className);
		entry.addPattern(6, 32, "#,##0.##;(#,##0.##)", true);
		entry.addPattern(1, 5, "#,##0.##;(#,##0.##)");
		entry.setFormatLocale(Locale.GERMAN);
		temp.addElement(entry);

		// Add RSTDOCYYw.d Format (locale = US)
		entry = new SingleEntry("RSTDOCYYw.d", className);
		entry.addPattern(6, 32, "#,##0.##%;(#,##0.##%)", true);
		entry.addPattern(4, 5, "#,##0.##%;(#,##0.##%)");
		entry.setFormatLocale(Locale.US);
		temp.addElement(entry);

		// Add RSTDOPYYw.d Format (locale = German)
		entry = new SingleEntry("RSTDOPYYw.d", className);
		entry.addPattern(6, 32, "#,##0.##%;(#,##0.##%)", true);
		entry.addPattern(4, 5, "#,##0.##%;(#,##0.##%)");
		entry.setFormatLocale(Locale.GERMAN);
		temp.addElement(entry);

		// Add RSTDOCNYw.d Format (locale = US)
		entry = new SingleEntry("RSTDOCNYw.d", className);
		entry.addPattern(6, 32, "#,##0.##%;(#,##0.##%)", true);
		entry.addPattern(4, 5, "#,##0.##%;(#,##0.##%)");
		entry.setFormatLocale(Locale.US);
		temp.addElement(entry);

		// Add RSTDOPNYw.d Format (locale = German)
		entry = new SingleEntry("RSTDOPNYw.d", className);
		entry.addPattern(6, 32, "#,##0.##%;(#,##0.##%)", true);
		entry.addPattern(4, 5, "#,##0.##%;(#,##0.##%)");
		entry.setFormatLocale(Locale.GERMAN);
		temp.addElement(entry);

		// Add the NLMNI and NLMNL currency formats.
		for (int i = 0; i < IntCurrencies.length; i++) { // Create Format Object for both Natural and Industry Currencies.

			// These names take the form "NLMNIUSDw.d", and init later reads characters 5 to 8 of
			// the base name to recover the code.
			entry = new SingleEntry("NLMNI" + IntCurrencies[i] + "w.d", className);
			// For a given code, the NLMNI and NLMNL entries differ only in this flag.
			entry.setCurrencyPatterns(IntCurrencies[i], false);
			temp.addElement(entry);

			entry = new SingleEntry("NLMNL" + IntCurrencies[i] + "w.d", className);
			entry.setCurrencyPatterns(IntCurrencies[i], true);
			temp.addElement(entry);
		}

		// Get all the swap separators.
		Object[] separators = SwapSeparators.getDefinedFormats();
		// The swap separator entries are added after the pattern entries, and the combined array
		// is also kept in patternFormats.
		patternFormats = new Object[temp.size() + separators.length];
		// copyInto fills from index 0, and arraycopy then appends the separator entries after the
		// last Vector element.
		temp.copyInto(patternFormats);
		System.arraycopy(separators, 0, patternFormats, temp.size(), separators.length);
		return patternFormats;
	}

}
