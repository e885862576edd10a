/*
 * Supplies fixed version and build-date strings, printed with a banner when run as a program and
 * returned by static getters.
 */
package com.ralnoro.solutions.spm.core.impl;

public class Version {

	static String version = "5.1.0.0";
	static String buildDate = "20130211.1338";

	/**
	 * Writes only to standard output and ignores any arguments.
	 */
	public static void main(String[] args) {
		System.out
				.println("Copyright (c) 2013, Example Software Inc., Springfield, 00000 USA.  All Rights Reserved.");
		System.out.println("Example Performance Management Core Implementation Jar");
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
