/*
 * Gives static access to localized strings through one shared RB instance created with the bundle
 * name "AppResources". Every lookup forwards to the inherited _getStringResource, with or without
 * a Locale, and the formatString overloads fill the pattern found there using MessageFormat.
 */
package com.ralnoro.solutions.spm.core.i18n;

import com.ralnoro.util.RBBase;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

public final class RB extends RBBase
{
	/**
	 * Created once at class load and shared by every static method, so this bundle name governs
	 * all lookups.
	 */
	private static RB rb = new RB("AppResources"); 
	
	protected RB(String className)
	{
		super(className);
	}
	
	/**
	 * Prefix and key are joined with no separator: prefix "user." and key "name" look up
	 * "user.name", so the prefix must carry its own dot.
	 */
	public static String getStringResource( String sSubModulePrefix, String key)
	{
		return rb._getStringResource(sSubModulePrefix + key);    
	}	
	
	public static String getStringResource( String sSubModulePrefix, String key, Locale loc)
	{
		return rb._getStringResource(sSubModulePrefix + key, loc);    
	}	
	
	public static String getStringResource( String key)
	{
		return rb._getStringResource(key);
	}

	/**
	 * getString and get return exactly what getStringResource(key) returns.
	 */
	public static String getString( String key)
	{
		return rb._getStringResource(key);
	}
	
  public static String get( String key)
  {
    return rb._getStringResource(key);
  }
  
	public static String getStringResource( String key, Locale loc)
	{
    return rb._getStringResource(key, loc);
	}

  public static String getString( String key, Locale loc)
  {
    return rb._getStringResource(key, loc);
  }

	public static String get( String key, Locale loc)
	{
		return rb._getStringResource(key, loc);
	}

	/**
	 * loc selects only the pattern; the static MessageFormat.format call formats numbers and dates
	 * in the default locale. Placeholders fill by index: "{0} of {1}" with args 3 and 7 gives "3
	 * of 7".
	 */
	public static String formatString( String key, Locale loc, Object[] args)
	{
		return MessageFormat.format(rb._getStringResource( key, loc), args);
	}
        
	public static String formatString( String key, Locale loc, Object arg)
	{
		// The single argument becomes a one-element array, so it fills {0}.
		return formatString(key, loc, new Object [] {arg});
	}
        
	public static String formatString( String key, Locale loc, Object arg1, Object arg2)
	{
		return formatString(key, loc, new Object [] {arg1, arg2});
	}
    
	public static String formatString( String key, Locale loc, Object arg1, Object arg2, Object arg3)
	{
		return formatString(key, loc, new Object [] {arg1, arg2, arg3});
	}
    
	public static String formatString( String key, Locale loc, Object arg1, Object arg2, Object arg3, Object arg4)
	{
		return formatString(key, loc, new Object [] {arg1, arg2, arg3, arg4});
	}
    
	public static String formatString( String key, Locale loc, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5)
	{
		return formatString(key, loc, new Object [] {arg1, arg2, arg3, arg4, arg5});
	}

    /**
     * Looks up the pattern without a Locale argument, then formats it like the locale form.
     */
    public static String formatString( String key, Object[] args)
	{
		return MessageFormat.format(rb._getStringResource(key), args);
	}
    
	public static String formatString( String key, Object arg)
	{
		return formatString(key, new Object [] {arg});
	}
        
	public static String formatString( String key, Object arg1, Object arg2)
	{
		return formatString(key, new Object [] {arg1, arg2});
	}
    
	public static String formatString( String key, Object arg1, Object arg2, Object arg3)
	{
		return formatString(key, new Object [] {arg1, arg2, arg3});
	}
    
	public static String formatString( String key, Object arg1, Object arg2, Object arg3, Object arg4)
	{
		return formatString(key, new Object [] {arg1, arg2, arg3, arg4});
	}
    
	public static String formatString( String key, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5)
	{
		return formatString(key, new Object [] {arg1, arg2, arg3, arg4, arg5});
	}

    /**
     * Returns whatever _getResources gives for the shared instance.
     */
    static public ResourceBundle getResources()
   {
      return rb._getResources();
   }

}
