package com.ralnoro.solutions.hcm.webapp;

public class Version
{
    /**
     * Returned by getVersion and printed by main; a release changes this value and buildDate
     * together.
     */
    static String version = "5.1.0.0";
    static String buildDate= "20140609.1548";
    
    public static void main(String[] args)
    {
        System.out.println("Copyright (c) 2014, Example Vendor Inc., Example City, EX 00000 USA.  All Rights Reserved.");
        System.out.println("SAS Human CapitalManagement Webapp Jar");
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
