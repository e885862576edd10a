/*
 * Reports the webapp jar's version and build date: main prints both with a banner to standard
 * output, and getVersion and getBuildDate return the same two static fields.
 */
package com.ralnoro.solutions.finance.webapp;

public class Version
{
    static String version   = "1.0";
    static String buildDate = "@BUILDDATE@";

    public static void main(String[] args)
    {
        System.out.println("Copyright (c) 2003 by Example Vendor Inc., Anytown");
        System.out.println("Example Vendor Financial Management Solutions Webapp Jar");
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
