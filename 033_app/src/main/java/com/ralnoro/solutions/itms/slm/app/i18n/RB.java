package com.ralnoro.solutions.itms.slm.app.i18n;

import com.ralnoro.util.RBBase;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Static access to the "Resources" resource bundle.
 */
public final class RB extends RBBase {
    
    /**
     * A single shared instance backs every static lookup, so all callers read the same "Resources"
     * bundle.
     */
    private static RB rb = new RB("Resources");

    protected RB(String res){
    	super(res);
    }
    
    /**
     * Looks up the key formed by joining classKey and subKey.
     * @param classKey a key containing a fully qualified class name
     * @param subKey a subKey to be joined with the classKey
     */
    public static String getStringResource(String classKey, String subKey) {
        // The two keys are concatenated with no separator, so a subKey usually starts with its own
        // dot or delimiter.
        return rb._getStringResource(classKey + subKey);
    }
    
    /**
     * Same as getStringResource(classKey, subKey) but uses the given locale.
     * @param classKey a key containing a fully qualified class name
     * @param subKey a subKey to be joined with the classKey
     * @param locale the locale
     */
    public static String getStringResource(String classKey, String subKey, Locale locale) {
        return rb._getStringResource(classKey + subKey, locale);
    }
    
    /**
     * Looks up the key in the "Resources" bundle.
     * @param key the key to be looked up
     */
    public static String getStringResource(String key) {
        return rb._getStringResource(key);
    }
    
    /**
     * Looks up the key in the "Resources" bundle.
     * @param key the key to be looked up
     */
    public static String getString(String key) {
        return rb._getStringResource(key);
    }
    
    /**
     * Looks up the key in the "Resources" bundle.
     * @param key the key to be looked up
     */
    public static String get(String key) {
        return rb._getStringResource(key);
    }
    
    /**
     * Looks up the key in the "Resources" bundle.
     * @param key the key to be looked up
     * @param locale the locale
     */
    public static String getStringResource(String key, Locale locale) {
        return rb._getStringResource(key, locale);
    }
    
    /**
     * Looks up the key in the "Resources" bundle.
     * @param key the key to be looked up
     * @param locale the locale
     */
    public static String getString(String key, Locale locale) {
        return rb._getStringResource(key, locale);
    }
    
    /**
     * Looks up the key in the "Resources" bundle.
     * @param key the key to be looked up
     * @param locale the locale
     */
    public static String get(String key, Locale locale) {
        return rb._getStringResource(key, locale);
    }

    public static String formatString(String key, Locale locale, Object[] args) {
        // The pattern follows MessageFormat rules: {0}, {1} and so on are replaced by args, and a
        // single quote must be doubled to show literally.
        return MessageFormat.format(rb._getStringResource(key, locale), args);
    }
    
    public static String formatString(String key, Locale locale, Object arg0) {
        // The one- to five-argument overloads only wrap their arguments in an array and delegate
        // to the array form.
        return RB.formatString(key, locale, new Object[] { arg0 });
    }
    
    public static String formatString(String key, Locale locale, Object arg0, Object arg1) {
        return RB.formatString(key, locale, new Object[] { arg0, arg1 });
    }
    
    public static String formatString(String key, Locale locale, Object arg0, Object arg1, Object arg2) {
        return RB.formatString(key, locale, new Object[] { arg0, arg1, arg2 });
    }
    
    public static String formatString(String key, Locale locale, Object arg0, Object arg1, Object arg2, Object arg3) {
        return RB.formatString(key, locale, new Object[] { arg0, arg1, arg2, arg3 });
    }
    
    public static String formatString(String key, Locale locale, Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
        return RB.formatString(key, locale, new Object[] { arg0, arg1, arg2, arg3, arg4 });
    }
    
    public static String formatString(String key, Object[] args) {
        // Same as the locale form, but the lookup uses the bundle's default locale.
        return MessageFormat.format(rb._getStringResource(key), args);
    }
    
    public static String formatString(String key, Object arg0) {
        return RB.formatString(key, new Object[] { arg0 });
    }
    
    public static String formatString(String key, Object arg0, Object arg1) {
        return RB.formatString(key, new Object[] { arg0, arg1 });
    }

    public static String formatString(String key, Object arg0, Object arg1, Object arg2) {
        return RB.formatString(key, new Object[] { arg0, arg1, arg2 });
    }
    
    public static String formatString(String key, Object arg0, Object arg1, Object arg2, Object arg3) {
        return RB.formatString(key, new Object[] { arg0, arg1, arg2, arg3 });
    }
    
    public static String formatString(String key, Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
        return RB.formatString(key, new Object[] { arg0, arg1, arg2, arg3, arg4 });
    }
        
    public static ResourceBundle getResources() {
        return rb._getResources();
    }
    
}
