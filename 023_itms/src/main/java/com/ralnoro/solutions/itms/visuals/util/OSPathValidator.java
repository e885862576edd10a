/*
 * Validates library path syntax for Windows, UNIX and z/OS servers; each check is stateless and
 * rejects null and blank input first. Windows and UNIX differ only in the character set that
 * containsNone scans, UNIX also refusing the backslash. For z/OS, a path beginning with "/" goes
 * to the UNIX check. Any other path, with one pair of surrounding quotes removed, is treated as a
 * data set name made of dot-separated qualifiers.
 */
package com.ralnoro.solutions.itms.visuals.util;

import java.util.StringTokenizer;

/**
 * Checks the syntax of a library path for the operating system of the server that holds it:
 * Windows and UNIX paths must not contain the characters listed below (the plain strings serve
 * LimitedStyledDocument as reject lists, the blank-separated ones name them in messages); a z/OS
 * path is either an HFS path (starting with '/', UNIX rules) or a data set name.
 */
public class OSPathValidator {
  /**
   * Scanned one character at a time; the blank-separated twin is not used by the checks in this
   * class.
   */
  public static final String INVALID_CHARS_WIN = "*?\"<>|";

  public static final String INVALID_CHARS_WIN_TOKENIZER = "* ? \" < > |";

  public static final String INVALID_CHARS_UNIX = "\\*?\"<>|";

  public static final String INVALID_CHARS_UNIX_TOKENIZER = "\\ * ? \" < > |";

  /** Most characters of a z/OS data set name. */
  private static final int MAX_DSN_LENGTH = 44;

  public boolean validatePathOnWIN(String path) {
    // For example, C:\data passes on Windows, while its backslash makes the same path fail on
    // UNIX.
    return isFilled(path) && containsNone(path, INVALID_CHARS_WIN);
  }

  public boolean validatePathOnUNIX(String path) {
    return isFilled(path) && containsNone(path, INVALID_CHARS_UNIX);
  }

  /** An HFS path follows the UNIX rules; a data set name has qualifiers of 1 to 8 characters. */
  public boolean validatePathOnZOS(String path) {
    if (!isFilled(path)) {
      return false;
    }
    String dsn = path.trim();
    // Tested on the trimmed text, so blanks before the "/" are allowed.
    if (dsn.startsWith("/")) {
      return validatePathOnUNIX(dsn);
    }
    // For example, 'A.B' in quotes becomes A.B; a lone quote is left as it is and later fails as a
    // qualifier.
    if (dsn.startsWith("'") && dsn.endsWith("'") && dsn.length() > 1) {
      dsn = dsn.substring(1, dsn.length() - 1);
    }
    // The quotes are removed before the length check, so the 44 counts the name alone. A trailing
    // dot must be refused here, because the loop below would accept "A." and end still expecting a
    // qualifier.
    if (dsn.length() == 0 || dsn.length() > MAX_DSN_LENGTH || dsn.endsWith(".")) {
      return false;
    }
    // Dots come back as tokens, so an empty qualifier, as in A..B or a leading dot, shows up as a
    // dot where a qualifier is expected.
    StringTokenizer qualifiers = new StringTokenizer(dsn, ".", true);
    boolean expectQualifier = true;
    while (qualifiers.hasMoreTokens()) {
      String q = qualifiers.nextToken();
      if (q.equals(".")) {
        if (expectQualifier) {
          return false;
        }
        expectQualifier = true;
      } else {
        if (!isQualifier(q)) {
          return false;
        }
        expectQualifier = false;
      }
    }
    return true;
  }

  private static boolean isQualifier(String q) {
    // For example, ABC#1 passes, 1ABC fails on its first character, and ABCDEFGHI fails on its
    // nine characters.
    if (q.length() > 8 || !(Character.isLetter(q.charAt(0)) || isNational(q.charAt(0)))) {
      return false;
    }
    for (int i = 1; i < q.length(); i++) {
      char c = q.charAt(i);
      if (!(Character.isLetterOrDigit(c) || isNational(c) || c == '-')) {
        return false;
      }
    }
    return true;
  }

  private static boolean isNational(char c) {
    return c == '@' || c == '#' || c == '$';
  }

  private static boolean isFilled(String path) {
    return path != null && path.trim().length() > 0;
  }

  private static boolean containsNone(String path, String invalidChars) {
    for (int i = 0; i < invalidChars.length(); i++) {
      if (path.indexOf(invalidChars.charAt(i)) != -1) {
        return false;
      }
    }
    return true;
  }
}
