package com.ralnoro.solutions.hcm.core.util;

import java.util.Properties;

/**
 * HCMHelper - A helper class for HCM.
 *
 */
public class HCMHelper
{

    /**
     * Holds the set of environment properties.
     */
    private static Properties environmentProperties=null;

    /**
     * HCMHelper default constructor.
     *
     */
    private HCMHelper()
    {
    }

    /**
     * Returns the all the Environment properties.
     *
     * @return Enviornment Properties
     */
    public static Properties getEnvironmentProperties()
    {
        // Null until setEnvironmentProperties is called.
        return environmentProperties;
    }

    /**
     * Sets the Environment Properties.
     *
     * @param environmentProperties the environmentProperties to set
     */
    public static void setEnvironmentProperties(Properties environmentProperties)
    {
        // This static field is shared by all callers and has no synchronization; a later call
        // replaces the earlier value.
        HCMHelper.environmentProperties = environmentProperties;
    }
}
