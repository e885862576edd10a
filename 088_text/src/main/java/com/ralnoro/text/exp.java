/*
 * Each call to format takes the magnitude of the value and divides or multiplies it by ten until
 * one digit stands before the point, counting the steps as the exponent. It then fits the mantissa
 * to the width from info, rounds it and renormalises it, appends the exponent through expdf and
 * inserts leading blanks. The locale that init passes to df sets its decimal symbols. The result
 * buffer is cleared and refilled on every call and is the object that format returns, so the next
 * call overwrites text a caller still holds. getDefinedFormats builds its single "Ew" entry once
 * and caches it.
 */
package com.ralnoro.text;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Formats a double in scientific notation as a mantissa, then "E" and a signed exponent of at
 * least two digits, sized to the width from info.
 */
class exp extends SASNumericFormat {
	
	/**
	 * The pattern gives a forced sign and at least two digits, so 3 prints "+03" and -5 prints
	 * "-05".
	 */
	private DecimalFormat expdf = new DecimalFormat("+00;-00");
	private DecimalFormat df = new DecimalFormat();
	/**
	 * Shared by every call: format clears it with setLength(0) and returns this same object.
	 */
	private StringBuffer result;
	private StringBuffer pattern;
	private static Object[] expFormats;

	public exp() {
		expdf.setDecimalSeparatorAlwaysShown(false);
		df.setDecimalSeparatorAlwaysShown(false);
		result = new StringBuffer();
		pattern = new StringBuffer();
	}

	protected void init() {
		super.init();
		// Only df gets the locale's symbols, so the mantissa's decimal separator follows the
		// locale while the exponent keeps its fixed pattern.
		df.setDecimalFormatSymbols(new DecimalFormatSymbols(locale));
	}

	public StringBuffer format(double value) {
		int e = 0;
		result.setLength(0);
		// For zero neither loop runs, so e stays 0; 1234.5 ends as 1.2345 with e 3, and 0.05 ends
		// as 5.0 with e -2.
		double nValue = Math.abs(value);

		if (nValue >= 10.0D)
			while (nValue >= 10.0D) {
				nValue /= 10.0D;
				e++;
			}
		else if (0.0D < nValue && nValue < 1.0D) {
			while (nValue < 1.0D) {
				nValue *= 10.0D;
				e--;
			}
		}
		int width = info.getWidth();
		// Non-negative values give up one column, except at width 7; a negative value instead
		// spends a column on its '-' sign below.
		if ((value >= 0.0D) && (width != 7)) {
			width--;
		}
		// Four columns are reserved for "E+dd"; diff is what remains for the mantissa.
		int diff = width - 4;

		if (value < 0.0D) {
			result.append('-');
			diff--;
		}

		// With two or fewer columns left, the mantissa is rounded to a whole digit and printed
		// without a decimal point.
		if (diff <= 2) {
			// At width 7 a negative value leaves diff 2, so the mantissa is one whole digit after
			// the sign; a positive value at width 7 leaves diff 3, so "0.0" gives "1.2E+03", seven
			// columns.
			nValue = round(nValue, 0);
			df.applyPattern("#");
		} else {
			pattern.setLength(0);
			pattern.append("0.0");

			// Builds "0.0" plus extra zeros, giving diff - 2 fraction digits; for diff 6 the
			// pattern is "0.0000".
			for (int i = 3; i < diff; i++) {
				pattern.append('0');
			}

			// Width 10 for 1234.5 gives width 9 and diff 5, so the pattern is "0.000" and the text
			// is "1.235E+03".
			nValue = round(nValue, diff - 2);
			df.applyPattern(pattern.toString());
		}

		// Rounding can carry 9.99 up to 10.0, so this renormalises the mantissa and raises the
		// exponent.
		while (nValue >= 10.0D) {
			nValue /= 10.0D;
			e++;
		}

		result.append(df.format(new Double(nValue)));

		result.append("E" + expdf.format(e));
		insertLeadingBlanks(result);

		return result;
	}

	public double informat(String value) {
		return -1.0D;
	}

	static Object[] getDefinedFormats() {
		// Built on the first call only; later calls return the same array.
		if (expFormats == null) {
			SASFormatEntry entry = new SingleEntry("Ew", exp.class.getName());
			// Widths 12 to 32 and 7 to 11 are registered as two separate ranges.
			entry.addPattern(12, 32, null, true);
			entry.addPattern(7, 11, null);

			expFormats = new Object[1];
			expFormats[0] = entry;
		}
		return expFormats;
	}
}
