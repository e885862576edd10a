package com.ralnoro.solutions.webapp;

public class Version {
    static String version = "1.4.0.0";
    static String buildDate = "20080827.71169";
    
    /**
     * When run directly, prints the banner lines followed by the version and build date.
     */
    public static void main(String[] args) {
        System.out.println("Copyright (c) 2003 by Example Software Corp., Anytown, ST 00000");    
        System.out.println("SAS Solutions Services Web Application Framework");    
        System.out.println("   Version:    " + version);
        System.out.println("   Build Date: " + buildDate);
    }
    public static String getVersion() { return version;}
    public static String getBuildDate() { return buildDate;}
}
