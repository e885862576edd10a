/*
 * Static facade over one shared RBBase instance bound to the AppResources bundle. Each lookup
 * method delegates to that instance, with or without an explicit locale. The formatString
 * overloads hand the looked-up pattern to MessageFormat. The fixed-arity variants pack up to five
 * arguments into an array and forward to one of the two array forms, so all formatting goes
 * through those two methods.
 */
package com.ralnoro.solutions.finance.webapp.i18n;

import com.ralnoro.util.RBBase;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Convenient access to the "AppResources" collection of resources used by the
 * application. Static methods are available to retrieve resource strings,
 * optionally for a given Locale, and to format them with arguments.
 */
public final class RB extends RBBase {

	/**
	 * Created once when the class loads; every static method shares it, so the bundle name is
	 * fixed for the whole application.
	 */
	private static RB rb = new RB("AppResources");

	protected RB(final String res) {
		super(res);
	}

	public static String getStringResource(final String classKey, final String subKey) {
		// The key is the two parts joined with no separator, so classKey must end with any dot it
		// needs: "formList." plus "title" looks up formList.title.
		return rb._getStringResource(classKey + subKey);
	}

		/**
		 * Builds the same joined key as above, but resolves it for the given locale.
		 */
		public static String getStringResource(final String classKey, final String subKey, final Locale locale) {
		return rb._getStringResource(classKey + subKey, locale);
	}

	public static String getStringResource(final String key) {
		return rb._getStringResource(key);
	}

	/**
	 * getStringResource, getString and get with one key all perform the same lookup and can be
	 * used interchangeably.
	 */
	public static String getString(final String key) {
		return rb._getStringResource(key);
	}
	
	public static String get(final String key) {
		return rb._getStringResource(key);
	}

	public static String getStringResource(final String key, final Locale locale) {
		return rb._getStringResource(key, locale);
	}

	public static String getString(final String key, final Locale locale) {
		return rb._getStringResource(key, locale);
	}
	
	public static String get(final String key, final Locale locale) {
		return rb._getStringResource(key, locale);
	}

	public static String formatString(final String key, final Locale locale, final Object[] args) {
		// The stored string is used as a MessageFormat pattern, so {0} and {1} are filled from
		// args in order and single quotes escape text; the pattern "Form {0} is {1}" with args A1
		// and late gives "Form A1 is late".
		return MessageFormat.format(rb._getStringResource(key, locale), args);
	}

	public static String formatString(final String key, final Locale locale, final Object arg0) {
		Object[] l = { arg0 };
		// Wraps the single argument in an array and forwards it, so it can only fill {0}.
		return formatString(key, locale, l);
	}

	public static String formatString(final String key, final Locale locale, final Object arg0, final Object arg1) {
		Object[] l = { arg0, arg1 };
		return formatString(key, locale, l);
	}

	public static String formatString(final String key, final Locale locale, final Object arg0, final Object arg1, final Object arg2) {
		Object[] l = { arg0, arg1, arg2 };
		return formatString(key, locale, l);
	}

	public static String formatString(final String key, final Locale locale, final Object arg0, final Object arg1, final Object arg2, final Object arg3) {
		Object[] l = { arg0, arg1, arg2, arg3 };
		return formatString(key, locale, l);
	}

	public static String formatString(final String key, final Locale locale, final Object arg0, final Object arg1, final Object arg2, final Object arg3, final Object arg4) {
		Object[] l = { arg0, arg1, arg2, arg3, arg4 };
		return formatString(key, locale, l);
	}

	public static String formatString(final String key, final Object[] args) {
		// Locale-free variant: the pattern comes from the lookup without a locale and is then
		// formatted by MessageFormat.
		return MessageFormat.format(rb._getStringResource(key), args);
	}

	public static String formatString(final String key, final Object arg0) {
		Object[] l = { arg0 };
		return formatString(key, l);
	}

	public static String formatString(final String key, final Object arg0, final Object arg1) {
		Object[] l = { arg0, arg1 };
		return formatString(key, l);
	}

	public static String formatString(final String key, final Object arg0, final Object arg1, final Object arg2) {
		Object[] l = { arg0, arg1, arg2 };
		return formatString(key, l);
	}

	public static String formatString(final String key, final Object arg0, final Object arg1, final Object arg2, final Object arg3) {
		Object[] l = { arg0, arg1, arg2, arg3 };
		return formatString(key, l);
	}

	public static String formatString(final String key, final Object arg0, final Object arg1, final Object arg2, final Object arg3, final Object arg4) {
		Object[] l = { arg0, arg1, arg2, arg3, arg4 };
		return formatString(key, l);
	}

	/**
	*  Return the underlying ResourceBundle object.
	*  Call getResources().getString(resourceKey) to retrieve
	*  resource strings by a key.
	*  You need to know the exact key string before retrieving any resource.
	*/
	static public ResourceBundle getResources() {
		return rb._getResources();
	}
}
