package com.ralnoro.solutions.hcm.webapp.util;

import com.ralnoro.actionprovider.HttpActionProvider;

/**
 * A collection of utility methods used by other common components.
 * 
 */
public class HCMCommonsUtil {

  /**
   * Determines the absolute path of the image file. It uses the image base path from
   * {@link HttpActionProvider#getImageLocation()} and prepends it to the fileName.
   * 
   * @param fileName - image file name.
   * @param actionProvider - HttpActionProvider from which the image base path will be determined.
   * @return absolute path to the image.
   */
  public static String getImagePath(String fileName, HttpActionProvider actionProvider) {
    StringBuffer imagePath = new StringBuffer();
    String basePath = actionProvider.getImageLocation();
    // A null, empty or blank base path adds no prefix, so the result is the bare file name.
    if(!isEmptyOrWhiteSpace(basePath)) {
      imagePath.append(basePath);
      // Adds a separator only when one is missing, so "img" and "img/" both give "img/logo.gif"
      // for "logo.gif".
      if(!basePath.endsWith("/"))
          imagePath.append('/');
    }
    imagePath.append(fileName);
    return imagePath.toString();
  }

  /**
   * Verifies whether a string is null or has length 0.
   * 
   * @param inStr String to check.
   * @return boolean indicating if parameter <code>inStr</code> is null or has length 0.
   */
  public static boolean isEmpty(String inStr) {
    return (inStr == null) || (inStr.length() == 0);
  }

  /**
   * Verifies whether a string is null, empty or contains only white space.
   * 
   * @param inStr String to check.
   * @return true if <code>inStr</code> is null or empty after trimming.
   */
  public static boolean isEmptyOrWhiteSpace(String inStr) {
    // The null check in isEmpty runs first, so trim() is never called on null.
    return isEmpty(inStr) || isEmpty(inStr.trim());
  }

  /**
   * True for any non-null string with length above 0, including one made only of spaces.
   */
  public static boolean isNotEmpty(String inStr) {
    return !isEmpty(inStr);
  } 
}
