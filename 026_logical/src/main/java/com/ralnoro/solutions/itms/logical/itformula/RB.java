/*
 * Gives the package static access to strings in its Resources bundle through one shared instance,
 * created when the class loads. The two-part lookups join the class key and the sub key with
 * nothing between them.
 */
package com.ralnoro.solutions.itms.logical.itformula;

import com.ralnoro.util.RBBase;

import java.util.Locale;
import java.util.ResourceBundle;

public final class RB
	extends RBBase
{
    private static RB rb = new RB();
	
    public RB()
    {
        super("Resources");
    }
	
    public static String getStringResource(String classKey, String subKey)
    {
        // For example, "ITFormulaObjectFactory." and "General.txt" look up the key
        // "ITFormulaObjectFactory.General.txt".
        return rb._getStringResource(classKey + subKey);
    }
	
    public static String getStringResource(String classKey, String subKey, Locale locale)
    {
        return rb._getStringResource(classKey + subKey, locale);
    }

	public static String getStringResource(String key)
	{
        return rb._getStringResource(key);
	}

	public static String getStringResource(String key, Locale locale)
	{
        return rb._getStringResource(key, locale);
	}

    public static ResourceBundle getResources()
    {
    	return rb._getResources();
    }

}
