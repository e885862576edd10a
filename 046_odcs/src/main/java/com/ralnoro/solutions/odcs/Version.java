/*
 * Reports the version, build label and product title taken from the package's jar manifest
 * attributes, and prints them as a banner when run as a program.
 */
package com.ralnoro.solutions.odcs;

public final class Version {

    private static final Package PACKAGE = Version.class.getPackage();

    /**
     * getBuildDate compares against the manifest's specification version, not this constant.
     */
    public static final String SPECIFICATION_VERSION = "1.4";

    public static void main(String args[ ]) {

        System.out.println("Example Enterprise Solutions ODCS");
        System.out.println("Copyright (c) 2003 by Example Corp., Sampletown, USA. All Rights Reserved.");
        System.out.println("   Version:    " + getVersion());
        System.out.println("   Build Date: " + getBuildDate());
    }

    public static String getVersion() {

        return PACKAGE.getImplementationVersion();
    }

    /**
     * Returns what follows the specification version and one separator in the implementation
     * version, e.g. spec "1.4" with impl "1.4-b77" gives "b77". An impl that does not start with
     * the spec is returned whole, and null comes back if either is missing or nothing follows.
     */
    public static String getBuildDate() {

        String specVersion = PACKAGE.getSpecificationVersion();

        String implVersion = PACKAGE.getImplementationVersion();

        if (implVersion != null && specVersion != null) {

            if (!implVersion.startsWith(specVersion)) {

                return implVersion;
            }

            if (specVersion.length() + 1 >= implVersion.length()) {

                return null;
            }

            return implVersion.substring(specVersion.length() + 1);
        }
        return null;
    }

    public static String getProductTitle() {

        return PACKAGE.getImplementationTitle();
    }
}
