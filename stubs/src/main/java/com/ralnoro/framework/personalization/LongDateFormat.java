// Stand-in for the platform's preference: the long date format.
package com.ralnoro.framework.personalization;

import com.ralnoro.framework.commons.AbstractEnum;

public final class LongDateFormat extends AbstractEnum {

	private static final long serialVersionUID = 1L;

	public static final LongDateFormat LONG = new LongDateFormat("Long");

	public static final LongDateFormat FULL = new LongDateFormat("Full");

	public static final LongDateFormat[] OPTIONS = { LONG, FULL };

	private LongDateFormat(String name) {
		super(name);
	}
}
