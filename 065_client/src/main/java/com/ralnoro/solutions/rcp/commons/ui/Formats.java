/*
 * Holds two shared date formats, built once from the default locale when the class loads.
 */
package com.ralnoro.solutions.rcp.commons.ui;

import java.text.DateFormat;

/**
 * The date formats of the user interface, in the default locale.
 */
public final class Formats {

	public static final DateFormat DATE = DateFormat.getDateInstance(DateFormat.MEDIUM);

	public static final DateFormat DATE_TIME = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM);

	private Formats() {
	}
}
