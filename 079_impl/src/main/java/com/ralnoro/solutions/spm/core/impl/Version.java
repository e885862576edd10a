package com.ralnoro.solutions.spm.core.impl;

/**
 * Version defines the version of the SAS Performance Management Core System
 * Implementation code.
 */
public class Version {

	/**
	 * Defines the version of the system implementation code as four numeric
	 * components separated by periods.
	 */
	static String version = "5.1.0.0";
	/**
	 * Contains a string representing the build date in this form:
	 * YYYYMMDD.&lt;Build Number&gt;
	 */
	static String buildDate = "20140317.1359";

	/**
	 * This prints out the current build information for the implementation
	 * jar.
	 * 
	 * @param args
	 *            unused
	 */
	public static void main(final String[] args) {
		System.out
				.println("Copyright (c) 2014, Example Corp., Springfield, 00000-0000 Country.  All Rights Reserved.");
		System.out.println("SAS Performance Management Core Implementation Jar");
		System.out.println("   Version:    " + version);
		System.out.println("   Build Date: " + buildDate);
	}

	/**
	 * Returns the version of SAS Performance Management Core System
	 * Implementation Jar
	 * 
	 * @return the version
	 */
	public static String getVersion() {
		// Returns the package-private static field, so a class in this package that reassigns it
		// changes what callers see.
		return version;
	}

	/**
	 * Returns the build date of SAS Performance Management Core System
	 * Implementation Jar
	 * 
	 * @return the buildDate
	 */
	public static String getBuildDate() {
		// Returns buildDate unparsed, as the date and build number joined by a period.
		return buildDate;
	}
}
