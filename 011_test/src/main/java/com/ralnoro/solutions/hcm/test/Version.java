package com.ralnoro.solutions.hcm.test;

/** 
 * Version - Static Class to provide version of HCM test JAR
 */
public class Version {
    /**
     * Version and build date are fixed at compile time; main prints them via the accessors below.
     */
    static String version = "5.1.0.0"; //$NON-NLS-1$
    
    static String buildDate = "20140609.1550"; //$NON-NLS-1$

    /**
     * main - Main method to display version 
     */
    public static void main(String[] args) {
        System.out.println("Copyright (c) 2014, Example Corp., Example City, 00000 USA.  All Rights Reserved."); //$NON-NLS-1$
        // The two literals join with no space between them.
        System.out.println("SAS Human Capital"
                + "Management Test Jar");  //$NON-NLS-1$ //$NON-NLS-2$
        System.out.println("   Version:    " + Version.getVersion()); //$NON-NLS-1$ //$NON-NLS-2$ 
        System.out.println("   Build Date: " + Version.getBuildDate());
    }

    /**
     * getVersion - accessor method to get version
     * 
     * @return the version
     */
    public static String getVersion() {
        return version;
    }

    public static String getBuildDate() {
        return buildDate;
    }
}
