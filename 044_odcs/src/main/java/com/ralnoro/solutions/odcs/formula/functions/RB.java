/*
 * Gives static access to one resource helper, created once at class load and shared by all
 * callers. Each lookup forwards to the RBBase instance methods. The prefix overloads join prefix
 * and name into one key, e.g. prefix a. and name b give the key a.b. The Locale overloads pass the
 * locale through.
 */
package com.ralnoro.solutions.odcs.formula.functions;

import com.ralnoro.util.RBBase;

import java.util.Locale;
import java.util.ResourceBundle;

public final class RB extends RBBase {

    private static RB rb;
    static {
        rb = new RB();
    }

    public static String getStringResource(String prefix, String resourceName) 
    {
        return rb._getStringResource(prefix + resourceName );
    }

    public static String getStringResource(String prefix, String resourceName, Locale l) 
    {
        return rb._getStringResource(prefix + resourceName, l );
    }

    public static String getStringResource(String resourceName)
    {
        return rb._getStringResource ( resourceName );
    }

    public static String getStringResource(String resourceName, Locale l) 
    {
        return rb._getStringResource ( resourceName, l );
    }

    public static ResourceBundle getResources() 
    {
        return rb._getResources();
    }

}
