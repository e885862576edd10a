package com.ralnoro.solutions.hcm.webservices.fminteg;

/**
 * Human Capital Management Hosted Services - Financial Manager Web Services
 * Library Version
 * 
 */
public class Version {
    
    /**
     * Package-private and non-final, so any code in this package can reassign these values at
     * runtime.
     */
    static String version = "5.1.0.0";
    static String buildDate = "20140609.1442";
    
    /**
     * Ignores its arguments and writes four lines to standard output.
     */
    public static void main(String[] args) {
        
        System.out.println("Copyright (c) 2014, Example Vendor Corp., Sampletown, XX, 00000-0000 USA.  All Rights Reserved.");
        System.out.println("SAS Human CapitalManagement HRServices FM Integration Jar");
        System.out.println("   Version:    " + version);
        System.out.println("   Build Date: " + buildDate);
        
    }
    
    /**
     * Returns the current value of the static version field.
     */
    public static String getVersion() {
        return version;
    }
    
    /**
     * Returns the current value of the static buildDate field.
     */
    public static String getBuildDate() {
        return buildDate;
    }

}
