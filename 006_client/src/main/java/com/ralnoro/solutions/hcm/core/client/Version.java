package com.ralnoro.solutions.hcm.core.client;

public class Version
{
	/**
	 * These fields are not final, so code in this package can reassign them and change what the
	 * getters and main report.
	 */
	static String version = "5.1.0.0";
	static String buildDate = "20140609.1440";

	public static void main(String[] args)
	{
		System.out.println("Copyright (c) 2014, Example Corp., Sampletown, ZZ, 00000-0000 USA.  All Rights Reserved.");
		System.out.println("Example Corp. Human CapitalManagement Core Client Jar");
		System.out.println("   Version:    " + version);
		System.out.println("   Build Date: " + buildDate);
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
