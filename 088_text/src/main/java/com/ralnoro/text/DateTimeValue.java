/*
 * Formats dates and date-times in the SAS style and lists the date-time formats this class serves.
 * format(Date) turns a Java time into the SAS date-time number and passes it to format(double).
 * That method rounds the number, formats it with the SimpleDateFormat that init chose, and, for
 * formats that take a decimal width, inserts fractional seconds after the last digit. format
 * relies on the info and formatter that init sets. getDefinedFormats builds one entry per format
 * name, each mapping width ranges to a SimpleDateFormat pattern or a resource string, with a
 * locale for month and day names.
 */
package com.ralnoro.text;

import java.math.BigDecimal;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

/**
 *
 * SAS DateTime Format
 */

class DateTimeValue extends SASDateTimeFormat {
    /**
     * Holds the table from the latest getDefinedFormats call.
     */
    private static Object[] dateTimeValueFormats;

    /**
     * Does nothing; the formatter and the settings come from init.
     */
    protected DateTimeValue() {}

    public StringBuffer format(Date value) {
        // value must not be null. getTime gives milliseconds since 1970, which the superclass
        // helper turns into the SAS date-time number.
        return format(SASDateTimeFormat.javaDateToSASDateTime(value.getTime()));
    }

    public StringBuffer format(double date) {
        StringBuffer result = null;
        // Rounds to d decimal places only when the format takes a decimal width; otherwise it
        // rounds to a whole second, so the formatted date and any fraction appended later come
        // from the same rounded value.
        double rdate = round(date, info.isDecimalWidthSupported() ?
                        info.getDValue() : 0);
        // This first text is built before the fraction is known, because its length decides how
        // many fraction digits fit.
        result = formatValue(SASDateTimeFormat.SASDateTimeToJavaDate(rdate), false);
        if (info.isDecimalWidthSupported()) {
            int width = info.getWidth();
            // At or below the default width no fraction is added, even when d is set.
            if ( width > info.getDefaultWidth()) {
                int dvalue = info.getDValue();
                // If the date text, the period and d digits would overflow the width, d shrinks to
                // the room left. For example, width 20 with a 16-character result leaves 20 - 17 =
                // 3 digits. The value is then rounded and formatted again, so the seconds agree
                // with the shortened fraction.
                if (result.length() + dvalue + 1 > width) {
                    dvalue = width - (result.length() + 1);
                    // Rounding to the smaller d can carry into the seconds, e.g. 12.96 at d 1
                    // gives 13.0, which is why the text is rebuilt from the new value.
                    rdate = round(date, dvalue);
                    result = formatValue(SASDateTimeFormat.SASDateTimeToJavaDate(rdate), false);
                }
                // Only adds a fraction when d is positive. A shrunk d of zero or less leaves the
                // plain date text.
                if (dvalue > 0) {
                    // Only the fractional part of the rounded value is kept. It is rounded again
                    // so that floating-point noise from the subtraction does not leak into the
                    // digits.
                    double v2 = Math.floor(rdate);
                    // For example rdate 12.25 with d 2 gives floor 12, leaving 0.25.
                    v2 = round(rdate - v2, dvalue);
                    // BigDecimal.valueOf goes through Double.toString, and toPlainString avoids
                    // exponent form, so 0.0001 prints as "0.0001" rather than "1.0E-4".
                    String decimal = BigDecimal.valueOf(v2).toPlainString();
                    int startAt = decimal.indexOf('.');
                    // The plain text of a finite double always holds a period here. This
                    // check guards against other cases.
                    if (startAt != -1) {
                        // Keeps only the digits after the period, so "0.25" gives "25".
                        decimal = decimal.substring(startAt + 1, decimal.length());
                        // Truncates, not rounds, to d digits. The value has already been rounded
                        // to d places, so any extra digits are only representation noise.
                        if (dvalue < decimal.length()) {
                            decimal = decimal.substring(0, dvalue);
                        }
                        // skip trailing non-digits, may be a time-ampm-zone
                        int insertIndex = result.length() - 1;
                        // Walks back past trailing non-digits such as an AM/PM marker or zone, so
                        // the fraction lands right after the seconds. This assumes the text holds
                        // at least one digit; otherwise the index would run below zero.
                        while(!Character.isDigit(result.charAt(insertIndex))) {
                            insertIndex--; // move before ampm, tz 
                        }
                        // For example a text ending "10:00:12 PM" with fraction "25" becomes
                        // "10:00:12.25 PM".
                        result.insert(insertIndex + 1, "." + decimal);
                        // Pads with zeros up to d digits, because the decimal text drops trailing
                        // zeros. For example, 0.5 with d = 3 prints "5" and is padded to "500".
                        insertTrailingZeros(result, dvalue - decimal.length());
                    }
                } /* end of dvalue > 0 */
            } /* end of width > defwidth */
        } /* end of dwidth supported */
        // Padding is added last, so it sees the final length including any fraction.
        insertLeadingBlanks(result);
        return result;
    }


    /**
     * intializes the object with the format Info.  Some formats are
     * predefined, whereas others are user defined formats.
     */
    protected void init() {
        // store user settings
        info = (SASFormatInfo)formatInfo;
        // Picks the SimpleDateFormat pattern from the format settings. Non-pattern formats fall
        // back to a fixed short pattern in the instance locale.
        if (info.isPattern()) {
            // A wide DATETIME or DFDT format switches to a four-digit year once the width leaves
            // at least 2 spare columns. Those columns are what remain after the 16-character
            // two-digit-year form and the period plus d digits. The d allowance is always counted
            // here, unlike the DATEAMPM branch below.
            if ((info.getBaseFormat().equals("DATETIME") || info.getBaseFormat().endsWith("DFDT") ) &&
                info.getWidth() - 16 - (info.getDValue() + 1) >= 2) {
    		// For example width 20 with d 0 gives 20 - 16 - 1 = 3, so the year gets four digits.
    		// Width 18 gives 1 and keeps the table's pattern.
    		formatter = new SimpleDateFormat("ddMMMyyyy:HH:mm:ss", new DateFormatSymbols(info.getFormatLocale()));  
            }
            else if(info.getBaseFormat().equals("DATEAMPM") &&
                    info.getWidth() - 19 - (info.isDecimalWidthSupported() ?
                     info.getDValue() + 1 : 0 ) >= 2) {
                                formatter = new SimpleDateFormat("ddMMMyyyy:hh:mm:ss a", new DateFormatSymbols(info.getFormatLocale()));
              }
            else if (info.getBaseFormat().startsWith("EUR") && !isEURformatLocale()) {
        					// When isEURformatLocale is false, the entry's pattern is kept but the
        					// names come from US symbols.
        					formatter = new SimpleDateFormat(info.getPattern(), new DateFormatSymbols(Locale.US));
        			}
            else {
                // The usual case: the pattern the entry chose for this width, with names in the
                // format locale.
                formatter = new SimpleDateFormat(info.getPattern(), new DateFormatSymbols(info.getFormatLocale()));
        			}
        }
        else {
		// Without a pattern, names come from the instance locale, not the format locale.
		formatter = new SimpleDateFormat("M/d/yy h:mm a", new DateFormatSymbols(locale));
        }
        // The time zone is applied after the formatter is built, because each branch replaces the
        // formatter.
        setTimeZone(this.timezone);
    }



    /**
     * Builds the table of date-time formats this class serves. Each addPattern call maps an
     * inclusive width range to a pattern, and the entry flagged true is the default. The result is
     * also stored in the static field, so each call overwrites the cached array.
     */
    static Object[] getDefinedFormats() {
	// The default locale is read on each call, so the NL entries follow whatever default is
	// current when the table is built.
	Locale locale = Locale.getDefault();
	// Starts with room for 5 entries and grows by 1. The table holds far more than 5, so the
	// Vector grows as entries are added.
	Vector<SASFormatEntry> temp = new Vector<SASFormatEntry>(5,1);
	String className = DateTimeValue.class.getName();
	SASFormatEntry entry;

	// define an entry for DATETIME
	entry = new SingleEntry("DATETIMEw.d", className);
	// The default covers widths 16 to 40. Widths of 9, 12 and 15 use four-digit years, one column
	// wider than their two-digit neighbours.
	entry.addPattern(16, 40, "ddMMMyy:HH:mm:ss", true);
	// Widths below 7 match no range of this entry. ddMMMyy is seven characters, so width 8 leaves
	// one spare column.
	entry.addPattern(7, 8, "ddMMMyy");
	entry.addPattern(9, 9, "ddMMMyyyy");
	// Widths 10 and 11 add the hour; 13 and 14 also add minutes.
	entry.addPattern(10, 11, "ddMMMyy:HH");
	entry.addPattern(12, 12, "ddMMMyyyy:HH");
	entry.addPattern(13, 14, "ddMMMyy:HH:mm");
	entry.addPattern(15, 15, "ddMMMyyyy:HH:mm");
	// The fixed-pattern formats are pinned to the US locale, so month and day names do not follow
	// the caller's locale.
	entry.setFormatLocale(Locale.US); // use US locale
	// Entries are added in this order, and the returned array keeps that order.
	temp.addElement(entry);

	// define an entry for DATEampm
	entry = new SingleEntry("DATEAMPMw.d", className);
	// The time ranges from 10 to 12 use a 24-hour hour with no AM/PM marker. Only ranges from 13
	// upward add the marker.
	entry.addPattern(19, 40, "ddMMMyy:hh:mm:ss a", true);
	// The date-only ranges are the same as for DATETIME; only the time ranges differ.
	entry.addPattern(7, 8, "ddMMMyy");
	entry.addPattern(9, 9, "ddMMMyyyy");
	entry.addPattern(10, 11, "ddMMMyy:HH");
	entry.addPattern(12, 12, "ddMMMyyyy:HH");
	entry.addPattern(13, 14, "ddMMMyy:hh a");
	entry.addPattern(15, 15, "ddMMMyyyy:hh a");
	entry.addPattern(16, 17, "ddMMMyy:hh:mm a");
	entry.addPattern(18, 18, "ddMMMyyyy:hh:mm a");
	entry.setFormatLocale(Locale.US); // use US locale
	temp.addElement(entry);

	// define an entry for TOD
	entry = new SingleEntry("TODw.d", className);
	// The default is width 8 alone, exactly the length of HH:mm:ss.
	entry.addPattern(8, 8, "HH:mm:ss", true);
	// Widths 2 to 4 show only the hour.
	entry.addPattern(2, 4, "HH");
	entry.addPattern(5, 7, "HH:mm");
	// Widths above 8 use an unpadded hour. This leaves room for a decimal fraction after the
	// seconds.
	entry.addPattern(9, 20, "H:mm:ss");
        entry.setFormatLocale(Locale.US); // use US locale
	temp.addElement(entry);

	// define an entry for DTDATE
	entry = new SingleEntry("DTDATEw", className);
	// The default range 7 to 8 fits the seven characters of ddMMMyy; ddMMM covers 5 and 6.
	entry.addPattern(7, 8, "ddMMMyy", true);
	entry.addPattern(5, 6, "ddMMM");
	entry.addPattern(9, 9, "ddMMMyyyy");
        entry.setFormatLocale(Locale.US); // use US locale
	temp.addElement(entry);

	// define an entry for DTMONYY
	entry = new SingleEntry("DTMONYYw", className);
	// MMMyy takes 5 characters and MMMyyyy takes 7.
	entry.addPattern(5, 6, "MMMyy", true);
	entry.addPattern(7, 7, "MMMyyyy");
        entry.setFormatLocale(Locale.US); // use US locale
	temp.addElement(entry);

	// define an entry for DTWKDATX
	entry = new SingleEntry("DTWKDATXw", className);
	// Day and month names are spelled out in full from width 29. Narrower ranges abbreviate or
	// drop parts, down to the day name alone at widths 3 to 14.
	entry.addPattern(29, 37, "EEEE, d MMMM yyyy", true);
	// EE gives the abbreviated day name; EEEE at 9 to 14 gives the full one.
	entry.addPattern(3, 8, "EE");
	entry.addPattern(9, 14, "EEEE");
	entry.addPattern(15, 16, "EE, d MMM yy");
	entry.addPattern(17, 22, "EE, d MMM yyyy");
	entry.addPattern(23, 28, "EEEE, d MMM yyyy");
        entry.setFormatLocale(Locale.US); // use US locale
	temp.addElement(entry);

	// define an entry for DTYEAR
	entry = new SingleEntry("DTYEARw", className);
	// Width 4 shows the four-digit year; widths 2 and 3 show the two-digit year.
	entry.addPattern(4, 4, "yyyy", true);
	entry.addPattern(2, 3, "yy");
        entry.setFormatLocale(Locale.US); // use US locale
	temp.addElement(entry);

	// define an entry for NLDATM
	entry = new SingleEntry("NLDATMw.d", className);
        // The NL formats take the caller's locale, and their text comes from resource strings
        // rather than patterns. The width ranges touch at their ends, for example 30 in both
        // ranges of NLDATM.
        entry.setFormatLocale(locale);
	// Resource key d_t is the default for widths 30 to 200; 10 to 30 is the narrow range.
	entry.addResourceString(30, 200, "d_t", true);
	entry.addResourceString(10, 30, "d_t");
	temp.addElement(entry);

	// define an entry for NLDATMAP
	entry = new SingleEntry("NLDATMAPw.d", className);
        entry.setFormatLocale(locale);
	// Same two-range layout as NLDATM with key d_t_ap, but the ranges split at 32 and the narrow
	// one starts at 16.
	entry.addResourceString(32, 200, "d_t_ap", true);
	entry.addResourceString(16, 32, "d_t_ap");
	temp.addElement(entry);

	// define an entry for NLDATMW
	entry = new SingleEntry("NLDATMWw.d", className);
        entry.setFormatLocale(locale);
	// Splits at 30 like NLDATM, but the narrow range starts at 16.
	entry.addResourceString(30, 200, "d_t_wk", true);
	entry.addResourceString(16, 30, "d_t_wk");
	temp.addElement(entry);

	// define an entry for NLDATMTM
	entry = new SingleEntry("NLDATMTMw.d", className);
        entry.setFormatLocale(locale);
	// Only one range, 16 to 200, for the time-only resource t.
	entry.addResourceString(16, 200, "t", true);
	temp.addElement(entry);

	// define an entry for NLDATMYM
	entry = new SingleEntry("NLDATMYMw.d", className);
        entry.setFormatLocale(locale);
	entry.addResourceString(16, 200, "d_ym", true);
	// These overloads key the ranges by named resource widths rather than literal numbers. Their
	// meaning depends on SingleEntry, which is not visible in this file.
	entry.addResourceString("d_ym.w", 16, "d_ym");
	entry.addResourceString("d_ym_s.w", "d_ym.w", "d_ym_s");
	temp.addElement(entry);

	// define an entry for NLDATMMD
	entry = new SingleEntry("NLDATMMDw.d", className);
        entry.setFormatLocale(locale);
	// Follows the same three-call layout as NLDATMYM, with the d_md keys.
	entry.addResourceString(16, 200, "d_md", true);
	entry.addResourceString("d_md.w", 16, "d_md");
	entry.addResourceString("d_md_s.w", "d_md.w", "d_md_s");
	temp.addElement(entry);

	// define an entry for AFRDFDTw
	entry = new SingleEntry("AFRDFDTw.d", className);
	// The DFDT entries from here on repeat the DATETIME width table and differ only in format
	// locale. Their base names end in DFDT, so init also gives them the four-digit year at wide
	// widths.
	entry.addPattern(16, 40, "ddMMMyy:HH:mm:ss", true);
	entry.addPattern(7, 8, "ddMMMyy");
	entry.addPattern(9, 9, "ddMMMyyyy");
	entry.addPattern(10, 11, "ddMMMyy:HH");
	entry.addPattern(12, 12, "ddMMMyyyy:HH");
	entry.addPattern(13, 14, "ddMMMyy:HH:mm");
	entry.addPattern(15, 15, "ddMMMyyyy:HH:mm");
        entry.setFormatLocale(AFRIKAANS);
	temp.addElement(entry);

	// define an entry for CATDFDTw
	entry = new SingleEntry("CATDFDTw.d", className);
	entry.addPattern(16, 40, "ddMMMyy:HH:mm:ss", true);
	entry.addPattern(7, 8, "ddMMMyy");
	entry.addPattern(9, 9, "ddMMMyyyy");
	entry.addPattern(10, 11, "ddMMMyy:HH");
	entry.addPattern(12, 12, "ddMMMyyyy:HH");
	entry.addPattern(13, 14, "ddMMMyy:HH:mm");
	entry.addPattern(15, 15, "ddMMMyyyy:HH:mm");
        entry.setFormatLocale(CATALAN);
	temp.addElement(entry);

	// define an entry for CRODFDTw
	entry = new SingleEntry("CRODFDTw.d", className);
	entry.addPattern(16, 40, "ddMMMyy:HH:mm:ss", true);
	entry.addPattern(7, 8, "ddMMMyy");
	entry.addPattern(9, 9, "ddMMMyyyy");
	entry.addPattern(10, 11, "ddMMMyy:HH");
	entry.addPattern(12, 12, "ddMMMyyyy:HH");
	entry.addPattern(13, 14, "ddMMMyy:HH:mm");
	entry.addPattern(15, 15, "ddMMMyyyy:HH:mm");
        entry.setFormatLocale(CROATIAN);
	temp.addElement(entry);
	
	// define an entry for CSYDFDTw
	entry = new SingleEntry("CSYDFDTw.d", className);
	entry.addPattern(16, 40, "ddMMMyy:HH:mm:ss", true);
	entry.addPattern(7, 8, "ddMMMyy");
	entry.addPattern(9, 9, "ddMMMyyyy");
	entry.addPattern(10, 11, "ddMMMyy:HH");
	entry.addPattern(12, 12, "ddMMMyyyy:HH");
	entry.addPattern(13, 14, "ddMMMyy:HH:mm");
	entry.addPattern(15, 15, "ddMMMyyyy:HH:mm");
        entry.setFormatLocale(CZECH);
	temp.addElement(entry);

	// define an entry for DANDFDTw
	entry = new SingleEntry("DANDFDTw.d", className);
	entry.addPattern(16, 40, "ddMMMyy:HH:mm:ss", true);
	entry.addPattern(7, 8, "ddMMMyy");
	entry.addPattern(9, 9, "ddMMMyyyy");
	entry.addPattern(10, 11, "ddMMMyy:HH");
	entry.addPattern(12, 12, "ddMMMyyyy:HH");
	entry.addPattern(13, 14, "ddMMMyy:HH:mm");
	entry.addPattern(15, 15, "ddMMMyyyy:HH:mm");
        entry.setFormatLocale(DANISH);
	temp.addElement(entry);
	        
	// define an entry for DESDFDTw
	entry = new SingleEntry("DESDFDTw.d", className);
	entry.addPattern(16, 40, "ddMMMyy:HH:mm:ss", true);
	entry.addPattern(7, 8, "ddMMMyy");
	entry.addPattern(9, 9, "ddMMMyyyy");
	entry.addPattern(10, 11, "ddMMMyy:HH");
	entry.addPattern(12, 12, "ddMMMyyyy:HH");
	entry.addPattern(13, 14, "ddMMMyy:HH:mm");
	entry.addPattern(15, 15, "ddMMMyyyy:HH:mm");
        // DESDFDT takes the German Switzerland locale, while DEUDFDT below takes plain German.
        entry.setFormatLocale(GERMAN_SWITZERLAND);
	temp.addElement(entry);
	
	// define an entry for DEUDFDTw
	entry = new SingleEntry("DEUDFDTw.d", className);
	entry.addPattern(16, 40, "ddMMMyy:HH:mm:ss", true);
	entry.addPattern(7, 8, "ddMMMyy");
	entry.addPattern(9, 9, "ddMMMyyyy");
	entry.addPattern(10, 11, "ddMMMyy:HH");
	entry.addPattern(12, 12, "ddMMMyyyy:HH");
	entry.addPattern(13, 14, "ddMMMyy:HH:mm");
	entry.addPattern(15, 15, "ddMMMyyyy:HH:mm");
        entry.setFormatLocale(Locale.GERMAN);
	temp.addElement(entry);
	
	// define an entry for ENGDFDTw
	entry = new SingleEntry("ENGDFDTw.d", className);
	entry.addPattern(16, 40, "ddMMMyy:HH:mm:ss", true);
	entry.addPattern(7, 8, "ddMMMyy");
	entry.addPattern(9, 9, "ddMMMyyyy");
	entry.addPattern(10, 11, "ddMMMyy:HH");
	entry.addPattern(12, 12, "ddMMMyyyy:HH");
	entry.addPattern(13, 14, "ddMMMyy:HH:mm");
	entry.addPattern(15, 15, "ddMMMyyyy:HH:mm");
        entry.setFormatLocale(Locale.ENGLISH);
	temp.addElement(entry);
	
	// define an entry for ESPDFDTw
	entry = new SingleEntry("ESPDFDTw.d", className);
	entry.addPattern(16, 40, "ddMMMyy:HH:mm:ss", true);
	entry.addPattern(7, 8, "ddMMMyy");
	entry.addPattern(9, 9, "ddMMMyyyy");
	entry.addPattern(10, 11, "ddMMMyy:HH");
	entry.addPattern(12, 12, "ddMMMyyyy:HH");
	entry.addPattern(13, 14, "ddMMMyy:HH:mm");
	entry.addPattern(15, 15, "ddMMMyyyy:HH:mm");
        entry.setFormatLocale(SPANISH);
	temp.addElement(entry);

	// define an entry for EURDFDTw
	entry = new SingleEntry("EURDFDTw.d", className);
	// EURDFDT keeps the same DATETIME widths as its neighbours.
	entry.addPattern(16, 40, "ddMMMyy:HH:mm:ss", true);
	entry.addPattern(7, 8, "ddMMMyy");
	entry.addPattern(9, 9, "ddMMMyyyy");
	entry.addPattern(10, 11, "ddMMMyy:HH");
	entry.addPattern(12, 12, "ddMMMyyyy:HH");
	entry.addPattern(13, 14, "ddMMMyy:HH:mm");
	entry.addPattern(15, 15, "ddMMMyyyy:HH:mm");
	// EURDFDT sets no format locale. Its names are resolved through the EUR branch in init.
	temp.addElement(entry);

        // international date/time formats
	// define an entry for FINDFDTw
	entry = new SingleEntry("FINDFDTw.d", className);
	entry.addPattern(16, 40, "ddMMMyy:HH:mm:ss", true);
	entry.addPattern(7, 8, "ddMMMyy");                         
	entry.addPattern(9, 9, "ddMMMyyyy");                        
	entry.addPattern(10, 11, "ddMMMyy:HH");                      
	entry.addPattern(12, 12, "ddMMMyyyy:HH");                     
	entry.addPattern(13, 14, "ddMMMyy:HH:mm");                    
	entry.addPattern(15, 15, "ddMMMyyyy:HH:mm");                   
        entry.setFormatLocale(FINNISH);
	temp.addElement(entry);
	
	// define an entry for FRADFDTw
	entry = new SingleEntry("FRADFDTw.d", className);
	entry.addPattern(16, 40, "ddMMMyy:HH:mm:ss", true);
	entry.addPattern(7, 8, "ddMMMyy");
	entry.addPattern(9, 9, "ddMMMyyyy");
	entry.addPattern(10, 11, "ddMMMyy:HH");
	entry.addPattern(12, 12, "ddMMMyyyy:HH");
	entry.addPattern(13, 14, "ddMMMyy:HH:mm");
	entry.addPattern(15, 15, "ddMMMyyyy:HH:mm");
	// FRADFDT uses plain French, while FRSDFDT below uses the Swiss French locale.
	entry.setFormatLocale(Locale.FRENCH);
	temp.addElement(entry);
	
	// define an entry for FRSDFDTw
	entry = new SingleEntry("FRSDFDTw.d", className);
	entry.addPattern(16, 40, "ddMMMyy:HH:mm:ss", true);
	entry.addPattern(7, 8, "ddMMMyy");
	entry.addPattern(9, 9, "ddMMMyyyy");
	entry.addPattern(10, 11, "ddMMMyy:HH");
	entry.addPattern(12, 12, "ddMMMyyyy:HH");
	entry.addPattern(13, 14, "ddMMMyy:HH:mm");
	entry.addPattern(15, 15, "ddMMMyyyy:HH:mm");
	entry.setFormatLocale(FRENCH_SWITZERLAND);
	temp.addElement(entry);
	
	// define an entry for HUNDFDTw
	entry = new SingleEntry("HUNDFDTw.d", className);
	entry.addPattern(16, 40, "ddMMMyy:HH:mm:ss", true);
	entry.addPattern(7, 8, "ddMMMyy");
	entry.addPattern(9, 9, "ddMMMyyyy");
	entry.addPattern(10, 11, "ddMMMyy:HH");
	entry.addPattern(12, 12, "ddMMMyyyy:HH");
	entry.addPattern(13, 14, "ddMMMyy:HH:mm");
	entry.addPattern(15, 15, "ddMMMyyyy:HH:mm");
        entry.setFormatLocale(HUNGARIAN);
	temp.addElement(entry);
	
	// define an entry for ITADFDTw
	entry = new SingleEntry("ITADFDTw.d", className);
	entry.addPattern(16, 40, "ddMMMyy:HH:mm:ss", true);
	entry.addPattern(7, 8, "ddMMMyy");
	entry.addPattern(9, 9, "ddMMMyyyy");
	entry.addPattern(10, 11, "ddMMMyy:HH");
	entry.addPattern(12, 12, "ddMMMyyyy:HH");
	entry.addPattern(13, 14, "ddMMMyy:HH:mm");
	entry.addPattern(15, 15, "ddMMMyyyy:HH:mm");
	entry.setFormatLocale(Locale.ITALIAN);
	temp.addElement(entry);
	
	// define an entry for MACDFDTw
	entry = new SingleEntry("MACDFDTw.d", className);
	entry.addPattern(16, 40, "ddMMMyy:HH:mm:ss", true);
	entry.addPattern(7, 8, "ddMMMyy");
	entry.addPattern(9, 9, "ddMMMyyyy");
	entry.addPattern(10, 11, "ddMMMyy:HH");
	entry.addPattern(12, 12, "ddMMMyyyy:HH");
	entry.addPattern(13, 14, "ddMMMyy:HH:mm");
	entry.addPattern(15, 15, "ddMMMyyyy:HH:mm");
        entry.setFormatLocale(MACEDONIAN);
	temp.addElement(entry);
	
	// define an entry for NLDDFDTw
	entry = new SingleEntry("NLDDFDTw.d", className);
	entry.addPattern(16, 40, "ddMMMyy:HH:mm:ss", true);
	entry.addPattern(7, 8, "ddMMMyy");
	entry.addPattern(9, 9, "ddMMMyyyy");
	entry.addPattern(10, 11, "ddMMMyy:HH");
	entry.addPattern(12, 12, "ddMMMyyyy:HH");
	entry.addPattern(13, 14, "ddMMMyy:HH:mm");
	entry.addPattern(15, 15, "ddMMMyyyy:HH:mm");
        entry.setFormatLocale(DUTCH);
	temp.addElement(entry);
	
	// define an entry for NORDFDTw
	entry = new SingleEntry("NORDFDTw.d", className);
	entry.addPattern(16, 40, "ddMMMyy:HH:mm:ss", true);
	entry.addPattern(7, 8, "ddMMMyy");
	entry.addPattern(9, 9, "ddMMMyyyy");
	entry.addPattern(10, 11, "ddMMMyy:HH");
	entry.addPattern(12, 12, "ddMMMyyyy:HH");
	entry.addPattern(13, 14, "ddMMMyy:HH:mm");
	entry.addPattern(15, 15, "ddMMMyyyy:HH:mm");
	entry.setFormatLocale(NORWEGIAN);
	temp.addElement(entry);
	
	// define an entry for POLDFDT
	entry = new SingleEntry("POLDFDTw.d", className);
	entry.addPattern(16, 40, "ddMMMyy:HH:mm:ss", true);
	entry.addPattern(7, 8, "ddMMMyy");
	entry.addPattern(9, 9, "ddMMMyyyy");
	entry.addPattern(10, 11, "ddMMMyy:HH");
	entry.addPattern(12, 12, "ddMMMyyyy:HH");
	entry.addPattern(13, 14, "ddMMMyy:HH:mm");
	entry.addPattern(15, 15, "ddMMMyyyy:HH:mm");
        entry.setFormatLocale(POLISH);
	temp.addElement(entry);
	
	// define an entry for PTGDFDTw
	entry = new SingleEntry("PTGDFDTw.d", className);
	entry.addPattern(16, 40, "ddMMMyy:HH:mm:ss", true);
	entry.addPattern(7, 8, "ddMMMyy");
	entry.addPattern(9, 9, "ddMMMyyyy");
	entry.addPattern(10, 11, "ddMMMyy:HH");
	entry.addPattern(12, 12, "ddMMMyyyy:HH");
	entry.addPattern(13, 14, "ddMMMyy:HH:mm");
	entry.addPattern(15, 15, "ddMMMyyyy:HH:mm");
        entry.setFormatLocale(PORTUGUESE);
	temp.addElement(entry);
	
	// define an entry for RUSDFDTw
	entry = new SingleEntry("RUSDFDTw.d", className);
	entry.addPattern(16, 40, "ddMMMyy:HH:mm:ss", true);
	entry.addPattern(7, 8, "ddMMMyy");
	entry.addPattern(9, 9, "ddMMMyyyy");
	entry.addPattern(10, 11, "ddMMMyy:HH");
	entry.addPattern(12, 12, "ddMMMyyyy:HH");
	entry.addPattern(13, 14, "ddMMMyy:HH:mm");
	entry.addPattern(15, 15, "ddMMMyyyy:HH:mm");
	entry.setFormatLocale(RUSSIAN);
	temp.addElement(entry);
	
	// define an entry for SLODFDTw
	entry = new SingleEntry("SLODFDTw.d", className);
	entry.addPattern(16, 40, "ddMMMyy:HH:mm:ss", true);
	entry.addPattern(7, 8, "ddMMMyy");
	entry.addPattern(9, 9, "ddMMMyyyy");
	entry.addPattern(10, 11, "ddMMMyy:HH");
	entry.addPattern(12, 12, "ddMMMyyyy:HH");
	entry.addPattern(13, 14, "ddMMMyy:HH:mm");
	entry.addPattern(15, 15, "ddMMMyyyy:HH:mm");
        entry.setFormatLocale(SLOVENIAN);
	temp.addElement(entry);
	
	// define an entry for SVEDFDTw
	entry = new SingleEntry("SVEDFDTw.d", className);
        entry.addPattern(16, 40, "ddMMMyy:HH:mm:ss", true);
	entry.addPattern(7, 8, "ddMMMyy");
	entry.addPattern(9, 9, "ddMMMyyyy");
	entry.addPattern(10, 11, "ddMMMyy:HH");
	entry.addPattern(12, 12, "ddMMMyyyy:HH");
	entry.addPattern(13, 14, "ddMMMyy:HH:mm");
	entry.addPattern(15, 15, "ddMMMyyyy:HH:mm");
	entry.setFormatLocale(SWEDISH);
	temp.addElement(entry);
	
	// Copies the Vector into a new array on each call, replacing the cached one, so an array
	// returned earlier stays as it was.
	dateTimeValueFormats = new Object[temp.size()];
	temp.copyInto(dateTimeValueFormats);

	return dateTimeValueFormats;
    }
}
