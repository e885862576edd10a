// Stand-in for the platform's formatting of dates and times in the user's preferred format.
package com.ralnoro.framework.personalization;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Currency;

public class PreferredFormat {

	public static String getShortDate(ShortDateFormat format, Date date, Locale locale) {
		return date == null ? "" : new java.text.SimpleDateFormat(format.getPattern(locale), locale).format(date);
	}

	public static String getLongDate(LongDateFormat format, Date date, Locale locale) {
		return date == null ? "" : DateFormat.getDateInstance(format == LongDateFormat.FULL ? DateFormat.FULL : DateFormat.LONG, locale).format(date);
	}

	public static String getTime(TimeFormat format, Date date, Locale locale) {
		return date == null ? "" : DateFormat.getTimeInstance(format == TimeFormat.SHORT ? DateFormat.SHORT : DateFormat.MEDIUM, locale).format(date);
	}

	public static String getTimeDate(TimeDateFormat format, Date date, Locale locale) {
		if (date == null) {
			return "";
		}
		int style = format == TimeDateFormat.SHORT ? DateFormat.SHORT : format == TimeDateFormat.LONG ? DateFormat.LONG : DateFormat.MEDIUM;
		return DateFormat.getDateTimeInstance(style, style, locale).format(date);
	}

	/**
	 * The value as an amount of the currency (ISO code) in the locale, with the given number of
	 * decimals: with the currency symbol or its code, negative amounts in parentheses for the
	 * accounting format.
	 */
	public static String getCurrencyValue(CurrencyNumberFormat format, CurrencyDisplay display, double value,
			String isoCurrency, Locale locale, int precision) {
		NumberFormat nf = NumberFormat.getCurrencyInstance(locale);
		Currency currency = Currency.getInstance(isoCurrency);
		nf.setCurrency(currency);
		nf.setMinimumFractionDigits(precision);
		nf.setMaximumFractionDigits(precision);
		if (nf instanceof DecimalFormat) {
			DecimalFormat df = (DecimalFormat) nf;
			if (display == CurrencyDisplay.CODE) {
				java.text.DecimalFormatSymbols symbols = df.getDecimalFormatSymbols();
				symbols.setCurrencySymbol(currency.getCurrencyCode() + " ");
				df.setDecimalFormatSymbols(symbols);
			}
			if (format == CurrencyNumberFormat.ACCOUNTING) {
				df.setNegativePrefix("(" + df.getPositivePrefix());
				df.setNegativeSuffix(df.getPositiveSuffix() + ")");
			}
		}
		return nf.format(value);
	}
}
