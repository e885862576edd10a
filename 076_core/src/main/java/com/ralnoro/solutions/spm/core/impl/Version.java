package com.ralnoro.solutions.spm.core.impl;

/**
 * Provides product version information.
 * 
 */
public class Version
{
    static String version = "5.1.0.0";
    /**
     * Build stamp as "yyyyMMdd.HHmm", the format promised by getBuildDate; keep the two in step.
     */
    static String buildDate ="20150316.1357";

    public static void main(String[] args)
    {
        System.out.println("Copyright (c) 2015, Acme Software Inc., Springfield, 00000 USA.  All "
            + "Rights Reserved.");
        System.out.println("Acme Performance Management Core Implementation Jar");
        System.out.println("   Version:    " + version);
        System.out.println("   Build Date: " + buildDate);
    }

    /**
     * Returns the jar product version.
     * 
     * @return Jar product version.
     */
    public static String getVersion()
    {
        return version;
    }

    /**
     * Returns the jar build date.
     * 
     * @return jar build date, in the format "yyyyMMdd.HHmm".
     */
    public static String getBuildDate()
    {
        return buildDate;
    }
}
