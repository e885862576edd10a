/*
 * Static facade over one shared bundle instance built from the base name AppResources, with every
 * lookup delegated to the inherited RBBase methods. The lookup overloads return the raw string for
 * a key, with or without an explicit locale, and the two-part overloads join classKey and subKey
 * before the lookup. The formatString overloads fetch a pattern and pass it to
 * MessageFormat.format. The fixed-arity variants pack up to five arguments into an array and call
 * the array form.
 */
package com.ralnoro.solutions.spm.core.i18n;

import com.ralnoro.util.RBBase;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * 
 * This class allows an easy way to access the i18n resources.
 *
 */
public final class RB extends RBBase {
	
    /**
     * Created once when the class loads; every static method routes through this instance, so all
     * lookups share the same bundle base name.
     */
    private static RB rb = new RB("AppResources");

    protected RB(String res) {
        super(res);
    }

    /**
     * The varargs arrive as an array and pass through genMessage to formatString(String,
     * Object[]), so the pattern is looked up without an explicit locale.
     */
    public static String generateMessage(String key, Object... msgParts) {
        return genMessage(key, msgParts);
    }

    private static String genMessage(String key, Object[] msgParts) {
        return formatString(key, msgParts);
    }

    public static String getStringResource(String classKey, String subKey) {
        // The key is plain concatenation with no separator, e.g. classKey "Formula." and subKey
        // "name" look up "Formula.name".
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
        // MessageFormat fills the {0}, {1} slots from args, so the pattern "Calculated {0}" with
        // args ["Q1"] yields "Calculated Q1"; a single quote in the pattern acts as an escape and
        // must be doubled to appear literally.
        return MessageFormat.format(rb._getStringResource(key, locale), args);
    }        
    

    public static String formatString(String key, Locale locale, Object arg0) {
        // These overloads only wrap their arguments in an array for the locale-aware array form
        // above, with variants for one to five arguments.
        return formatString(key, locale, new Object[] {arg0});
    }

    public static String formatString(String key, Locale locale, Object arg0, Object arg1) {
        return formatString(key, locale, new Object[] {arg0, arg1});
    }

    public static String formatString(String key, Locale locale, Object arg0,
            Object arg1, Object arg2) {
        return formatString(key, locale, new Object[] {arg0, arg1, arg2});
    }

    public static String formatString(String key, Locale locale, Object arg0,
            Object arg1, Object arg2, Object arg3) {
        return formatString(key, locale, new Object[] {arg0, arg1, arg2, arg3});
    }
    
    public static String formatString(String key, Locale locale, Object arg0,
            Object arg1, Object arg2, Object arg3, Object arg4) {
        return formatString(key, locale, new Object[] {arg0, arg1, arg2, arg3, arg4});
    }

    public static String formatString(String key, Object[] args) {
        // Formats the same way as the locale form, but the pattern comes from the lookup without
        // an explicit locale.
        return MessageFormat.format(rb._getStringResource(key), args);
    }

    public static String formatString(String key, Object arg0) {
        return formatString(key, new Object[] {arg0});
    }

    public static String formatString(String key, Object arg0, Object arg1) {
        return formatString(key, new Object[] {arg0, arg1});
    }

    public static String formatString(String key, Object arg0, Object arg1,
            Object arg2) {
        return formatString(key, new Object[] {arg0, arg1, arg2});
    }

    public static String formatString(String key, Object arg0, Object arg1,
            Object arg2, Object arg3) {
        return formatString(key, new Object[] {arg0, arg1, arg2, arg3});
    }
    
    public static String formatString(String key, Object arg0, Object arg1,
            Object arg2, Object arg3, Object arg4) {
        return formatString(key, new Object[] {arg0, arg1, arg2, arg3, arg4});
    }

    public static ResourceBundle getResources() {
        // Exposes the ResourceBundle held by the shared instance.
        return rb._getResources();
    }

}
