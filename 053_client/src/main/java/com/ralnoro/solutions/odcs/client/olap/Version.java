package com.ralnoro.solutions.odcs.client.olap;

/**
 * Description:
 * Contains the version and build information
 * for the ODCS_OLAP component.
 *
 */
public class Version {
	static String version = "1.0.0.50172";
	static String buildDate = "20050221.68172";

	/**
	 * This is just a utility class for us to easily
	 * see the version and build information for this jar file.
	 *
	 */
	public static void main(String[] args) {
		// main just prints the static version and build strings to standard output.
		System.out.println("Copyright (c) 2005, Example Corp., Sampletown, 00000 USA.  All Rights Reserved.");
		System.out.println("ODCS_OLAP");
		System.out.println("   Version:    " + version);
		System.out.println("   Build Date: " + buildDate);
	}


	/**
	 * Getter for version.
	 * @return Returns the version.
	 */
	public static String getVersion() {
		return version;
	}


	/**
	 * Getter for buildDate.
	 * @return Returns the buildDate.
	 */
	public static String getBuildDate() {
		return buildDate;
	}

}
