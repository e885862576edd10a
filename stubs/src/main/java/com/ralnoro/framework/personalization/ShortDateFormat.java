// Stand-in for the platform's preference: the short date format.
package com.ralnoro.framework.personalization;

import com.ralnoro.framework.commons.AbstractEnum;

public final class ShortDateFormat extends AbstractEnum {

	private static final long serialVersionUID = 1L;

	public static final ShortDateFormat SHORT = new ShortDateFormat("Short");

	public static final ShortDateFormat MEDIUM = new ShortDateFormat("Medium");

	public static final ShortDateFormat[] OPTIONS = { SHORT, MEDIUM };

	private ShortDateFormat(String name) {
		super(name);
	}

	/** The date pattern of this format in the locale. */
	public String getPattern(java.util.Locale locale) {
		int style = this == SHORT ? java.text.DateFormat.SHORT : java.text.DateFormat.MEDIUM;
		return ((java.text.SimpleDateFormat) java.text.DateFormat.getDateInstance(style, locale)).toPattern();
	}
}
