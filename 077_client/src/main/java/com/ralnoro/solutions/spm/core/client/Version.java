package com.ralnoro.solutions.spm.core.client;

/**
 * Java Bean with the <code>getVersion()</code> method for retrieving the Core
 * Client software current version.
 */
public class Version {

	/**
	 * SAS Performance Management Core Client version.
	 */
	static String version = "5.2.0.0";

	/**
	 * SAS Performance Management Core Client build date.
	 */
	static String buildDate = "20150316.1355";

	/**
	 * Prints out the full version info.
	 * 
	 * @param args
	 *            command line arguments.
	 */
	public static void main(final String[] args) {
		// The NON-NLS markers keep these literals out of string externalization, so the banner is
		// never translated.
		System.out.println("Copyright (c) 2015, Example Vendor Ltd., Springfield, 00000 USA.  All Rights Reserved."); //$NON-NLS-1$
		System.out.println("SAS Performance Management Core Client Jar"); //$NON-NLS-1$
		// The fields are package-private and not final, so this prints whatever value they hold at
		// run time, not necessarily the initial one.
		System.out.println("   Version:    " + version); //$NON-NLS-1$
		System.out.println("   Build Date: " + buildDate); //$NON-NLS-1$
	}

	/**
	 * Returns the current version of SAS Performance Management Core Client.
	 * 
	 * @return the version of this client software.
	 */
	public static String getVersion() {
		return version;
	}

	/**
	 * Returns the build date for SAS Performance Management Core Client
	 * software.
	 * 
	 * @return the build date for this client software.
	 */
	public static String getBuildDate() {
		// Returned as stored text; nothing here parses or validates it as a date.
		return buildDate;
	}
}
