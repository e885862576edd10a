package com.ralnoro.solutions.profitability.client;

/**
 * Handles versioning for the Profitability Manager code
 * 
 */
public class Version
{
    static String version = "2.4.0";
    static String buildDate = "20220316.1559";

    /**
     * Prints the current version to stdout
     * 
     * @param args application parameters
     * @tag Version.main
     */
    public static void main(String[] args)
    {
        // Prints fixed text only; the version and date are the static fields below.
        System.out.println("Copyright (c) 2022, Example Corp., Anytown, 00000 USA.  All Rights Reserved.");
        System.out.println("Example Corp. Profitability Management Client Jar");
        System.out.println("   Version:    " + version);
        System.out.println("   Build Date: " + buildDate);
    }
    
    /**
     * Returns the version
     * 
     * @return version
     * @tag Version.getVersion
     */
    public static String getVersion()
    {
        return version;
    }
    
    /**
     * Returns the build date
     * 
     * @return String build date
     * @tag Version.getBuildDate
     */
    public static String getBuildDate()
    {
        return buildDate;
    }
}
