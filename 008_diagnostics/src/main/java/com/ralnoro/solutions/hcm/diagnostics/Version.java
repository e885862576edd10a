/*
 * Holds the diagnostics jar's version and build stamp as static strings. main prints them when the
 * jar is run directly, and two static getters return them to other code.
 */
package com.ralnoro.solutions.hcm.diagnostics;

public class Version {
	/**
	 * The field is not final, so the getters return whatever value it holds at the time of the
	 * call.
	 */
	static String version = 
		"5.1.0.0";	
	static String buildDate = 
		"20140609.1547";					

    public static void main(String args[]) {
        System.out.println("Copyright (c) 2014, Example Corp., Example City, 00000 USA.  All Rights Reserved.");
    	System.out.println("Example Human Capital Management Diagnostics Jar");
        System.out.println("   Version:    " + version);
        System.out.println("   Build Date: " + buildDate);
    }
    
    /**
     * @return the version
     */
    public static String getVersion() {
        return version;
    }
    
    /**
     * @return the buildDate
     */
    public static String getBuildDate() {
        return buildDate;
    }
}
