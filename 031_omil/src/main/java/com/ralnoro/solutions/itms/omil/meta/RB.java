package com.ralnoro.solutions.itms.omil.meta;

import com.ralnoro.util.RBBase;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * An extension of RBBase.
 * Provides resources from Resources.properties.
 * Right now, this is just intended as a convenience to be able to provide service level strings.
 * 
 * @see com.ralnoro.util.RBBase
 */
public final class RB extends RBBase {

	/**
	 * A single shared instance backs all the static lookups.
	 */
	private static RB rb = new RB();

	public RB() {
		// Resources are read from the bundle named Resources.
		super( "Resources" );
	}

	/**
	 * Returns the name of the resource based on the key it is given.
	 * 
	 * @param name
	 * @param value
	 *            if it is needed to be appended to the key
	 * */
	public static String getString( String name, String value ) {
		// The key is the plain concatenation of name and value. For example, "Rank." plus "Exists"
		// looks up "Rank.Exists".
		return rb._getStringResource( name + value );
	}

	/**
	 * Returns the name of the resource based on the key and locale it is given.
	 * 
	 * @param name
	 * @param value
	 *            if it is needed to be appended to the key
	 * @param l
	 *            locale info
	 * */
	public static String getString( String name, String value, Locale l ) {
		return rb._getStringResource( name + value, l );
	}

	/**
	 * Return the string resource in the resource bundle for the given
	 * key. NOTE: this method may return the key itself if there is not
	 * a resource in the bundle for the given key provided.
	 * @param key The key to get a resource from
	 **/
	public static String getString( String key ) {
		return rb._getStringResource( key );
	}

	/**
	 * Return the string resource in the resource bundle for the given
	 * key and locale. NOTE: this method may return the key itself if
	 * there is not a resource in the bundle for the given key and
	 * locale provided.
	 * @param key The key to get a resource from.
	 * @param l The locale to get a resource from.
	 **/
	public static String getString( String key, Locale l ) {
		return rb._getStringResource( key, l );
	}

	/**
	 * Return the resource bundle associated with this RB class.
	 * This is useful in places where the use of the RBBase class
	 * is not possible, but a ResourceBundle java component is needed.
	 */
	public static ResourceBundle getResources() {
		return rb._getResources();
	}

	/**
	 * Given a key, returns the string resource value formatted with a message.
	 */
	public static String messageString( String key, Object m1 ) {
		// Arguments are turned into strings before formatting, so {0} receives m1.toString(). A
		// null argument throws NullPointerException.
		return MessageFormat.format( getString( key ), m1.toString() );
	}

	/**
	 * Given a key and messages, returns the string resource value formatted
	 * with the messages.
	 */
	public static String messageString( String key, Object m1, Object m2 ) {
		return MessageFormat.format( getString( key ), m1.toString(), m2
				.toString() );
	}

	/**
	 * Given a key and messages, returns the string resource value formatted
	 * with the messages.
	 */
	public static String messageString( String key, Object m1, Object m2, Object m3 ) {
		return MessageFormat.format( getString( key ), m1.toString(), m2
				.toString(), m3.toString() );
	}

	/**
	 * Given a key and messages, returns the string resource value formatted
	 * with the messages.
	 */
	public static String messageString( String key, Object m1, Object m2, Object m3, Object m4 ) {
		return MessageFormat.format( getString( key ), m1.toString(), m2
				.toString(), m3.toString(), m4.toString() );
	}
}
