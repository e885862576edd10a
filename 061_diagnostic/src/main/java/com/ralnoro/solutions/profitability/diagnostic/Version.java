package com.ralnoro.solutions.profitability.diagnostic;

public class Version
{
	static String version = "2.2.0.0";
	static String buildDate = "20111205.1608";
	public static void main ( String[] args )
	{
		System.out.println ( "Copyright (c) 2011, Example Software Ltd., Anytown, 00000 USA.  All Rights Reserved." );
		System.out.println ( "SAS Profitability Management Diagnostic Jar" );
		System.out.println ( "   Version:    " + version );
		System.out.println ( "   Build Date: " + buildDate );
	}
	public static String getVersion ( )
	{
		return version;
	}
	
	public static String getBuildDate()
	{
		return buildDate;
	}	
}
