/*
 * Gives static access to text in the AppResources bundle through one shared instance created when
 * the class loads. Every lookup method delegates to the inherited _getStringResource, with or
 * without a Locale. The formatString overloads pass the looked-up pattern and their arguments to
 * MessageFormat.format, and the fixed-arity forms only pack up to five arguments into an array and
 * call the array form.
 */
package com.ralnoro.solutions.hcm.core.i18n;

import com.ralnoro.util.RBBase;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/** <p>RB.java
 * Static, strongly typed access to the AppResources resource bundle.
 * Keys can be looked up whole, or built from a prefix and a sub key
 * with getStringResource(pre,key).
 * </p>
 */




public final class RB extends RBBase {

    /**
     * Created once at class initialisation; every static method below reads through this instance,
     * so the bundle name is fixed to AppResources.
     */
    private static RB rb = new RB("AppResources");  

    /**
     * Protected, and the class is final, so the only instance is the one built in the static field
     * above.
     */
    protected RB(String res) {
    	super(res);    	
    }
    
    
    /**
     * The two parts are joined with no separator, so a prefix must carry its own dot: "metrics."
     * and "title" look up metrics.title.
     */
    public static String getStringResource(String classKey, String subKey) {
    	return rb._getStringResource(classKey + subKey);
    }
    
    public static String getStringResource(String classKey, String subKey, Locale locale) {
    	return rb._getStringResource(classKey + subKey , locale);    	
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
    	return rb._getStringResource(key , locale);    	
    }

    public static String getString(String key, Locale locale) {
    	return rb._getStringResource(key, locale);    	
    }
    

    public static String get(String key, Locale locale) {
    	return rb._getStringResource(key , locale);    	
    }

    /**
     * The looked-up text is a MessageFormat pattern, so {0}, {1} are replaced by args in order and
     * a literal apostrophe must be written as two; e.g. pattern "{0} of {1}" with 3 and 10 gives
     * "3 of 10".
     */
    public static String formatString(String key, Locale locale, Object[] args){
    	return MessageFormat.format(rb._getStringResource(key, locale), args);
    }  
    public static String formatString(String key, Locale locale, Object arg0){
    	return formatString(key, locale, new Object[] {arg0});
    }
    public static String formatString(String key, Locale locale, Object arg0, Object arg1){
    	return formatString(key, locale, new Object[] {arg0, arg1});
    }
    public static String formatString(String key, Locale locale, Object arg0, Object arg1, Object arg2){
    	return formatString(key, locale, new Object[] {arg0, arg1, arg2});
    }
    public static String formatString(String key, Locale locale, Object arg0, Object arg1, Object arg2, Object arg3){
    	return formatString(key, locale, new Object[] {arg0, arg1, arg2, arg3});
    }
    public static String formatString(String key, Locale locale, Object arg0, Object arg1, Object arg2, Object arg3, Object arg4){
    	return formatString(key, locale, new Object[] {arg0, arg1, arg2, arg3, arg4});
    }
    
  
    /**
     * Same as the Locale form but looks the key up with the one-argument _getStringResource.
     */
    public static String formatString(String key, Object[] args){
    	return MessageFormat.format(rb._getStringResource(key), args);
    }    
    public static String formatString(String key, Object arg0){
    	return formatString(key, new Object[] {arg0});
    }
    public static String formatString(String key, Object arg0, Object arg1){
    	return formatString(key, new Object[] {arg0, arg1});
    }
    public static String formatString(String key, Object arg0, Object arg1, Object arg2){
    	return formatString(key, new Object[] {arg0, arg1, arg2});
    }
    public static String formatString(String key, Object arg0, Object arg1, Object arg2, Object arg3){
    	return formatString(key, new Object[] {arg0, arg1, arg2, arg3});
    }
    public static String formatString(String key, Object arg0, Object arg1, Object arg2, Object arg3, Object arg4){
    	return formatString(key, new Object[] {arg0, arg1, arg2, arg3, arg4});
    }
    
    
    
    
    public static ResourceBundle getResources() {
    	return rb._getResources();
    }
    
    
}
