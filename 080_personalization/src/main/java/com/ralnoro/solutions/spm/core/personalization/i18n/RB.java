/*
 * Gives static access to this module's localized strings through one shared instance bound to the
 * bundle name "Resources". Each static method passes its work to that instance's inherited
 * _getStringResource or _getResources, with or without a Locale. The formatString methods fetch a
 * pattern and fill it with java.text.MessageFormat. ShowInViewData and YesNoData call
 * getString(tag, locale) to label their values.
 */
package com.ralnoro.solutions.spm.core.personalization.i18n;

import com.ralnoro.util.RBBase;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/** String Resource Bundle helper. */
public final class RB extends RBBase {

   /**
    * Created once, when the class is initialized; every static method reads through it, so
    * "Resources" is the only bundle name these methods use.
    */
   private static RB rb = new RB("Resources");

   protected RB (String resFileName) {
      super(resFileName);
   }

   // ------------------------------------------------------
   // get "basic" String resources
   // ------------------------------------------------------

   public static String getStringResource(String resFileName, String tag) {
      // Joins resFileName and tag with no separator, so ("Menu", "Title") looks up the key
      // "MenuTitle"; any separator must be part of one of the arguments.
      return rb._getStringResource(resFileName+tag);
   }

   public static String getStringResource(String resFileName, String tag, Locale locale) {
      return rb._getStringResource(resFileName+tag, locale);
   }

   public static String getStringResource(String tag) {
      return rb._getStringResource(tag);
   }

   public static String getString(String tag) {
      // Same lookup as getStringResource(tag) and get(tag); the three names are interchangeable,
      // as are the three Locale forms below.
      return rb._getStringResource(tag);
   }

   public static String get(String tag) {
      return rb._getStringResource(tag);
   }

   public static String getStringResource(String tag, Locale locale) {
      return rb._getStringResource(tag, locale);
   }

   public static String getString(String tag, Locale locale) {
      return rb._getStringResource(tag, locale);
   }

   public static String get(String tag, Locale locale) {
      return rb._getStringResource(tag, locale);
   }

   // ------------------------------------------------------
   // get parameterized String resources formatted with MessageFormat
   // ------------------------------------------------------

   public static String formatString(String tag, Locale locale, Object[] args) {
      // The fetched string is the MessageFormat pattern, so {0}-style placeholders are filled from
      // args and a literal apostrophe in the resource must be doubled; for example, "{0} of {1}"
      // with args 3 and 9 gives "3 of 9".
      return MessageFormat.format(rb._getStringResource(tag, locale), args);
   }

   public static String formatString(String tag, Locale locale, Object arg0) {
      // Packs its arguments into an array and uses the array form; the overloads for up to five
      // arguments do the same.
      return formatString(tag, locale, new Object[] { arg0 });
   }

   public static String formatString(String tag, Locale locale, Object arg0, Object arg1) {
      return formatString(tag, locale, new Object[] { arg0, arg1 });
   }

   public static String formatString(String tag, Locale locale, Object arg0, Object arg1, Object arg2) {
      return formatString(tag, locale, new Object[] { arg0, arg1, arg2 });
   }

   public static String formatString(String tag, Locale locale, Object arg0, Object arg1, Object arg2, Object arg3) {
      return formatString(tag, locale, new Object[] { arg0, arg1, arg2, arg3 });
   }

   public static String formatString(String tag, Locale locale, Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
      return formatString(tag, locale, new Object[] { arg0, arg1, arg2, arg3, arg4 });
   }

   public static String formatString(String tag, Object[] args) {
      // Same as the Locale form, but it uses the lookup that takes no Locale argument.
      return MessageFormat.format(rb._getStringResource(tag), args);
   }

   public static String formatString(String tag, Object arg0) {
      return formatString(tag, new Object[] { arg0 });
   }

   public static String formatString(String tag, Object arg0, Object arg1) {
      return formatString(tag, new Object[] { arg0, arg1 });
   }

   public static String formatString(String tag, Object arg0, Object arg1, Object arg2) {
      return formatString(tag, new Object[] { arg0, arg1, arg2 });
   }

   public static String formatString(String tag, Object arg0, Object arg1, Object arg2, Object arg3) {
      return formatString(tag, new Object[] { arg0, arg1, arg2, arg3 });
   }

   public static String formatString(String tag, Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
      return formatString(tag, new Object[] { arg0, arg1, arg2, arg3, arg4 });
   }

   // ------------------------------------------------------
   // get "raw" ResourceBundle
   // ------------------------------------------------------

   public static ResourceBundle getResources() {
      // Returns the bundle object itself rather than one string; the overload below passes a
      // locale through.
      return rb._getResources();
   }

   public static ResourceBundle getResources(Locale locale) {
      return rb._getResources(locale);
   }

}
