package com.ralnoro.solutions.hcm.webservices.fminteg.i18n;

import com.ralnoro.util.RBBase;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Static facade over the AppResources bundle; every method delegates to one shared instance
 * created when the class loads.
 */
public final class RB extends RBBase {
  private static RB rb;
  
  static {
    // Created in the static initializer so the bundle name is fixed before any lookup; a failure
    // here prevents the class from loading.
    rb = new RB("AppResources");
  }
  
  protected RB(String res) {
    super(res);
  }
  
  //Gets a String from the resource bundle
  public static String getStringResource(String classKey, String subKey) {
    // Keys are joined with no separator, so classKey must already end with any delimiter the
    // bundle keys use.
    return rb._getStringResource(classKey + subKey);
  }
  
  //Gets a String from the resource bundle for a given locale
  
  public static String getStringResource(String classKey, String subKey, Locale locale){
    
    return rb._getStringResource(classKey + subKey, locale);
    
  }
  //Gets a String from the resource bundle
  public static String getStringResource(String key) {
    return rb._getStringResource(key);
  }
  
  // Gets a String from the resource bundle
  public static String getString(String key) {
    return rb._getStringResource(key);
  }
  
  // Gets a String from the resource bundle
  public static String get(String key) {
    return rb._getStringResource(key);
  }
  
  // Gets a String from the resource bundle
  public static String getStringResource(String key, Locale locale) {
    return rb._getStringResource(key,locale);
  }
  
  // Gets a String from the resource bundle
  public static String getString(String key, Locale locale) {
    return rb._getStringResource(key,locale);
  }
  
  // Gets a String from the resource bundle
  public static String get(String key, Locale locale) {
    return rb._getStringResource(key,locale);
  }
  
  //Replaces variables in a String.
  public static String formatString(String key, Locale locale, Object args[]) {
    // MessageFormat treats single quotes as escapes, so a literal apostrophe in a resource must be
    // written as two.
    return MessageFormat.format(rb._getStringResource(key,locale), args);
  }
  
  //Replaces a variable in a String.
  public static String formatString(String key, Locale locale, Object arg0) {
    // The fixed-arity overloads only wrap arguments into an array; passing an Object[] as arg0
    // picks the array overload instead.
    return RB.formatString(key, locale, new Object[]{arg0});
  }
  
  //Replaces variables in a String.
  public static String formatString(String key, Locale locale, Object arg0, Object arg1) {
    return RB.formatString(key, locale, new Object[]{arg0, arg1});
  }
  
  //Replaces variables in a String.
  public static String formatString(String key, Locale locale, Object arg0, Object arg1, Object arg2) {
    return RB.formatString(key, locale, new Object[]{arg0, arg1, arg2});
  }
  
  //Replaces variables in a String.
  public static String formatString(String key, Locale locale, Object arg0, Object arg1, Object arg2, Object arg3) {
    return RB.formatString(key, locale, new Object[]{arg0, arg1, arg2, arg3});
  }
  
  //Replaces variables in a String.
  public static String formatString(String key, Locale locale, Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
    return RB.formatString(key, locale, new Object[]{arg0, arg1, arg2, arg3, arg4});
  }
  
  //Replaces variables in a String.
  public static String formatString(String key, Object args[]) {
    // Uses the default-locale lookup of RBBase rather than a caller-supplied locale.
    return MessageFormat.format(rb._getStringResource(key), args);
  }
  
  //Replaces a variable in a String.
  public static String formatString(String key, Object arg0) {
    return RB.formatString(key, new Object[]{arg0});
  }
  
  //Replaces variables in a String.
  public static String formatString(String key, Object arg0, Object arg1) {
    return RB.formatString(key, new Object[]{arg0, arg1});
  }
  
  //Replaces variables in a String.
  public static String formatString(String key, Object arg0, Object arg1, Object arg2) {
    return RB.formatString(key, new Object[]{arg0, arg1, arg2});
  }
  
  //Replaces variables in a String.
  public static String formatString(String key, Object arg0, Object arg1, Object arg2, Object arg3) {
    return RB.formatString(key, new Object[]{arg0, arg1, arg2, arg3});
  }
  
  //Replaces variables in a String.
  public static String formatString(String key, Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
    return RB.formatString(key, new Object[]{arg0, arg1, arg2, arg3, arg4});
  }
  
  /**
   * Gets the resources.
   */
  public static ResourceBundle getResources() {
    return rb._getResources();
  }
  
}
