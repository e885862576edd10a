// Stand-in for the platform's preference: the date-and-time format.
package com.ralnoro.framework.personalization;

import com.ralnoro.framework.commons.AbstractEnum;

public final class TimeDateFormat extends AbstractEnum {

	private static final long serialVersionUID = 1L;

	public static final TimeDateFormat SHORT = new TimeDateFormat("Short");

	public static final TimeDateFormat MEDIUM = new TimeDateFormat("Medium");

	public static final TimeDateFormat LONG = new TimeDateFormat("Long");

	public static final TimeDateFormat[] OPTIONS = { SHORT, MEDIUM, LONG };

	private TimeDateFormat(String name) {
		super(name);
	}

	/** The date and time pattern of this format in the locale. */
	public String getPattern(java.util.Locale locale) {
		int style = this == SHORT ? java.text.DateFormat.SHORT : this == MEDIUM ? java.text.DateFormat.MEDIUM : java.text.DateFormat.LONG;
		return ((java.text.SimpleDateFormat) java.text.DateFormat.getDateTimeInstance(style, style, locale)).toPattern();
	}
}
