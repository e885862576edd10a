package com.ralnoro.solutions.odcs;

/**
 * Provides ODCS version information.
 */

public final class Version {
  private static final Package PACKAGE = Version.class.getPackage();

  /**
   * Specification version for ODCS jars.
   */
  public static final String SPECIFICATION_VERSION = "5.4";

  /**
   * Displays version information to standard output.
   *
   * @param args
   *          unused
   */
  public static void main(String[] args) {
    System.out.println("SAS Enterprise Solutions ODCS");
    System.out.println("Copyright (c) 2003 by SAS Institute Inc., Cary, NC, USA. All Rights Reserved.");
    System.out.println("   Version:    " + getVersion());
    System.out.println("   Build Date: " + getBuildDate());
  }

  /**
   * Returns the release version of ODCS.
   *
   * @return implementation version string
   */
  public static String getVersion() {
    // Reads the manifest of the jar that holds this class; null when no implementation version is
    // recorded or the package information is not available.
    return PACKAGE.getImplementationVersion();
  }

  /**
   * Returns the build date of ODCS, taken from the part of the implementation
   * version that follows the specification version.
   *
   * @return date string, or <code>null</code> if date information is not
   *         available
   */
  public static String getBuildDate() {
    String specVersion = PACKAGE.getSpecificationVersion();
    String implVersion = PACKAGE.getImplementationVersion();
    if (implVersion == null || specVersion == null) {
      return null;
    }
    // Implementation versions are expected to look like the spec version, one separator character,
    // then the date, for example "5.4.20240101" gives "20240101". Any other form is returned
    // whole.
    if (!implVersion.startsWith(specVersion)) {
      return implVersion;
    }
    // Nothing left after the separator means no date, so null is returned.
    if (specVersion.length() + 1 >= implVersion.length()) {
      return null;
    }
    return implVersion.substring(specVersion.length() + 1);
  }

  /**
   * Returns the product title for ODCS.
   *
   * @return product name
   */
  public static String getProductTitle() {
    return PACKAGE.getImplementationTitle();
  }

}
