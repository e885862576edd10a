/*
 * Turns numeric date values into text for many named date formats, and builds the table that
 * describes those formats. format(Date) converts a Java Date to the numeric form and passes it to
 * format(double). That method branches on the base format name: WEEKDAY writes a weekday number
 * directly, and every other name goes through the inherited formatValue. After formatValue, a
 * result that is too wide is cut to the width or turned into a letter, and the three week formats
 * are rewritten by the week-number helpers. getDefinedFormats builds its entry array once, then
 * returns the same array on every later call; each entry carries a name, the serving class name,
 * width ranges with patterns and often a locale, and the Quarter entries are appended at the end.
 * The WEEKDAY path writes the inherited date field, so calls on one instance share that state.
 */
package com.ralnoro.text;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Vector;

class DateValue extends SASDateTimeFormat
{

    /**
     * Base format names, without the width suffix, that format(double) compares with
     * info.getBaseFormat(). The int fields below are indexes into this array, so reordering the
     * array means renumbering those fields.
     */
    private static String[]		fnames		=
    {

	"WEEKDAY", "MONNAME", "DOWNAME", "MONTH", "NLDATEMN", "NLDATEWN", "WEEKU", "WEEKV", "WEEKW"
    };

    /**
     * Each of these constants is only a position in fnames, used as fnames[WEEKDAY] and so on, so
     * a name comparison never depends on a literal string in format(double).
     */
    private static int			WEEKDAY		= 0;

    private static int			MONNAME		= 1;

    private static int			DOWNAME		= 2;

    private static int			MONTH		= 3;

    private static int			NLDATEMN	= 4;

    private static int			NLDATEWN	= 5;

    /**
     * WEEKU, WEEKV and WEEKW send format(double) to the week-number code. U counts weeks from
     * Sunday and W from Monday, both through getWeekNumber; V goes through getISOWeekNumber.
     */
    private static int			WEEKU		= 6;

    private static int			WEEKV		= 7;

    private static int			WEEKW		= 8;

    /**
     * Registry built lazily by getDefinedFormats. It stays null until the first call, and after
     * that the same array is returned to every caller without being rebuilt.
     */
    private static Object[]		dateValueFormats;

    /**
     * Resolved by name on the first getDefinedFormats call and then cached. Its getName() is
     * written into every entry, so each registered format points back at this class.
     */
    static Class				dateValueClass;

    /**
     * Empty and protected, so all setup comes from the implicit superclass constructor, and only
     * this package or subclasses can create instances.
     */
    protected DateValue()
    {
    }

    /**
     * Goes through getTime() milliseconds and javaDateToSASDate, so a Date and a plain number
     * reach the same formatting code. A null date throws NullPointerException at getTime().
     */
    public StringBuffer format(Date date)
    {
	return format(javaDateToSASDate(date.getTime()));
    }

    /**
     * Chooses the text by base format name. WEEKDAY bypasses the patterns and writes a digit.
     * Every other format is rendered by formatValue and then, depending on the name, cut to the
     * width, turned into a letter, or replaced by a week string. Leading blanks are inserted on
     * every path before return.
     */
    public StringBuffer format(double date)
    {
	StringBuffer rc;
	// The base name has no width suffix, so one comparison covers every width of a format. For
	// example, WEEKDAYw at any width compares as WEEKDAY.
	String baseFormat = info.getBaseFormat();
	if (baseFormat.equals(fnames[WEEKDAY]))
	{
	    // Starting capacity only; the WEEKDAY result is a single digit from 1 to 7.
	    int l = 32;
	    rc = new StringBuffer(l);
	    // Writes the converted instant into the inherited date field, so this branch changes state
	    // that other calls on the same instance can see.
	    this.date.setTime(SASDateToJavaDate(date));
	    // Uses the formatter's own calendar, so the weekday comes from that calendar's time zone
	    // and not from a new default calendar.
	    Calendar c = formatter.getCalendar();
	    c.setTime(this.date);
	    // Calendar.DAY_OF_WEEK is 1 for Sunday through 7 for Saturday, whatever the calendar's
	    // first day of week is. A Wednesday therefore writes 4.
	    int x = c.get(Calendar.DAY_OF_WEEK);
	    rc.append(x);
	}
	else
	{
	    // All formats other than WEEKDAY reach here. The registered pattern for the width is
	    // applied by the inherited formatValue, and the length check below decides whether any
	    // post-processing happens.
	    rc = formatValue(SASDateTimeFormat.SASDateToJavaDate(date), false);
	    // The name truncation and the month letter apply only when the formatted text is wider
	    // than the requested width. For example, a nine-letter month name at width 3 keeps its
	    // first three letters. Formats not named in the tests below keep their full overlong text.
	    if (rc.length() > info.getWidth())
	    {
		// The startsWith and endsWith tests catch every NLDAT* and every locale *DFDWN / *DFMN
		// format without listing each one.
		if (baseFormat.equals(fnames[MONNAME])
			|| baseFormat.startsWith("NLDAT")
			|| baseFormat.equals(fnames[DOWNAME])
			|| baseFormat.endsWith("DFDWN") || baseFormat.endsWith("DFMN"))
		    rc.setLength(info.getWidth());
		else if (baseFormat.equals(fnames[MONTH]))
		{
		    // two-digit months that do not fit are shown as a single letter
		    char c = rc.charAt(1);
		    // The buffer is cleared before the switch, so a second character other than 0, 1 or 2
		    // leaves an empty result.
		    rc.setLength(0);
		    // Only months 10, 11 and 12 are two characters under the M pattern, so at width 1 they
		    // give A, B and C; months 1 to 9 already fit and never get here.
		    switch (c)
		    {
			// Month 10 has second character 0 and becomes A.
			case '0' :
			    rc.append('A');
			    break;

			// Month 11 has second character 1 and becomes B.
			case '1' :
			    rc.append('B');
			    break;

			// Month 12 has second character 2 and becomes C.
			case '2' :
			    rc.append('C');
			    break;
		    }
		}
	    }
	    else if (baseFormat.equals(fnames[WEEKU])
		    || baseFormat.equals(fnames[WEEKV])
		    || baseFormat.equals(fnames[WEEKW]))
	    {
		// Each week helper clears rc and writes its own text. The registered Wxx patterns only
		// have to fit the width so that this else-if branch is reached, because the overlong
		// branch above takes precedence.
		if (baseFormat.equals(fnames[WEEKU]))
		    getWeekNumber(SASDateToJavaDate(date), true, rc, info.getWidth());
		// WEEKV uses the ISO rules, where early January or late December days can take the
		// neighbouring year and its week number.
		if (baseFormat.equals(fnames[WEEKV]))
		    getISOWeekNumber(SASDateToJavaDate(date), rc, info.getWidth());
		// WEEKW counts weeks from Monday with no carry across years; days before the first Monday
		// are week 0.
		if (baseFormat.equals(fnames[WEEKW]))
		    getWeekNumber(SASDateToJavaDate(date), false, rc, info.getWidth());
	    }
	}
	// Runs on every path, including WEEKDAY and the one-letter month, before the buffer is
	// returned to the caller.
	insertLeadingBlanks(rc);
	// Returns the buffer built above; nothing else in this method keeps a reference to it, since
	// each call starts a new buffer or one from formatValue.
	return rc;

    }

    /**
     * Builds the format table on the first call and caches it in dateValueFormats. Entries are
     * appended to a Vector in a fixed order, and Quarter's entries are appended after them. Each
     * entry pairs a name with this class's name and a list of width ranges, each mapped to a date
     * pattern or a resource key. Every later call returns the cached array.
     */
    static Object[] getDefinedFormats()
    {
	// The null check is the only guard. Once the array is assigned, later calls skip the whole
	// build and return it as is.
	if (dateValueFormats == null)
	{

	    // Initial capacity 200, growing by 5, chosen to fit the long list of entries added below.
	    Vector v = new Vector(200, 5);

	    // Resolves the class object once; classForName turns a missing class into
	    // NoClassDefFoundError, so the table build either succeeds or fails with an error.
	    if (dateValueClass == null)
	    {
		String s = "com.ralnoro.text.DateValue";
		dateValueClass = classForName(s);
	    }

	    // Every entry below gets this same class name, so all of them are served by this class.
	    String answerClass = dateValueClass.getName();

	    // DATEw: widths 5 to 6 drop the year, 7 to 8 show a two-digit year, and 9 shows four
	    // digits. No range here covers widths below 5 or above 9. Locale.US fixes the month
	    // abbreviation whatever the default locale is.
	    SASFormatEntry entry = new SingleEntry("DATEw", answerClass);
	    entry.addPattern(7, 8, "ddMMMyy", true);
	    entry.addPattern(5, 6, "ddMMM");
	    entry.addPattern(9, 9, "ddMMMyyyy");
	    entry.setFormatLocale(Locale.US);
	    v.addElement(entry);
	    // DAYw prints the day of month without padding for every width from 2 to 32.
	    entry = new SingleEntry("DAYw", answerClass);
	    entry.addPattern(2, 32, "d", true);
	    v.addElement(entry);
	    // MultiEntry takes an extra character, here the same slash that the separated patterns
	    // contain. Widths 2 to 3 show only the day, 4 and 6 to 7 run the fields together, 5 and 8
	    // to 10 are slash-separated, and only width 10 has a four-digit year.
	    entry = new MultiEntry("DDMMYYxw", answerClass, '/');
	    entry.addPattern(8, 9, "dd/MM/yy", true);
	    entry.addPattern(2, 3, "dd");
	    entry.addPattern(4, 4, "ddMM");
	    entry.addPattern(5, 5, "dd/MM");
	    entry.addPattern(6, 7, "ddMMyy");
	    entry.addPattern(10, 10, "dd/MM/yyyy");
	    v.addElement(entry);
	    // The N variant has no separator: widths 2 to 7 build up day, month and two-digit year,
	    // and exactly width 8 gives the eight-digit day, month and full-year form.
	    entry = new SingleEntry("DDMMYYNw", answerClass);
	    entry.addPattern(8, 8, "ddMMyyyy", true);
	    entry.addPattern(2, 3, "dd");
	    entry.addPattern(4, 5, "ddMM");
	    entry.addPattern(6, 7, "ddMMyy");
	    v.addElement(entry);
	    // Both width ranges use the full weekday name. At widths 1 to 8 a longer name is cut down
	    // by the DOWNAME truncation in format(double); for example, width 3 keeps three letters.
	    entry = new SingleEntry("DOWNAMEw", answerClass);
	    entry.addPattern(9, 32, "EEEE", true);
	    entry.addPattern(1, 8, "EEEE");
	    entry.setFormatLocale(Locale.US);
	    v.addElement(entry);
	    // JULDAYw writes the day of year unpadded, so any width from 3 up fits a value between 1
	    // and 366.
	    entry = new SingleEntry("JULDAYw", answerClass);
	    entry.addPattern(3, 32, "D", true);
	    v.addElement(entry);
	    // JULIANw has a two-digit year plus three-digit day of year (5 characters) for widths 5 to
	    // 6, and a four-digit year (7 characters) for width exactly 7.
	    entry = new SingleEntry("JULIANw", answerClass);
	    entry.addPattern(5, 6, "yyDDD", true);
	    entry.addPattern(7, 7, "yyyyDDD");
	    v.addElement(entry);
	    // JULDATEw reverses JULIAN's preference: widths 7 to 32 are flagged for the four-digit
	    // year, with the two-digit form kept for widths 5 to 6.
	    entry = new SingleEntry("JULDATEw", answerClass);
	    entry.addPattern(7, 32, "yyyyDDD", true);
	    entry.addPattern(5, 6, "yyDDD");
	    v.addElement(entry);
	    // Same layout as DDMMYYx with month and day swapped: the month leads in every range, and
	    // the slash is again both in the patterns and passed to MultiEntry.
	    entry = new MultiEntry("MMDDYYxw", answerClass, '/');
	    entry.addPattern(8, 9, "MM/dd/yy", true);
	    entry.addPattern(2, 3, "MM");
	    entry.addPattern(4, 4, "MMdd");
	    entry.addPattern(5, 5, "MM/dd");
	    entry.addPattern(6, 7, "MMddyy");
	    entry.addPattern(10, 10, "MM/dd/yyyy");
	    v.addElement(entry);
	    // Month-first counterpart of DDMMYYN; width 8 is the only range with a four-digit year.
	    entry = new SingleEntry("MMDDYYNw", answerClass);
	    entry.addPattern(8, 8, "MMddyyyy", true);
	    entry.addPattern(2, 3, "MM");
	    entry.addPattern(4, 5, "MMdd");
	    entry.addPattern(6, 7, "MMddyy");
	    v.addElement(entry);
	    // The M between month and year is a quoted literal in the pattern, matched by the M
	    // character given to MultiEntry. Widths 5 to 6 hold two-digit months, the M and a
	    // two-digit year; widths 7 and up hold the four-digit year.
	    entry = new MultiEntry("MMYYxw", answerClass, 'M');
	    entry.addPattern(7, 32, "MM'M'yyyy", true);
	    entry.addPattern(5, 6, "MM'M'yy");
	    v.addElement(entry);
	    // Without a separator the two-digit year fits widths 4 to 5 and the four-digit year fits 6
	    // and up.
	    entry = new SingleEntry("MMYYNw", answerClass);
	    entry.addPattern(6, 32, "MMyyyy", true);
	    entry.addPattern(4, 5, "MMyy");
	    v.addElement(entry);
	    // Like DOWNAME: full month names in both ranges, with narrow widths cut by the MONNAME
	    // truncation in format(double).
	    entry = new SingleEntry("MONNAMEw", answerClass);
	    entry.addPattern(9, 32, "MMMM", true);
	    entry.addPattern(1, 8, "MMMM");
	    entry.setFormatLocale(Locale.US);
	    v.addElement(entry);
	    // Both ranges use the unpadded month. Width 1 is listed separately because months 10 to 12
	    // overflow it and become A to C in format(double).
	    entry = new SingleEntry("MONTHw", answerClass);
	    entry.addPattern(2, 32, "M", true);
	    entry.addPattern(1, 1, "M");
	    v.addElement(entry);
	    // MONYYw puts a three-letter month abbreviation in front of the year, 5 characters with
	    // two year digits and 7 with four, in US English.
	    entry = new SingleEntry("MONYYw", answerClass);
	    entry.addPattern(5, 6, "MMMyy", true);
	    entry.addPattern(7, 7, "MMMyyyy");
	    entry.setFormatLocale(Locale.US);
	    v.addElement(entry);
	    // Six ranges cover widths 3 to 37 without gaps. The abbreviated weekday alone fits 3 to 8,
	    // the full name 9 to 14, and the forms with month, day and year grow longer up to the
	    // fully spelled form at 29 and above.
	    entry = new SingleEntry("WEEKDATEw", answerClass);
	    entry.addPattern(29, 37, "EEEE, MMMM d, yyyy", true);
	    entry.addPattern(3, 8, "EE");
	    entry.addPattern(9, 14, "EEEE");
	    entry.addPattern(15, 16, "EE, MMM d, yy");
	    entry.addPattern(17, 22, "EE, MMM d, yyyy");
	    entry.addPattern(23, 28, "EEEE, MMM d, yyyy");
	    entry.setFormatLocale(Locale.US);
	    v.addElement(entry);
	    // Same width ranges as WEEKDATE, with the day placed before the month in each dated form.
	    entry = new SingleEntry("WEEKDATXw", answerClass);
	    entry.addPattern(29, 37, "EEEE, d MMMM yyyy", true);
	    entry.addPattern(3, 8, "EE");
	    entry.addPattern(9, 14, "EEEE");
	    entry.addPattern(15, 16, "EE, d MMM yy");
	    entry.addPattern(17, 22, "EE, d MMM yyyy");
	    entry.addPattern(23, 28, "EEEE, d MMM yyyy");
	    entry.setFormatLocale(Locale.US);
	    v.addElement(entry);
	    // No pattern is given because format(double) builds WEEKDAY output from the calendar
	    // weekday, not from formatValue.
	    entry = new SingleEntry("WEEKDAYw", answerClass);
	    entry.addPattern(1, 32, null, true);
	    v.addElement(entry);
	    // WORDDATE shows only the month for widths 3 to 11 and adds day and year from 12 on. It is
	    // not in format's truncation list, so a full month name longer than the width keeps its
	    // length.
	    entry = new SingleEntry("WORDDATEw", answerClass);
	    entry.addPattern(18, 32, "MMMM d, yyyy", true);
	    entry.addPattern(3, 8, "MMM");
	    entry.addPattern(9, 11, "MMMM");
	    entry.addPattern(12, 17, "MMM d, yyyy");
	    entry.setFormatLocale(Locale.US);
	    v.addElement(entry);
	    // Day-first variant of WORDDATE with the same width ranges.
	    entry = new SingleEntry("WORDDATXw", answerClass);
	    entry.addPattern(18, 32, "d MMMM yyyy", true);
	    entry.addPattern(3, 8, "MMM");
	    entry.addPattern(9, 11, "MMMM");
	    entry.addPattern(12, 17, "d MMM yyyy");
	    entry.setFormatLocale(Locale.US);
	    v.addElement(entry);
	    // YEARw gives two digits at widths 2 to 3 and four digits from width 4.
	    entry = new SingleEntry("YEARw", answerClass);
	    entry.addPattern(4, 32, "yyyy", true);
	    entry.addPattern(2, 3, "yy");
	    v.addElement(entry);
	    // Year-first counterpart of MMYYx, using the same quoted M literal and the same M
	    // character passed to MultiEntry.
	    entry = new MultiEntry("YYMMxw", answerClass, 'M');
	    entry.addPattern(7, 32, "yyyy'M'MM", true);
	    entry.addPattern(5, 6, "yy'M'MM");
	    v.addElement(entry);
	    // Year-first counterpart of MMYYN, with the same widths of 4 to 5 and 6 and up.
	    entry = new SingleEntry("YYMMNw", answerClass);
	    entry.addPattern(6, 32, "yyyyMM", true);
	    entry.addPattern(4, 5, "yyMM");
	    v.addElement(entry);
	    // Uses a hyphen both in the patterns and as the MultiEntry character. Only width 10 shows
	    // a four-digit year with hyphens, as in a yyyy-MM-dd layout.
	    entry = new MultiEntry("YYMMDDxw", answerClass, '-');
	    entry.addPattern(8, 9, "yy-MM-dd", true);
	    entry.addPattern(2, 3, "yy");
	    entry.addPattern(4, 4, "yyMM");
	    entry.addPattern(5, 5, "yy-MM");
	    entry.addPattern(6, 7, "yyMMdd");
	    entry.addPattern(10, 10, "yyyy-MM-dd");
	    v.addElement(entry);
	    // Hyphen-free year-first form; width 8 is the only range with a four-digit year.
	    entry = new SingleEntry("YYMMDDNw", answerClass);
	    entry.addPattern(8, 8, "yyyyMMdd", true);
	    entry.addPattern(2, 3, "yy");
	    entry.addPattern(4, 5, "yyMM");
	    entry.addPattern(6, 7, "yyMMdd");
	    v.addElement(entry);
	    // YYMONw puts the year before a three-letter month: 5 characters with two year digits, and
	    // 7 and up with four.
	    entry = new SingleEntry("YYMONw", answerClass);
	    entry.addPattern(7, 32, "yyyyMMM", true);
	    entry.addPattern(5, 6, "yyMMM");
	    entry.setFormatLocale(Locale.US);
	    v.addElement(entry);
	    // From here on, each block repeats one layout once per language, changing only the name
	    // prefix and the locale. This block has the DATE-style ranges of 5 to 6, 7 to 8 and 9, so
	    // a fix to one language's widths usually has to be copied to every block in the group.
	    entry = new SingleEntry("AFRDFDEw", answerClass);
	    entry.addPattern(7, 8, "ddMMMyy", true);
	    entry.addPattern(5, 6, "ddMMM");
	    entry.addPattern(9, 9, "ddMMMyyyy");
	    entry.setFormatLocale(SASFormat.AFRIKAANS);
	    v.addElement(entry);
	    entry = new SingleEntry("CATDFDEw", answerClass);
	    entry.addPattern(7, 8, "ddMMMyy", true);
	    entry.addPattern(5, 6, "ddMMM");
	    entry.addPattern(9, 9, "ddMMMyyyy");
	    entry.setFormatLocale(SASFormat.CATALAN);
	    v.addElement(entry);
	    entry = new SingleEntry("CRODFDEw", answerClass);
	    entry.addPattern(7, 8, "ddMMMyy", true);
	    entry.addPattern(5, 6, "ddMMM");
	    entry.addPattern(9, 9, "ddMMMyyyy");
	    entry.setFormatLocale(SASFormat.CROATIAN);
	    v.addElement(entry);
	    entry = new SingleEntry("CSYDFDEw", answerClass);
	    entry.addPattern(7, 8, "ddMMMyy", true);
	    entry.addPattern(5, 6, "ddMMM");
	    entry.addPattern(9, 9, "ddMMMyyyy");
	    entry.setFormatLocale(SASFormat.CZECH);
	    v.addElement(entry);
	    entry = new SingleEntry("DANDFDEw", answerClass);
	    entry.addPattern(7, 8, "ddMMMyy", true);
	    entry.addPattern(5, 6, "ddMMM");
	    entry.addPattern(9, 9, "ddMMMyyyy");
	    entry.setFormatLocale(SASFormat.DANISH);
	    v.addElement(entry);
	    entry = new SingleEntry("DESDFDEw", answerClass);
	    entry.addPattern(7, 8, "ddMMMyy", true);
	    entry.addPattern(5, 6, "ddMMM");
	    entry.addPattern(9, 9, "ddMMMyyyy");
	    entry.setFormatLocale(SASFormat.GERMAN_SWITZERLAND);
	    v.addElement(entry);
	    entry = new SingleEntry("DEUDFDEw", answerClass);
	    entry.addPattern(7, 8, "ddMMMyy", true);
	    entry.addPattern(5, 6, "ddMMM");
	    entry.addPattern(9, 9, "ddMMMyyyy");
	    entry.setFormatLocale(Locale.GERMAN);
	    v.addElement(entry);
	    entry = new SingleEntry("ENGDFDEw", answerClass);
	    entry.addPattern(7, 8, "ddMMMyy", true);
	    entry.addPattern(5, 6, "ddMMM");
	    entry.addPattern(9, 9, "ddMMMyyyy");
	    entry.setFormatLocale(Locale.ENGLISH);
	    v.addElement(entry);
	    entry = new SingleEntry("ESPDFDEw", answerClass);
	    entry.addPattern(7, 8, "ddMMMyy", true);
	    entry.addPattern(5, 6, "ddMMM");
	    entry.addPattern(9, 9, "ddMMMyyyy");
	    entry.setFormatLocale(SASFormat.SPANISH);
	    v.addElement(entry);
	    // The EUR entry in each language group sets no locale, so it keeps whatever default the
	    // entry type supplies, unlike its neighbours.
	    entry = new SingleEntry("EURDFDEw", answerClass);
	    entry.addPattern(7, 8, "ddMMMyy", true);
	    entry.addPattern(5, 6, "ddMMM");
	    entry.addPattern(9, 9, "ddMMMyyyy");
	    v.addElement(entry);
	    entry = new SingleEntry("FINDFDEw", answerClass);
	    entry.addPattern(7, 8, "ddMMMyy", true);
	    entry.addPattern(5, 6, "ddMMM");
	    entry.addPattern(9, 9, "ddMMMyyyy");
	    entry.setFormatLocale(SASFormat.FINNISH);
	    v.addElement(entry);
	    entry = new SingleEntry("FRADFDEw", answerClass);
	    entry.addPattern(7, 8, "ddMMMyy", true);
	    entry.addPattern(5, 6, "ddMMM");
	    entry.addPattern(9, 9, "ddMMMyyyy");
	    entry.setFormatLocale(Locale.FRENCH);
	    v.addElement(entry);
	    entry = new SingleEntry("FRSDFDEw", answerClass);
	    entry.addPattern(7, 8, "ddMMMyy", true);
	    entry.addPattern(5, 6, "ddMMM");
	    entry.addPattern(9, 9, "ddMMMyyyy");
	    entry.setFormatLocale(SASFormat.FRENCH_SWITZERLAND);
	    v.addElement(entry);
	    entry = new SingleEntry("HUNDFDEw", answerClass);
	    entry.addPattern(7, 8, "ddMMMyy", true);
	    entry.addPattern(5, 6, "ddMMM");
	    entry.addPattern(9, 9, "ddMMMyyyy");
	    entry.setFormatLocale(SASFormat.HUNGARIAN);
	    v.addElement(entry);
	    entry = new SingleEntry("ITADFDEw", answerClass);
	    entry.addPattern(7, 8, "ddMMMyy", true);
	    entry.addPattern(5, 6, "ddMMM");
	    entry.addPattern(9, 9, "ddMMMyyyy");
	    entry.setFormatLocale(Locale.ITALIAN);
	    v.addElement(entry);
	    entry = new SingleEntry("MACDFDEw", answerClass);
	    entry.addPattern(7, 8, "ddMMMyy", true);
	    entry.addPattern(5, 6, "ddMMM");
	    entry.addPattern(9, 9, "ddMMMyyyy");
	    entry.setFormatLocale(SASFormat.MACEDONIAN);
	    v.addElement(entry);
	    entry = new SingleEntry("NLDDFDEw", answerClass);
	    entry.addPattern(7, 8, "ddMMMyy", true);
	    entry.addPattern(5, 6, "ddMMM");
	    entry.addPattern(9, 9, "ddMMMyyyy");
	    entry.setFormatLocale(SASFormat.DUTCH);
	    v.addElement(entry);
	    entry = new SingleEntry("NORDFDEw", answerClass);
	    entry.addPattern(7, 8, "ddMMMyy", true);
	    entry.addPattern(5, 6, "ddMMM");
	    entry.addPattern(9, 9, "ddMMMyyyy");
	    entry.setFormatLocale(SASFormat.NORWEGIAN);
	    v.addElement(entry);
	    entry = new SingleEntry("POLDFDEw", answerClass);
	    entry.addPattern(7, 8, "ddMMMyy", true);
	    entry.addPattern(5, 6, "ddMMM");
	    entry.addPattern(9, 9, "ddMMMyyyy");
	    entry.setFormatLocale(SASFormat.POLISH);
	    v.addElement(entry);
	    entry = new SingleEntry("PTGDFDEw", answerClass);
	    entry.addPattern(7, 8, "ddMMMyy", true);
	    entry.addPattern(5, 6, "ddMMM");
	    entry.addPattern(9, 9, "ddMMMyyyy");
	    entry.setFormatLocale(SASFormat.PORTUGUESE);
	    v.addElement(entry);
	    entry = new SingleEntry("RUSDFDEw", answerClass);
	    entry.addPattern(7, 8, "ddMMMyy", true);
	    entry.addPattern(5, 6, "ddMMM");
	    entry.addPattern(9, 9, "ddMMMyyyy");
	    entry.setFormatLocale(SASFormat.RUSSIAN);
	    v.addElement(entry);
	    entry = new SingleEntry("SLODFDEw", answerClass);
	    entry.addPattern(7, 8, "ddMMMyy", true);
	    entry.addPattern(5, 6, "ddMMM");
	    entry.addPattern(9, 9, "ddMMMyyyy");
	    entry.setFormatLocale(SASFormat.SLOVENIAN);
	    v.addElement(entry);
	    entry = new SingleEntry("SVEDFDEw", answerClass);
	    entry.addPattern(7, 8, "ddMMMyy", true);
	    entry.addPattern(5, 6, "ddMMM");
	    entry.addPattern(9, 9, "ddMMMyyyy");
	    entry.setFormatLocale(SASFormat.SWEDISH);
	    v.addElement(entry);
	    // The DDMMYYx-style layout repeated per language with a slash separator. The six ranges
	    // are identical in every block of this group.
	    entry = new MultiEntry("AFRDFDDxw", answerClass, '/');
	    entry.addPattern(8, 9, "dd/MM/yy", true);
	    entry.addPattern(2, 3, "dd");
	    entry.addPattern(4, 4, "ddMM");
	    entry.addPattern(5, 5, "dd/MM");
	    entry.addPattern(6, 7, "ddMMyy");
	    entry.addPattern(10, 10, "dd/MM/yyyy");
	    entry.setFormatLocale(SASFormat.AFRIKAANS);
	    v.addElement(entry);
	    entry = new MultiEntry("CATDFDDxw", answerClass, '/');
	    entry.addPattern(8, 9, "dd/MM/yy", true);
	    entry.addPattern(2, 3, "dd");
	    entry.addPattern(4, 4, "ddMM");
	    entry.addPattern(5, 5, "dd/MM");
	    entry.addPattern(6, 7, "ddMMyy");
	    entry.addPattern(10, 10, "dd/MM/yyyy");
	    entry.setFormatLocale(SASFormat.CATALAN);
	    v.addElement(entry);
	    entry = new MultiEntry("CRODFDDxw", answerClass, '/');
	    entry.addPattern(8, 9, "dd/MM/yy", true);
	    entry.addPattern(2, 3, "dd");
	    entry.addPattern(4, 4, "ddMM");
	    entry.addPattern(5, 5, "dd/MM");
	    entry.addPattern(6, 7, "ddMMyy");
	    entry.addPattern(10, 10, "dd/MM/yyyy");
	    entry.setFormatLocale(SASFormat.CROATIAN);
	    v.addElement(entry);
	    entry = new MultiEntry("CSYDFDDxw", answerClass, '/');
	    entry.addPattern(8, 9, "dd/MM/yy", true);
	    entry.addPattern(2, 3, "dd");
	    entry.addPattern(4, 4, "ddMM");
	    entry.addPattern(5, 5, "dd/MM");
	    entry.addPattern(6, 7, "ddMMyy");
	    entry.addPattern(10, 10, "dd/MM/yyyy");
	    entry.setFormatLocale(SASFormat.CZECH);
	    v.addElement(entry);
	    entry = new MultiEntry("DANDFDDxw", answerClass, '/');
	    entry.addPattern(8, 9, "dd/MM/yy", true);
	    entry.addPattern(2, 3, "dd");
	    entry.addPattern(4, 4, "ddMM");
	    entry.addPattern(5, 5, "dd/MM");
	    entry.addPattern(6, 7, "ddMMyy");
	    entry.addPattern(10, 10, "dd/MM/yyyy");
	    entry.setFormatLocale(SASFormat.DANISH);
	    v.addElement(entry);
	    entry = new MultiEntry("DESDFDDxw", answerClass, '/');
	    entry.addPattern(8, 9, "dd/MM/yy", true);
	    entry.addPattern(2, 3, "dd");
	    entry.addPattern(4, 4, "ddMM");
	    entry.addPattern(5, 5, "dd/MM");
	    entry.addPattern(6, 7, "ddMMyy");
	    entry.addPattern(10, 10, "dd/MM/yyyy");
	    entry.setFormatLocale(SASFormat.GERMAN_SWITZERLAND);
	    v.addElement(entry);
	    entry = new MultiEntry("DEUDFDDxw", answerClass, '/');
	    entry.addPattern(8, 9, "dd/MM/yy", true);
	    entry.addPattern(2, 3, "dd");
	    entry.addPattern(4, 4, "ddMM");
	    entry.addPattern(5, 5, "dd/MM");
	    entry.addPattern(6, 7, "ddMMyy");
	    entry.addPattern(10, 10, "dd/MM/yyyy");
	    entry.setFormatLocale(Locale.GERMAN);
	    v.addElement(entry);
	    entry = new MultiEntry("ENGDFDDxw", answerClass, '/');
	    entry.addPattern(8, 9, "dd/MM/yy", true);
	    entry.addPattern(2, 3, "dd");
	    entry.addPattern(4, 4, "ddMM");
	    entry.addPattern(5, 5, "dd/MM");
	    entry.addPattern(6, 7, "ddMMyy");
	    entry.addPattern(10, 10, "dd/MM/yyyy");
	    entry.setFormatLocale(Locale.ENGLISH);
	    v.addElement(entry);
	    entry = new MultiEntry("ESPDFDDxw", answerClass, '/');
	    entry.addPattern(8, 9, "dd/MM/yy", true);
	    entry.addPattern(2, 3, "dd");
	    entry.addPattern(4, 4, "ddMM");
	    entry.addPattern(5, 5, "dd/MM");
	    entry.addPattern(6, 7, "ddMMyy");
	    entry.addPattern(10, 10, "dd/MM/yyyy");
	    entry.setFormatLocale(SASFormat.SPANISH);
	    v.addElement(entry);
	    // The EUR block again sets no locale; its patterns and the slash separator match the rest
	    // of the group.
	    entry = new MultiEntry("EURDFDDxw", answerClass, '/');
	    entry.addPattern(8, 9, "dd/MM/yy", true);
	    entry.addPattern(2, 3, "dd");
	    entry.addPattern(4, 4, "ddMM");
	    entry.addPattern(5, 5, "dd/MM");
	    entry.addPattern(6, 7, "ddMMyy");
	    entry.addPattern(10, 10, "dd/MM/yyyy");
	    v.addElement(entry);
	    entry = new MultiEntry("FINDFDDxw", answerClass, '/');
	    entry.addPattern(8, 9, "dd/MM/yy", true);
	    entry.addPattern(2, 3, "dd");
	    entry.addPattern(4, 4, "ddMM");
	    entry.addPattern(5, 5, "dd/MM");
	    entry.addPattern(6, 7, "ddMMyy");
	    entry.addPattern(10, 10, "dd/MM/yyyy");
	    entry.setFormatLocale(SASFormat.FINNISH);
	    v.addElement(entry);
	    entry = new MultiEntry("FRADFDDxw", answerClass, '/');
	    entry.addPattern(8, 9, "dd/MM/yy", true);
	    entry.addPattern(2, 3, "dd");
	    entry.addPattern(4, 4, "ddMM");
	    entry.addPattern(5, 5, "dd/MM");
	    entry.addPattern(6, 7, "ddMMyy");
	    entry.addPattern(10, 10, "dd/MM/yyyy");
	    entry.setFormatLocale(Locale.FRENCH);
	    v.addElement(entry);
	    entry = new MultiEntry("FRSDFDDxw", answerClass, '/');
	    entry.addPattern(8, 9, "dd/MM/yy", true);
	    entry.addPattern(2, 3, "dd");
	    entry.addPattern(4, 4, "ddMM");
	    entry.addPattern(5, 5, "dd/MM");
	    entry.addPattern(6, 7, "ddMMyy");
	    entry.addPattern(10, 10, "dd/MM/yyyy");
	    entry.setFormatLocale(SASFormat.FRENCH_SWITZERLAND);
	    v.addElement(entry);
	    entry = new MultiEntry("HUNDFDDxw", answerClass, '/');
	    entry.addPattern(8, 9, "dd/MM/yy", true);
	    entry.addPattern(2, 3, "dd");
	    entry.addPattern(4, 4, "ddMM");
	    entry.addPattern(5, 5, "dd/MM");
	    entry.addPattern(6, 7, "ddMMyy");
	    entry.addPattern(10, 10, "dd/MM/yyyy");
	    entry.setFormatLocale(SASFormat.HUNGARIAN);
	    v.addElement(entry);
	    entry = new MultiEntry("ITADFDDxw", answerClass, '/');
	    entry.addPattern(8, 9, "dd/MM/yy", true);
	    entry.addPattern(2, 3, "dd");
	    entry.addPattern(4, 4, "ddMM");
	    entry.addPattern(5, 5, "dd/MM");
	    entry.addPattern(6, 7, "ddMMyy");
	    entry.addPattern(10, 10, "dd/MM/yyyy");
	    entry.setFormatLocale(Locale.ITALIAN);
	    v.addElement(entry);
	    entry = new MultiEntry("MACDFDDxw", answerClass, '/');
	    entry.addPattern(8, 9, "dd/MM/yy", true);
	    entry.addPattern(2, 3, "dd");
	    entry.addPattern(4, 4, "ddMM");
	    entry.addPattern(5, 5, "dd/MM");
	    entry.addPattern(6, 7, "ddMMyy");
	    entry.addPattern(10, 10, "dd/MM/yyyy");
	    entry.setFormatLocale(SASFormat.MACEDONIAN);
	    v.addElement(entry);
	    entry = new MultiEntry("NLDDFDDxw", answerClass, '/');
	    entry.addPattern(8, 9, "dd/MM/yy", true);
	    entry.addPattern(2, 3, "dd");
	    entry.addPattern(4, 4, "ddMM");
	    entry.addPattern(5, 5, "dd/MM");
	    entry.addPattern(6, 7, "ddMMyy");
	    entry.addPattern(10, 10, "dd/MM/yyyy");
	    entry.setFormatLocale(SASFormat.DUTCH);
	    v.addElement(entry);
	    entry = new MultiEntry("NORDFDDxw", answerClass, '/');
	    entry.addPattern(8, 9, "dd/MM/yy", true);
	    entry.addPattern(2, 3, "dd");
	    entry.addPattern(4, 4, "ddMM");
	    entry.addPattern(5, 5, "dd/MM");
	    entry.addPattern(6, 7, "ddMMyy");
	    entry.addPattern(10, 10, "dd/MM/yyyy");
	    entry.setFormatLocale(SASFormat.NORWEGIAN);
	    v.addElement(entry);
	    entry = new MultiEntry("POLDFDDxw", answerClass, '/');
	    entry.addPattern(8, 9, "dd/MM/yy", true);
	    entry.addPattern(2, 3, "dd");
	    entry.addPattern(4, 4, "ddMM");
	    entry.addPattern(5, 5, "dd/MM");
	    entry.addPattern(6, 7, "ddMMyy");
	    entry.addPattern(10, 10, "dd/MM/yyyy");
	    entry.setFormatLocale(SASFormat.POLISH);
	    v.addElement(entry);
	    entry = new MultiEntry("PTGDFDDxw", answerClass, '/');
	    entry.addPattern(8, 9, "dd/MM/yy", true);
	    entry.addPattern(2, 3, "dd");
	    entry.addPattern(4, 4, "ddMM");
	    entry.addPattern(5, 5, "dd/MM");
	    entry.addPattern(6, 7, "ddMMyy");
	    entry.addPattern(10, 10, "dd/MM/yyyy");
	    entry.setFormatLocale(SASFormat.PORTUGUESE);
	    v.addElement(entry);
	    entry = new MultiEntry("RUSDFDDxw", answerClass, '/');
	    entry.addPattern(8, 9, "dd/MM/yy", true);
	    entry.addPattern(2, 3, "dd");
	    entry.addPattern(4, 4, "ddMM");
	    entry.addPattern(5, 5, "dd/MM");
	    entry.addPattern(6, 7, "ddMMyy");
	    entry.addPattern(10, 10, "dd/MM/yyyy");
	    entry.setFormatLocale(SASFormat.RUSSIAN);
	    v.addElement(entry);
	    entry = new MultiEntry("SLODFDDxw", answerClass, '/');
	    entry.addPattern(8, 9, "dd/MM/yy", true);
	    entry.addPattern(2, 3, "dd");
	    entry.addPattern(4, 4, "ddMM");
	    entry.addPattern(5, 5, "dd/MM");
	    entry.addPattern(6, 7, "ddMMyy");
	    entry.addPattern(10, 10, "dd/MM/yyyy");
	    entry.setFormatLocale(SASFormat.SLOVENIAN);
	    v.addElement(entry);
	    entry = new MultiEntry("SVEDFDDxw", answerClass, '/');
	    entry.addPattern(8, 9, "dd/MM/yy", true);
	    entry.addPattern(2, 3, "dd");
	    entry.addPattern(4, 4, "ddMM");
	    entry.addPattern(5, 5, "dd/MM");
	    entry.addPattern(6, 7, "ddMMyy");
	    entry.addPattern(10, 10, "dd/MM/yyyy");
	    entry.setFormatLocale(SASFormat.SWEDISH);
	    v.addElement(entry);
	    // The weekday-name group: the full name in both ranges. Narrow results are cut to width by
	    // the endsWith DFDWN test in format(double).
	    entry = new SingleEntry("AFRDFDWNw", answerClass);
	    entry.addPattern(9, 32, "EEEE", true);
	    entry.addPattern(1, 8, "EEEE");
	    entry.setFormatLocale(SASFormat.AFRIKAANS);
	    v.addElement(entry);
	    entry = new SingleEntry("CATDFDWNw", answerClass);
	    entry.addPattern(9, 32, "EEEE", true);
	    entry.addPattern(1, 8, "EEEE");
	    entry.setFormatLocale(SASFormat.CATALAN);
	    v.addElement(entry);
	    entry = new SingleEntry("CRODFDWNw", answerClass);
	    entry.addPattern(9, 32, "EEEE", true);
	    entry.addPattern(1, 8, "EEEE");
	    entry.setFormatLocale(SASFormat.CROATIAN);
	    v.addElement(entry);
	    entry = new SingleEntry("CSYDFDWNw", answerClass);
	    entry.addPattern(9, 32, "EEEE", true);
	    entry.addPattern(1, 8, "EEEE");
	    entry.setFormatLocale(SASFormat.CZECH);
	    v.addElement(entry);
	    entry = new SingleEntry("DANDFDWNw", answerClass);
	    entry.addPattern(9, 32, "EEEE", true);
	    entry.addPattern(1, 8, "EEEE");
	    entry.setFormatLocale(SASFormat.DANISH);
	    v.addElement(entry);
	    entry = new SingleEntry("DESDFDWNw", answerClass);
	    entry.addPattern(9, 32, "EEEE", true);
	    entry.addPattern(1, 8, "EEEE");
	    entry.setFormatLocale(SASFormat.GERMAN_SWITZERLAND);
	    v.addElement(entry);
	    entry = new SingleEntry("DEUDFDWNw", answerClass);
	    entry.addPattern(9, 32, "EEEE", true);
	    entry.addPattern(1, 8, "EEEE");
	    entry.setFormatLocale(Locale.GERMAN);
	    v.addElement(entry);
	    entry = new SingleEntry("ENGDFDWNw", answerClass);
	    entry.addPattern(9, 32, "EEEE", true);
	    entry.addPattern(1, 8, "EEEE");
	    entry.setFormatLocale(Locale.ENGLISH);
	    v.addElement(entry);
	    entry = new SingleEntry("ESPDFDWNw", answerClass);
	    entry.addPattern(9, 32, "EEEE", true);
	    entry.addPattern(1, 8, "EEEE");
	    entry.setFormatLocale(SASFormat.SPANISH);
	    v.addElement(entry);
	    // The EUR weekday-name entry has no locale set.
	    entry = new SingleEntry("EURDFDWNw", answerClass);
	    entry.addPattern(9, 32, "EEEE", true);
	    entry.addPattern(1, 8, "EEEE");
	    v.addElement(entry);
	    entry = new SingleEntry("FINDFDWNw", answerClass);
	    entry.addPattern(9, 32, "EEEE", true);
	    entry.addPattern(1, 8, "EEEE");
	    entry.setFormatLocale(SASFormat.FINNISH);
	    v.addElement(entry);
	    entry = new SingleEntry("FRADFDWNw", answerClass);
	    entry.addPattern(9, 32, "EEEE", true);
	    entry.addPattern(1, 8, "EEEE");
	    entry.setFormatLocale(Locale.FRENCH);
	    v.addElement(entry);
	    entry = new SingleEntry("FRSDFDWNw", answerClass);
	    entry.addPattern(9, 32, "EEEE", true);
	    entry.addPattern(1, 8, "EEEE");
	    entry.setFormatLocale(SASFormat.FRENCH_SWITZERLAND);
	    v.addElement(entry);
	    entry = new SingleEntry("HUNDFDWNw", answerClass);
	    entry.addPattern(9, 32, "EEEE", true);
	    entry.addPattern(1, 8, "EEEE");
	    entry.setFormatLocale(SASFormat.HUNGARIAN);
	    v.addElement(entry);
	    entry = new SingleEntry("ITADFDWNw", answerClass);
	    entry.addPattern(9, 32, "EEEE", true);
	    entry.addPattern(1, 8, "EEEE");
	    entry.setFormatLocale(Locale.ITALIAN);
	    v.addElement(entry);
	    entry = new SingleEntry("MACDFDWNw", answerClass);
	    entry.addPattern(9, 32, "EEEE", true);
	    entry.addPattern(1, 8, "EEEE");
	    entry.setFormatLocale(SASFormat.MACEDONIAN);
	    v.addElement(entry);
	    entry = new SingleEntry("NLDDFDWNw", answerClass);
	    entry.addPattern(9, 32, "EEEE", true);
	    entry.addPattern(1, 8, "EEEE");
	    entry.setFormatLocale(SASFormat.DUTCH);
	    v.addElement(entry);
	    entry = new SingleEntry("NORDFDWNw", answerClass);
	    entry.addPattern(9, 32, "EEEE", true);
	    entry.addPattern(1, 8, "EEEE");
	    entry.setFormatLocale(SASFormat.NORWEGIAN);
	    v.addElement(entry);
	    entry = new SingleEntry("POLDFDWNw", answerClass);
	    entry.addPattern(9, 32, "EEEE", true);
	    entry.addPattern(1, 8, "EEEE");
	    entry.setFormatLocale(SASFormat.POLISH);
	    v.addElement(entry);
	    entry = new SingleEntry("PTGDFDWNw", answerClass);
	    entry.addPattern(9, 32, "EEEE", true);
	    entry.addPattern(1, 8, "EEEE");
	    entry.setFormatLocale(SASFormat.PORTUGUESE);
	    v.addElement(entry);
	    entry = new SingleEntry("RUSDFDWNw", answerClass);
	    entry.addPattern(9, 32, "EEEE", true);
	    entry.addPattern(1, 8, "EEEE");
	    entry.setFormatLocale(SASFormat.RUSSIAN);
	    v.addElement(entry);
	    entry = new SingleEntry("SLODFDWNw", answerClass);
	    entry.addPattern(9, 32, "EEEE", true);
	    entry.addPattern(1, 8, "EEEE");
	    entry.setFormatLocale(SASFormat.SLOVENIAN);
	    v.addElement(entry);
	    entry = new SingleEntry("SVEDFDWNw", answerClass);
	    entry.addPattern(9, 32, "EEEE", true);
	    entry.addPattern(1, 8, "EEEE");
	    entry.setFormatLocale(SASFormat.SWEDISH);
	    v.addElement(entry);
	    // The numeric weekday group registers no pattern and no locale. In format(double), only
	    // the exact name WEEKDAY has the direct weekday branch, so these go through formatValue
	    // with their single null-pattern range.
	    entry = new SingleEntry("AFRDFDNw", answerClass);
	    entry.addPattern(1, 32, null, true);
	    v.addElement(entry);
	    entry = new SingleEntry("CATDFDNw", answerClass);
	    entry.addPattern(1, 32, null, true);
	    v.addElement(entry);
	    entry = new SingleEntry("CRODFDNw", answerClass);
	    entry.addPattern(1, 32, null, true);
	    v.addElement(entry);
	    entry = new SingleEntry("CSYDFDNw", answerClass);
	    entry.addPattern(1, 32, null, true);
	    v.addElement(entry);
	    entry = new SingleEntry("DANDFDNw", answerClass);
	    entry.addPattern(1, 32, null, true);
	    v.addElement(entry);
	    entry = new SingleEntry("DESDFDNw", answerClass);
	    entry.addPattern(1, 32, null, true);
	    v.addElement(entry);
	    entry = new SingleEntry("DEUDFDNw", answerClass);
	    entry.addPattern(1, 32, null, true);
	    v.addElement(entry);
	    entry = new SingleEntry("ENGDFDNw", answerClass);
	    entry.addPattern(1, 32, null, true);
	    v.addElement(entry);
	    entry = new SingleEntry("ESPDFDNw", answerClass);
	    entry.addPattern(1, 32, null, true);
	    v.addElement(entry);
	    entry = new SingleEntry("EURDFDNw", answerClass);
	    entry.addPattern(1, 32, null, true);
	    v.addElement(entry);
	    entry = new SingleEntry("FINDFDNw", answerClass);
	    entry.addPattern(1, 32, null, true);
	    v.addElement(entry);
	    entry = new SingleEntry("FRADFDNw", answerClass);
	    entry.addPattern(1, 32, null, true);
	    v.addElement(entry);
	    entry = new SingleEntry("FRSDFDNw", answerClass);
	    entry.addPattern(1, 32, null, true);
	    v.addElement(entry);
	    entry = new SingleEntry("HUNDFDNw", answerClass);
	    entry.addPattern(1, 32, null, true);
	    v.addElement(entry);
	    entry = new SingleEntry("ITADFDNw", answerClass);
	    entry.addPattern(1, 32, null, true);
	    v.addElement(entry);
	    entry = new SingleEntry("MACDFDNw", answerClass);
	    entry.addPattern(1, 32, null, true);
	    v.addElement(entry);
	    entry = new SingleEntry("NLDDFDNw", answerClass);
	    entry.addPattern(1, 32, null, true);
	    v.addElement(entry);
	    entry = new SingleEntry("NORDFDNw", answerClass);
	    entry.addPattern(1, 32, null, true);
	    v.addElement(entry);
	    entry = new SingleEntry("POLDFDNw", answerClass);
	    entry.addPattern(1, 32, null, true);
	    v.addElement(entry);
	    entry = new SingleEntry("PTGDFDNw", answerClass);
	    entry.addPattern(1, 32, null, true);
	    v.addElement(entry);
	    entry = new SingleEntry("RUSDFDNw", answerClass);
	    entry.addPattern(1, 32, null, true);
	    v.addElement(entry);
	    entry = new SingleEntry("SLODFDNw", answerClass);
	    entry.addPattern(1, 32, null, true);
	    v.addElement(entry);
	    entry = new SingleEntry("SVEDFDNw", answerClass);
	    entry.addPattern(1, 32, null, true);
	    v.addElement(entry);
	    // The month-name group: the full name at every width, cut to width by the endsWith DFMN
	    // test in format(double) when it is too long.
	    entry = new SingleEntry("AFRDFMNw", answerClass);
	    entry.addPattern(9, 32, "MMMM", true);
	    entry.addPattern(1, 8, "MMMM");
	    entry.setFormatLocale(SASFormat.AFRIKAANS);
	    v.addElement(entry);
	    entry = new SingleEntry("CATDFMNw", answerClass);
	    entry.addPattern(9, 32, "MMMM", true);
	    entry.addPattern(1, 8, "MMMM");
	    entry.setFormatLocale(SASFormat.CATALAN);
	    v.addElement(entry);
	    entry = new SingleEntry("CRODFMNw", answerClass);
	    entry.addPattern(9, 32, "MMMM", true);
	    entry.addPattern(1, 8, "MMMM");
	    entry.setFormatLocale(SASFormat.CROATIAN);
	    v.addElement(entry);
	    entry = new SingleEntry("CSYDFMNw", answerClass);
	    entry.addPattern(9, 32, "MMMM", true);
	    entry.addPattern(1, 8, "MMMM");
	    entry.setFormatLocale(SASFormat.CZECH);
	    v.addElement(entry);
	    entry = new SingleEntry("DANDFMNw", answerClass);
	    entry.addPattern(9, 32, "MMMM", true);
	    entry.addPattern(1, 8, "MMMM");
	    entry.setFormatLocale(SASFormat.DANISH);
	    v.addElement(entry);
	    entry = new SingleEntry("DESDFMNw", answerClass);
	    entry.addPattern(9, 32, "MMMM", true);
	    entry.addPattern(1, 8, "MMMM");
	    entry.setFormatLocale(SASFormat.GERMAN_SWITZERLAND);
	    v.addElement(entry);
	    entry = new SingleEntry("DEUDFMNw", answerClass);
	    entry.addPattern(9, 32, "MMMM", true);
	    entry.addPattern(1, 8, "MMMM");
	    entry.setFormatLocale(Locale.GERMAN);
	    v.addElement(entry);
	    entry = new SingleEntry("ENGDFMNw", answerClass);
	    entry.addPattern(9, 32, "MMMM", true);
	    entry.addPattern(1, 8, "MMMM");
	    entry.setFormatLocale(Locale.ENGLISH);
	    v.addElement(entry);
	    entry = new SingleEntry("ESPDFMNw", answerClass);
	    entry.addPattern(9, 32, "MMMM", true);
	    entry.addPattern(1, 8, "MMMM");
	    entry.setFormatLocale(SASFormat.SPANISH);
	    v.addElement(entry);
	    // No locale on the EUR month-name entry.
	    entry = new SingleEntry("EURDFMNw", answerClass);
	    entry.addPattern(9, 32, "MMMM", true);
	    entry.addPattern(1, 8, "MMMM");
	    v.addElement(entry);
	    entry = new SingleEntry("FINDFMNw", answerClass);
	    entry.addPattern(9, 32, "MMMM", true);
	    entry.addPattern(1, 8, "MMMM");
	    entry.setFormatLocale(SASFormat.FINNISH);
	    v.addElement(entry);
	    entry = new SingleEntry("FRADFMNw", answerClass);
	    entry.addPattern(9, 32, "MMMM", true);
	    entry.addPattern(1, 8, "MMMM");
	    entry.setFormatLocale(Locale.FRENCH);
	    v.addElement(entry);
	    entry = new SingleEntry("FRSDFMNw", answerClass);
	    entry.addPattern(9, 32, "MMMM", true);
	    entry.addPattern(1, 8, "MMMM");
	    entry.setFormatLocale(SASFormat.FRENCH_SWITZERLAND);
	    v.addElement(entry);
	    entry = new SingleEntry("HUNDFMNw", answerClass);
	    entry.addPattern(9, 32, "MMMM", true);
	    entry.addPattern(1, 8, "MMMM");
	    entry.setFormatLocale(SASFormat.HUNGARIAN);
	    v.addElement(entry);
	    entry = new SingleEntry("ITADFMNw", answerClass);
	    entry.addPattern(9, 32, "MMMM", true);
	    entry.addPattern(1, 8, "MMMM");
	    entry.setFormatLocale(Locale.ITALIAN);
	    v.addElement(entry);
	    entry = new SingleEntry("MACDFMNw", answerClass);
	    entry.addPattern(9, 32, "MMMM", true);
	    entry.addPattern(1, 8, "MMMM");
	    entry.setFormatLocale(SASFormat.MACEDONIAN);
	    v.addElement(entry);
	    entry = new SingleEntry("NLDDFMNw", answerClass);
	    entry.addPattern(9, 32, "MMMM", true);
	    entry.addPattern(1, 8, "MMMM");
	    entry.setFormatLocale(SASFormat.DUTCH);
	    v.addElement(entry);
	    entry = new SingleEntry("NORDFMNw", answerClass);
	    entry.addPattern(9, 32, "MMMM", true);
	    entry.addPattern(1, 8, "MMMM");
	    entry.setFormatLocale(SASFormat.NORWEGIAN);
	    v.addElement(entry);
	    entry = new SingleEntry("POLDFMNw", answerClass);
	    entry.addPattern(9, 32, "MMMM", true);
	    entry.addPattern(1, 8, "MMMM");
	    entry.setFormatLocale(SASFormat.POLISH);
	    v.addElement(entry);
	    entry = new SingleEntry("PTGDFMNw", answerClass);
	    entry.addPattern(9, 32, "MMMM", true);
	    entry.addPattern(1, 8, "MMMM");
	    entry.setFormatLocale(SASFormat.PORTUGUESE);
	    v.addElement(entry);
	    entry = new SingleEntry("RUSDFMNw", answerClass);
	    entry.addPattern(9, 32, "MMMM", true);
	    entry.addPattern(1, 8, "MMMM");
	    entry.setFormatLocale(SASFormat.RUSSIAN);
	    v.addElement(entry);
	    entry = new SingleEntry("SLODFMNw", answerClass);
	    entry.addPattern(9, 32, "MMMM", true);
	    entry.addPattern(1, 8, "MMMM");
	    entry.setFormatLocale(SASFormat.SLOVENIAN);
	    v.addElement(entry);
	    entry = new SingleEntry("SVEDFMNw", answerClass);
	    entry.addPattern(9, 32, "MMMM", true);
	    entry.addPattern(1, 8, "MMMM");
	    entry.setFormatLocale(SASFormat.SWEDISH);
	    v.addElement(entry);
	    // The month-and-year group repeats MONYY's ranges of 5 to 6 with a two-digit year and
	    // exactly 7 with a four-digit year, per language.
	    entry = new SingleEntry("AFRDFMYw", answerClass);
	    entry.addPattern(5, 6, "MMMyy", true);
	    entry.addPattern(7, 7, "MMMyyyy");
	    entry.setFormatLocale(SASFormat.AFRIKAANS);
	    v.addElement(entry);
	    entry = new SingleEntry("CATDFMYw", answerClass);
	    entry.addPattern(5, 6, "MMMyy", true);
	    entry.addPattern(7, 7, "MMMyyyy");
	    entry.setFormatLocale(SASFormat.CATALAN);
	    v.addElement(entry);
	    entry = new SingleEntry("CRODFMYw", answerClass);
	    entry.addPattern(5, 6, "MMMyy", true);
	    entry.addPattern(7, 7, "MMMyyyy");
	    entry.setFormatLocale(SASFormat.CROATIAN);
	    v.addElement(entry);
	    entry = new SingleEntry("CSYDFMYw", answerClass);
	    entry.addPattern(5, 6, "MMMyy", true);
	    entry.addPattern(7, 7, "MMMyyyy");
	    entry.setFormatLocale(SASFormat.CZECH);
	    v.addElement(entry);
	    entry = new SingleEntry("DANDFMYw", answerClass);
	    entry.addPattern(5, 6, "MMMyy", true);
	    entry.addPattern(7, 7, "MMMyyyy");
	    entry.setFormatLocale(SASFormat.DANISH);
	    v.addElement(entry);
	    entry = new SingleEntry("DESDFMYw", answerClass);
	    entry.addPattern(5, 6, "MMMyy", true);
	    entry.addPattern(7, 7, "MMMyyyy");
	    entry.setFormatLocale(SASFormat.GERMAN_SWITZERLAND);
	    v.addElement(entry);
	    entry = new SingleEntry("DEUDFMYw", answerClass);
	    entry.addPattern(5, 6, "MMMyy", true);
	    entry.addPattern(7, 7, "MMMyyyy");
	    entry.setFormatLocale(Locale.GERMAN);
	    v.addElement(entry);
	    entry = new SingleEntry("ENGDFMYw", answerClass);
	    entry.addPattern(5, 6, "MMMyy", true);
	    entry.addPattern(7, 7, "MMMyyyy");
	    entry.setFormatLocale(Locale.ENGLISH);
	    v.addElement(entry);
	    entry = new SingleEntry("ESPDFMYw", answerClass);
	    entry.addPattern(5, 6, "MMMyy", true);
	    entry.addPattern(7, 7, "MMMyyyy");
	    entry.setFormatLocale(SASFormat.SPANISH);
	    v.addElement(entry);
	    // No locale on the EUR month-and-year entry.
	    entry = new SingleEntry("EURDFMYw", answerClass);
	    entry.addPattern(5, 6, "MMMyy", true);
	    entry.addPattern(7, 7, "MMMyyyy");
	    v.addElement(entry);
	    entry = new SingleEntry("FINDFMYw", answerClass);
	    entry.addPattern(5, 6, "MMMyy", true);
	    entry.addPattern(7, 7, "MMMyyyy");
	    entry.setFormatLocale(SASFormat.FINNISH);
	    v.addElement(entry);
	    entry = new SingleEntry("FRADFMYw", answerClass);
	    entry.addPattern(5, 6, "MMMyy", true);
	    entry.addPattern(7, 7, "MMMyyyy");
	    entry.setFormatLocale(Locale.FRENCH);
	    v.addElement(entry);
	    entry = new SingleEntry("FRSDFMYw", answerClass);
	    entry.addPattern(5, 6, "MMMyy", true);
	    entry.addPattern(7, 7, "MMMyyyy");
	    entry.setFormatLocale(SASFormat.FRENCH_SWITZERLAND);
	    v.addElement(entry);
	    entry = new SingleEntry("HUNDFMYw", answerClass);
	    entry.addPattern(5, 6, "MMMyy", true);
	    entry.addPattern(7, 7, "MMMyyyy");
	    entry.setFormatLocale(SASFormat.HUNGARIAN);
	    v.addElement(entry);
	    entry = new SingleEntry("ITADFMYw", answerClass);
	    entry.addPattern(5, 6, "MMMyy", true);
	    entry.addPattern(7, 7, "MMMyyyy");
	    entry.setFormatLocale(Locale.ITALIAN);
	    v.addElement(entry);
	    entry = new SingleEntry("MACDFMYw", answerClass);
	    entry.addPattern(5, 6, "MMMyy", true);
	    entry.addPattern(7, 7, "MMMyyyy");
	    entry.setFormatLocale(SASFormat.MACEDONIAN);
	    v.addElement(entry);
	    entry = new SingleEntry("NLDDFMYw", answerClass);
	    entry.addPattern(5, 6, "MMMyy", true);
	    entry.addPattern(7, 7, "MMMyyyy");
	    entry.setFormatLocale(SASFormat.DUTCH);
	    v.addElement(entry);
	    entry = new SingleEntry("NORDFMYw", answerClass);
	    entry.addPattern(5, 6, "MMMyy", true);
	    entry.addPattern(7, 7, "MMMyyyy");
	    entry.setFormatLocale(SASFormat.NORWEGIAN);
	    v.addElement(entry);
	    entry = new SingleEntry("POLDFMYw", answerClass);
	    entry.addPattern(5, 6, "MMMyy", true);
	    entry.addPattern(7, 7, "MMMyyyy");
	    entry.setFormatLocale(SASFormat.POLISH);
	    v.addElement(entry);
	    entry = new SingleEntry("PTGDFMYw", answerClass);
	    entry.addPattern(5, 6, "MMMyy", true);
	    entry.addPattern(7, 7, "MMMyyyy");
	    entry.setFormatLocale(SASFormat.PORTUGUESE);
	    v.addElement(entry);
	    entry = new SingleEntry("RUSDFMYw", answerClass);
	    entry.addPattern(5, 6, "MMMyy", true);
	    entry.addPattern(7, 7, "MMMyyyy");
	    entry.setFormatLocale(SASFormat.RUSSIAN);
	    v.addElement(entry);
	    entry = new SingleEntry("SLODFMYw", answerClass);
	    entry.addPattern(5, 6, "MMMyy", true);
	    entry.addPattern(7, 7, "MMMyyyy");
	    entry.setFormatLocale(SASFormat.SLOVENIAN);
	    v.addElement(entry);
	    entry = new SingleEntry("SVEDFMYw", answerClass);
	    entry.addPattern(5, 6, "MMMyy", true);
	    entry.addPattern(7, 7, "MMMyyyy");
	    entry.setFormatLocale(SASFormat.SWEDISH);
	    v.addElement(entry);
	    // The per-language word-date group follows WORDDATX's day-before-month ranges. Like
	    // WORDDATE, these names are not in format's truncation tests.
	    entry = new SingleEntry("AFRDFWDXw", answerClass);
	    entry.addPattern(18, 32, "d MMMM yyyy", true);
	    entry.addPattern(3, 8, "MMM");
	    entry.addPattern(9, 11, "MMMM");
	    entry.addPattern(12, 17, "d MMM yyyy");
	    entry.setFormatLocale(SASFormat.AFRIKAANS);
	    v.addElement(entry);
	    entry = new SingleEntry("CATDFWDXw", answerClass);
	    entry.addPattern(18, 32, "d MMMM yyyy", true);
	    entry.addPattern(3, 8, "MMM");
	    entry.addPattern(9, 11, "MMMM");
	    entry.addPattern(12, 17, "d MMM yyyy");
	    entry.setFormatLocale(SASFormat.CATALAN);
	    v.addElement(entry);
	    entry = new SingleEntry("CRODFWDXw", answerClass);
	    entry.addPattern(18, 32, "d MMMM yyyy", true);
	    entry.addPattern(3, 8, "MMM");
	    entry.addPattern(9, 11, "MMMM");
	    entry.addPattern(12, 17, "d MMM yyyy");
	    entry.setFormatLocale(SASFormat.CROATIAN);
	    v.addElement(entry);
	    entry = new SingleEntry("CSYDFWDXw", answerClass);
	    entry.addPattern(18, 32, "d MMMM yyyy", true);
	    entry.addPattern(3, 8, "MMM");
	    entry.addPattern(9, 11, "MMMM");
	    entry.addPattern(12, 17, "d MMM yyyy");
	    entry.setFormatLocale(SASFormat.CZECH);
	    v.addElement(entry);
	    entry = new SingleEntry("DANDFWDXw", answerClass);
	    entry.addPattern(18, 32, "d MMMM yyyy", true);
	    entry.addPattern(3, 8, "MMM");
	    entry.addPattern(9, 11, "MMMM");
	    entry.addPattern(12, 17, "d MMM yyyy");
	    entry.setFormatLocale(SASFormat.DANISH);
	    v.addElement(entry);
	    entry = new SingleEntry("DESDFWDXw", answerClass);
	    entry.addPattern(18, 32, "d MMMM yyyy", true);
	    entry.addPattern(3, 8, "MMM");
	    entry.addPattern(9, 11, "MMMM");
	    entry.addPattern(12, 17, "d MMM yyyy");
	    entry.setFormatLocale(SASFormat.GERMAN_SWITZERLAND);
	    v.addElement(entry);
	    entry = new SingleEntry("DEUDFWDXw", answerClass);
	    entry.addPattern(18, 32, "d MMMM yyyy", true);
	    entry.addPattern(3, 8, "MMM");
	    entry.addPattern(9, 11, "MMMM");
	    entry.addPattern(12, 17, "d MMM yyyy");
	    entry.setFormatLocale(Locale.GERMAN);
	    v.addElement(entry);
	    entry = new SingleEntry("ENGDFWDXw", answerClass);
	    entry.addPattern(18, 32, "d MMMM yyyy", true);
	    entry.addPattern(3, 8, "MMM");
	    entry.addPattern(9, 11, "MMMM");
	    entry.addPattern(12, 17, "d MMM yyyy");
	    entry.setFormatLocale(Locale.ENGLISH);
	    v.addElement(entry);
	    entry = new SingleEntry("ESPDFWDXw", answerClass);
	    entry.addPattern(18, 32, "d MMMM yyyy", true);
	    entry.addPattern(3, 8, "MMM");
	    entry.addPattern(9, 11, "MMMM");
	    entry.addPattern(12, 17, "d MMM yyyy");
	    entry.setFormatLocale(SASFormat.SPANISH);
	    v.addElement(entry);
	    // No locale on the EUR word-date entry.
	    entry = new SingleEntry("EURDFWDXw", answerClass);
	    entry.addPattern(18, 32, "d MMMM yyyy", true);
	    entry.addPattern(3, 8, "MMM");
	    entry.addPattern(9, 11, "MMMM");
	    entry.addPattern(12, 17, "d MMM yyyy");
	    v.addElement(entry);
	    entry = new SingleEntry("FINDFWDXw", answerClass);
	    entry.addPattern(18, 32, "d MMMM yyyy", true);
	    entry.addPattern(3, 8, "MMM");
	    entry.addPattern(9, 11, "MMMM");
	    entry.addPattern(12, 17, "d MMM yyyy");
	    entry.setFormatLocale(SASFormat.FINNISH);
	    v.addElement(entry);
	    entry = new SingleEntry("FRADFWDXw", answerClass);
	    entry.addPattern(18, 32, "d MMMM yyyy", true);
	    entry.addPattern(3, 8, "MMM");
	    entry.addPattern(9, 11, "MMMM");
	    entry.addPattern(12, 17, "d MMM yyyy");
	    entry.setFormatLocale(Locale.FRENCH);
	    v.addElement(entry);
	    entry = new SingleEntry("FRSDFWDXw", answerClass);
	    entry.addPattern(18, 32, "d MMMM yyyy", true);
	    entry.addPattern(3, 8, "MMM");
	    entry.addPattern(9, 11, "MMMM");
	    entry.addPattern(12, 17, "d MMM yyyy");
	    entry.setFormatLocale(SASFormat.FRENCH_SWITZERLAND);
	    v.addElement(entry);
	    entry = new SingleEntry("HUNDFWDXw", answerClass);
	    entry.addPattern(18, 32, "d MMMM yyyy", true);
	    entry.addPattern(3, 8, "MMM");
	    entry.addPattern(9, 11, "MMMM");
	    entry.addPattern(12, 17, "d MMM yyyy");
	    entry.setFormatLocale(SASFormat.HUNGARIAN);
	    v.addElement(entry);
	    entry = new SingleEntry("ITADFWDXw", answerClass);
	    entry.addPattern(18, 32, "d MMMM yyyy", true);
	    entry.addPattern(3, 8, "MMM");
	    entry.addPattern(9, 11, "MMMM");
	    entry.addPattern(12, 17, "d MMM yyyy");
	    entry.setFormatLocale(Locale.ITALIAN);
	    v.addElement(entry);
	    entry = new SingleEntry("MACDFWDXw", answerClass);
	    entry.addPattern(18, 32, "d MMMM yyyy", true);
	    entry.addPattern(3, 8, "MMM");
	    entry.addPattern(9, 11, "MMMM");
	    entry.addPattern(12, 17, "d MMM yyyy");
	    entry.setFormatLocale(SASFormat.MACEDONIAN);
	    v.addElement(entry);
	    entry = new SingleEntry("NLDDFWDXw", answerClass);
	    entry.addPattern(18, 32, "d MMMM yyyy", true);
	    entry.addPattern(3, 8, "MMM");
	    entry.addPattern(9, 11, "MMMM");
	    entry.addPattern(12, 17, "d MMM yyyy");
	    entry.setFormatLocale(SASFormat.DUTCH);
	    v.addElement(entry);
	    entry = new SingleEntry("NORDFWDXw", answerClass);
	    entry.addPattern(18, 32, "d MMMM yyyy", true);
	    entry.addPattern(3, 8, "MMM");
	    entry.addPattern(9, 11, "MMMM");
	    entry.addPattern(12, 17, "d MMM yyyy");
	    entry.setFormatLocale(SASFormat.NORWEGIAN);
	    v.addElement(entry);
	    entry = new SingleEntry("POLDFWDXw", answerClass);
	    entry.addPattern(18, 32, "d MMMM yyyy", true);
	    entry.addPattern(3, 8, "MMM");
	    entry.addPattern(9, 11, "MMMM");
	    entry.addPattern(12, 17, "d MMM yyyy");
	    entry.setFormatLocale(SASFormat.POLISH);
	    v.addElement(entry);
	    entry = new SingleEntry("PTGDFWDXw", answerClass);
	    entry.addPattern(18, 32, "d MMMM yyyy", true);
	    entry.addPattern(3, 8, "MMM");
	    entry.addPattern(9, 11, "MMMM");
	    entry.addPattern(12, 17, "d MMM yyyy");
	    entry.setFormatLocale(SASFormat.PORTUGUESE);
	    v.addElement(entry);
	    entry = new SingleEntry("RUSDFWDXw", answerClass);
	    entry.addPattern(18, 32, "d MMMM yyyy", true);
	    entry.addPattern(3, 8, "MMM");
	    entry.addPattern(9, 11, "MMMM");
	    entry.addPattern(12, 17, "d MMM yyyy");
	    entry.setFormatLocale(SASFormat.RUSSIAN);
	    v.addElement(entry);
	    entry = new SingleEntry("SLODFWDXw", answerClass);
	    entry.addPattern(18, 32, "d MMMM yyyy", true);
	    entry.addPattern(3, 8, "MMM");
	    entry.addPattern(9, 11, "MMMM");
	    entry.addPattern(12, 17, "d MMM yyyy");
	    entry.setFormatLocale(SASFormat.SLOVENIAN);
	    v.addElement(entry);
	    entry = new SingleEntry("SVEDFWDXw", answerClass);
	    entry.addPattern(18, 32, "d MMMM yyyy", true);
	    entry.addPattern(3, 8, "MMM");
	    entry.addPattern(9, 11, "MMMM");
	    entry.addPattern(12, 17, "d MMM yyyy");
	    entry.setFormatLocale(SASFormat.SWEDISH);
	    v.addElement(entry);
	    // The per-language weekday-date group copies WEEKDATX's six ranges from 3 to 37
	    // characters, day before month.
	    entry = new SingleEntry("AFRDFWKXw", answerClass);
	    entry.addPattern(29, 37, "EEEE, d MMMM yyyy", true);
	    entry.addPattern(3, 8, "EE");
	    entry.addPattern(9, 14, "EEEE");
	    entry.addPattern(15, 16, "EE, d MMM yy");
	    entry.addPattern(17, 22, "EE, d MMM yyyy");
	    entry.addPattern(23, 28, "EEEE, d MMM yyyy");
	    entry.setFormatLocale(SASFormat.AFRIKAANS);
	    v.addElement(entry);
	    entry = new SingleEntry("CATDFWKXw", answerClass);
	    entry.addPattern(29, 37, "EEEE, d MMMM yyyy", true);
	    entry.addPattern(3, 8, "EE");
	    entry.addPattern(9, 14, "EEEE");
	    entry.addPattern(15, 16, "EE, d MMM yy");
	    entry.addPattern(17, 22, "EE, d MMM yyyy");
	    entry.addPattern(23, 28, "EEEE, d MMM yyyy");
	    entry.setFormatLocale(SASFormat.CATALAN);
	    v.addElement(entry);
	    entry = new SingleEntry("CRODFWKXw", answerClass);
	    entry.addPattern(29, 37, "EEEE, d MMMM yyyy", true);
	    entry.addPattern(3, 8, "EE");
	    entry.addPattern(9, 14, "EEEE");
	    entry.addPattern(15, 16, "EE, d MMM yy");
	    entry.addPattern(17, 22, "EE, d MMM yyyy");
	    entry.addPattern(23, 28, "EEEE, d MMM yyyy");
	    entry.setFormatLocale(SASFormat.CROATIAN);
	    v.addElement(entry);
	    entry = new SingleEntry("CSYDFWKXw", answerClass);
	    entry.addPattern(29, 37, "EEEE, d MMMM yyyy", true);
	    entry.addPattern(3, 8, "EE");
	    entry.addPattern(9, 14, "EEEE");
	    entry.addPattern(15, 16, "EE, d MMM yy");
	    entry.addPattern(17, 22, "EE, d MMM yyyy");
	    entry.addPattern(23, 28, "EEEE, d MMM yyyy");
	    entry.setFormatLocale(SASFormat.CZECH);
	    v.addElement(entry);
	    entry = new SingleEntry("DANDFWKXw", answerClass);
	    entry.addPattern(29, 37, "EEEE, d MMMM yyyy", true);
	    entry.addPattern(3, 8, "EE");
	    entry.addPattern(9, 14, "EEEE");
	    entry.addPattern(15, 16, "EE, d MMM yy");
	    entry.addPattern(17, 22, "EE, d MMM yyyy");
	    entry.addPattern(23, 28, "EEEE, d MMM yyyy");
	    entry.setFormatLocale(SASFormat.DANISH);
	    v.addElement(entry);
	    entry = new SingleEntry("DESDFWKXw", answerClass);
	    entry.addPattern(29, 37, "EEEE, d MMMM yyyy", true);
	    entry.addPattern(3, 8, "EE");
	    entry.addPattern(9, 14, "EEEE");
	    entry.addPattern(15, 16, "EE, d MMM yy");
	    entry.addPattern(17, 22, "EE, d MMM yyyy");
	    entry.addPattern(23, 28, "EEEE, d MMM yyyy");
	    entry.setFormatLocale(SASFormat.GERMAN_SWITZERLAND);
	    v.addElement(entry);
	    entry = new SingleEntry("DEUDFWKXw", answerClass);
	    entry.addPattern(29, 37, "EEEE, d MMMM yyyy", true);
	    entry.addPattern(3, 8, "EE");
	    entry.addPattern(9, 14, "EEEE");
	    entry.addPattern(15, 16, "EE, d MMM yy");
	    entry.addPattern(17, 22, "EE, d MMM yyyy");
	    entry.addPattern(23, 28, "EEEE, d MMM yyyy");
	    entry.setFormatLocale(Locale.GERMAN);
	    v.addElement(entry);
	    entry = new SingleEntry("ENGDFWKXw", answerClass);
	    entry.addPattern(29, 37, "EEEE, d MMMM yyyy", true);
	    entry.addPattern(3, 8, "EE");
	    entry.addPattern(9, 14, "EEEE");
	    entry.addPattern(15, 16, "EE, d MMM yy");
	    entry.addPattern(17, 22, "EE, d MMM yyyy");
	    entry.addPattern(23, 28, "EEEE, d MMM yyyy");
	    entry.setFormatLocale(Locale.ENGLISH);
	    v.addElement(entry);
	    entry = new SingleEntry("ESPDFWKXw", answerClass);
	    entry.addPattern(29, 37, "EEEE, d MMMM yyyy", true);
	    entry.addPattern(3, 8, "EE");
	    entry.addPattern(9, 14, "EEEE");
	    entry.addPattern(15, 16, "EE, d MMM yy");
	    entry.addPattern(17, 22, "EE, d MMM yyyy");
	    entry.addPattern(23, 28, "EEEE, d MMM yyyy");
	    entry.setFormatLocale(SASFormat.SPANISH);
	    v.addElement(entry);
	    // No locale on the EUR weekday-date entry.
	    entry = new SingleEntry("EURDFWKXw", answerClass);
	    entry.addPattern(29, 37, "EEEE, d MMMM yyyy", true);
	    entry.addPattern(3, 8, "EE");
	    entry.addPattern(9, 14, "EEEE");
	    entry.addPattern(15, 16, "EE, d MMM yy");
	    entry.addPattern(17, 22, "EE, d MMM yyyy");
	    entry.addPattern(23, 28, "EEEE, d MMM yyyy");
	    v.addElement(entry);
	    entry = new SingleEntry("FINDFWKXw", answerClass);
	    entry.addPattern(29, 37, "EEEE, d MMMM yyyy", true);
	    entry.addPattern(3, 8, "EE");
	    entry.addPattern(9, 14, "EEEE");
	    entry.addPattern(15, 16, "EE, d MMM yy");
	    entry.addPattern(17, 22, "EE, d MMM yyyy");
	    entry.addPattern(23, 28, "EEEE, d MMM yyyy");
	    entry.setFormatLocale(SASFormat.FINNISH);
	    v.addElement(entry);
	    entry = new SingleEntry("FRADFWKXw", answerClass);
	    entry.addPattern(29, 37, "EEEE, d MMMM yyyy", true);
	    entry.addPattern(3, 8, "EE");
	    entry.addPattern(9, 14, "EEEE");
	    entry.addPattern(15, 16, "EE, d MMM yy");
	    entry.addPattern(17, 22, "EE, d MMM yyyy");
	    entry.addPattern(23, 28, "EEEE, d MMM yyyy");
	    entry.setFormatLocale(Locale.FRENCH);
	    v.addElement(entry);
	    entry = new SingleEntry("FRSDFWKXw", answerClass);
	    entry.addPattern(29, 37, "EEEE, d MMMM yyyy", true);
	    entry.addPattern(3, 8, "EE");
	    entry.addPattern(9, 14, "EEEE");
	    entry.addPattern(15, 16, "EE, d MMM yy");
	    entry.addPattern(17, 22, "EE, d MMM yyyy");
	    entry.addPattern(23, 28, "EEEE, d MMM yyyy");
	    entry.setFormatLocale(SASFormat.FRENCH_SWITZERLAND);
	    v.addElement(entry);
	    entry = new SingleEntry("HUNDFWKXw", answerClass);
	    entry.addPattern(29, 37, "EEEE, d MMMM yyyy", true);
	    entry.addPattern(3, 8, "EE");
	    entry.addPattern(9, 14, "EEEE");
	    entry.addPattern(15, 16, "EE, d MMM yy");
	    entry.addPattern(17, 22, "EE, d MMM yyyy");
	    entry.addPattern(23, 28, "EEEE, d MMM yyyy");
	    entry.setFormatLocale(SASFormat.HUNGARIAN);
	    v.addElement(entry);
	    entry = new SingleEntry("ITADFWKXw", answerClass);
	    entry.addPattern(29, 37, "EEEE, d MMMM yyyy", true);
	    entry.addPattern(3, 8, "EE");
	    entry.addPattern(9, 14, "EEEE");
	    entry.addPattern(15, 16, "EE, d MMM yy");
	    entry.addPattern(17, 22, "EE, d MMM yyyy");
	    entry.addPattern(23, 28, "EEEE, d MMM yyyy");
	    entry.setFormatLocale(Locale.ITALIAN);
	    v.addElement(entry);
	    entry = new SingleEntry("MACDFWKXw", answerClass);
	    entry.addPattern(29, 37, "EEEE, d MMMM yyyy", true);
	    entry.addPattern(3, 8, "EE");
	    entry.addPattern(9, 14, "EEEE");
	    entry.addPattern(15, 16, "EE, d MMM yy");
	    entry.addPattern(17, 22, "EE, d MMM yyyy");
	    entry.addPattern(23, 28, "EEEE, d MMM yyyy");
	    entry.setFormatLocale(SASFormat.MACEDONIAN);
	    v.addElement(entry);
	    entry = new SingleEntry("NLDDFWKXw", answerClass);
	    entry.addPattern(29, 37, "EEEE, d MMMM yyyy", true);
	    entry.addPattern(3, 8, "EE");
	    entry.addPattern(9, 14, "EEEE");
	    entry.addPattern(15, 16, "EE, d MMM yy");
	    entry.addPattern(17, 22, "EE, d MMM yyyy");
	    entry.addPattern(23, 28, "EEEE, d MMM yyyy");
	    entry.setFormatLocale(SASFormat.DUTCH);
	    v.addElement(entry);
	    entry = new SingleEntry("NORDFWKXw", answerClass);
	    entry.addPattern(29, 37, "EEEE, d MMMM yyyy", true);
	    entry.addPattern(3, 8, "EE");
	    entry.addPattern(9, 14, "EEEE");
	    entry.addPattern(15, 16, "EE, d MMM yy");
	    entry.addPattern(17, 22, "EE, d MMM yyyy");
	    entry.addPattern(23, 28, "EEEE, d MMM yyyy");
	    entry.setFormatLocale(SASFormat.NORWEGIAN);
	    v.addElement(entry);
	    entry = new SingleEntry("POLDFWKXw", answerClass);
	    entry.addPattern(29, 37, "EEEE, d MMMM yyyy", true);
	    entry.addPattern(3, 8, "EE");
	    entry.addPattern(9, 14, "EEEE");
	    entry.addPattern(15, 16, "EE, d MMM yy");
	    entry.addPattern(17, 22, "EE, d MMM yyyy");
	    entry.addPattern(23, 28, "EEEE, d MMM yyyy");
	    entry.setFormatLocale(SASFormat.POLISH);
	    v.addElement(entry);
	    entry = new SingleEntry("PTGDFWKXw", answerClass);
	    entry.addPattern(29, 37, "EEEE, d MMMM yyyy", true);
	    entry.addPattern(3, 8, "EE");
	    entry.addPattern(9, 14, "EEEE");
	    entry.addPattern(15, 16, "EE, d MMM yy");
	    entry.addPattern(17, 22, "EE, d MMM yyyy");
	    entry.addPattern(23, 28, "EEEE, d MMM yyyy");
	    entry.setFormatLocale(SASFormat.PORTUGUESE);
	    v.addElement(entry);
	    entry = new SingleEntry("RUSDFWKXw", answerClass);
	    entry.addPattern(29, 37, "EEEE, d MMMM yyyy", true);
	    entry.addPattern(3, 8, "EE");
	    entry.addPattern(9, 14, "EEEE");
	    entry.addPattern(15, 16, "EE, d MMM yy");
	    entry.addPattern(17, 22, "EE, d MMM yyyy");
	    entry.addPattern(23, 28, "EEEE, d MMM yyyy");
	    entry.setFormatLocale(SASFormat.RUSSIAN);
	    v.addElement(entry);
	    entry = new SingleEntry("SLODFWKXw", answerClass);
	    entry.addPattern(29, 37, "EEEE, d MMMM yyyy", true);
	    entry.addPattern(3, 8, "EE");
	    entry.addPattern(9, 14, "EEEE");
	    entry.addPattern(15, 16, "EE, d MMM yy");
	    entry.addPattern(17, 22, "EE, d MMM yyyy");
	    entry.addPattern(23, 28, "EEEE, d MMM yyyy");
	    entry.setFormatLocale(SASFormat.SLOVENIAN);
	    v.addElement(entry);
	    entry = new SingleEntry("SVEDFWKXw", answerClass);
	    entry.addPattern(29, 37, "EEEE, d MMMM yyyy", true);
	    entry.addPattern(3, 8, "EE");
	    entry.addPattern(9, 14, "EEEE");
	    entry.addPattern(15, 16, "EE, d MMM yy");
	    entry.addPattern(17, 22, "EE, d MMM yyyy");
	    entry.addPattern(23, 28, "EEEE, d MMM yyyy");
	    entry.setFormatLocale(SASFormat.SWEDISH);
	    v.addElement(entry);
	    // The ranges for 8 to 32 and 7 to 8 both include width 8. Widths 1 to 8 fall back to the
	    // abbreviated month, and the NLDAT prefix test in format(double) cuts anything still too
	    // wide.
	    entry = new SingleEntry("NLDATEMNw", answerClass);
	    entry.addPattern(8, 32, "MMMM", true);
	    entry.addPattern(7, 8, "MMM");
	    entry.addPattern(1, 6, "MMM");
	    v.addElement(entry);
	    // NLDATEWN uses the full weekday name from width 8 and the three-letter form at 4 to 7.
	    // Widths below 4 have no range here.
	    entry = new SingleEntry("NLDATEWNw", answerClass);
	    entry.addPattern(10, 32, "EEEE", true);
	    entry.addPattern(8, 9, "EEEE");
	    entry.addPattern(4, 7, "EEE");
	    v.addElement(entry);
	    // These two entries use resource keys in place of literal patterns; the d_wk key is
	    // registered for both widths 20 to 200 and 10 to 20.
	    entry = new SingleEntry("NLDATEWw", answerClass);
	    entry.addResourceString(20, 200, "d_wk", true);
	    entry.addResourceString(10, 20, "d_wk");
	    v.addElement(entry);
	    // A single resource key covers every width from 10 to 200.
	    entry = new SingleEntry("NLDATEw", answerClass);
	    entry.addResourceString(10, 200, "d", true);
	    v.addElement(entry);
	    // The quoted Wxx only gives formatValue text of the right length; format(double) replaces
	    // it with getWeekNumber's output. Each pattern's rendered length is at most the smallest
	    // width in its range (3, 5, 5, 7, 9), so the overlong branch is skipped and the week
	    // branch runs.
	    entry = new SingleEntry("WEEKUw", answerClass);
	    entry.addPattern(11, 200, "yyyy-'Wxx'-", true);
	    entry.addPattern(3, 4, "'Wxx'");
	    entry.addPattern(5, 6, "yy'Wxx'");
	    entry.addPattern(7, 8, "yy'Wxx'");
	    entry.addPattern(9, 10, "yyyy'Wxx'");
	    v.addElement(entry);
	    // Same placeholder ranges as WEEKU; the output comes from getISOWeekNumber instead.
	    entry = new SingleEntry("WEEKVw", answerClass);
	    entry.addPattern(11, 200, "yyyy-'Wxx'-", true);
	    entry.addPattern(3, 4, "'Wxx'");
	    entry.addPattern(5, 6, "yy'Wxx'");
	    entry.addPattern(7, 8, "yy'Wxx'");
	    entry.addPattern(9, 10, "yyyy'Wxx'");
	    v.addElement(entry);
	    // Same placeholder ranges again; the output comes from getWeekNumber with Monday as the
	    // start of the week.
	    entry = new SingleEntry("WEEKWw", answerClass);
	    entry.addPattern(11, 200, "yyyy-'Wxx'-", true);
	    entry.addPattern(3, 4, "'Wxx'");
	    entry.addPattern(5, 6, "yy'Wxx'");
	    entry.addPattern(7, 8, "yy'Wxx'");
	    entry.addPattern(9, 10, "yyyy'Wxx'");
	    v.addElement(entry);
	    // The month-day pattern includes two literal characters written as Unicode escapes, covers
	    // widths 6 to 20, and none of its ranges is flagged true.
	    entry = new SingleEntry("JDATEMDw", answerClass);
	    entry.addPattern(6, 20, "M\u6708dd\u65e5");
	    entry.setFormatLocale(Locale.JAPAN);
	    v.addElement(entry);
	    // Month plus a literal character written as a Unicode escape, for widths 3 to 10, with no
	    // flagged range.
	    entry = new SingleEntry("JDATEMONw", answerClass);
	    entry.addPattern(3, 10, "M\u6708");
	    entry.setFormatLocale(Locale.JAPAN);
	    v.addElement(entry);
	    // Quarter's entries go at the end of this class's table, so the returned array lists every
	    // date-value format first and then the quarter formats.
	    Object[] otherFormats = Quarter.getDefinedFormats();
	    // Sized exactly for both parts, so no slot is left null.
	    dateValueFormats = new Object[v.size() + otherFormats.length];
	    // copyInto fills indexes 0 to v.size() - 1 in Vector order.
	    v.copyInto(dateValueFormats);
	    // The other formats start right after the last Vector element, at index v.size().
	    System.arraycopy(otherFormats, 0, dateValueFormats, v.size(), otherFormats.length);
	}

	// The same cached array object is returned each time, so a caller that modifies it changes the
	// table every later caller sees.
	return dateValueFormats;
    }

    /**
     * Writes a week string into answer, replacing its contents, for a millisecond instant. encode
     * true counts weeks from Sunday (WEEKU) and false from Monday (WEEKW). Days before the first
     * full week are week 0, and the year is never carried over. The string grows with len: W and a
     * two-digit week at widths 3 to 4, two year digits from 5, the weekday digit from 7, four year
     * digits from 9, and hyphens from 11.
     */
    private void getWeekNumber(long dtin, boolean encode, StringBuffer answer, int len)
    {
	// A new calendar on each call, so changing its first day of week never touches the shared
	// formatter's calendar.
	GregorianCalendar c = new GregorianCalendar();
	// Keeps the instant's fields in the same default zone as the January 1 calendar built below,
	// so both sides of the week arithmetic agree.
	c.setTimeZone(TimeZone.getDefault());
	// setFirstDayOfWeek does not change the DAY_OF_WEEK numbers, which stay 1 for Sunday through 7
	// for Saturday. That is why stday and edday below subtract the chosen first day themselves.
	if (encode)
	    c.setFirstDayOfWeek(Calendar.SUNDAY);
	else
	    c.setFirstDayOfWeek(Calendar.MONDAY);
	// Sets the instant after the zone and first day are in place, so the fields read next reflect
	// both.
	c.setTimeInMillis(dtin);
	int yr = c.get(Calendar.YEAR);
	int mnth = c.get(Calendar.MONTH) + 1;
	int day = c.get(Calendar.DAY_OF_MONTH);
	boolean ly = c.isLeapYear(yr);
	boolean pyly = c.isLeapYear(yr - 1);
	// Day of year from 1 to 366; this, plus the weekdays of January 1 and of the date, is all the
	// week count needs.
	int ddy = c.get(Calendar.DAY_OF_YEAR);
	// weekday of January 1st and of the given date, counted from the first day of the week (1..7)
	GregorianCalendar ft = new GregorianCalendar(yr, Calendar.JANUARY, 1);
	// With Sunday first, Sunday gives 1 and Saturday gives 7. With Monday first, Monday gives 1
	// and Sunday gives 1 - 2 + 1 = 0, which the next line maps to 7.
	int stday = ft.get(Calendar.DAY_OF_WEEK) - (encode ? Calendar.SUNDAY : Calendar.MONDAY) + 1;
	if (stday == 0)
	    stday = 7;
	// The date's own weekday on the same 1 to 7 scale; the week string later carries it as its day
	// part.
	int edday = c.get(Calendar.DAY_OF_WEEK) - (encode ? Calendar.SUNDAY : Calendar.MONDAY) + 1;
	if (edday == 0)
	    edday = 7;
	// nyr starts as the calendar year and is never changed in this method, so the printed year is
	// always the calendar year.
	int nyr = yr;
	int wk = -1;
	if (nyr == yr)
	{
	    // Days before the first full week of the year are week 0, with weeks starting on Sunday
	    // (encode, WEEKU) or Monday (WEEKW), and there is no carry into the previous or next year.
	    // The surrounding nyr == yr test always holds at this point.
	    wk = ddy + (7 - edday) + (stday - 1);
	    // ddy + stday - 1 counts days from the start of the week holding January 1, and adding 7 -
	    // edday moves to the end of the date's week, so the quotient counts weeks with a partial
	    // first week counted as one. For example, with January 1 on a Wednesday under WEEKU (stday
	    // 4), day 5, a Sunday, gives 5 + 6 + 3 = 14, which is 2 before the correction.
	    wk = wk / 7;
	    // A partial first week becomes week 0. In the example above, 2 drops to 1, while January 1
	    // itself gives 1 + 3 + 3 = 7, then 1, then 0. When January 1 is on the first weekday,
	    // stday is 1 and no week 0 exists.
	    if (stday > 1)
		wk--;
	}
	String wks = String.valueOf(wk);
	String dds = String.valueOf(edday);
	String yrs = String.valueOf(nyr);
	// Clears any text formatValue left in the buffer, so only the week string remains.
	answer.setLength(0);
	// Widths 9 and up get the four-digit year and widths 5 to 8 get the last two digits via
	// substring(2). Widths below 5 get no year.
	if (len >= 9)
	    answer.append(yrs);
	else if (len >= 5)
	    answer.append(yrs.substring(2));
	// Hyphens appear only from width 11, giving the 11-character year-week-day form; narrower
	// widths run the parts together.
	if (len >= 11)
	    answer.append("-");
	// The W marker is written at every width, including the 3-character minimum.
	answer.append("W");
	// Pads weeks 0 to 9 to two digits, so the week part is always two characters, for example W05.
	if (wk < 10)
	    answer.append("0");
	answer.append(wks);
	if (len >= 11)
	    answer.append("-");
	// The weekday digit appears from width 7. Since edday is always 1 to 7 it always gets a
	// leading zero, so width 7 gives two year digits, W, two week digits and 0 plus the weekday,
	// for seven characters.
	if (len >= 7)
	{
	    if (edday < 10)
		answer.append("0");
	    answer.append(dds);
	}
    }

    /**
     * The ISO counterpart of getWeekNumber: weeks start on Monday, and week 1 is the week that
     * contains the year's first Thursday. Early January days can belong to week 52 or 53 of the
     * previous year, and late December days to week 1 of the next. In those cases the printed year
     * is that week-based year, not the calendar year. The output layout by len is the same as in
     * getWeekNumber.
     */
    private void getISOWeekNumber(long dtin, StringBuffer answer, int len)
    {
	GregorianCalendar c = new GregorianCalendar();
	c.setTimeZone(TimeZone.getDefault());
	// As in getWeekNumber, this does not renumber DAY_OF_WEEK; the offsets below put Monday at 1
	// and Sunday at 7.
	c.setFirstDayOfWeek(Calendar.MONDAY);
	// The instant is applied after the zone and first day, so every field read below follows them.
	c.setTimeInMillis(dtin);
	int yr = c.get(Calendar.YEAR);
	int mnth = c.get(Calendar.MONTH) + 1;
	int day = c.get(Calendar.DAY_OF_MONTH);
	boolean ly = c.isLeapYear(yr);
	boolean pyly = c.isLeapYear(yr - 1);
	// The day of year from 1 to 366 drives all three cases below.
	int ddy = c.get(Calendar.DAY_OF_YEAR);
	GregorianCalendar ft = new GregorianCalendar(yr, Calendar.JANUARY, 1);
	// Sets the same default zone on the January 1 calendar as on the date's calendar, so their
	// weekday fields match.
	ft.setTimeZone(TimeZone.getDefault());
	// The weekday of January 1 from Monday as 1 to Sunday as 7. Values 5 to 7 mean a Friday,
	// Saturday or Sunday, which is when the first partial week belongs to the previous year.
	int stday = ft.get(Calendar.DAY_OF_WEEK) - Calendar.MONDAY + 1;
	if (stday == 0)
	    stday = 7;
	// The date's weekday on the same Monday-first scale. It drives the year-end test and is
	// printed as the day part.
	int edday = c.get(Calendar.DAY_OF_WEEK) - Calendar.MONDAY + 1;
	if (edday == 0)
	    edday = 7;
	// nyr becomes the week-based year. The later branches test nyr == yr to see whether an earlier
	// branch already moved the date into a neighbouring year.
	int nyr = yr;
	// The -1 start is always replaced: one of the three branches below sets wk on every path.
	int wk = -1;
	// early January days can belong to the last week of the previous year
	if (ddy <= 8 - stday)
	    if (stday > 4)
	    {
		// The first partial week has fewer than four days of this year, so it is the last week of
		// the previous year.
		nyr--;
		// The && binds tighter than ||, so this reads stday == 5 || (stday == 6 && pyly). That
		// means the previous year has 53 weeks when its last day was a Thursday, or a Friday in a
		// leap year; otherwise 52.
		if (stday == 5 || stday == 6 && pyly)
		    wk = 53;
		else
		    wk = 52;
	    }
	// late December days can belong to week 1 of the next year
	if (nyr == yr)
	{
	    // Length of the date's year, used to count the days left after the date.
	    int ndys = 365;
	    if (ly)
		ndys = 366;
	    // ndys - ddy is the days left in the year, and 4 - edday is how far ahead the week's
	    // Thursday is. If fewer days remain, that Thursday is in the next year. For example, a
	    // last day of the year on a Monday gives 0 < 3, so it becomes week 1 of the next year; on
	    // a Thursday 0 < 0 fails and it stays.
	    if (ndys - ddy < 4 - edday)
	    {
		// This is always week 1, since a week that ends in the next year is by definition that
		// year's first week.
		nyr++;
		wk = 1;
	    }
	}
	// Neither carry applied, so the date is counted within its own year using the same arithmetic
	// as getWeekNumber.
	if (nyr == yr)
	{
	    wk = ddy + (7 - edday) + (stday - 1);
	    wk = wk / 7;
	    // A first partial week that starts on Friday to Sunday belongs to the previous year, so
	    // the count drops by one. For example, with January 1 on a Friday, the first Monday, day
	    // 4, gives 4 + 6 + 4 = 14, then 2, then week 1. With January 1 on a Thursday (stday 4),
	    // January 1 itself gives 7, then 1, and stays week 1.
	    if (stday > 4)
		wk--;
	}
	// nyr here may differ from the calendar year after a carry, so the year printed below is the
	// week-based one.
	String wks = String.valueOf(wk);
	String dds = String.valueOf(edday);
	String yrs = String.valueOf(nyr);
	// Clears the formatValue text so the buffer holds only the week string.
	answer.setLength(0);
	// Same layout as getWeekNumber: a four-digit year from width 9, two digits from width 5,
	// hyphens from 11, and the zero-padded weekday from 7.
	if (len >= 9)
	    answer.append(yrs);
	else if (len >= 5)
	    answer.append(yrs.substring(2));
	if (len >= 11)
	    answer.append("-");
	answer.append("W");
	// Weeks 1 to 9 get a leading zero, and 52, 53 and the larger counts are written as is.
	if (wk < 10)
	    answer.append("0");
	answer.append(wks);
	if (len >= 11)
	    answer.append("-");
	if (len >= 7)
	{
	    // edday is always 1 to 7 here, so the day part is always a zero followed by the weekday
	    // number.
	    if (edday < 10)
		answer.append("0");
	    answer.append(dds);
	}
    }

    /**
     * Loads a class by name for getDefinedFormats. It rethrows the checked ClassNotFoundException
     * as NoClassDefFoundError, an unchecked Error with the same message, so callers need no throws
     * clause or catch block.
     */
    static Class classForName(String s)
    {
	try
	{
	    // Uses the one-argument Class.forName, which loads through the calling class's loader and
	    // initializes the class.
	    return Class.forName(s);
	}
	catch (ClassNotFoundException e)
	{
	    // Only the message is carried over to the Error. The original exception is not attached as
	    // a cause, so its stack trace is not kept.
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }
}
