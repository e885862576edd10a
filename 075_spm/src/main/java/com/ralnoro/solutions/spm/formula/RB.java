package com.ralnoro.solutions.spm.formula;

import com.ralnoro.util.RBBase;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Resource bundle for the classes in this package.
 */
public final class RB extends RBBase
{
    /** Shared instance used by the static accessors. */
	private static RB rb = new RB();

	/**
	 * getStringResource()
	 * <P>
	 * Returns the text or label stored under the ID classID + resID.
	 *
	 * @param    classID identifier for the caller's own class
	 * @param    resID identifier for the requested text or label.
	 * @return   the text stored in the text resource file.
	 */
	public static String getStringResource(String classID, String resID)
	{ return rb._getStringResource(classID + resID); }	

	/**
	 * getStringResource()
	 * <P>
	 * Returns the text or label stored under the ID classID + resID.
	 *
	 * @param    classID identifier for the caller's own class
	 * @param    resID identifier for the requested text or label.
	 * @param    locale the locale to be used
	 * @return   the text stored in the text resource file.
	 */
	public static String getStringResource(String classID, String resID,
										   Locale locale)
	{ return rb._getStringResource(classID + resID, locale); }	

	/**
	*  getStringResource()
	 * <P>
	 * Returns the text or label stored in text file with ID uid.
	 * 
	 * @param  uid identifier for the requested text or label.
	 *   
	 * @return the String with ID uid.
	 */
	public static String getStringResource(String uid)
	{ return rb._getStringResource(uid); }	

	/**
	 * getStringResource()
	 * <P>
	 * Returns the text or label stored in text file with ID uid.
	 * 
	 * @param	uid identifier for the requested text or label.
	 * @param    locale the locale to be used
	 * 
	 * @return	the String with ID uid.
	 */
	public static String getStringResource(String uid, Locale locale)
	{ return rb._getStringResource(uid, locale); }	

	/**
	 * getResources()
	 * <P>
	 * Returns the resource bundle.
	 * 
	 * @return	the resource bundle for this RBBase instance.
	 */
	public static ResourceBundle getResources()
	{ return rb._getResources(); }

	/**
	 * getResources()
	 * <P>
	 * Returns the resource bundle for the given locale.
	 * 
	 * @param    loc the locale to be used
	 * @return	the resource bundle for this RBBase instance.
	 */
	public static ResourceBundle getResources(Locale loc)
	{ return rb._getResources(loc); }
}
