package com.ralnoro.solutions.profitability.common.core;

public class Version {

    /**
     * Both getters return these package-visible static values, and main prints them.
     */
    static String version = "2.2.0.0";
    static String buildDate = "20111111.1438";

    public static void main(String[] args) {
        System.out.println("Copyright (c) 2011, Example Vendor Inc., Anytown, ZZ, 00000-0000 USA.  All Rights Reserved.");
        System.out.println("Example Vendor Profitability Management Common Core Jar");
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
