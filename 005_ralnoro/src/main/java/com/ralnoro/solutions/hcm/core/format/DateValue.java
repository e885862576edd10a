/*
 * Turns a date, given as a double date value or a java.util.Date, into display text for one of
 * many named date layouts, and builds the table of those layouts. format(double) reads the base
 * format name from the inherited info object. For most names it renders through the inherited
 * formatValue, then adjusts the result to the width: it truncates names, turns the two-digit
 * months into single letters, or rewrites the text as a week number through getWeekNumber or
 * getISOWeekNumber. getDefinedFormats builds the named entries, each with width bands, patterns
 * and often a locale. It appends the Quarter formats and keeps the result in the static
 * dateValueFormats field. The WEEKDAY path writes into the inherited date and formatter objects,
 * so each call changes their state.
 */
package com.ralnoro.solutions.hcm.core.format;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Vector;

/**
Formats SAS date values.
The display does not include any time-of-day information.   
*/
class DateValue extends SASDateTimeFormat {
	/**
	 * Base format names that format() tests by exact, case-sensitive equality against
	 * info.getBaseFormat(). The int constants below are positions in this array, so inserting or
	 * reordering a name here silently changes which name every later lookup compares against.
	 */
	private static String [] fnames = {"WEEKDAY", "MONNAME", "DOWNAME", "MONTH",
	                                   "NLDATEMN", "NLDATEWN", "WEEKU", "WEEKV", "WEEKW"};
	/**
	 * Position of "WEEKDAY" in fnames. Each constant in this run pairs with the string at its
	 * index, and the two must be changed together.
	 */
	private static int WEEKDAY = 0;
	private static int MONNAME = 1;
	private static int DOWNAME = 2;
	/**
	 * Position of "MONTH", the month-number format whose months 10 to 12 are recoded to single
	 * letters when only one column is available.
	 */
	private static int MONTH = 3;
	private static int NLDATEMN = 4;
	private static int NLDATEWN = 5;
	/**
	 * Positions 6 to 8 select the three week-number layouts. U and W both go to getWeekNumber,
	 * with Sunday-first and Monday-first weeks. V goes to getISOWeekNumber.
	 */
	private static int WEEKU = 6;
	private static int WEEKV = 7;
	private static int WEEKW = 8;
	/**
	 * Set and returned by getDefinedFormats. Each call assigns a freshly built array for that
	 * call's locale, so an array a caller already holds is not changed by a later call.
	 */
	private static Object[] dateValueFormats;

	/**
	 * Adds no state of its own. Everything format() reads (info, date, formatter, formatValue)
	 * comes from the superclass.
	 */
	protected DateValue() {
		super();
    }

	/**
	 * Formats an Java Date object using this format,
	 * converting the Date to a SAS double value.
	 * @param date The Date to be formatted
	 * @return The string representation of the given date and this format
	 */
	public StringBuffer format(Date date) {
		// getTime() gives milliseconds from the Unix epoch, and javaDateToSASDate converts them to
		// the double form the other overload takes, so both overloads share one rendering path. A
		// null date throws NullPointerException here, before any formatting.
		return format(SASDateTimeFormat.javaDateToSASDate(date.getTime()));
	}

	/**
	 * Formats a SAS double value using this format,
	 * @param value The SAS date value to be formatted
	 * @return The string representation of the given SAS date value and this format
	 */
	public StringBuffer format(double value) {
		// The base name chosen here decides every branch below. For example, "WEEKDAY" takes the
		// calendar path, "MONTH" may be recoded, and "WEEKV" is rewritten as an ISO week.
		String baseFormat = info.getBaseFormat();
		StringBuffer buffer;
		// WEEKDAY skips the pattern table, whose entry for it holds a null pattern. It prints the
		// Calendar day-of-week number directly: Sunday is 1 through Saturday 7, so a Wednesday
		// prints "4".
		if (baseFormat.equals(fnames[DateValue.WEEKDAY])) {
			buffer = new StringBuffer(32);
			// Overwrites the inherited date object and then sets the inherited formatter's
			// calendar from it. Every WEEKDAY call therefore changes shared instance state, and
			// that calendar's time zone decides which weekday a value near midnight falls on.
			date.setTime(SASDateTimeFormat.SASDateToJavaDate(value));
			Calendar c = formatter.getCalendar();
			c.setTime(date);
			// Appends the int itself, one digit from 1 to 7. No width check follows on this path.
			buffer.append(c.get(Calendar.DAY_OF_WEEK));
		} else {
			// Every other name is rendered by the inherited formatValue from the millisecond time,
			// with false as its second argument. The text may be longer than info.getWidth(), and
			// the steps below handle that.
			buffer = formatValue(SASDateTimeFormat.SASDateToJavaDate(value), false);
			// Trimming and recoding happen only when the rendered text is wider than the width.
			// Text that fits is kept as it is, except for the week formats, which the else-branch
			// rebuilds.
			if (buffer.length() > info.getWidth()) {
				// Name formats are cut to the width: month names, weekday names, every name
				// starting with NLDAT, and the per-language names ending in DFDWN or DFMN. For
				// example, "September" at width 3 becomes "Sep". Overflowing text of any other
				// base name is neither cut nor recoded here and reaches the caller at full length.
				if (baseFormat.equals(fnames[DateValue.MONNAME]) ||
					baseFormat.startsWith("NLDAT") ||  
					baseFormat.equals(fnames[DateValue.DOWNAME]) ||  
					baseFormat.endsWith("DFDWN") ||
					baseFormat.endsWith("DFMN"))
					buffer.setLength(info.getWidth());
				else if (baseFormat.equals(fnames[DateValue.MONTH])) {
					// months 10-12 do not fit in one column and are shown as A, B and C
					char ch = buffer.charAt(1);
					// MONTHw uses the pattern "M", so only months 10 to 12 give two characters,
					// and only width 1 is too narrow for them. The second digit picks the letter:
					// November renders "11", charAt(1) is '1', and the output becomes "B".
					buffer.setLength(0);
					// There is no default case. The three cases cover every second digit that
					// months 10 to 12 can have.
					switch (ch) {
						case '0': buffer.append('A'); break;
						case '1': buffer.append('B'); break;
						case '2': buffer.append('C'); break;
					}
				}
			} else if (baseFormat.equals(fnames[DateValue.WEEKU]) || 
						baseFormat.equals(fnames[DateValue.WEEKV]) || 
						baseFormat.equals(fnames[DateValue.WEEKW])) {
					 // Reached only when formatValue's text fitted the width. Exactly one of the
					 // three tests below matches, because the else-if already limited the name to
					 // these three. The helper called clears the buffer, so the placeholder text
					 // from the pattern is discarded and replaced by the real week form.
					 if (baseFormat.equals(fnames[DateValue.WEEKU]))
					  getWeekNumber(SASDateTimeFormat.SASDateToJavaDate(value), true, buffer, info.getWidth());
					 // WEEKV follows ISO week rules, where the year printed can be the previous or
					 // next calendar year for dates near 1 January or 31 December.
					 if (baseFormat.equals(fnames[DateValue.WEEKV]))
					   getISOWeekNumber(SASDateTimeFormat.SASDateToJavaDate(value), buffer, info.getWidth());
					 // WEEKW shares getWeekNumber with WEEKU but counts weeks from Monday.
					 if (baseFormat.equals(fnames[DateValue.WEEKW]))
					  getWeekNumber(SASDateTimeFormat.SASDateToJavaDate(value), false, buffer, info.getWidth());
			}
		}
		// Every path, including WEEKDAY and the week forms, passes through insertLeadingBlanks.
		// The same buffer object is then handed to the caller.
		insertLeadingBlanks(buffer);
		// The caller receives the working buffer itself, not a copy made here.
		return buffer;
	}

	/**
	 * Get an array of the date formats available from this class, followed by the Quarter formats.
	 * @param localeArg The locale used by the NLDATE formats
	 * @return The set of named formats available in this class
	 */
	static Object[] getDefinedFormats(Locale localeArg) {
		// Initial capacity 200, growing by 5. Entries are added in the fixed order below, and that
		// order is kept in the returned array, with Quarter's entries appended after all of them.
		Vector v = new Vector(200, 5);
		// Each addPattern call pairs two numbers with a date pattern, and the numbers act as a
		// width band that the pattern's output fits. "ddMMMyy" renders 7 characters under 7-8,
		// "ddMMM" 5 under 5-6, and "ddMMMyyyy" 9 under 9. The call with a trailing true marks that
		// entry's flagged pattern. Locale.US decides the month abbreviation text.
		v.addElement(new SingleEntry("DATEw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(7, 8, "ddMMMyy",   true)
			.addPattern(5, 6, "ddMMM")
			.addPattern(9, 9, "ddMMMyyyy")
			.setFormatLocale(Locale.US)
		);
		// DAYw prints the day of the month without padding. One band from 2 to 32 covers every
		// width, and it is also the flagged one.
		v.addElement(new SingleEntry("DAYw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(2, 32, "d", true)
		);
		// MultiEntry takes an extra separator character, '/' here, and the patterns also spell
		// that separator themselves. "dd/MM/yy" is 8 characters under 8-9, "dd/MM/yyyy" 10 under
		// 10, and the separator-free "ddMMyy" fills 6-7.
		v.addElement(new MultiEntry("DDMMYYxw", "com.ralnoro.solutions.hcm.core.format.DateValue", '/')
			.addPattern(8, 9, "dd/MM/yy",   true)
			.addPattern(2, 3, "dd")
			.addPattern(4, 4, "ddMM")
			.addPattern(5, 5, "dd/MM")
			.addPattern(6, 7, "ddMMyy")
			.addPattern(10, 10, "dd/MM/yyyy")
		);
		// The N variant drops separators, so the same fields fit in fewer columns. The full date
		// "ddMMyyyy" needs 8 columns, where the slash form needed 10, and 8 is its only band.
		v.addElement(new SingleEntry("DDMMYYNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(8, 8, "ddMMyyyy",   true)
			.addPattern(2, 3, "dd")
			.addPattern(4, 5, "ddMM")
			.addPattern(6, 7, "ddMMyy")
		);
		// DOWNAMEw uses the full weekday name in both bands. At widths 1 to 8, format() cuts
		// longer names to the width, so "Wednesday" at width 3 becomes "Wed".
		v.addElement(new SingleEntry("DOWNAMEw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(9, 32, "EEEE",   true)
			.addPattern(1, 8, "EEEE")
			.setFormatLocale(Locale.US)
		);
		// "D" is the day of the year, 1 to 366, unpadded, so the band starts at 3, enough for the
		// largest value.
		v.addElement(new SingleEntry("JULDAYw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(3, 32, "D",   true)
		);
		// Two- or four-digit year followed by the three-digit day of the year: 5 characters for
		// "yyDDD" and 7 for "yyyyDDD". JULDATEw below uses the same two patterns but flags the
		// four-digit one.
		v.addElement(new SingleEntry("JULIANw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(5, 6, "yyDDD",   true)
			.addPattern(7, 7, "yyyyDDD")
		);
		v.addElement(new SingleEntry("JULDATEw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(7, 32, "yyyyDDD",   true)
			.addPattern(5, 6, "yyDDD")
		);
		// Mirrors DDMMYYxw with the month first, using the same six bands and the same '/'
		// separator.
		v.addElement(new MultiEntry("MMDDYYxw", "com.ralnoro.solutions.hcm.core.format.DateValue", '/')
			.addPattern(8, 9, "MM/dd/yy",   true)
			.addPattern(2, 3, "MM")
			.addPattern(4, 4, "MMdd")
			.addPattern(5, 5, "MM/dd")
			.addPattern(6, 7, "MMddyy")
			.addPattern(10, 10, "MM/dd/yyyy")
		);
		// Separator-free month-first layout. The full "MMddyyyy" is 8 characters and is flagged at
		// exactly width 8.
		v.addElement(new SingleEntry("MMDDYYNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(8, 8, "MMddyyyy",   true)
			.addPattern(2, 3, "MM")
			.addPattern(4, 5, "MMdd")
			.addPattern(6, 7, "MMddyy")
		);
		// The separator 'M' matches the quoted literal M in the patterns. "MM'M'yyyy" renders the
		// two-digit month, the letter M and the four-digit year, 7 characters, under the band
		// 7-32.
		v.addElement(new MultiEntry("MMYYxw", "com.ralnoro.solutions.hcm.core.format.DateValue", 'M')
			.addPattern(7, 32, "MM'M'yyyy",   true)
			.addPattern(5, 6, "MM'M'yy")
		);
		// Same fields without the literal separator: "MMyyyy" is 6 characters, "MMyy" 4.
		v.addElement(new SingleEntry("MMYYNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(6, 32, "MMyyyy",   true)
			.addPattern(4, 5, "MMyy")
		);
		// Like DOWNAMEw, this uses full month names that format() truncates when the width is
		// below the name's length.
		v.addElement(new SingleEntry("MONNAMEw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(9, 32, "MMMM",   true)
			.addPattern(1, 8, "MMMM")
			.setFormatLocale(Locale.US)
		);
		// "M" gives one or two digits. Width 1 has its own band, and format() then recodes the
		// two-digit months as A, B or C.
		v.addElement(new SingleEntry("MONTHw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(2, 32, "M",   true)
			.addPattern(1, 1, "M")
		);
		// Abbreviated month with a two- or four-digit year, taking its month text from Locale.US.
		// The flagged "MMMyy" is 5 characters.
		v.addElement(new SingleEntry("MONYYw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(5, 6, "MMMyy",   true)
			.addPattern(7, 7, "MMMyyyy")
			.setFormatLocale(Locale.US)
		);
		// Six adjoining bands run from 3 to 37, from the weekday abbreviation alone up to "EEEE,
		// MMMM d, yyyy" at 29-37. Any width from 3 to 37 falls in exactly one band.
		v.addElement(new SingleEntry("WEEKDATEw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(29, 37, "EEEE, MMMM d, yyyy",   true)
			.addPattern(3, 8, "EE")
			.addPattern(9, 14, "EEEE")
			.addPattern(15, 16, "EE, MMM d, yy")
			.addPattern(17, 22, "EE, MMM d, yyyy")
			.addPattern(23, 28, "EEEE, MMM d, yyyy")
			.setFormatLocale(Locale.US)
		);
		// Same six bands as WEEKDATEw, with the day placed before the month.
		v.addElement(new SingleEntry("WEEKDATXw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(29, 37, "EEEE, d MMMM yyyy",   true)
			.addPattern(3, 8, "EE")
			.addPattern(9, 14, "EEEE")
			.addPattern(15, 16, "EE, d MMM yy")
			.addPattern(17, 22, "EE, d MMM yyyy")
			.addPattern(23, 28, "EEEE, d MMM yyyy")
			.setFormatLocale(Locale.US)
		);
		// Its only pattern is null. format() never sends WEEKDAY through formatValue and writes
		// the day-of-week number itself.
		v.addElement(new SingleEntry("WEEKDAYw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(1, 32, null,   true)
		);
		// Month-name bands from 3 to 32: abbreviation, full name, abbreviated date, then full date
		// from 18. WORDDATXw below puts the day ahead of the month in the same bands.
		v.addElement(new SingleEntry("WORDDATEw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(18, 32, "MMMM d, yyyy",   true)
			.addPattern(3, 8, "MMM")
			.addPattern(9, 11, "MMMM")
			.addPattern(12, 17, "MMM d, yyyy")
			.setFormatLocale(Locale.US)
		);
		v.addElement(new SingleEntry("WORDDATXw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(18, 32, "d MMMM yyyy",   true)
			.addPattern(3, 8, "MMM")
			.addPattern(9, 11, "MMMM")
			.addPattern(12, 17, "d MMM yyyy")
			.setFormatLocale(Locale.US)
		);
		// The four-digit year from width 4, and the two-digit year at 2-3.
		v.addElement(new SingleEntry("YEARw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(4, 32, "yyyy",   true)
			.addPattern(2, 3, "yy")
		);
		// Year-first counterpart of MMYYxw, again with 'M' as both the separator argument and the
		// quoted literal in the patterns.
		v.addElement(new MultiEntry("YYMMxw", "com.ralnoro.solutions.hcm.core.format.DateValue", 'M')
			.addPattern(7, 32, "yyyy'M'MM",   true)
			.addPattern(5, 6, "yy'M'MM")
		);
		// Year-first layout without a separator: "yyyyMM" is 6 characters, "yyMM" 4.
		v.addElement(new SingleEntry("YYMMNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(6, 32, "yyyyMM",   true)
			.addPattern(4, 5, "yyMM")
		);
		// The separator is '-'. "yy-MM-dd" is 8 characters under 8-9, and "yyyy-MM-dd" 10 under
		// 10.
		v.addElement(new MultiEntry("YYMMDDxw", "com.ralnoro.solutions.hcm.core.format.DateValue", '-')
			.addPattern(8, 9, "yy-MM-dd",   true)
			.addPattern(2, 3, "yy")
			.addPattern(4, 4, "yyMM")
			.addPattern(5, 5, "yy-MM")
			.addPattern(6, 7, "yyMMdd")
			.addPattern(10, 10, "yyyy-MM-dd")
		);
		// Separator-free year-first layout. "yyyyMMdd" is flagged at exactly width 8, while 6-7
		// falls back to "yyMMdd".
		v.addElement(new SingleEntry("YYMMDDNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(8, 8, "yyyyMMdd",   true)
			.addPattern(2, 3, "yy")
			.addPattern(4, 5, "yyMM")
			.addPattern(6, 7, "yyMMdd")
		);
		// Year followed by the abbreviated month, taking its month text from Locale.US.
		v.addElement(new SingleEntry("YYMONw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(7, 32, "yyyyMMM",   true)
			.addPattern(5, 6, "yyMMM")
			.setFormatLocale(Locale.US)
		);
		// From here each layout repeats once per language. This DFDE group copies DATEw's three
		// patterns and bands. Entries differ only in their name prefix and in the locale constant
		// from SASFormat or Locale, which decides the month abbreviation text.
		v.addElement(new SingleEntry("AFRDFDEw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(7, 8, "ddMMMyy",   true)
			.addPattern(5, 6, "ddMMM")
			.addPattern(9, 9, "ddMMMyyyy")
			.setFormatLocale(SASFormat.AFRIKAANS)
		);
		v.addElement(new SingleEntry("CATDFDEw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(7, 8, "ddMMMyy",   true)
			.addPattern(5, 6, "ddMMM")
			.addPattern(9, 9, "ddMMMyyyy")
			.setFormatLocale(SASFormat.CATALAN)
		);
		v.addElement(new SingleEntry("CRODFDEw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(7, 8, "ddMMMyy",   true)
			.addPattern(5, 6, "ddMMM")
			.addPattern(9, 9, "ddMMMyyyy")
			.setFormatLocale(SASFormat.CROATIAN)
		);
		v.addElement(new SingleEntry("CSYDFDEw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(7, 8, "ddMMMyy",   true)
			.addPattern(5, 6, "ddMMM")
			.addPattern(9, 9, "ddMMMyyyy")
			.setFormatLocale(SASFormat.CZECH)
		);
		v.addElement(new SingleEntry("DANDFDEw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(7, 8, "ddMMMyy",   true)
			.addPattern(5, 6, "ddMMM")
			.addPattern(9, 9, "ddMMMyyyy")
			.setFormatLocale(SASFormat.DANISH)
		);
		v.addElement(new SingleEntry("DESDFDEw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(7, 8, "ddMMMyy",   true)
			.addPattern(5, 6, "ddMMM")
			.addPattern(9, 9, "ddMMMyyyy")
			.setFormatLocale(SASFormat.GERMAN_SWITZERLAND)
		);
		v.addElement(new SingleEntry("DEUDFDEw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(7, 8, "ddMMMyy",   true)
			.addPattern(5, 6, "ddMMM")
			.addPattern(9, 9, "ddMMMyyyy")
			.setFormatLocale(Locale.GERMAN)
		);
		v.addElement(new SingleEntry("ENGDFDEw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(7, 8, "ddMMMyy",   true)
			.addPattern(5, 6, "ddMMM")
			.addPattern(9, 9, "ddMMMyyyy")
			.setFormatLocale(Locale.ENGLISH)
		);
		v.addElement(new SingleEntry("ESPDFDEw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(7, 8, "ddMMMyy",   true)
			.addPattern(5, 6, "ddMMM")
			.addPattern(9, 9, "ddMMMyyyy")
			.setFormatLocale(SASFormat.SPANISH)
		);
		// EURDFDEw makes no setFormatLocale call, unlike its neighbours. Its month text depends on
		// whatever locale the entry holds without that call.
		v.addElement(new SingleEntry("EURDFDEw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(7, 8, "ddMMMyy",   true)
			.addPattern(5, 6, "ddMMM")
			.addPattern(9, 9, "ddMMMyyyy")
		);
		v.addElement(new SingleEntry("FINDFDEw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(7, 8, "ddMMMyy",   true)
			.addPattern(5, 6, "ddMMM")
			.addPattern(9, 9, "ddMMMyyyy")
			.setFormatLocale(SASFormat.FINNISH)
		);
		v.addElement(new SingleEntry("FRADFDEw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(7, 8, "ddMMMyy",   true)
			.addPattern(5, 6, "ddMMM")
			.addPattern(9, 9, "ddMMMyyyy")
			.setFormatLocale(Locale.FRENCH)
		);
		v.addElement(new SingleEntry("FRSDFDEw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(7, 8, "ddMMMyy",   true)
			.addPattern(5, 6, "ddMMM")
			.addPattern(9, 9, "ddMMMyyyy")
			.setFormatLocale(SASFormat.FRENCH_SWITZERLAND)
		);
		v.addElement(new SingleEntry("HUNDFDEw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(7, 8, "ddMMMyy",   true)
			.addPattern(5, 6, "ddMMM")
			.addPattern(9, 9, "ddMMMyyyy")
			.setFormatLocale(SASFormat.HUNGARIAN)
		);
		v.addElement(new SingleEntry("ITADFDEw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(7, 8, "ddMMMyy",   true)
			.addPattern(5, 6, "ddMMM")
			.addPattern(9, 9, "ddMMMyyyy")
			.setFormatLocale(Locale.ITALIAN)
		);
		v.addElement(new SingleEntry("MACDFDEw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(7, 8, "ddMMMyy",   true)
			.addPattern(5, 6, "ddMMM")
			.addPattern(9, 9, "ddMMMyyyy")
			.setFormatLocale(SASFormat.MACEDONIAN)
		);
		v.addElement(new SingleEntry("NLDDFDEw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(7, 8, "ddMMMyy",   true)
			.addPattern(5, 6, "ddMMM")
			.addPattern(9, 9, "ddMMMyyyy")
			.setFormatLocale(SASFormat.DUTCH)
		);
		v.addElement(new SingleEntry("NORDFDEw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(7, 8, "ddMMMyy",   true)
			.addPattern(5, 6, "ddMMM")
			.addPattern(9, 9, "ddMMMyyyy")
			.setFormatLocale(SASFormat.NORWEGIAN)
		);
		v.addElement(new SingleEntry("POLDFDEw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(7, 8, "ddMMMyy",   true)
			.addPattern(5, 6, "ddMMM")
			.addPattern(9, 9, "ddMMMyyyy")
			.setFormatLocale(SASFormat.POLISH)
		);
		v.addElement(new SingleEntry("PTGDFDEw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(7, 8, "ddMMMyy",   true)
			.addPattern(5, 6, "ddMMM")
			.addPattern(9, 9, "ddMMMyyyy")
			.setFormatLocale(SASFormat.PORTUGUESE)
		);
		v.addElement(new SingleEntry("RUSDFDEw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(7, 8, "ddMMMyy",   true)
			.addPattern(5, 6, "ddMMM")
			.addPattern(9, 9, "ddMMMyyyy")
			.setFormatLocale(SASFormat.RUSSIAN)
		);
		v.addElement(new SingleEntry("SLODFDEw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(7, 8, "ddMMMyy",   true)
			.addPattern(5, 6, "ddMMM")
			.addPattern(9, 9, "ddMMMyyyy")
			.setFormatLocale(SASFormat.SLOVENIAN)
		);
		v.addElement(new SingleEntry("SVEDFDEw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(7, 8, "ddMMMyy",   true)
			.addPattern(5, 6, "ddMMM")
			.addPattern(9, 9, "ddMMMyyyy")
			.setFormatLocale(SASFormat.SWEDISH)
		);
		// The DFDD group repeats DDMMYYxw's six patterns and bands with '/' as the separator, one
		// entry per language constant.
		v.addElement(new MultiEntry("AFRDFDDxw", "com.ralnoro.solutions.hcm.core.format.DateValue", '/')
			.addPattern(8, 9, "dd/MM/yy",   true)
			.addPattern(2, 3, "dd")
			.addPattern(4, 4, "ddMM")
			.addPattern(5, 5, "dd/MM")
			.addPattern(6, 7, "ddMMyy")
			.addPattern(10, 10, "dd/MM/yyyy")
			.setFormatLocale(SASFormat.AFRIKAANS)
		);
		v.addElement(new MultiEntry("CATDFDDxw", "com.ralnoro.solutions.hcm.core.format.DateValue", '/')
			.addPattern(8, 9, "dd/MM/yy",   true)
			.addPattern(2, 3, "dd")
			.addPattern(4, 4, "ddMM")
			.addPattern(5, 5, "dd/MM")
			.addPattern(6, 7, "ddMMyy")
			.addPattern(10, 10, "dd/MM/yyyy")
			.setFormatLocale(SASFormat.CATALAN)
		);
		v.addElement(new MultiEntry("CRODFDDxw", "com.ralnoro.solutions.hcm.core.format.DateValue", '/')
			.addPattern(8, 9, "dd/MM/yy",   true)
			.addPattern(2, 3, "dd")
			.addPattern(4, 4, "ddMM")
			.addPattern(5, 5, "dd/MM")
			.addPattern(6, 7, "ddMMyy")
			.addPattern(10, 10, "dd/MM/yyyy")
			.setFormatLocale(SASFormat.CROATIAN)
		);
		v.addElement(new MultiEntry("CSYDFDDxw", "com.ralnoro.solutions.hcm.core.format.DateValue", '/')
			.addPattern(8, 9, "dd/MM/yy",   true)
			.addPattern(2, 3, "dd")
			.addPattern(4, 4, "ddMM")
			.addPattern(5, 5, "dd/MM")
			.addPattern(6, 7, "ddMMyy")
			.addPattern(10, 10, "dd/MM/yyyy")
			.setFormatLocale(SASFormat.CZECH)
		);
		v.addElement(new MultiEntry("DANDFDDxw", "com.ralnoro.solutions.hcm.core.format.DateValue", '/')
			.addPattern(8, 9, "dd/MM/yy",   true)
			.addPattern(2, 3, "dd")
			.addPattern(4, 4, "ddMM")
			.addPattern(5, 5, "dd/MM")
			.addPattern(6, 7, "ddMMyy")
			.addPattern(10, 10, "dd/MM/yyyy")
			.setFormatLocale(SASFormat.DANISH)
		);
		v.addElement(new MultiEntry("DESDFDDxw", "com.ralnoro.solutions.hcm.core.format.DateValue", '/')
			.addPattern(8, 9, "dd/MM/yy",   true)
			.addPattern(2, 3, "dd")
			.addPattern(4, 4, "ddMM")
			.addPattern(5, 5, "dd/MM")
			.addPattern(6, 7, "ddMMyy")
			.addPattern(10, 10, "dd/MM/yyyy")
			.setFormatLocale(SASFormat.GERMAN_SWITZERLAND)
		);
		v.addElement(new MultiEntry("DEUDFDDxw", "com.ralnoro.solutions.hcm.core.format.DateValue", '/')
			.addPattern(8, 9, "dd/MM/yy",   true)
			.addPattern(2, 3, "dd")
			.addPattern(4, 4, "ddMM")
			.addPattern(5, 5, "dd/MM")
			.addPattern(6, 7, "ddMMyy")
			.addPattern(10, 10, "dd/MM/yyyy")
			.setFormatLocale(Locale.GERMAN)
		);
		v.addElement(new MultiEntry("ENGDFDDxw", "com.ralnoro.solutions.hcm.core.format.DateValue", '/')
			.addPattern(8, 9, "dd/MM/yy",   true)
			.addPattern(2, 3, "dd")
			.addPattern(4, 4, "ddMM")
			.addPattern(5, 5, "dd/MM")
			.addPattern(6, 7, "ddMMyy")
			.addPattern(10, 10, "dd/MM/yyyy")
			.setFormatLocale(Locale.ENGLISH)
		);
		v.addElement(new MultiEntry("ESPDFDDxw", "com.ralnoro.solutions.hcm.core.format.DateValue", '/')
			.addPattern(8, 9, "dd/MM/yy",   true)
			.addPattern(2, 3, "dd")
			.addPattern(4, 4, "ddMM")
			.addPattern(5, 5, "dd/MM")
			.addPattern(6, 7, "ddMMyy")
			.addPattern(10, 10, "dd/MM/yyyy")
			.setFormatLocale(SASFormat.SPANISH)
		);
		// Like EURDFDEw, this entry makes no setFormatLocale call.
		v.addElement(new MultiEntry("EURDFDDxw", "com.ralnoro.solutions.hcm.core.format.DateValue", '/')
			.addPattern(8, 9, "dd/MM/yy",   true)
			.addPattern(2, 3, "dd")
			.addPattern(4, 4, "ddMM")
			.addPattern(5, 5, "dd/MM")
			.addPattern(6, 7, "ddMMyy")
			.addPattern(10, 10, "dd/MM/yyyy")
		);
		v.addElement(new MultiEntry("FINDFDDxw", "com.ralnoro.solutions.hcm.core.format.DateValue", '/')
			.addPattern(8, 9, "dd/MM/yy",   true)
			.addPattern(2, 3, "dd")
			.addPattern(4, 4, "ddMM")
			.addPattern(5, 5, "dd/MM")
			.addPattern(6, 7, "ddMMyy")
			.addPattern(10, 10, "dd/MM/yyyy")
			.setFormatLocale(SASFormat.FINNISH)
		);
		v.addElement(new MultiEntry("FRADFDDxw", "com.ralnoro.solutions.hcm.core.format.DateValue", '/')
			.addPattern(8, 9, "dd/MM/yy",   true)
			.addPattern(2, 3, "dd")
			.addPattern(4, 4, "ddMM")
			.addPattern(5, 5, "dd/MM")
			.addPattern(6, 7, "ddMMyy")
			.addPattern(10, 10, "dd/MM/yyyy")
			.setFormatLocale(Locale.FRENCH)
		);
		v.addElement(new MultiEntry("FRSDFDDxw", "com.ralnoro.solutions.hcm.core.format.DateValue", '/')
			.addPattern(8, 9, "dd/MM/yy",   true)
			.addPattern(2, 3, "dd")
			.addPattern(4, 4, "ddMM")
			.addPattern(5, 5, "dd/MM")
			.addPattern(6, 7, "ddMMyy")
			.addPattern(10, 10, "dd/MM/yyyy")
			.setFormatLocale(SASFormat.FRENCH_SWITZERLAND)
		);
		v.addElement(new MultiEntry("HUNDFDDxw", "com.ralnoro.solutions.hcm.core.format.DateValue", '/')
			.addPattern(8, 9, "dd/MM/yy",   true)
			.addPattern(2, 3, "dd")
			.addPattern(4, 4, "ddMM")
			.addPattern(5, 5, "dd/MM")
			.addPattern(6, 7, "ddMMyy")
			.addPattern(10, 10, "dd/MM/yyyy")
			.setFormatLocale(SASFormat.HUNGARIAN)
		);
		v.addElement(new MultiEntry("ITADFDDxw", "com.ralnoro.solutions.hcm.core.format.DateValue", '/')
			.addPattern(8, 9, "dd/MM/yy",   true)
			.addPattern(2, 3, "dd")
			.addPattern(4, 4, "ddMM")
			.addPattern(5, 5, "dd/MM")
			.addPattern(6, 7, "ddMMyy")
			.addPattern(10, 10, "dd/MM/yyyy")
			.setFormatLocale(Locale.ITALIAN)
		);
		v.addElement(new MultiEntry("MACDFDDxw", "com.ralnoro.solutions.hcm.core.format.DateValue", '/')
			.addPattern(8, 9, "dd/MM/yy",   true)
			.addPattern(2, 3, "dd")
			.addPattern(4, 4, "ddMM")
			.addPattern(5, 5, "dd/MM")
			.addPattern(6, 7, "ddMMyy")
			.addPattern(10, 10, "dd/MM/yyyy")
			.setFormatLocale(SASFormat.MACEDONIAN)
		);
		v.addElement(new MultiEntry("NLDDFDDxw", "com.ralnoro.solutions.hcm.core.format.DateValue", '/')
			.addPattern(8, 9, "dd/MM/yy",   true)
			.addPattern(2, 3, "dd")
			.addPattern(4, 4, "ddMM")
			.addPattern(5, 5, "dd/MM")
			.addPattern(6, 7, "ddMMyy")
			.addPattern(10, 10, "dd/MM/yyyy")
			.setFormatLocale(SASFormat.DUTCH)
		);
		v.addElement(new MultiEntry("NORDFDDxw", "com.ralnoro.solutions.hcm.core.format.DateValue", '/')
			.addPattern(8, 9, "dd/MM/yy",   true)
			.addPattern(2, 3, "dd")
			.addPattern(4, 4, "ddMM")
			.addPattern(5, 5, "dd/MM")
			.addPattern(6, 7, "ddMMyy")
			.addPattern(10, 10, "dd/MM/yyyy")
			.setFormatLocale(SASFormat.NORWEGIAN)
		);
		v.addElement(new MultiEntry("POLDFDDxw", "com.ralnoro.solutions.hcm.core.format.DateValue", '/')
			.addPattern(8, 9, "dd/MM/yy",   true)
			.addPattern(2, 3, "dd")
			.addPattern(4, 4, "ddMM")
			.addPattern(5, 5, "dd/MM")
			.addPattern(6, 7, "ddMMyy")
			.addPattern(10, 10, "dd/MM/yyyy")
			.setFormatLocale(SASFormat.POLISH)
		);
		v.addElement(new MultiEntry("PTGDFDDxw", "com.ralnoro.solutions.hcm.core.format.DateValue", '/')
			.addPattern(8, 9, "dd/MM/yy",   true)
			.addPattern(2, 3, "dd")
			.addPattern(4, 4, "ddMM")
			.addPattern(5, 5, "dd/MM")
			.addPattern(6, 7, "ddMMyy")
			.addPattern(10, 10, "dd/MM/yyyy")
			.setFormatLocale(SASFormat.PORTUGUESE)
		);
		v.addElement(new MultiEntry("RUSDFDDxw", "com.ralnoro.solutions.hcm.core.format.DateValue", '/')
			.addPattern(8, 9, "dd/MM/yy",   true)
			.addPattern(2, 3, "dd")
			.addPattern(4, 4, "ddMM")
			.addPattern(5, 5, "dd/MM")
			.addPattern(6, 7, "ddMMyy")
			.addPattern(10, 10, "dd/MM/yyyy")
			.setFormatLocale(SASFormat.RUSSIAN)
		);
		v.addElement(new MultiEntry("SLODFDDxw", "com.ralnoro.solutions.hcm.core.format.DateValue", '/')
			.addPattern(8, 9, "dd/MM/yy",   true)
			.addPattern(2, 3, "dd")
			.addPattern(4, 4, "ddMM")
			.addPattern(5, 5, "dd/MM")
			.addPattern(6, 7, "ddMMyy")
			.addPattern(10, 10, "dd/MM/yyyy")
			.setFormatLocale(SASFormat.SLOVENIAN)
		);
		v.addElement(new MultiEntry("SVEDFDDxw", "com.ralnoro.solutions.hcm.core.format.DateValue", '/')
			.addPattern(8, 9, "dd/MM/yy",   true)
			.addPattern(2, 3, "dd")
			.addPattern(4, 4, "ddMM")
			.addPattern(5, 5, "dd/MM")
			.addPattern(6, 7, "ddMMyy")
			.addPattern(10, 10, "dd/MM/yyyy")
			.setFormatLocale(SASFormat.SWEDISH)
		);
		// The DFDWN group gives full weekday names per language. Because these base names end in
		// DFDWN, format() cuts any name wider than the width: a nine-letter name at width 3 keeps
		// its first three characters.
		v.addElement(new SingleEntry("AFRDFDWNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(9, 32, "EEEE",   true)
			.addPattern(1, 8, "EEEE")
			.setFormatLocale(SASFormat.AFRIKAANS)
		);
		v.addElement(new SingleEntry("CATDFDWNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(9, 32, "EEEE",   true)
			.addPattern(1, 8, "EEEE")
			.setFormatLocale(SASFormat.CATALAN)
		);
		v.addElement(new SingleEntry("CRODFDWNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(9, 32, "EEEE",   true)
			.addPattern(1, 8, "EEEE")
			.setFormatLocale(SASFormat.CROATIAN)
		);
		v.addElement(new SingleEntry("CSYDFDWNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(9, 32, "EEEE",   true)
			.addPattern(1, 8, "EEEE")
			.setFormatLocale(SASFormat.CZECH)
		);
		v.addElement(new SingleEntry("DANDFDWNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(9, 32, "EEEE",   true)
			.addPattern(1, 8, "EEEE")
			.setFormatLocale(SASFormat.DANISH)
		);
		v.addElement(new SingleEntry("DESDFDWNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(9, 32, "EEEE",   true)
			.addPattern(1, 8, "EEEE")
			.setFormatLocale(SASFormat.GERMAN_SWITZERLAND)
		);
		v.addElement(new SingleEntry("DEUDFDWNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(9, 32, "EEEE",   true)
			.addPattern(1, 8, "EEEE")
			.setFormatLocale(Locale.GERMAN)
		);
		v.addElement(new SingleEntry("ENGDFDWNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(9, 32, "EEEE",   true)
			.addPattern(1, 8, "EEEE")
			.setFormatLocale(Locale.ENGLISH)
		);
		v.addElement(new SingleEntry("ESPDFDWNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(9, 32, "EEEE",   true)
			.addPattern(1, 8, "EEEE")
			.setFormatLocale(SASFormat.SPANISH)
		);
		// The EUR weekday-name entry again makes no setFormatLocale call.
		v.addElement(new SingleEntry("EURDFDWNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(9, 32, "EEEE",   true)
			.addPattern(1, 8, "EEEE")
		);
		v.addElement(new SingleEntry("FINDFDWNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(9, 32, "EEEE",   true)
			.addPattern(1, 8, "EEEE")
			.setFormatLocale(SASFormat.FINNISH)
		);
		v.addElement(new SingleEntry("FRADFDWNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(9, 32, "EEEE",   true)
			.addPattern(1, 8, "EEEE")
			.setFormatLocale(Locale.FRENCH)
		);
		v.addElement(new SingleEntry("FRSDFDWNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(9, 32, "EEEE",   true)
			.addPattern(1, 8, "EEEE")
			.setFormatLocale(SASFormat.FRENCH_SWITZERLAND)
		);
		v.addElement(new SingleEntry("HUNDFDWNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(9, 32, "EEEE",   true)
			.addPattern(1, 8, "EEEE")
			.setFormatLocale(SASFormat.HUNGARIAN)
		);
		v.addElement(new SingleEntry("ITADFDWNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(9, 32, "EEEE",   true)
			.addPattern(1, 8, "EEEE")
			.setFormatLocale(Locale.ITALIAN)
		);
		v.addElement(new SingleEntry("MACDFDWNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(9, 32, "EEEE",   true)
			.addPattern(1, 8, "EEEE")
			.setFormatLocale(SASFormat.MACEDONIAN)
		);
		v.addElement(new SingleEntry("NLDDFDWNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(9, 32, "EEEE",   true)
			.addPattern(1, 8, "EEEE")
			.setFormatLocale(SASFormat.DUTCH)
		);
		v.addElement(new SingleEntry("NORDFDWNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(9, 32, "EEEE",   true)
			.addPattern(1, 8, "EEEE")
			.setFormatLocale(SASFormat.NORWEGIAN)
		);
		v.addElement(new SingleEntry("POLDFDWNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(9, 32, "EEEE",   true)
			.addPattern(1, 8, "EEEE")
			.setFormatLocale(SASFormat.POLISH)
		);
		v.addElement(new SingleEntry("PTGDFDWNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(9, 32, "EEEE",   true)
			.addPattern(1, 8, "EEEE")
			.setFormatLocale(SASFormat.PORTUGUESE)
		);
		v.addElement(new SingleEntry("RUSDFDWNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(9, 32, "EEEE",   true)
			.addPattern(1, 8, "EEEE")
			.setFormatLocale(SASFormat.RUSSIAN)
		);
		v.addElement(new SingleEntry("SLODFDWNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(9, 32, "EEEE",   true)
			.addPattern(1, 8, "EEEE")
			.setFormatLocale(SASFormat.SLOVENIAN)
		);
		v.addElement(new SingleEntry("SVEDFDWNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(9, 32, "EEEE",   true)
			.addPattern(1, 8, "EEEE")
			.setFormatLocale(SASFormat.SWEDISH)
		);
		// The DFDN group has the same shape as WEEKDAYw: a single null pattern over widths 1 to 32
		// and no setFormatLocale call.
		v.addElement(new SingleEntry("AFRDFDNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(1, 32, null,   true)
		);
		v.addElement(new SingleEntry("CATDFDNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(1, 32, null,   true)
		);
		v.addElement(new SingleEntry("CRODFDNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(1, 32, null,   true)
		);
		v.addElement(new SingleEntry("CSYDFDNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(1, 32, null,   true)
		);
		v.addElement(new SingleEntry("DANDFDNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(1, 32, null,   true)
		);
		v.addElement(new SingleEntry("DESDFDNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(1, 32, null,   true)
		);
		v.addElement(new SingleEntry("DEUDFDNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(1, 32, null,   true)
		);
		v.addElement(new SingleEntry("ENGDFDNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(1, 32, null,   true)
		);
		v.addElement(new SingleEntry("ESPDFDNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(1, 32, null,   true)
		);
		v.addElement(new SingleEntry("EURDFDNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(1, 32, null,   true)
		);
		v.addElement(new SingleEntry("FINDFDNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(1, 32, null,   true)
		);
		v.addElement(new SingleEntry("FRADFDNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(1, 32, null,   true)
		);
		v.addElement(new SingleEntry("FRSDFDNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(1, 32, null,   true)
		);
		v.addElement(new SingleEntry("HUNDFDNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(1, 32, null,   true)
		);
		v.addElement(new SingleEntry("ITADFDNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(1, 32, null,   true)
		);
		v.addElement(new SingleEntry("MACDFDNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(1, 32, null,   true)
		);
		v.addElement(new SingleEntry("NLDDFDNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(1, 32, null,   true)
		);
		v.addElement(new SingleEntry("NORDFDNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(1, 32, null,   true)
		);
		v.addElement(new SingleEntry("POLDFDNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(1, 32, null,   true)
		);
		v.addElement(new SingleEntry("PTGDFDNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(1, 32, null,   true)
		);
		v.addElement(new SingleEntry("RUSDFDNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(1, 32, null,   true)
		);
		v.addElement(new SingleEntry("SLODFDNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(1, 32, null,   true)
		);
		v.addElement(new SingleEntry("SVEDFDNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(1, 32, null,   true)
		);
		// The DFMN group gives full month names per language. These base names end in DFMN, so
		// format() truncates them when they are wider than the width, just as for MONNAME.
		v.addElement(new SingleEntry("AFRDFMNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(9, 32, "MMMM",   true)
			.addPattern(1, 8, "MMMM")
			.setFormatLocale(SASFormat.AFRIKAANS)
		);
		v.addElement(new SingleEntry("CATDFMNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(9, 32, "MMMM",   true)
			.addPattern(1, 8, "MMMM")
			.setFormatLocale(SASFormat.CATALAN)
		);
		v.addElement(new SingleEntry("CRODFMNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(9, 32, "MMMM",   true)
			.addPattern(1, 8, "MMMM")
			.setFormatLocale(SASFormat.CROATIAN)
		);
		v.addElement(new SingleEntry("CSYDFMNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(9, 32, "MMMM",   true)
			.addPattern(1, 8, "MMMM")
			.setFormatLocale(SASFormat.CZECH)
		);
		v.addElement(new SingleEntry("DANDFMNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(9, 32, "MMMM",   true)
			.addPattern(1, 8, "MMMM")
			.setFormatLocale(SASFormat.DANISH)
		);
		v.addElement(new SingleEntry("DESDFMNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(9, 32, "MMMM",   true)
			.addPattern(1, 8, "MMMM")
			.setFormatLocale(SASFormat.GERMAN_SWITZERLAND)
		);
		v.addElement(new SingleEntry("DEUDFMNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(9, 32, "MMMM",   true)
			.addPattern(1, 8, "MMMM")
			.setFormatLocale(Locale.GERMAN)
		);
		v.addElement(new SingleEntry("ENGDFMNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(9, 32, "MMMM",   true)
			.addPattern(1, 8, "MMMM")
			.setFormatLocale(Locale.ENGLISH)
		);
		v.addElement(new SingleEntry("ESPDFMNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(9, 32, "MMMM",   true)
			.addPattern(1, 8, "MMMM")
			.setFormatLocale(SASFormat.SPANISH)
		);
		// The EUR month-name entry makes no setFormatLocale call.
		v.addElement(new SingleEntry("EURDFMNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(9, 32, "MMMM",   true)
			.addPattern(1, 8, "MMMM")
		);
		v.addElement(new SingleEntry("FINDFMNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(9, 32, "MMMM",   true)
			.addPattern(1, 8, "MMMM")
			.setFormatLocale(SASFormat.FINNISH)
		);
		v.addElement(new SingleEntry("FRADFMNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(9, 32, "MMMM",   true)
			.addPattern(1, 8, "MMMM")
			.setFormatLocale(Locale.FRENCH)
		);
		v.addElement(new SingleEntry("FRSDFMNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(9, 32, "MMMM",   true)
			.addPattern(1, 8, "MMMM")
			.setFormatLocale(SASFormat.FRENCH_SWITZERLAND)
		);
		v.addElement(new SingleEntry("HUNDFMNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(9, 32, "MMMM",   true)
			.addPattern(1, 8, "MMMM")
			.setFormatLocale(SASFormat.HUNGARIAN)
		);
		v.addElement(new SingleEntry("ITADFMNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(9, 32, "MMMM",   true)
			.addPattern(1, 8, "MMMM")
			.setFormatLocale(Locale.ITALIAN)
		);
		v.addElement(new SingleEntry("MACDFMNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(9, 32, "MMMM",   true)
			.addPattern(1, 8, "MMMM")
			.setFormatLocale(SASFormat.MACEDONIAN)
		);
		v.addElement(new SingleEntry("NLDDFMNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(9, 32, "MMMM",   true)
			.addPattern(1, 8, "MMMM")
			.setFormatLocale(SASFormat.DUTCH)
		);
		v.addElement(new SingleEntry("NORDFMNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(9, 32, "MMMM",   true)
			.addPattern(1, 8, "MMMM")
			.setFormatLocale(SASFormat.NORWEGIAN)
		);
		v.addElement(new SingleEntry("POLDFMNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(9, 32, "MMMM",   true)
			.addPattern(1, 8, "MMMM")
			.setFormatLocale(SASFormat.POLISH)
		);
		v.addElement(new SingleEntry("PTGDFMNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(9, 32, "MMMM",   true)
			.addPattern(1, 8, "MMMM")
			.setFormatLocale(SASFormat.PORTUGUESE)
		);
		v.addElement(new SingleEntry("RUSDFMNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(9, 32, "MMMM",   true)
			.addPattern(1, 8, "MMMM")
			.setFormatLocale(SASFormat.RUSSIAN)
		);
		v.addElement(new SingleEntry("SLODFMNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(9, 32, "MMMM",   true)
			.addPattern(1, 8, "MMMM")
			.setFormatLocale(SASFormat.SLOVENIAN)
		);
		v.addElement(new SingleEntry("SVEDFMNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(9, 32, "MMMM",   true)
			.addPattern(1, 8, "MMMM")
			.setFormatLocale(SASFormat.SWEDISH)
		);
		// The DFMY group repeats MONYYw's two patterns per language, so the abbreviated month
		// follows each entry's locale.
		v.addElement(new SingleEntry("AFRDFMYw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(5, 6, "MMMyy",   true)
			.addPattern(7, 7, "MMMyyyy")
			.setFormatLocale(SASFormat.AFRIKAANS)
		);
		v.addElement(new SingleEntry("CATDFMYw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(5, 6, "MMMyy",   true)
			.addPattern(7, 7, "MMMyyyy")
			.setFormatLocale(SASFormat.CATALAN)
		);
		v.addElement(new SingleEntry("CRODFMYw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(5, 6, "MMMyy",   true)
			.addPattern(7, 7, "MMMyyyy")
			.setFormatLocale(SASFormat.CROATIAN)
		);
		v.addElement(new SingleEntry("CSYDFMYw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(5, 6, "MMMyy",   true)
			.addPattern(7, 7, "MMMyyyy")
			.setFormatLocale(SASFormat.CZECH)
		);
		v.addElement(new SingleEntry("DANDFMYw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(5, 6, "MMMyy",   true)
			.addPattern(7, 7, "MMMyyyy")
			.setFormatLocale(SASFormat.DANISH)
		);
		v.addElement(new SingleEntry("DESDFMYw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(5, 6, "MMMyy",   true)
			.addPattern(7, 7, "MMMyyyy")
			.setFormatLocale(SASFormat.GERMAN_SWITZERLAND)
		);
		v.addElement(new SingleEntry("DEUDFMYw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(5, 6, "MMMyy",   true)
			.addPattern(7, 7, "MMMyyyy")
			.setFormatLocale(Locale.GERMAN)
		);
		v.addElement(new SingleEntry("ENGDFMYw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(5, 6, "MMMyy",   true)
			.addPattern(7, 7, "MMMyyyy")
			.setFormatLocale(Locale.ENGLISH)
		);
		v.addElement(new SingleEntry("ESPDFMYw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(5, 6, "MMMyy",   true)
			.addPattern(7, 7, "MMMyyyy")
			.setFormatLocale(SASFormat.SPANISH)
		);
		v.addElement(new SingleEntry("EURDFMYw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(5, 6, "MMMyy",   true)
			.addPattern(7, 7, "MMMyyyy")
		);
		v.addElement(new SingleEntry("FINDFMYw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(5, 6, "MMMyy",   true)
			.addPattern(7, 7, "MMMyyyy")
			.setFormatLocale(SASFormat.FINNISH)
		);
		v.addElement(new SingleEntry("FRADFMYw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(5, 6, "MMMyy",   true)
			.addPattern(7, 7, "MMMyyyy")
			.setFormatLocale(Locale.FRENCH)
		);
		v.addElement(new SingleEntry("FRSDFMYw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(5, 6, "MMMyy",   true)
			.addPattern(7, 7, "MMMyyyy")
			.setFormatLocale(SASFormat.FRENCH_SWITZERLAND)
		);
		v.addElement(new SingleEntry("HUNDFMYw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(5, 6, "MMMyy",   true)
			.addPattern(7, 7, "MMMyyyy")
			.setFormatLocale(SASFormat.HUNGARIAN)
		);
		v.addElement(new SingleEntry("ITADFMYw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(5, 6, "MMMyy",   true)
			.addPattern(7, 7, "MMMyyyy")
			.setFormatLocale(Locale.ITALIAN)
		);
		v.addElement(new SingleEntry("MACDFMYw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(5, 6, "MMMyy",   true)
			.addPattern(7, 7, "MMMyyyy")
			.setFormatLocale(SASFormat.MACEDONIAN)
		);
		v.addElement(new SingleEntry("NLDDFMYw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(5, 6, "MMMyy",   true)
			.addPattern(7, 7, "MMMyyyy")
			.setFormatLocale(SASFormat.DUTCH)
		);
		v.addElement(new SingleEntry("NORDFMYw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(5, 6, "MMMyy",   true)
			.addPattern(7, 7, "MMMyyyy")
			.setFormatLocale(SASFormat.NORWEGIAN)
		);
		v.addElement(new SingleEntry("POLDFMYw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(5, 6, "MMMyy",   true)
			.addPattern(7, 7, "MMMyyyy")
			.setFormatLocale(SASFormat.POLISH)
		);
		v.addElement(new SingleEntry("PTGDFMYw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(5, 6, "MMMyy",   true)
			.addPattern(7, 7, "MMMyyyy")
			.setFormatLocale(SASFormat.PORTUGUESE)
		);
		v.addElement(new SingleEntry("RUSDFMYw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(5, 6, "MMMyy",   true)
			.addPattern(7, 7, "MMMyyyy")
			.setFormatLocale(SASFormat.RUSSIAN)
		);
		v.addElement(new SingleEntry("SLODFMYw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(5, 6, "MMMyy",   true)
			.addPattern(7, 7, "MMMyyyy")
			.setFormatLocale(SASFormat.SLOVENIAN)
		);
		v.addElement(new SingleEntry("SVEDFMYw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(5, 6, "MMMyy",   true)
			.addPattern(7, 7, "MMMyyyy")
			.setFormatLocale(SASFormat.SWEDISH)
		);
		// The DFWDX group repeats WORDDATXw's four bands per language, with the day before the
		// month.
		v.addElement(new SingleEntry("AFRDFWDXw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(18, 32, "d MMMM yyyy",   true)
			.addPattern(3, 8, "MMM")
			.addPattern(9, 11, "MMMM")
			.addPattern(12, 17, "d MMM yyyy")
			.setFormatLocale(SASFormat.AFRIKAANS)
		);
		v.addElement(new SingleEntry("CATDFWDXw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(18, 32, "d MMMM yyyy",   true)
			.addPattern(3, 8, "MMM")
			.addPattern(9, 11, "MMMM")
			.addPattern(12, 17, "d MMM yyyy")
			.setFormatLocale(SASFormat.CATALAN)
		);
		v.addElement(new SingleEntry("CRODFWDXw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(18, 32, "d MMMM yyyy",   true)
			.addPattern(3, 8, "MMM")
			.addPattern(9, 11, "MMMM")
			.addPattern(12, 17, "d MMM yyyy")
			.setFormatLocale(SASFormat.CROATIAN)
		);
		v.addElement(new SingleEntry("CSYDFWDXw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(18, 32, "d MMMM yyyy",   true)
			.addPattern(3, 8, "MMM")
			.addPattern(9, 11, "MMMM")
			.addPattern(12, 17, "d MMM yyyy")
			.setFormatLocale(SASFormat.CZECH)
		);
		v.addElement(new SingleEntry("DANDFWDXw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(18, 32, "d MMMM yyyy",   true)
			.addPattern(3, 8, "MMM")
			.addPattern(9, 11, "MMMM")
			.addPattern(12, 17, "d MMM yyyy")
			.setFormatLocale(SASFormat.DANISH)
		);
		v.addElement(new SingleEntry("DESDFWDXw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(18, 32, "d MMMM yyyy",   true)
			.addPattern(3, 8, "MMM")
			.addPattern(9, 11, "MMMM")
			.addPattern(12, 17, "d MMM yyyy")
			.setFormatLocale(SASFormat.GERMAN_SWITZERLAND)
		);
		v.addElement(new SingleEntry("DEUDFWDXw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(18, 32, "d MMMM yyyy",   true)
			.addPattern(3, 8, "MMM")
			.addPattern(9, 11, "MMMM")
			.addPattern(12, 17, "d MMM yyyy")
			.setFormatLocale(Locale.GERMAN)
		);
		v.addElement(new SingleEntry("ENGDFWDXw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(18, 32, "d MMMM yyyy",   true)
			.addPattern(3, 8, "MMM")
			.addPattern(9, 11, "MMMM")
			.addPattern(12, 17, "d MMM yyyy")
			.setFormatLocale(Locale.ENGLISH)
		);
		v.addElement(new SingleEntry("ESPDFWDXw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(18, 32, "d MMMM yyyy",   true)
			.addPattern(3, 8, "MMM")
			.addPattern(9, 11, "MMMM")
			.addPattern(12, 17, "d MMM yyyy")
			.setFormatLocale(SASFormat.SPANISH)
		);
		v.addElement(new SingleEntry("EURDFWDXw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(18, 32, "d MMMM yyyy",   true)
			.addPattern(3, 8, "MMM")
			.addPattern(9, 11, "MMMM")
			.addPattern(12, 17, "d MMM yyyy")
		);
		v.addElement(new SingleEntry("FINDFWDXw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(18, 32, "d MMMM yyyy",   true)
			.addPattern(3, 8, "MMM")
			.addPattern(9, 11, "MMMM")
			.addPattern(12, 17, "d MMM yyyy")
			.setFormatLocale(SASFormat.FINNISH)
		);
		v.addElement(new SingleEntry("FRADFWDXw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(18, 32, "d MMMM yyyy",   true)
			.addPattern(3, 8, "MMM")
			.addPattern(9, 11, "MMMM")
			.addPattern(12, 17, "d MMM yyyy")
			.setFormatLocale(Locale.FRENCH)
		);
		v.addElement(new SingleEntry("FRSDFWDXw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(18, 32, "d MMMM yyyy",   true)
			.addPattern(3, 8, "MMM")
			.addPattern(9, 11, "MMMM")
			.addPattern(12, 17, "d MMM yyyy")
			.setFormatLocale(SASFormat.FRENCH_SWITZERLAND)
		);
		v.addElement(new SingleEntry("HUNDFWDXw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(18, 32, "d MMMM yyyy",   true)
			.addPattern(3, 8, "MMM")
			.addPattern(9, 11, "MMMM")
			.addPattern(12, 17, "d MMM yyyy")
			.setFormatLocale(SASFormat.HUNGARIAN)
		);
		v.addElement(new SingleEntry("ITADFWDXw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(18, 32, "d MMMM yyyy",   true)
			.addPattern(3, 8, "MMM")
			.addPattern(9, 11, "MMMM")
			.addPattern(12, 17, "d MMM yyyy")
			.setFormatLocale(Locale.ITALIAN)
		);
		v.addElement(new SingleEntry("MACDFWDXw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(18, 32, "d MMMM yyyy",   true)
			.addPattern(3, 8, "MMM")
			.addPattern(9, 11, "MMMM")
			.addPattern(12, 17, "d MMM yyyy")
			.setFormatLocale(SASFormat.MACEDONIAN)
		);
		v.addElement(new SingleEntry("NLDDFWDXw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(18, 32, "d MMMM yyyy",   true)
			.addPattern(3, 8, "MMM")
			.addPattern(9, 11, "MMMM")
			.addPattern(12, 17, "d MMM yyyy")
			.setFormatLocale(SASFormat.DUTCH)
		);
		v.addElement(new SingleEntry("NORDFWDXw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(18, 32, "d MMMM yyyy",   true)
			.addPattern(3, 8, "MMM")
			.addPattern(9, 11, "MMMM")
			.addPattern(12, 17, "d MMM yyyy")
			.setFormatLocale(SASFormat.NORWEGIAN)
		);
		v.addElement(new SingleEntry("POLDFWDXw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(18, 32, "d MMMM yyyy",   true)
			.addPattern(3, 8, "MMM")
			.addPattern(9, 11, "MMMM")
			.addPattern(12, 17, "d MMM yyyy")
			.setFormatLocale(SASFormat.POLISH)
		);
		v.addElement(new SingleEntry("PTGDFWDXw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(18, 32, "d MMMM yyyy",   true)
			.addPattern(3, 8, "MMM")
			.addPattern(9, 11, "MMMM")
			.addPattern(12, 17, "d MMM yyyy")
			.setFormatLocale(SASFormat.PORTUGUESE)
		);
		v.addElement(new SingleEntry("RUSDFWDXw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(18, 32, "d MMMM yyyy",   true)
			.addPattern(3, 8, "MMM")
			.addPattern(9, 11, "MMMM")
			.addPattern(12, 17, "d MMM yyyy")
			.setFormatLocale(SASFormat.RUSSIAN)
		);
		v.addElement(new SingleEntry("SLODFWDXw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(18, 32, "d MMMM yyyy",   true)
			.addPattern(3, 8, "MMM")
			.addPattern(9, 11, "MMMM")
			.addPattern(12, 17, "d MMM yyyy")
			.setFormatLocale(SASFormat.SLOVENIAN)
		);
		v.addElement(new SingleEntry("SVEDFWDXw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(18, 32, "d MMMM yyyy",   true)
			.addPattern(3, 8, "MMM")
			.addPattern(9, 11, "MMMM")
			.addPattern(12, 17, "d MMM yyyy")
			.setFormatLocale(SASFormat.SWEDISH)
		);
		// The DFWKX group repeats WEEKDATXw's six bands per language, from the weekday
		// abbreviation at 3-8 up to the full form at 29-37.
		v.addElement(new SingleEntry("AFRDFWKXw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(29, 37, "EEEE, d MMMM yyyy",   true)
			.addPattern(3, 8, "EE")
			.addPattern(9, 14, "EEEE")
			.addPattern(15, 16, "EE, d MMM yy")
			.addPattern(17, 22, "EE, d MMM yyyy")
			.addPattern(23, 28, "EEEE, d MMM yyyy")
			.setFormatLocale(SASFormat.AFRIKAANS)
		);
		v.addElement(new SingleEntry("CATDFWKXw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(29, 37, "EEEE, d MMMM yyyy",   true)
			.addPattern(3, 8, "EE")
			.addPattern(9, 14, "EEEE")
			.addPattern(15, 16, "EE, d MMM yy")
			.addPattern(17, 22, "EE, d MMM yyyy")
			.addPattern(23, 28, "EEEE, d MMM yyyy")
			.setFormatLocale(SASFormat.CATALAN)
		);
		v.addElement(new SingleEntry("CRODFWKXw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(29, 37, "EEEE, d MMMM yyyy",   true)
			.addPattern(3, 8, "EE")
			.addPattern(9, 14, "EEEE")
			.addPattern(15, 16, "EE, d MMM yy")
			.addPattern(17, 22, "EE, d MMM yyyy")
			.addPattern(23, 28, "EEEE, d MMM yyyy")
			.setFormatLocale(SASFormat.CROATIAN)
		);
		v.addElement(new SingleEntry("CSYDFWKXw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(29, 37, "EEEE, d MMMM yyyy",   true)
			.addPattern(3, 8, "EE")
			.addPattern(9, 14, "EEEE")
			.addPattern(15, 16, "EE, d MMM yy")
			.addPattern(17, 22, "EE, d MMM yyyy")
			.addPattern(23, 28, "EEEE, d MMM yyyy")
			.setFormatLocale(SASFormat.CZECH)
		);
		v.addElement(new SingleEntry("DANDFWKXw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(29, 37, "EEEE, d MMMM yyyy",   true)
			.addPattern(3, 8, "EE")
			.addPattern(9, 14, "EEEE")
			.addPattern(15, 16, "EE, d MMM yy")
			.addPattern(17, 22, "EE, d MMM yyyy")
			.addPattern(23, 28, "EEEE, d MMM yyyy")
			.setFormatLocale(SASFormat.DANISH)
		);
		v.addElement(new SingleEntry("DESDFWKXw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(29, 37, "EEEE, d MMMM yyyy",   true)
			.addPattern(3, 8, "EE")
			.addPattern(9, 14, "EEEE")
			.addPattern(15, 16, "EE, d MMM yy")
			.addPattern(17, 22, "EE, d MMM yyyy")
			.addPattern(23, 28, "EEEE, d MMM yyyy")
			.setFormatLocale(SASFormat.GERMAN_SWITZERLAND)
		);
		v.addElement(new SingleEntry("DEUDFWKXw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(29, 37, "EEEE, d MMMM yyyy",   true)
			.addPattern(3, 8, "EE")
			.addPattern(9, 14, "EEEE")
			.addPattern(15, 16, "EE, d MMM yy")
			.addPattern(17, 22, "EE, d MMM yyyy")
			.addPattern(23, 28, "EEEE, d MMM yyyy")
			.setFormatLocale(Locale.GERMAN)
		);
		v.addElement(new SingleEntry("ENGDFWKXw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(29, 37, "EEEE, d MMMM yyyy",   true)
			.addPattern(3, 8, "EE")
			.addPattern(9, 14, "EEEE")
			.addPattern(15, 16, "EE, d MMM yy")
			.addPattern(17, 22, "EE, d MMM yyyy")
			.addPattern(23, 28, "EEEE, d MMM yyyy")
			.setFormatLocale(Locale.ENGLISH)
		);
		v.addElement(new SingleEntry("ESPDFWKXw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(29, 37, "EEEE, d MMMM yyyy",   true)
			.addPattern(3, 8, "EE")
			.addPattern(9, 14, "EEEE")
			.addPattern(15, 16, "EE, d MMM yy")
			.addPattern(17, 22, "EE, d MMM yyyy")
			.addPattern(23, 28, "EEEE, d MMM yyyy")
			.setFormatLocale(SASFormat.SPANISH)
		);
		// The EUR entry of this group also makes no setFormatLocale call.
		v.addElement(new SingleEntry("EURDFWKXw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(29, 37, "EEEE, d MMMM yyyy",   true)
			.addPattern(3, 8, "EE")
			.addPattern(9, 14, "EEEE")
			.addPattern(15, 16, "EE, d MMM yy")
			.addPattern(17, 22, "EE, d MMM yyyy")
			.addPattern(23, 28, "EEEE, d MMM yyyy")
		);
		v.addElement(new SingleEntry("FINDFWKXw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(29, 37, "EEEE, d MMMM yyyy",   true)
			.addPattern(3, 8, "EE")
			.addPattern(9, 14, "EEEE")
			.addPattern(15, 16, "EE, d MMM yy")
			.addPattern(17, 22, "EE, d MMM yyyy")
			.addPattern(23, 28, "EEEE, d MMM yyyy")
			.setFormatLocale(SASFormat.FINNISH)
		);
		v.addElement(new SingleEntry("FRADFWKXw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(29, 37, "EEEE, d MMMM yyyy",   true)
			.addPattern(3, 8, "EE")
			.addPattern(9, 14, "EEEE")
			.addPattern(15, 16, "EE, d MMM yy")
			.addPattern(17, 22, "EE, d MMM yyyy")
			.addPattern(23, 28, "EEEE, d MMM yyyy")
			.setFormatLocale(Locale.FRENCH)
		);
		v.addElement(new SingleEntry("FRSDFWKXw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(29, 37, "EEEE, d MMMM yyyy",   true)
			.addPattern(3, 8, "EE")
			.addPattern(9, 14, "EEEE")
			.addPattern(15, 16, "EE, d MMM yy")
			.addPattern(17, 22, "EE, d MMM yyyy")
			.addPattern(23, 28, "EEEE, d MMM yyyy")
			.setFormatLocale(SASFormat.FRENCH_SWITZERLAND)
		);
		v.addElement(new SingleEntry("HUNDFWKXw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(29, 37, "EEEE, d MMMM yyyy",   true)
			.addPattern(3, 8, "EE")
			.addPattern(9, 14, "EEEE")
			.addPattern(15, 16, "EE, d MMM yy")
			.addPattern(17, 22, "EE, d MMM yyyy")
			.addPattern(23, 28, "EEEE, d MMM yyyy")
			.setFormatLocale(SASFormat.HUNGARIAN)
		);
		v.addElement(new SingleEntry("ITADFWKXw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(29, 37, "EEEE, d MMMM yyyy",   true)
			.addPattern(3, 8, "EE")
			.addPattern(9, 14, "EEEE")
			.addPattern(15, 16, "EE, d MMM yy")
			.addPattern(17, 22, "EE, d MMM yyyy")
			.addPattern(23, 28, "EEEE, d MMM yyyy")
			.setFormatLocale(Locale.ITALIAN)
		);
		v.addElement(new SingleEntry("MACDFWKXw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(29, 37, "EEEE, d MMMM yyyy",   true)
			.addPattern(3, 8, "EE")
			.addPattern(9, 14, "EEEE")
			.addPattern(15, 16, "EE, d MMM yy")
			.addPattern(17, 22, "EE, d MMM yyyy")
			.addPattern(23, 28, "EEEE, d MMM yyyy")
			.setFormatLocale(SASFormat.MACEDONIAN)
		);
		v.addElement(new SingleEntry("NLDDFWKXw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(29, 37, "EEEE, d MMMM yyyy",   true)
			.addPattern(3, 8, "EE")
			.addPattern(9, 14, "EEEE")
			.addPattern(15, 16, "EE, d MMM yy")
			.addPattern(17, 22, "EE, d MMM yyyy")
			.addPattern(23, 28, "EEEE, d MMM yyyy")
			.setFormatLocale(SASFormat.DUTCH)
		);
		v.addElement(new SingleEntry("NORDFWKXw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(29, 37, "EEEE, d MMMM yyyy",   true)
			.addPattern(3, 8, "EE")
			.addPattern(9, 14, "EEEE")
			.addPattern(15, 16, "EE, d MMM yy")
			.addPattern(17, 22, "EE, d MMM yyyy")
			.addPattern(23, 28, "EEEE, d MMM yyyy")
			.setFormatLocale(SASFormat.NORWEGIAN)
		);
		v.addElement(new SingleEntry("POLDFWKXw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(29, 37, "EEEE, d MMMM yyyy",   true)
			.addPattern(3, 8, "EE")
			.addPattern(9, 14, "EEEE")
			.addPattern(15, 16, "EE, d MMM yy")
			.addPattern(17, 22, "EE, d MMM yyyy")
			.addPattern(23, 28, "EEEE, d MMM yyyy")
			.setFormatLocale(SASFormat.POLISH)
		);
		v.addElement(new SingleEntry("PTGDFWKXw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(29, 37, "EEEE, d MMMM yyyy",   true)
			.addPattern(3, 8, "EE")
			.addPattern(9, 14, "EEEE")
			.addPattern(15, 16, "EE, d MMM yy")
			.addPattern(17, 22, "EE, d MMM yyyy")
			.addPattern(23, 28, "EEEE, d MMM yyyy")
			.setFormatLocale(SASFormat.PORTUGUESE)
		);
		v.addElement(new SingleEntry("RUSDFWKXw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(29, 37, "EEEE, d MMMM yyyy",   true)
			.addPattern(3, 8, "EE")
			.addPattern(9, 14, "EEEE")
			.addPattern(15, 16, "EE, d MMM yy")
			.addPattern(17, 22, "EE, d MMM yyyy")
			.addPattern(23, 28, "EEEE, d MMM yyyy")
			.setFormatLocale(SASFormat.RUSSIAN)
		);
		v.addElement(new SingleEntry("SLODFWKXw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(29, 37, "EEEE, d MMMM yyyy",   true)
			.addPattern(3, 8, "EE")
			.addPattern(9, 14, "EEEE")
			.addPattern(15, 16, "EE, d MMM yy")
			.addPattern(17, 22, "EE, d MMM yyyy")
			.addPattern(23, 28, "EEEE, d MMM yyyy")
			.setFormatLocale(SASFormat.SLOVENIAN)
		);
		v.addElement(new SingleEntry("SVEDFWKXw", "com.ralnoro.solutions.hcm.core.format.DateValue")
			.addPattern(29, 37, "EEEE, d MMMM yyyy",   true)
			.addPattern(3, 8, "EE")
			.addPattern(9, 14, "EEEE")
			.addPattern(15, 16, "EE, d MMM yy")
			.addPattern(17, 22, "EE, d MMM yyyy")
			.addPattern(23, 28, "EEEE, d MMM yyyy")
			.setFormatLocale(SASFormat.SWEDISH)
		);
        // The NLDATE entries take localeArg, the method's only argument, so their text follows the
        // caller's locale rather than a fixed language. Here setFormatLocale comes before the
        // patterns. NLDATEMNw uses the full month name from width 8 and the abbreviation at lower
        // widths.
        v.addElement(new SingleEntry("NLDATEMNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
            .setFormatLocale(localeArg)
            .addPattern(8, 32, "MMMM", true)
            .addPattern(7, 8, "MMM")
            .addPattern(1, 6, "MMM")
        );
        // NLDATEWNw gives the full weekday name at 8 and above, and the three-letter "EEE" at 4-7.
        v.addElement(new SingleEntry("NLDATEWNw", "com.ralnoro.solutions.hcm.core.format.DateValue")
            .setFormatLocale(localeArg)
            .addPattern(10, 32, "EEEE", true)
            .addPattern(8, 9, "EEEE")
            .addPattern(4, 7, "EEE")
        );
        // Layouts from here on come from addResourceString rather than from pattern text. The key,
        // such as "d_wk", names text that SingleEntry looks up, so the layout is not visible in
        // this file.
        v.addElement(new SingleEntry("NLDATEWw", "com.ralnoro.solutions.hcm.core.format.DateValue")
            .setFormatLocale(localeArg)
            .addResourceString(20, 200, "d_wk", true)
            .addResourceString(10, 20, "d_wk")
        );
        // Some calls put string keys such as "d.w" and "s.w" where other calls have numeric
        // bounds. How they are read is decided inside addResourceString. The flagged key "d"
        // covers 20-200.
        v.addElement(new SingleEntry("NLDATEw", "com.ralnoro.solutions.hcm.core.format.DateValue")
            .setFormatLocale(localeArg)
            .addResourceString(20, 200, "d", true)
            .addResourceString("d.w", 20, "d")
            .addResourceString("s.w", "d.w", "s")
            .addResourceString(10, "s.w", "*")
        );
        // NLDATEYMw and NLDATEMDw below follow the same three-call shape, flagging their key for
        // widths 16 to 200.
        v.addElement(new SingleEntry("NLDATEYMw", "com.ralnoro.solutions.hcm.core.format.DateValue")
            .setFormatLocale(localeArg)
            .addResourceString(16, 200, "d_ym", true)
            .addResourceString("d_ym.w", 16, "d_ym")
            .addResourceString("d_ym_s.w", "d_ym.w", "d_ym_s")
        );
        v.addElement(new SingleEntry("NLDATEMDw", "com.ralnoro.solutions.hcm.core.format.DateValue")
            .setFormatLocale(localeArg)
            .addResourceString(16, 200, "d_md", true)
            .addResourceString("d_md.w", 16, "d_md")
            .addResourceString("d_md_s.w", "d_md.w", "d_md_s")
        );
        // The quoted 'Wxx' literal makes formatValue produce text of a plausible length for the
        // width test in format(). The real week text is written afterwards by getWeekNumber or
        // getISOWeekNumber. Their thresholds of 5, 7, 9 and 11 line up with these bands: "W05",
        // "24W05", "24W0503", "2024W0503", "2024-W05-03".
        v.addElement(new SingleEntry("WEEKUw", "com.ralnoro.solutions.hcm.core.format.DateValue")
            .addPattern(11, 200, "yyyy-'Wxx'-", true)
            .addPattern(3, 4, "'Wxx'")
            .addPattern(5, 6, "yy'Wxx'")
            .addPattern(7, 8, "yy'Wxx'")
            .addPattern(9, 10, "yyyy'Wxx'")
        );
        // Same bands as WEEKUw. format() sends this name to getISOWeekNumber instead.
        v.addElement(new SingleEntry("WEEKVw", "com.ralnoro.solutions.hcm.core.format.DateValue")
            .addPattern(11, 200, "yyyy-'Wxx'-", true)
            .addPattern(3, 4, "'Wxx'")
            .addPattern(5, 6, "yy'Wxx'")
            .addPattern(7, 8, "yy'Wxx'")
            .addPattern(9, 10, "yyyy'Wxx'")
        );
        // Same bands again. format() sends this name to getWeekNumber with Monday-first weeks.
        v.addElement(new SingleEntry("WEEKWw", "com.ralnoro.solutions.hcm.core.format.DateValue")
            .addPattern(11, 200, "yyyy-'Wxx'-", true)
            .addPattern(3, 4, "'Wxx'")
            .addPattern(5, 6, "yy'Wxx'")
            .addPattern(7, 8, "yy'Wxx'")
            .addPattern(9, 10, "yyyy'Wxx'")
        );
        // Both entries use Locale.JAPAN, and their patterns contain non-ASCII literal characters
        // written as escapes. Neither addPattern call passes the trailing true.
        v.addElement(new SingleEntry("JDATEMDw", "com.ralnoro.solutions.hcm.core.format.DateValue")
            .addPattern(6, 20, "M\u6708dd\u65E5")
            .setFormatLocale(Locale.JAPAN));
        v.addElement(new SingleEntry("JDATEMONw", "com.ralnoro.solutions.hcm.core.format.DateValue")
            .addPattern(3, 10, "M\u6708")
            .setFormatLocale(Locale.JAPAN));
        // Quarter supplies its own array of entries, which goes after everything built above.
        Object[] arrayOfObject = Quarter.getDefinedFormats();
	    // Sized to hold exactly both lists. copyInto fills indexes 0 to v.size()-1, leaving the
	    // tail for Quarter.
	    dateValueFormats = new Object[v.size() + arrayOfObject.length];
	    v.copyInto(dateValueFormats);
        // the Quarter formats follow the date formats
        System.arraycopy(arrayOfObject, 0, dateValueFormats, v.size(), arrayOfObject.length);
	    // Returns the array just stored in the static field. A later call reassigns the field to a
	    // new array and does not alter this one.
	    return dateValueFormats;
	}

	/**
	  * Takes a time in ms from the UNIX epoch and writes the week-numbered form of the date
	  * (year, week number and day of the week) into the buffer.
	  * @param date date in ms
	  * @param isUS true for weeks starting on Sunday, false for weeks starting on Monday
	  * @param buffer StringBuffer to use to build the output
	  * @param width width of the format
     */
	private void getWeekNumber(long date, boolean isUS, StringBuffer buffer, int width) {
		// Combined with the isUS branches below, this makes Sunday day 1 for U, where Calendar's
		// value is kept, and Monday day 1 for W, where Calendar's value is reduced by one and
		// Sunday's 0 wraps to 7.
		int firstDayOfWeekDefine = 1; // Sunday marked as first day of the week
		// Uses the JVM default time zone, so year, day-of-year and weekday follow that zone.
		// setFirstDayOfWeek does not change the DAY_OF_YEAR or DAY_OF_WEEK values read below.
		GregorianCalendar c = new GregorianCalendar();
		c.setTimeZone(TimeZone.getDefault());
		if (isUS) {
			c.setFirstDayOfWeek(Calendar.SUNDAY);
		}
		else {
			c.setFirstDayOfWeek(Calendar.MONDAY);
		}
		c.setTimeInMillis(date);
		int y        = c.get(Calendar.YEAR); 
		int m        = c.get(Calendar.MONTH)+1;
		int d        = c.get(Calendar.DAY_OF_MONTH); 
		boolean l    = c.isLeapYear(y);
		boolean ll   = c.isLeapYear(y-1);
		// 1 for 1 January. Together with the weekday of 1 January, this drives the week count.
		int dayOfYear = c.get(Calendar.DAY_OF_YEAR);
		// 1 January of the same year, built in the default zone, gives the weekday the year starts
		// on.
		Calendar cal = new GregorianCalendar(y, Calendar.JANUARY, 1);
		int jan1WeekDay = cal.get(Calendar.DAY_OF_WEEK);
		if (isUS) {
			// U keeps Calendar's numbering, so a year starting on Wednesday gives jan1WeekDay 4.
			// For W the same year gives 3, since Monday is 1.
			jan1WeekDay = jan1WeekDay - firstDayOfWeekDefine  + 1;
		} else {
			jan1WeekDay = jan1WeekDay - firstDayOfWeekDefine;
		}
		// Under W, Sunday is 1 - 1 = 0, which becomes 7 so days run 1 to 7 in both modes.
		if (jan1WeekDay == 0) { jan1WeekDay = 7; }
		// The date's own weekday, renumbered by the same rule so it is comparable with
		// jan1WeekDay.
		int weekDayOfDate = c.get(Calendar.DAY_OF_WEEK);
		if (isUS) {
			weekDayOfDate = weekDayOfDate - firstDayOfWeekDefine + 1;
		} else {
			weekDayOfDate = weekDayOfDate - firstDayOfWeekDefine;
		}
		if (weekDayOfDate == 0) { weekDayOfDate = 7; }
		// The week year is always the calendar year here. Days before the first full week are
		// counted as week 0 instead of being moved into the previous year.
		int wY = y;
		int wW = -1;
		if (wY == y) {
			// Counts week boundaries up to the end of the date's week. In a U year starting
			// Wednesday, 1 January gives (1+3+3)/7 = 1, lowered to 0 below, and Sunday 5 January
			// gives (5+6+3)/7 = 2, lowered to 1. When 1 January is itself Sunday, it gives
			// (1+6+0)/7 = 1 with no decrement.
			wW = (dayOfYear+(7-weekDayOfDate)+(jan1WeekDay-1))/7;
			// A first partial week, when 1 January is not the first day of the week, is week 0,
			// so later weeks shift down by one.
			if (jan1WeekDay > 1) {
				// days before the first full week are week 0
				wW--;
			}
		}
		// Week and day numbers are stored unpadded here. Padding to two digits is added when the
		// buffer is written.
		String y_str = String.valueOf(wY);
		String w_str = String.valueOf(wW);
		String d_str = String.valueOf(weekDayOfDate);
	
		// Discards formatValue's placeholder text so that only the week form remains.
		buffer.setLength(0);
		// Widths 9 and above show the full year. Widths 5 to 8 show substring(2), the last two
		// digits of a four-digit year. Below 5 there is no year at all.
		if (width >= 9) {
			buffer.append(y_str);
		} else {
			if (width >= 5) {
				buffer.append(y_str.substring(2));
			}
		}
		// Dashes appear only from width 11, giving "2024-W05-03" there against "2024W0503" at 9 or
		// 10.
		if (width >= 11) { buffer.append("-"); }
		buffer.append("W");
		// The week is padded to two digits: week 0 prints "W00" and week 7 prints "W07".
		if (wW < 10) { buffer.append("0"); }
		buffer.append(w_str);
		if (width >= 11) { buffer.append("-"); }
		// The day appears only from width 7. Since it is always 1 to 7, it is always padded, so
		// width 7 gives "24W0503".
		if (width >= 7) {
			if (weekDayOfDate < 10) { buffer.append("0"); }
			buffer.append(d_str);
		}
	}
	
	/**
	 * Writes the ISO 8601 week form: weeks start on Monday, and week 1 is the week holding the
	 * year's first Thursday. Dates in the first or last few days of a year can therefore belong to
	 * the neighbouring week year. The output layout follows the same width rules as getWeekNumber.
	 */
	private void getISOWeekNumber(long date, StringBuffer buffer, int width) {
		// After the shift below, Monday is day 1 through Sunday 7.
		int firstDayOfWeekDefine = 2; //Monday marked as first day of the week
		GregorianCalendar calendar = new GregorianCalendar();
		calendar.setTimeZone(TimeZone.getDefault());
		calendar.setFirstDayOfWeek(Calendar.MONDAY);
		calendar.setTimeInMillis(date);
		int year = calendar.get(Calendar.YEAR);
		int m = calendar.get(Calendar.MONTH) + 1;
		int d = calendar.get(Calendar.DAY_OF_MONTH);
		boolean isLeapCurrentYear = calendar.isLeapYear(year);
		boolean isLeapLastYear = calendar.isLeapYear(year - 1);
		// Counted from 1 on 1 January. Both the start-of-year and end-of-year checks below compare
		// against it.
		int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
		int isoWeekYear;
		//Get the day of the week of January 1st
		Calendar cal = new GregorianCalendar(year, Calendar.JANUARY, 1);
		// Both calendars work in the default zone, so the weekday of 1 January matches the frame
		// the date was read in.
		cal.setTimeZone(TimeZone.getDefault());
		int jan1WeekDay = cal.get(Calendar.DAY_OF_WEEK);
		// Calendar's Monday (2) becomes 1 and Saturday (7) becomes 6. Sunday (1) becomes 0 and is
		// wrapped to 7 below.
		jan1WeekDay = jan1WeekDay - firstDayOfWeekDefine + 1;
		if (jan1WeekDay == 0)
			jan1WeekDay = 7;
		int weekDayOfDate = calendar.get(Calendar.DAY_OF_WEEK);
		weekDayOfDate = weekDayOfDate - firstDayOfWeekDefine + 1;
		if (weekDayOfDate == 0)
			weekDayOfDate = 7;
		int wY = -1;
		int wW = -1;
		// the year of the week
		if (dayOfYear <= 8 - jan1WeekDay && jan1WeekDay > 4) {
			// 1 January falling on Friday, Saturday or Sunday (5 to 7) means the days up to the
			// first Sunday belong to the last week of the previous year. With 1 January on Friday,
			// dayOfYear 1 to 3 satisfy dayOfYear <= 3.
			isoWeekYear = year - 1;
			// The previous year has 53 weeks when it began on Thursday. That is the case when this
			// year starts on Friday after a 365-day year, or on Saturday after a leap year.
			// Otherwise its last week is 52.
			if (jan1WeekDay == 5 || (jan1WeekDay == 6 && isLeapLastYear)) {
				wW = 53;
			} else {
				wW = 52;
			}
		} else {
			isoWeekYear = year;
		}
		if (isoWeekYear == year) {
			int daysInCurrentYear = isLeapCurrentYear ? 366 : 365;
			// Late December dates fall in week 1 of the next year when the rest of their week
			// reaches the new year's Thursday. Monday 29 December in a 365-day year gives 365-363
			// = 2 < 3, so it moves. Monday 28 December gives 3 < 3, false, so it stays.
			if (daysInCurrentYear - dayOfYear < 4 - weekDayOfDate) {
				// the week of the date belongs to the next year
				isoWeekYear = year + 1;
				wW = 1;
			}
		}
		if (isoWeekYear == year) {
			// Same boundary count as getWeekNumber. With 1 January on Thursday, 1 January gives
			// (1+3+3)/7 = 1. With 1 January on Friday, Monday 4 January gives (4+6+4)/7 = 2,
			// lowered to 1 below.
			wW = (dayOfYear + (7 - weekDayOfDate) + (jan1WeekDay - 1)) / 7;
			// When the year starts Friday to Sunday, its first partial week belongs to the
			// previous year, so every later count drops by one.
			if (jan1WeekDay > 4) {
				// last week of previous year
				wW--;
			}
		}
		// isoWeekYear may be year-1, year or year+1. The printed year is the week year, not the
		// calendar year.
		String y_str = String.valueOf(isoWeekYear);
		String w_str = String.valueOf(wW);
		String d_str = String.valueOf(weekDayOfDate);
		buffer.setLength(0);
		// Same thresholds as getWeekNumber: four digits from width 9, the last two digits at
		// widths 5 to 8, and no year below 5.
		if (width >= 9) {
			buffer.append(y_str);
		} else if (width >= 5) {
			buffer.append(y_str.substring(2));
		}
		if (width >= 11)
			buffer.append("-");
		buffer.append("W");
		// The week is padded to two digits, so week 1 prints "W01" and week 53 prints "W53".
		if (wW < 10)
			buffer.append("0");
		buffer.append(w_str);
		if (width >= 11)
			buffer.append("-");
		// The day appears from width 7, always padded, so Sunday prints "07".
		if (width >= 7) {
			if (weekDayOfDate < 10) {
				buffer.append("0");
			}
			buffer.append(d_str);
		}
	}

}
