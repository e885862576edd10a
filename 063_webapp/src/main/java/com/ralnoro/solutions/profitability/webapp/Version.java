/*
 * Holds fixed version and build-date strings, which static getters return and which are printed
 * with a banner when the class is run directly.
 */
package com.ralnoro.solutions.profitability.webapp;

public class Version {

	/**
	 * These fields are package-private and not final, so code in the same package can change what
	 * the getters report.
	 */
	static String version = "2.2.0.0";
	static String buildDate = "20111111.1439";

	public static void main(String[] args) {
		System.out
				.println("Copyright (c) 2011, Example Corp., Springfield, XX, 00000-0000 USA.  All Rights Reserved.");
		System.out.println("Example Corp Profitability Management Webapp Jar");
		System.out.println("   Version:    " + version);
		System.out.println("   Build Date: " + buildDate);
	}

	public static String getVersion() {
		return version;
	}

	public static String getBuildDate() {
		return buildDate;
	}

}
