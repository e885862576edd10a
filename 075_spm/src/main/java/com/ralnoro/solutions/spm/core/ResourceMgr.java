package com.ralnoro.solutions.spm.core;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.util.Locale;

/**
 * Static entry point for localized strings; every lookup goes through the module enum's package
 * name.
 */
public final class ResourceMgr 
{
	
	//---------------------------------------------------------------------
	// construction
	//---------------------------------------------------------------------
    private ResourceMgr() {}

    //---------------------------------------------------------------------
    // public
    //---------------------------------------------------------------------

    /**
     * Returns a resource value from a module. 
     * @param moduleEnum The enum for the desired resource file.
     * @param locale The locale the resource is being requested for.
     * @param detailMsgResourceKey Resource key of resource being requested.
     * @return The resource value.
     */
    public static String getResourceString(EnumCoreModule moduleEnum, Locale locale, String detailMsgResourceKey)
    {
    	// A null module is reported with a message looked up from the CORE module, so that lookup
    	// must itself pass these checks or the error path recurses.
    	if (null == moduleEnum)
    	{
    		// The error text is always fetched in the default locale, since the caller's locale
    		// has not been validated yet.
    		throw new ExceptionCoreBaseUnchecked(getResourceString(EnumCoreModule.CORE, Locale.getDefault(), "invalidModuleEnum.ex.txt"));
    	}
    	
    	// The locale is checked before the key, so a bad locale is reported even when the key is
    	// also bad.
    	Utility.validateLocale(locale);
    	if (!Utility.stringIsValid(detailMsgResourceKey, false, false))
		{
    		throw new ExceptionCoreBaseUnchecked(getResourceString(EnumCoreModule.CORE, Locale.getDefault(), "invalidResourceKey.txt"));
		}
		return RB.getStringResource(moduleEnum.getPackageName(), detailMsgResourceKey, locale);
    }
    
    /**
     * Returns a resource value from a module. 
     * @param moduleEnum The enum for the desired resource file.
     * @param detailMsgResourceKey Resource key of resource being requested.
     * @return The resource value.
     */
    public static String getResourceString(EnumCoreModule moduleEnum, String detailMsgResourceKey)
    {
    	// Same checks as the locale overload, but the lookup is left to RB without an explicit
    	// locale.
    	if (null == moduleEnum)
    	{
    		throw new ExceptionCoreBaseUnchecked(getResourceString(EnumCoreModule.CORE, "invalidModuleEnum.ex.txt"));
    	}
    	
    	if (!Utility.stringIsValid(detailMsgResourceKey, false, false))
		{
    		throw new ExceptionCoreBaseUnchecked(getResourceString(EnumCoreModule.CORE, "invalidResourceKey.txt"));
		}
		return RB.getStringResource(moduleEnum.getPackageName(), detailMsgResourceKey);
    }
}
