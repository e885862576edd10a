package com.ralnoro.solutions.formula;

/**
 *
 * The Version class is used to inquire about the version of the Formula JAR file.
 * 
 *
 */
public class Version {

    /**
     * This is a string kept separately from FormulaProperties.FormulaVersion; the two are not
     * linked.
     */
    static String version = "1.0";
    /**
     * getBuildDate returns this text exactly as it appears in the class, including the ${...}
     * tokens, unless they are replaced before compiling.
     */
    static String buildDate = "${DSTAMP}.${TSTAMP}";
    /**
     * Displays generic information from the Formula JAR file
     *
     * @param args command line arguments
     */
    public static void main(String[] args) {
        System.out.println("Copyright (c) 2003 by Example Corp.");
        System.out.println("Example Corp. Formula Jar");
        System.out.println("   Version:    " + version);
        System.out.println("   Build Date: " + buildDate);
    }

    /**
     * Returns the version string
     *
     * @return the version string of the Formula JAR file
     */
    public static String getVersion() {
        return version;
    }

    /**
     * Returns the build date string
     *
     * @return the date of the build of the Formula JAR file
     */
    public static String getBuildDate() {
        return buildDate;
    }
}
