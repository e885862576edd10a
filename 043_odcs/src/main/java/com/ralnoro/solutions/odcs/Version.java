/*
 * Reports the product version, build date and title from the manifest attributes of this class's
 * package. The build date is cut out of the implementation version, and main prints the version
 * and build date to standard output.
 */
package com.ralnoro.solutions.odcs;

/**
 * Provides version information for the product, read from the package manifest.
 */
public final class Version {

  /**
   * Resolves this class once through the versionClass field and keeps its Package, so every
   * accessor reads the same manifest attributes.
   */
  private static final Package PACKAGE = (Version.versionClass == null ? Version.versionClass = classForName("com.ralnoro.solutions.odcs.Version")
      : Version.versionClass).getPackage();

  public static final String specificationVersion = "1.1";

  static Class versionClass;

  public static void main(String args[]) {
    System.out.println("Example Enterprise Solutions ODCS");
    System.out.println("Copyright (c) 2003 by Example Corp., Anytown. All Rights Reserved.");
    System.out.println("   Version:    " + getVersion());
    System.out.println("   Build Date: " + getBuildDate());
  }

  public static String getVersion() {
    return PACKAGE.getImplementationVersion();
  }

  /**
   * Uses the manifest's specification version as the prefix, not the specificationVersion
   * constant. Example: specification "1.1" with implementation "1.1.42" gives "42". An
   * implementation version that does not start with the prefix is returned whole.
   */
  public static String getBuildDate() {
    // the build date follows the specification version and a separator in the implementation version
    String specVersion = PACKAGE.getSpecificationVersion();
    String implVersion = PACKAGE.getImplementationVersion();
    if (implVersion == null || specVersion == null)
      return null;
    if (!implVersion.startsWith(specVersion))
      return implVersion;
    // Returns null when nothing follows the prefix and its one separator character, as with
    // implementation "1.1" or "1.1x" against specification "1.1".
    if (specVersion.length() + 1 >= implVersion.length())
      return null;
    return implVersion.substring(specVersion.length() + 1);
  }

  public static String getProductTitle() {
    return PACKAGE.getImplementationTitle();
  }
  
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
