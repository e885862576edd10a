package com.ralnoro.solutions.formula;

import com.ralnoro.util.RBBase;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Formula base package resource bundle
 *
 */
public final class RB extends RBBase
{
	/**
	 * A single shared instance is created when the class loads; all the static methods below
	 * delegate to it.
	 */
	private static RB rb = new RB();
	
	 /**
     * Gets one string value from the bundle for the key formed by concatenating 
     * the two strings.
     *
     *	@param		first				the first word of the key.
     *	@param		second				the second word of the key.
     *	@return		the string value from the bundle.
     *
     */
	public static String getStringResource(String first, String second) {
		// The key is the two parts joined with no separator, for example "formula." + "title"
		// gives "formula.title". A null part is appended as the text "null".
		return rb._getStringResource(new StringBuffer().append(first).append(second).toString());
	}
	
	 /**
     * Gets one string value from the resource bundle for the key formed by concatenating 
     * the two strings.
     *
     *	@param		first				the first word of the key.
     *	@param		second				the second word of the key.
     *	@param		locale				the corresponding locale that requires it.
     *	@return		the string value from the bundle.
     *
     */
	public static String getStringResource(String first, String second, Locale locale) {
		// The same joined key as above, but the lookup uses the given locale rather than the
		// default one.
		return rb._getStringResource(new StringBuffer().append(first).append(second).toString(), locale);
	}	
	
	 /**
     * Gets one string value from the resource bundle that matches the fully-qualified string 
     * key that identifies the resource in the resource bundle file.
     *
     *	@param		key					the fully-qualified string key.
     *	@return		the string value from the bundle.
     *
     */
	public static String getStringResource(String key) {
		return rb._getStringResource(key);
	}
		
/**
     * Gets one string value from the resource bundle corresponding to the locale that matches the fully-qualified string 
     * key that identifies the resource in the resource bundle file.
     *
     *	@param		key					the fully-qualified string key.
     * @param		locale					the corresponding locale that requires it.
     *	@return		the string value from the bundle.
     *
     */
	public static String getStringResource(String key, Locale locale) {
		// The key is used exactly as given; nothing is added in front of it.
		return rb._getStringResource(key, locale);
	}

    /**
     *  Gets the resource bundle.
     * 
     *  @return     the resource bundle.
     */
	public static ResourceBundle getResources() {
		return rb._getResources();
	}
}
