package com.ralnoro.solutions.itms.gm.i18n;

import com.ralnoro.util.RBBase;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * This class acts as the data source for all application resources, read from
 * the "AppResources" bundle.
 * <p>
 * The formatString methods look up a resource and use it as a
 * <code>MessageFormat</code> pattern to build the actual formatted message.
 * </p>
 * <p>
 * The methods without a <code>Locale</code> parameter use the default locale.
 * To access a specific locale, the forms of these methods that take a
 * <code>Locale</code> parameter should be used.
 * </p>
 */
public final class RB extends RBBase {

	protected RB(String res) {
		super(res);
	}

	/**
	 * The single shared instance is built once, when the class is loaded, and every static lookup
	 * below goes through it.
	 */
	private static RB rb = new RB("AppResources");

	/**
	 * The two key parts are joined with no separator, so "Report" and ".title" look up
	 * "Report.title".
	 */
	public static String getStringResource(String classKey, String subKey) {
		return rb._getStringResource(classKey + subKey);
	}

	public static String getStringResource(String classKey, String subKey,
			Locale locale) {
		return rb._getStringResource(classKey + subKey, locale);
	}
	
	public static String getStringResource(String key) {
		return rb._getStringResource(key);
	}
	
	/**
	 * The getString and get forms behave exactly like getStringResource and are kept as aliases.
	 */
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
	
	/**
	 * The resource is used as a MessageFormat pattern, so a literal apostrophe in the text must be
	 * written as two apostrophes or it quotes what follows.
	 */
	public static String formatString(String key, Locale locale, Object[] args) {
    	return MessageFormat.format(rb._getStringResource(key, locale), args );
    }

    /**
     * The one- to five-argument overloads only wrap their arguments into an array, in the order
     * given, for the array form.
     */
    public static String formatString(String key, Locale locale, Object arg0 ) {
    	return formatString( key, locale, new Object[] {arg0} );
    }

    public static String formatString(String key, Locale locale, Object arg0, Object arg1 ) {
    	return formatString( key, locale, new Object[] {arg0, arg1} );
    }

    public static String formatString(String key, Locale locale, Object arg0, Object arg1, Object arg2 ) {
    	return formatString( key, locale, new Object[] {arg0, arg1, arg2} );
    }

    public static String formatString(String key, Locale locale, Object arg0, Object arg1, Object arg2, Object arg3 ) {
    	return formatString( key, locale, new Object[] {arg0, arg1, arg2, arg3} );
    }

    public static String formatString(String key, Locale locale, Object arg0, Object arg1, Object arg2, Object arg3, Object arg4 ) {
        return formatString( key, locale, new Object[] {arg0, arg1, arg2, arg3, arg4} );
    }

    /**
     * This form uses the default locale for the lookup, like the other methods that take no
     * Locale.
     */
    public static String formatString(String key, Object[] args) {
        return MessageFormat.format(rb._getStringResource(key), args );
    }

    public static String formatString(String key, Object arg0 ) {
        return formatString( key, new Object[] {arg0} );
    }

    public static String formatString(String key, Object arg0, Object arg1 ) {
        return formatString( key, new Object[] {arg0, arg1} );
    }

    public static String formatString(String key, Object arg0, Object arg1, Object arg2 ) {
        return formatString( key, new Object[] {arg0, arg1, arg2} );
    }

    public static String formatString(String key, Object arg0, Object arg1, Object arg2, Object arg3 ) {
        return formatString( key, new Object[] {arg0, arg1, arg2, arg3} );
    }

    public static String formatString(String key, Object arg0, Object arg1, Object arg2, Object arg3, Object arg4 ) {
        return formatString( key, new Object[] {arg0, arg1, arg2, arg3, arg4} );
    }


	/**
	 * Returns the <code>ResourceBundle</code> associated with the application.
	 */
	public static ResourceBundle getResources() {
		// The bundle is always resolved for the JVM default locale at the time of the call.
		return rb._getResources(Locale.getDefault());
	}


}
