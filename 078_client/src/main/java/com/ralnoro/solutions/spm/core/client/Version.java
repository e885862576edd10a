/*
 * Holds the client jar's version and build-date strings, prints them under a banner when run
 * directly, and returns them through static getters.
 */
package com.ralnoro.solutions.spm.core.client;

/**
 * The Version class provides build information for the SPM core client jar.
 */
public class Version {

	/**
	 * Package-private and non-final, so code in this package can reassign them and change what
	 * main and the getters report.
	 */
	static String version = "5.2.0.0";
	static String buildDate = "20140317.1358";

	public static void main(String[] args) {
		System.out.println("Copyright (c) 2014, Example Corp., Springfield, 00000 USA.  All Rights Reserved.");
		System.out.println("Example Corp Performance Management Core Client Jar");
		System.out.println("   Version:    "+version);
		System.out.println("   Build Date: "+buildDate);
	}
	
	public static String getVersion()
	{
		return version;
	}
	
	public static String getBuildDate()
	{
		return buildDate;
	}
}
