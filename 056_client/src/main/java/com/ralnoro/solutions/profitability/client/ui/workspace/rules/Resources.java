/*
 * Looks up the rules workspace's localized texts by key in one shared resource bundle fetched once
 * at class initialization.
 */
package com.ralnoro.solutions.profitability.client.ui.workspace.rules;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Resources
{
    private static final String BUNDLE_NAME = 
        "com.ralnoro.solutions.profitability.client.ui.workspace.rules.resources"; //$NON-NLS-1$

    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
            .getBundle(BUNDLE_NAME);

    private Resources()
    {
    }

    /**
     * Never throws for an unknown key; it returns the bundle name and the key between exclamation
     * marks, so a missing entry shows up in the output text.
     */
    public static String getString(String key)
    {
        try
        {
            return RESOURCE_BUNDLE.getString(key);
        } catch (MissingResourceException e)
        {
            // For a key export the result is the bundle name followed by ": !export!", so a gap in
            // the bundle shows as text.
            return BUNDLE_NAME + ": !" + key + '!';
        }
    }
}
