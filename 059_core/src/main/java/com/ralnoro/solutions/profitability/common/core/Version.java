package com.ralnoro.solutions.profitability.common.core;

/**
 * Version information for the Profitability Management API.
 */
public class Version {

    /**
     * These fields are package-private and not final, so classes in this package can reassign
     * them, and main and the getters would then report the new values.
     */
    static String version = "2.21.0";
    static String buildDate = "20111111.1555";

    public static void main(String[] args) {
        System.out.println("Copyright (c) 2011, Example Corp., Springfield, 00000 USA.  All Rights Reserved.");
        System.out.println("Example Corp. Profitability Management Common Core Jar");
        System.out.println("   Version:    " + version);
        System.out.println("   Build Date: " + buildDate);
    }

    /**
     * @return Returns the version.
     */
    public static String getVersion() {
        return version;
    }

    /**
     * @return Returns the buildDate.
     */
    public static String getBuildDate() {
        return buildDate;
    }

}
