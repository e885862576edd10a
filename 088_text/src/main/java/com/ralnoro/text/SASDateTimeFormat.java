package com.ralnoro.text;

import java.text.DateFormatSymbols;
import java.text.FieldPosition;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Vector;

// Implements all date/time formats for the interface
// Able to access values from the format collection to get all info about the
// format and write output based on it

public abstract class SASDateTimeFormat extends SASFormat {
	/**
	 * Same object as formatInfo, cast once in init so the date code can use its pattern accessors.
	 */
	protected SASFormatInfo info;
	SimpleDateFormat formatter;
	protected Date date = new Date();
	private StringBuffer valueBuffer = new StringBuffer(32);
	protected FieldPosition position = new FieldPosition(0);

	private static Object[] dateTimeFormat;
	private static FormatDescription[] descriptions;

	// this is the difference between Unix epoch start (1970) and SAS epoch
	// start (1960)
	public static final long SAS_EPOCH = SASDateToJavaDate(0);

	protected SASDateTimeFormat() {
	}

	protected void init() {
		info = (SASFormatInfo) formatInfo;

		// Create a SimpleDateFormat obj. after parsing actual SAS format
		if (info.isPattern()) {
			if (info.getBaseFormat().startsWith("EUR") && !isEURformatLocale()) { // EUR formats outside a supported language fall back to US symbols
				formatter = new SimpleDateFormat(info.getPattern(),
						new DateFormatSymbols(Locale.US));
			} else {
				formatter = new SimpleDateFormat(info.getPattern(),
						new DateFormatSymbols(info.getFormatLocale()));
			}
		} else {
			// default mm/dd/yy h:mm a
			formatter = new SimpleDateFormat("M/d/yy h:mm a",
					new DateFormatSymbols(Locale.US));
		}
		// Also overwrites the static zone shared by every format and by the conversion helpers
		// below, so creating any date format resets the zone for all of them.
		setTimeZone(SASFormat.timezone);
	}

	public StringBuffer format(Object o, StringBuffer s, FieldPosition f) {
		// The superclass appends missing values itself and returns null only for ordinary values,
		// so only those are formatted here.
		if (super.format(o, s, f) == null) { // not a missing value
			if (o instanceof Number) {
				s.append(format(((Number) o).doubleValue()));
			} else if (o instanceof java.util.Date) {
				s.append(format(((Date) o)));
			} else {
				throw new IllegalArgumentException(
						"Cannot format given Object as a Date");
			}
		}
		return s;
	}

	public Object parseObject(String text, ParsePosition status) {
		Object parsedObject = null;

		if (info.isPattern()) {
			// The pattern is applied again before parsing, so the parse always uses the format's
			// own pattern. Non-pattern formats always return null.
			formatter.applyPattern(info.getPattern());
			parsedObject = formatter.parseObject(text, status);
		}
		return parsedObject;
	}

	/**
	 * The returned buffer is reused by the next call on this instance, so callers must copy it
	 * before formatting again. It is empty when the format has no pattern.
	 */
	protected StringBuffer formatValue(long date, boolean padToWidth) {
		this.date.setTime(date);
		valueBuffer.setLength(0);
		if (info.isPattern()) {
			formatter.format(this.date, valueBuffer, position);
			if (padToWidth) {
				insertLeadingBlanks(valueBuffer);
			}
		}
		return valueBuffer;
	}

	protected StringBuffer formatValue(long date) {
		return formatValue(date, true);
	}

	public TimeZone getTimeZone() {
		return formatter.getTimeZone();
	}

	public void setTimeZone(TimeZone zone) {
		formatter.setTimeZone(zone);
		SASFormat.timezone = zone;
	}

	protected StringBuffer insertTrailingZeros(StringBuffer out, int number) {
		int offset = 0;
		int i;
		// Scans back to the last digit, so the buffer must hold at least one digit. For example
		// "12:30 PM" with number 2 becomes "12:3000 PM".
		for (i = out.length() - 1; (Character.isDigit(out.charAt(i)) == false); i--) {
		}
		offset = i + 1;
		for (i = 0; i < number; i++) {
			out.insert(offset + i, '0');
		}
		return out;
	}

	public abstract StringBuffer format(double v);

	public abstract StringBuffer format(Date date);

	/**
	 * Built lazily on first call. The descriptions array is filled as a side effect, so
	 * getDescriptions returns null until this has run.
	 */
	static Object[] getSupportedFormats() {
		if (dateTimeFormat == null) {
			Object[] dateFormat = DateValue.getDefinedFormats();
			Object[] datetimeFormat = DateTimeValue.getDefinedFormats();
			Object[] timeFormat = TimeValue.getDefinedFormats();

			dateTimeFormat = new Object[dateFormat.length
					+ datetimeFormat.length + timeFormat.length];
			int index = 0;
			int subIndex = 0;
			for (subIndex = 0; subIndex < dateFormat.length; subIndex++) {
				dateTimeFormat[index++] = dateFormat[subIndex];
			}
			for (subIndex = 0; subIndex < datetimeFormat.length; subIndex++) {
				dateTimeFormat[index++] = datetimeFormat[subIndex];
			}
			for (subIndex = 0; subIndex < timeFormat.length; subIndex++) {
				dateTimeFormat[index++] = timeFormat[subIndex];
			}

			Vector temp = new Vector(dateTimeFormat.length, 20);
			for (int i = 0; i < dateTimeFormat.length; i++) {
				FormatDescription[] d = ((SASFormatEntry) dateTimeFormat[i])
						.getFormatDescription();
				for (int j = 0; j < d.length; j++) {
					temp.addElement(d[j]);
				}
			}
			temp.trimToSize();
			descriptions = new FormatDescription[temp.size()];
			temp.copyInto(descriptions);
			temp.removeAllElements();
		}
		return dateTimeFormat;
	}

	public static FormatDescription[] getDescriptions() {
		return descriptions;
	}

	public static long SASDateToJavaDate(double SASdate) {
		// 3653 = (days between Jan1,1960 and Jan 1 1970)
		long date = (((long) Math.floor(SASdate)) - 3653L) * 86400 * 1000L;
		// Example: SAS date 3653 gives 0 ms before the zone shift, which makes the instant local
		// midnight. Any fractional day is dropped by the floor.
		date -= SASFormat.timezone.getRawOffset(); // account for time zone
		// check SASFormat.timezone for day light savings -- if in effect, adjust!
		Calendar c = Calendar.getInstance(SASFormat.timezone);
		c.setTimeInMillis(date);
		// The DST offset is read at the instant that has already been shifted by the raw offset.
		date -= c.get(Calendar.DST_OFFSET);
		return date;
	}

	public static long SASDateTimeToJavaDate(double SASdatetime) {
		// 315619200 = seconds between Jan1,1960 - Jan 1,1970 GMT;
		// the time zone offset is subtracted before truncation
		long date = (long) (((SASdatetime - (double) 315619200)) * (1000.0)
				- SASFormat.timezone.getRawOffset());
		// check SASFormat.timezone for day light savings -- if in effect, adjust!
		Calendar c = Calendar.getInstance(SASFormat.timezone);
		c.setTimeInMillis(date);
		date -= c.get(Calendar.DST_OFFSET);
		return date;
	}

	public static long SASTimeToJavaDate(double SAStime) {
		// date should be adjusted for the time zone
		return (long) ((SAStime * (1000.0)) - (double) SASFormat.timezone
				.getRawOffset());
	}

	public static double javaDateToSASDate(long JAVAdate) {
		// Missing values not handled
		Calendar c = Calendar.getInstance(SASFormat.timezone);
		c.setTimeInMillis(JAVAdate);

		// This inverts SASDateToJavaDate. 864e5 is the number of milliseconds in a day, and the
		// floor keeps only whole days.
		return Math.floor((JAVAdate + (long) SASFormat.timezone.getRawOffset()
				+ (long) c.get(Calendar.DST_OFFSET)) / 864e5 + 3653.0);
	}

	public static double javaDateToSASDateTime(long JAVAdatetime) {
		// Missing values not handled
		Calendar c = Calendar.getInstance(SASFormat.timezone);
		c.setTimeInMillis(JAVAdatetime);
		return ((JAVAdatetime + (long) SASFormat.timezone
				.getRawOffset() + (long) c.get(Calendar.DST_OFFSET)) / (1000.0))
				+ 315619200.0;
	}

	public static double javaDateToSASTime(long JAVAtime) {

		// Only the raw offset is applied here, with no DST adjustment, which matches
		// SASTimeToJavaDate.
		return (JAVAtime + (double) SASFormat.timezone.getRawOffset()) / (1000.0);

	}
}
