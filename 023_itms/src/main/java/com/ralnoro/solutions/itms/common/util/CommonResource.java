package com.ralnoro.solutions.itms.common.util;

import com.ralnoro.workspace.WAdminResource;

import javax.swing.ImageIcon;

/**
 * Static access point to this package's resource bundle, so callers need no bundle instance of
 * their own.
 */
public class CommonResource
{
	/**
	 * Loaded once when the class is first used; every method below delegates to this single
	 * bundle.
	 */
	private static WAdminResource bundle = new WAdminResource(CommonResource.class);

	/**
	 * Get a string from the resource bundle 
	 * 
	 * @param resourceKey The resource key
	 * @return The String
	 */
	public static String getString(String resourceKey)
	{
		return bundle.getString(resourceKey);
	}

	/**
	 * Get an integer from the resource bundle.
	 * 
	 * @param resourceKey The resource key
	 * @return The int
	 */
	public static int getInt(String resourceKey)
	{
		return bundle.getInt(resourceKey);
	}

	/**
	 * Get an integer from the resource bundle.
	 * 
	 * @param resourceKey The resource key
	 * @param notFoundReturnValue - Value to return if resource Key is not found
	 * @return The int
	 */
	public static int getInt(String resourceKey, int notFoundReturnValue)
	{
		// Unlike the one-argument form, a missing key yields notFoundReturnValue instead of
		// whatever the bundle does by default.
		return bundle.getInt(resourceKey, notFoundReturnValue);
	}

	/**
	 * Get an Image Icon from the resource bundle.
	 * 
	 * @param resourceKey The resource key
	 * @return The ImageIcon
	 */
	public static ImageIcon getImageIcon(String resourceKey)
	{
		return bundle.getImageIcon(resourceKey);
	}

	//// METHODS TO SUPPORT MESSAGE FUNCTIONALITY
		
	/**
	 * Format a string with one argument.
	 *
	 * @param resourceKey The resource key
	 * @param obj1 The object to use in the format
	 * @return The formatted string
	 */
	public static String messageString(String resourceKey, Object obj1)
	{
		// The arguments fill the message placeholders in the order given.
		return bundle.messageString(resourceKey, obj1);
	}
	
	/**
	 * Format a string with two arguments.
	 *
	 * @param resourceKey The resource key
	 * @param obj1 The first object to use in the format
	 * @param obj2 The second object to use in the format
	 * @return The formatted string
	 */
	public static String messageString(String resourceKey, Object obj1, Object obj2)
	{
		return bundle.messageString(resourceKey, obj1, obj2);
	}
	
	/**
	 * Format a string with three arguments.
	 *
	 * @param resourceKey The resource key
	 * @param obj1 The first object to use in the format
	 * @param obj2 The second object to use in the format
	 * @param obj3 The third object to use in the format
	 * @return The formatted string
	 */
	public static String messageString(String resourceKey, Object obj1, Object obj2, Object obj3)
	{
		return bundle.messageString(resourceKey, obj1, obj2, obj3);
	}

	/**
	 * Format a string with four arguments.
	 *
	 * @param resourceKey The resource key
	 * @param obj1 The first object to use in the format
	 * @param obj2 The second object to use in the format
	 * @param obj3 The third object to use in the format
	 * @param obj4 The fourth object to use in the format
	 * @return The formatted string
	 */
	public static String messageString(String resourceKey, Object obj1, Object obj2, Object obj3, Object obj4)
	{
		return bundle.messageString(resourceKey, obj1, obj2, obj3, obj4);
	}
}
