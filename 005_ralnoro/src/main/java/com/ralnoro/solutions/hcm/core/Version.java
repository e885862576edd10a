package com.ralnoro.solutions.hcm.core;

/**
 * This file describes the version of HCM core JAR file that is deployed.
 */
public class Version {
    /**
     * Package-private and non-final, so code in this package can reassign the version that main
     * and getVersion report.
     */
    static String version = "5.2.1.0";
    static String buildDate = "20140609.1440";

    public static void main(final String[] args) {
        System.out
                .println("Copyright (c) 2014, Example Software Inc., Springfield, 00000 USA.  All Rights Reserved.");
        System.out.println("Example Human CapitalManagement Core Jar");
        System.out.println("   Version:    " + version);
        System.out.println("   Build Date: " + buildDate);
    }

    public static String getVersion() {
        return version;
    }

    public static String getBuildDate() {
        return buildDate;
    }
}
