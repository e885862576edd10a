/*
 * Gives static access to localized text from the "AppResources" bundle by passing each call to one
 * shared instance. Keys can be looked up with or without an explicit locale, and the
 * classKey/subKey forms join the two parts before the lookup. The formatString variants fetch a
 * pattern and fill its placeholders with java.text.MessageFormat; their fixed-arity overloads pack
 * up to five arguments into an array and call the array form.
 */
package com.ralnoro.solutions.profitability.webapp.i18n;

import com.ralnoro.util.RBBase;

import java.util.Locale;
import java.util.ResourceBundle;

public final class RB extends RBBase
{
    /**
     * Created once at class initialization; every static method below reads through this single
     * instance.
     */
    private static RB rb = new RB("AppResources");

    protected RB(String res)
    {
        super(res);
    }

    public static String getStringResource(String classKey, String subKey) {
        // The parts are joined with no separator, so the caller must include any dot, e.g.
        // "summaryReport." + "title.txt" gives "summaryReport.title.txt".
        return rb._getStringResource(classKey + subKey);
    }

    public static String getStringResource(String classKey, String subKey, Locale locale) {
        return rb._getStringResource(classKey + subKey, locale);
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

    public static String getStringResource(String key, Locale locale) {
        return rb._getStringResource(key, locale);
    }

    public static String getString(String key, Locale locale) {
        return rb._getStringResource(key, locale);
    }

    public static String get(String key, Locale locale) {
        return rb._getStringResource(key, locale);
    }

    public static String formatString(String key, Locale locale, Object[] args) {
        // Placeholders index into args, e.g. pattern "{0} of {1}" with args {3, 5} yields "3 of
        // 5"; MessageFormat treats single quotes in the pattern as escapes, so a literal
        // apostrophe must be written twice.
        return java.text.MessageFormat.format(rb._getStringResource(key, locale), args);
    }

    public static String formatString(String key, Locale locale, Object arg0) {
        // Wraps the single argument so it fills placeholder {0}; the overloads below fill {0}
        // through {4} in argument order.
        return formatString(key, locale, new Object[]{arg0});
    }
    public static String formatString(String key, Locale locale, Object arg0, Object arg1) {
        return formatString(key, locale, new Object[]{arg0, arg1});
    }
    public static String formatString(String key, Locale locale, Object arg0, Object arg1, Object arg2) {
        return formatString(key, locale, new Object[]{arg0, arg1, arg2});
    }
    public static String formatString(String key, Locale locale, Object arg0, Object arg1, Object arg2, Object arg3) {
        return formatString(key, locale, new Object[]{arg0, arg1, arg2, arg3});
    }
    public static String formatString(String key, Locale locale, Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
        return formatString(key, locale, new Object[]{arg0, arg1, arg2, arg3, arg4});
    }

    public static String formatString(String key, Object[] args) {
        // Same formatting as the locale form, but the pattern comes from the one-argument lookup.
        return java.text.MessageFormat.format(rb._getStringResource(key), args);
    }

    public static String formatString(String key, Object arg0) {
        return formatString(key, new Object[]{arg0});
    }
    public static String formatString(String key, Object arg0, Object arg1) {
        return formatString(key, new Object[]{arg0, arg1});
    }
    public static String formatString(String key, Object arg0, Object arg1, Object arg2) {
        return formatString(key, new Object[]{arg0, arg1, arg2});
    }
    public static String formatString(String key, Object arg0, Object arg1, Object arg2, Object arg3) {
        return formatString(key, new Object[]{arg0, arg1, arg2, arg3});
    }
    public static String formatString(String key, Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
        return formatString(key, new Object[]{arg0, arg1, arg2, arg3, arg4});
    }

    public static ResourceBundle getResources() {
        return rb._getResources();
    }
}
