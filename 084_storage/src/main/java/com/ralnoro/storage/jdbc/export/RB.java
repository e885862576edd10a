package com.ralnoro.storage.jdbc.export;

import com.ralnoro.util.RBBase;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * This Resource Bundle provides the strings for this package.
 *
 * <P>
 * Each string has a unique key associated with it.
 * <P>
 */
public final class RB extends RBBase {

   	/**
   	 * Keep a static RB object for common constants.
   	 */
	private static RB rb = new RB();

	/**
	 * Every instance loads the bundle named "Resources"; the static helpers all go through the
	 * single shared instance.
	 */
	public RB() {
		super("Resources");
	}

	/**
	 * Return a string resource.
	 * @param contextPrefix The beginning of the String key which is derived
	 *                      via the contextPrefix and the contextSuffix.
	 * @param contextSuffix An added suffix to the key.
	 * @return The String with the given key.
	 */
	public static String getStringResource(String contextPrefix,
										   String contextSuffix) {
		// The key is the plain concatenation, so the prefix must already carry any separator, e.g.
		// "Export." + "Title" gives "Export.Title".
		return rb._getStringResource(contextPrefix + contextSuffix);
	}

	/**
	 * Return a string resource that is dependent on the specified locale.
	 * @param contextPrefix The beginning of the String key which is derived
	 *                      via the contextPrefix and the contextSuffix.
	 * @param contextSuffix An added suffix to the key.
	 * @param locale        The resource key will be specialized for the locale.
	 * @return The String with the given key.
	 */
	public static String getStringResource(String contextPrefix,
										   String contextSuffix,
										   Locale locale) {
		// Same key rule as the two-argument form, resolved against the given locale.
		return rb._getStringResource(contextPrefix + contextSuffix, locale);
	}
	
	/**
	 * Return a string resource from the private resource bundle.
	 * @param errorKey The unique key for the string resource.
	 * @return The String with the given key.
	 */
	public static String getStringResource (String errorKey) {
		// Looks the key up in the shared instance without a locale.
		return rb._getStringResource(errorKey);
	}

	/**
	 * Return a string resource from the private resource bundle.
	 *
	 * @param errorKey	The unique key for the string resource.
	 * @param locale	If non-null, the resource is different based on
	 * 					the language and country of the locale.
	 * @return The String with the given key.
	 */
	public static String getStringResource (String errorKey,
											Locale locale) {
		return rb._getStringResource(errorKey, locale);
	}

	/**
	 * Simply return the resource bundle in case it is needed.
	 * 
	 * @return The resource bundle for this package.
     */
	public static ResourceBundle getResources() {
		// Returns the bundle held by the shared instance.
		return rb._getResources();
	}
}
