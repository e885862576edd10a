package com.ralnoro.solutions.hcm.core.impl;

public class Version {


    static String version   = "5.1.0.0";
    static String buildDate = "20140609.1442";


    /**
     * Ignores its arguments and writes only to standard output.
     */
    public static void main(String[] args) {

        System.out.println("Copyright (c) 2014, Acme Software Ltd., Springfield, ZZ, 00000.  All Rights Reserved.");
        System.out.println("Acme Human Capital" + "Management Core Implementation Jar");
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
