/*
 * Offers one static lookup that passes a message key unchanged to RB.get and returns its result.
 */
package com.ralnoro.solutions.hcm.core.i18n;

/**
 * Looks up user messages.
 */
public class HcmMessages
{

	public HcmMessages()
	{
	}

	/**
	 * Get a string.
	 *
	 * @param sKey The message key.
	 * @return the translated value.
	 */
	public static String getString(String sKey)
	{
		return RB.get(sKey);
	}

}
