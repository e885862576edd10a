// Stand-in for the platform's preference: the time format.
package com.ralnoro.framework.personalization;

import com.ralnoro.framework.commons.AbstractEnum;

public final class TimeFormat extends AbstractEnum {

	private static final long serialVersionUID = 1L;

	public static final TimeFormat SHORT = new TimeFormat("Short");

	public static final TimeFormat MEDIUM = new TimeFormat("Medium");

	public static final TimeFormat[] OPTIONS = { SHORT, MEDIUM };

	private TimeFormat(String name) {
		super(name);
	}
}
