/*
 * Static front end over one shared instance of this class, built for the bundle name "Resources",
 * through which every lookup and format call runs. Plain lookups return the text for a key,
 * optionally in a locale, using the inherited lookup methods. The formatString overloads first
 * fetch a pattern by key, then fill its placeholders with MessageFormat.format; the fixed-arity
 * variants only pack one to five arguments into an array and forward to the array form.
 * getResources exposes the underlying ResourceBundle.
 */
package com.ralnoro.solutions.installer.tools.res;

import com.ralnoro.util.RBBase;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

public final class RB extends RBBase {
    /**
     * Created once when the class loads; every static method uses this instance, so all callers
     * share the "Resources" bundle.
     */
    private static RB rb = new RB("Resources");

    protected RB(String resourceBundleName) {
        super(resourceBundleName);
    }

    /**
     * The key is the two parts joined with no separator, e.g. "UpdatePortalUtil." and
     * "Success.txt" give "UpdatePortalUtil.Success.txt".
     */
    public static String getStringResource(String baseID, String paramID) {
        return rb._getStringResource(baseID + paramID);
    }

    public static String getStringResource(String baseID, String paramID,
            Locale locale) {
        return rb._getStringResource(baseID + paramID, locale);
    }

    public static String getStringResource(String key) {
        return rb._getStringResource(key);
    }

    /**
     * getString and get are aliases that do the same lookup as getStringResource(String).
     */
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

    /**
     * The locale picks only which pattern text is fetched; the static MessageFormat.format formats
     * numbers and dates in the default locale. For example, pattern "Reading {0}" with args
     * {"/srv/web.xml"} yields "Reading /srv/web.xml"; a single quote in a pattern starts quoted
     * text and must be doubled to print.
     */
    public static String formatString(String key, Locale locale, Object[] args) {
        return MessageFormat.format(rb._getStringResource(key, locale), args);
    }

    /**
     * This and the following overloads up to five arguments only wrap their arguments, in order,
     * as {0} to {4}.
     */
    public static String formatString(String key, Locale locale, Object arg0) {
        return formatString(key, locale, new Object[] { arg0 });
    }

    public static String formatString(String key, Locale locale, Object arg0,
            Object arg1) {
        return formatString(key, locale, new Object[] { arg0, arg1 });
    }

    public static String formatString(String key, Locale locale, Object arg0,
            Object arg1, Object arg2) {
        return formatString(key, locale, new Object[] { arg0, arg1, arg2 });
    }

    public static String formatString(String key, Locale locale, Object arg0,
            Object arg1, Object arg2, Object arg3) {
        return formatString(key, locale, new Object[] { arg0, arg1, arg2, arg3 });
    }

    public static String formatString(String key, Locale locale, Object arg0,
            Object arg1, Object arg2, Object arg3, Object arg4) {
        return formatString(key, locale, new Object[] { arg0, arg1, arg2, arg3,
                arg4 });
    }

    /**
     * Same as the locale form, but the pattern comes from the lookup without an explicit locale.
     */
    public static String formatString(String key, Object[] args) {
        return MessageFormat.format(rb._getStringResource(key), args);
    }

    public static String formatString(String key, Object arg0) {
        return formatString(key, new Object[] { arg0 });
    }

    public static String formatString(String key, Object arg0, Object arg1) {
        return formatString(key, new Object[] { arg0, arg1 });
    }

    public static String formatString(String key, Object arg0, Object arg1,
            Object arg2) {
        return formatString(key, new Object[] { arg0, arg1, arg2 });
    }

    public static String formatString(String key, Object arg0, Object arg1,
            Object arg2, Object arg3) {
        return formatString(key, new Object[] { arg0, arg1, arg2, arg3 });
    }

    public static String formatString(String key, Object arg0, Object arg1,
            Object arg2, Object arg3, Object arg4) {
        return formatString(key, new Object[] { arg0, arg1, arg2, arg3, arg4 });
    }

    /**
     * Hands out the bundle itself for callers that need to enumerate keys or read it directly.
     */
    public static ResourceBundle getResources() {
        return rb._getResources();
    }

    public static ResourceBundle getResources(Locale locale) {
        return rb._getResources(locale);
    }
}
