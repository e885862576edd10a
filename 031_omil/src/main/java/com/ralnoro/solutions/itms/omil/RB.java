package com.ralnoro.solutions.itms.omil;

import com.ralnoro.util.RBBase;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * <b>Function</b><br>
 * A wrapper for SAS I18N searching.
 *<p>
 * <b>Usage Notes</b><br>
 * This is a wrapper class for the call to _getResources.
 *</p>
 */
public final class RB extends RBBase {
    /**
     * This single shared instance backs all the static lookups.
     */
    private static RB rb = new RB();

    public RB() {
        super("Resources");
    }
    /**
     * Given a package name and property, return the translated string.
     *
     * @param pkg is used to identify the requested string, <code>key</code>.
     * @param key identifies the requested string and is an unqualified class name.
     * @return The string value associated with the class name, <code>key</code>.
     */
    public static String getString(String pkg,String key) {
        // The package and key are joined with no separator, so pkg must already end in whatever
        // delimiter the resource keys use.
        return rb._getStringResource(pkg + key);
    }
    /**
     * Given a package name and property, return the translated string.
     *
     * @param pkg is used to identify the requested string, <code>key</code>.
     * @param key identifies the requested string and is an unqualified class name.
     * @param localeObj the locale to use.
     * @return The string value associated with the class name, <code>key</code>.
     */
    public static String getString(String pkg,String key,Locale localeObj) {
        return rb._getStringResource(pkg + key, localeObj);
    }
    /**
     * Given a property name, return the translated string.
     *
     * @param key identifies the requested string and is an unqualified class name.
     * @return The string value associated with the class name, <code>key</code>.
     */
    public static String getString(String key) {
        return rb._getStringResource(key);
    }
    /**
     * Given a property name, return the translated string.
     *
     * @param key identifies the requested string and is an unqualified class name.
     * @param localeObj the locale to use.
     * @return The string value associated with the class name, <code>key</code>.
     */
    public static String getString(String key,Locale localeObj) {
        return rb._getStringResource(key, localeObj);
    }
    /**
     * Return the ResourceBundle associated with this class.
     * @return the ResourceBundle of this class.
     */
    public static ResourceBundle getResources() {
        return rb._getResources();
    }
    
    /**
     * Version of messageString that takes 1 parameter.
     */    
    public static String messageString(String key, Object obj)
    {
            // MessageFormat fills {0} with the argument. A null argument throws
            // NullPointerException because toString is called on it.
            return MessageFormat.format(getString(key), obj.toString());
    }
    
    /**
     * Version of messageString that takes 2 parameters.
     */    
    public static String messageString(String key, Object obj1, Object obj2)
    {
            // The arguments fill {0} and {1} in order; for the not-found message these are the
            // object type and the search.
            return MessageFormat.format(getString(key), obj1.toString(), obj2.toString());
    }
    
    /**
     * Version of messageString that takes 3 parameters.
     */    
    public static String messageString(String key, Object obj1, Object obj2, Object obj3)
    {
            return MessageFormat.format(getString(key), obj1.toString(), obj2.toString(), obj3.toString());
    }

    /**
     * Version of messageString that takes 4 parameters.
     */    
    public static String messageString(String key, Object obj1, Object obj2, Object obj3, Object obj4)
    {      
            return MessageFormat.format(getString(key), obj1.toString(), obj2.toString(), obj3.toString(), obj4.toString());
    }
}
