package com.ralnoro.solutions.hcm.services.hierarchy.client;

/**
 * Version info.
 * 
 */
public class Version {
    /**
     * Package-visible and non-final, so code in this package can change what both getters return.
     */
    static String version = "5.1.0.0";

    static String buildDate = "20140609.1442";

    public static void main(String[] args) {
        System.out
                .println("Copyright (c) 2014, Example Software Inc., Example City, 00000 USA.  All Rights Reserved.");
        System.out
                .println("Example Human CapitalManagement HRServices Hierarchy Client Jar");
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
