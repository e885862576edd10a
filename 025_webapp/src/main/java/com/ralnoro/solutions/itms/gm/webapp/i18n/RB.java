/*
 * Gives the web application static, one-call access to localized texts from the "AppResources"
 * bundle through one shared instance. Each string lookup goes to the inherited _getStringResource,
 * with or without an explicit locale, and the formatString family passes the found pattern and its
 * arguments to java.text.MessageFormat. The fixed-arity overloads only pack their arguments into
 * an array and call one of the two array forms, so any change to formatting belongs in those two
 * methods.
 */
package com.ralnoro.solutions.itms.gm.webapp.i18n;

import com.ralnoro.util.RBBase;

import java.util.Locale;
import java.util.ResourceBundle;

public final class RB extends RBBase {

    /**
     * Created once when the class is initialized, with "AppResources" as the bundle name; every
     * static method below reads through this instance, so callers never construct RB.
     */
    private static RB rb =
        new RB("AppResources");

    protected RB(String res) {
        super(res);
    }

    public static String getStringResource(String classKey, String subKey) {
        // The two parts are joined with no separator, so the caller supplies any dot: "Foo" and
        // ".title" look up "Foo.title".
        return rb._getStringResource(classKey + subKey);
    }

    public static String getStringResource(String classKey, String subKey, Locale locale) {
        // Joins the key the same way as the two-argument form but looks it up for the given
        // locale.
        return rb._getStringResource(classKey + subKey, locale);
    }

    public static String getStringResource(String key) {
        return rb._getStringResource(key);
    }

    /**
     * getStringResource, getString and get with one key are the same lookup under three names; the
     * locale variants below mirror them in the same way.
     */
    public static String getString(String key) {
        return rb._getStringResource(key);
    }

    public static String get(String key) {
        return rb._getStringResource(key);
    }

    public static String getStringResource(String key, java.util.Locale locale) {
        return rb._getStringResource(key, locale);
    }

    public static String getString(String key, java.util.Locale locale) {
        return rb._getStringResource(key, locale);
    }

    public static String get(String key, java.util.Locale locale) {
        return rb._getStringResource(key, locale);
    }

    public static String formatString(String key, Locale locale, Object[] args) {
        // MessageFormat replaces {n} with the nth argument and treats single quotes as quoting, so
        // the pattern "{0} of {1}" with arguments 3 and 5 gives "3 of 5", while an apostrophe
        // meant to appear in a text must be doubled.
        return java.text.MessageFormat.format(rb._getStringResource(key, locale), args);
    }

    public static String formatString(String key, Locale locale, Object arg0) {
        return formatString(key, locale, new Object[] { arg0 });
    }

    public static String formatString(String key,
                                      Locale locale,
                                      Object arg0,
                                      Object arg1) {
        return formatString(key, locale, new Object[] { arg0, arg1 });
    }

    public static String formatString(String key,
                                      Locale locale,
                                      Object arg0,
                                      Object arg1,
                                      Object arg2) {
        return formatString(key, locale, new Object[] { arg0, arg1, arg2 });
    }

    public static String formatString(String key,
                                      Locale locale,
                                      Object arg0,
                                      Object arg1,
                                      Object arg2,
                                      Object arg3) {
        return formatString(key, locale, new Object[] { arg0, arg1, arg2, arg3 });
    }

    public static String formatString(String key,
                                      Locale locale,
                                      Object arg0,
                                      Object arg1,
                                      Object arg2,
                                      Object arg3,
                                      Object arg4) {
        return formatString(key, locale,
                            new Object[] { arg0, arg1, arg2, arg3, arg4 });
    }

    public static String formatString(String key, Object[] args) {
        // Formats the same way as the locale form above, but the pattern is fetched without an
        // explicit locale.
        return java.text.MessageFormat.format(rb._getStringResource(key), args);
    }

    /**
     * A value whose static type is Object[] selects the array overload instead, so its elements
     * fill {0}, {1} and so on rather than being formatted as one value.
     */
    public static String formatString(String key, Object arg0) {
        return formatString(key, new Object[] { arg0 });
    }

    /**
     * A Locale given as the second argument never reaches this overload, because Java picks the
     * more specific formatString(String, Locale, Object).
     */
    public static String formatString(String key,
                                      Object arg0,
                                      Object arg1) {
        return formatString(key, new Object[] { arg0, arg1 });
    }

    public static String formatString(String key,
                                      Object arg0,
                                      Object arg1,
                                      Object arg2) {
        return formatString(key, new Object[] { arg0, arg1, arg2 });
    }

    public static String formatString(String key,
                                      Object arg0,
                                      Object arg1,
                                      Object arg2,
                                      Object arg3) {
        return formatString(key, new Object[] { arg0, arg1, arg2, arg3 });
    }

    public static String formatString(String key,
                                      Object arg0,
                                      Object arg1,
                                      Object arg2,
                                      Object arg3,
                                      Object arg4) {
        return formatString(key, new Object[] { arg0, arg1, arg2, arg3, arg4 });
    }

    public static ResourceBundle getResources() {
        // Returns the whole bundle for the JVM default locale rather than a caller's locale, so a
        // per-user language is honoured only by the methods that take a Locale.
        return rb._getResources(java.util.Locale.
                                getDefault());
    }


}
