/*
 * Gives static access to localized strings from the "Resources" bundle by sending every call to
 * one shared instance of the RBBase superclass. Lookups come in two forms: with a Locale, as the
 * editor data classes use through getString(key, locale), or without one, which leaves the locale
 * to RBBase. The formatString overloads look up a pattern and fill it with MessageFormat. The
 * getResources methods return the underlying ResourceBundle itself.
 */
package com.ralnoro.solutions.personalization.i18n;

import com.ralnoro.util.RBBase;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * The resources are read from the "Resources" bundle.
 * 
 */
public final class RB extends RBBase {

  /**
   * Created once when the class loads, and every static method reads through it, so changing the
   * bundle name here affects every lookup.
   */
  private static RB rb = new RB("Resources");

  protected RB(String bundle) {
    super(bundle);
  }

  /*
   * access functions - getString()
   */
  public static String getStringResource(String bundlePath, String key) {
    // The full key is plain concatenation with no separator added, so bundlePath must carry its
    // own trailing delimiter: "BooleanData." plus "true.txt" gives "BooleanData.true.txt".
    return rb._getStringResource(bundlePath + key);
  }

  public static String getStringResource(String bundlePath, String key,
      Locale loc) {
    return rb._getStringResource(bundlePath + key, loc);
  }

  public static String getStringResource(String key) {
    return rb._getStringResource(key);
  }

  public static String getString(String key) {
    return rb._getStringResource(key);
  }

  public static String get(String key) {
    return rb._getStringResource(key);
  }

  public static String getStringResource(String key, Locale loc) {
    return rb._getStringResource(key, loc);
  }

  /**
   * The editor data classes call this form, for example CalendarStartDayData asks for
   * "CalendarStartDay.0.txt" in the user's locale.
   */
  public static String getString(String key, Locale loc) {
    return rb._getStringResource(key, loc);
  }

  public static String get(String key, Locale loc) {
    return rb._getStringResource(key, loc);
  }

  /*
   * access functions - formatString()
   */
  public static String formatString(String key, Locale loc, Object[] args) {
    // The resource text is a MessageFormat pattern, so {0}, {1} and so on are replaced by args in
    // order, and single quotes in the text act as MessageFormat quoting.
    return MessageFormat.format(rb._getStringResource(key, loc), args);
  }

  /**
   * The fixed-arity overloads only pack their arguments into an array in parameter order, so arg0
   * fills {0}, before handing it to the array form.
   */
  public static String formatString(String key, Locale loc, Object arg0) {
    Object[] args = new Object[1];
    args[0] = arg0;
    return formatString(key, loc, args);
  }

  public static String formatString(String key, Locale loc, Object arg0,
      Object arg1) {
    Object[] args = new Object[2];
    args[0] = arg0;
    args[1] = arg1;
    return formatString(key, loc, args);
  }

  public static String formatString(String key, Locale loc, Object arg0,
      Object arg1, Object arg2) {
    Object[] args = new Object[3];
    args[0] = arg0;
    args[1] = arg1;
    args[2] = arg2;
    return formatString(key, loc, args);
  }

  public static String formatString(String key, Locale loc, Object arg0,
      Object arg1, Object arg2, Object arg3) {
    Object[] args = new Object[4];
    args[0] = arg0;
    args[1] = arg1;
    args[2] = arg2;
    args[3] = arg3;
    return formatString(key, loc, args);
  }

  public static String formatString(String key, Locale loc, Object arg0,
      Object arg1, Object arg2, Object arg3, Object arg4) {
    Object[] args = new Object[5];
    args[0] = arg0;
    args[1] = arg1;
    args[2] = arg2;
    args[3] = arg3;
    args[4] = arg4;
    return formatString(key, loc, args);
  }

  public static String formatString(String key, Object[] args) {
    // Same as the locale form, but the pattern comes from the lookup without a locale.
    return MessageFormat.format(rb._getStringResource(key), args);
  }

  public static String formatString(String key, Object arg0) {
    Object[] args = new Object[1];
    args[0] = arg0;
    return formatString(key, args);
  }

  public static String formatString(String key, Object arg0, Object arg1) {
    Object[] args = new Object[2];
    args[0] = arg0;
    args[1] = arg1;
    return formatString(key, args);
  }

  public static String formatString(String key, Object arg0, Object arg1,
      Object arg2) {
    Object[] args = new Object[3];
    args[0] = arg0;
    args[1] = arg1;
    args[2] = arg2;
    return formatString(key, args);
  }

  public static String formatString(String key, Object arg0, Object arg1,
      Object arg2, Object arg3) {
    Object[] args = new Object[4];
    args[0] = arg0;
    args[1] = arg1;
    args[2] = arg2;
    args[3] = arg3;
    return formatString(key, args);
  }

  public static String formatString(String key, Object arg0, Object arg1,
      Object arg2, Object arg3, Object arg4) {
    Object[] args = new Object[5];
    args[0] = arg0;
    args[1] = arg1;
    args[2] = arg2;
    args[3] = arg3;
    args[4] = arg4;
    return formatString(key, args);
  }

  /*
   * access functions - getResources()
   */
  public static ResourceBundle getResources() {
    return rb._getResources();
  }

  public static ResourceBundle getResources(Locale locale) {
    // Returns the bundle for the given locale as RBBase loads it, for callers that need more than
    // one key.
    return rb._getResources(locale);
  }

}
