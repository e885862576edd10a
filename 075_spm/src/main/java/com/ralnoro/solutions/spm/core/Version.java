/*
 * Holds the core jar's version and build stamp as static strings; main prints them under a banner,
 * and the two getters return them unchanged to callers.
 */
package com.ralnoro.solutions.spm.core;

/**
* Prints version of the core jar.
*/
public class Version {
	
	static String version = "5.2.0.0",
				  buildDate = "20130211.1337";
	
	public static void main(String[] args) {
		
		System.out.println("Copyright (c) 2013, Example Corp., Exampletown, 00000 USA.  All Rights Reserved.");
		System.out.println("Example Strategy Management Core Jar");
		System.out.println("   Version:    " + version );
		System.out.println("   Build Date: " + buildDate);		
	}
	
	public static String getVersion() {
		return version;
	}
	
	public static String getBuildDate() {
		return buildDate;
	}
}
