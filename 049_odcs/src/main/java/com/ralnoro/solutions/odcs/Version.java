/*
 * Reads version details from the jar manifest through this class's Package, and main prints them
 * as a console banner; the getters return null when the manifest lacks the attribute.
 */
package com.ralnoro.solutions.odcs;

public final class Version {
    private static final Package PACKAGE = Version.class.getPackage();
    public static final String SPECIFICATION_VERSION = "5.62";
    
    public static void main(String[] argv) {
        System.out.println("Example Enterprise Solutions ODCS");
        System.out.println("Copyright (c) 2023 by Example Software Corp., Springfield, Example Land. All Rights Reserved.");
        System.out.println("   Version:    " + getVersion());
        System.out.println("   Build Date: " + getBuildDate());
    }
    
    public static String getVersion() {
        return PACKAGE.getImplementationVersion();
    }
    
    public static String getBuildDate() {
        String specVersion = PACKAGE.getSpecificationVersion();
        String implVersion = PACKAGE.getImplementationVersion();
        if (null != implVersion && null != specVersion) {
            // When the implementation version does not begin with the specification version, it is
            // returned whole.
            if (!implVersion.startsWith(specVersion)) {
                return implVersion;
            } else if (specVersion.length() + 1 >= implVersion.length()) {
                return null;
            } else {
                // Skips the prefix plus one separator character, so spec "5.62" and impl "5.62.b7"
                // give "b7".
                return implVersion.substring(specVersion.length() + 1);
            }
        } else {
            return null;
        }
    }
    
    public static String getProductTitle() {
        return PACKAGE.getImplementationTitle();
    }
}
