// Stand-in for the platform's com.ralnoro.util.RBBase: resource bundle base; a subclass reads the bundle "Resources" (or the name it gives) of its own package; a missing key reads as itself.
package com.ralnoro.util;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public abstract class RBBase
{
    private final String name;

    protected RBBase()
    {
        this("Resources");
    }

    protected RBBase(String name)
    {
        this.name = name;
    }

    private String bundleName()
    {
        return getClass().getPackage().getName() + "." + name;
    }

    protected ResourceBundle _getResources()
    {
        return _getResources(Locale.getDefault());
    }

    /** The bundle, or null when the package has none (its keys then read as themselves). */
    protected ResourceBundle _getResources(Locale locale)
    {
        try
        {
            return ResourceBundle.getBundle(bundleName(), locale == null ? Locale.getDefault() : locale, getClass().getClassLoader());
        }
        catch (MissingResourceException e)
        {
            return null;
        }
    }

    /** The string for the key; the key itself when the bundle lacks it. */
    protected String _getStringResource(String key)
    {
        return _getStringResource(key, Locale.getDefault());
    }

    protected String _getStringResource(String key, Locale locale)
    {
        try
        {
            ResourceBundle bundle = _getResources(locale);
            return bundle == null ? key : bundle.getString(key);
        }
        catch (MissingResourceException e)
        {
            return key;
        }
    }
}
