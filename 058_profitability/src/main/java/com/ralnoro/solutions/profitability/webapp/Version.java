package com.ralnoro.solutions.profitability.webapp;

/**
 * Class with public static methods to retrieve version information.
 */
public class Version {
/**
method main prints build version information to stdout.
*/
public static void main(String[] args)
    {
    System.out.println(
      "Copyright (c) 2018, Acme Analytics Inc., Anytown, ST, 00000-0000 USA.  All Rights Reserved.");
    System.out.println("Acme Analytics Profitability Management Webapp Jar");
    System.out.println("   Version:    "+ version);
    System.out.println("   Build Date: "+ buildDate);
    }

/**
 * Returned by getVersion() and printed by main; the value is fixed in this class, so a release
 * needs it changed here.
 */
static String version = "2.3.0";
public static String getVersion() {return version;}

/**
 * The build stamp is a plain string, printed as it stands, and nothing in this class parses it.
 */
static String buildDate = "20180727.2204";
public static String getBuildDate() {return buildDate;}
}
