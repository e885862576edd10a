package com.ralnoro.solutions.itms.logical.itdatamart;

import com.ralnoro.util.RBBase;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Helper class for getting Resources.
 */
public final class RB extends RBBase
{
	static private RB rb = null;
	static {
		rb = new RB();
	}

	/**
	 * Wrapper method for base class's _getStringResource method.  Implements
	 * support for composite keys, which allow a single line item in an array
	 * to be localized in a context-sensitive manner.
	 */
	public static String getStringResource(String classKey, String subKey)
	{
		// A composite key is the two parts joined with nothing between them, for example "A." plus
		// "b" looks up "A.b".
		return rb._getStringResource(classKey+subKey);
	}

	public static String getStringResource(String classKey, String subKey, Locale locale)
	{
		return rb._getStringResource(classKey+subKey, locale);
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

	public RB()
	{
		// Strings are read from the "Resources" bundle.
		super("Resources");
	}
}
