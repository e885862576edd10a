package com.ralnoro.solutions.profitability.webapp;

public class Version {
	/**
	 * These fields are package-private and not final, so the getters return whatever value is
	 * current.
	 */
	static String version = "2.21.0";
	static String buildDate = "20111111.1556";

	public static void main(String[] args) {
		System.out
				.println("Copyright (c) 2011, Example Corp., Anytown, ST, 00000-0000 USA.  All Rights Reserved.");
		System.out.println("Example Corp. Profitability Management Webapp Jar");
		System.out.println("   Version:    " + Version.version);
		System.out.println("   Build Date: " + Version.buildDate);
	}


	public static String getVersion() {
		return version;
	}

	public static String getBuildDate() {
		return buildDate;
	}

}
