package com.ralnoro.solutions.rcp.dimensions.core;

import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.storage.olap.MetadataInterface;

/**
 * Provides access to public dimension features such as global preferences and service activation.<br/>
 * Unless explicitly identified as part of the public API, all other dimensions-related classes and methods should not be used.  They may be modified without notice.
 */
public class DimensionsCore
{   
    /** The Eclipse plug-in ID for this dimensions plug-in. */
    public static final String PLUGIN_ID = "sas.solutions.rcp.dimensions";

    /**
     * @deprecated
     * Gets the singleton Dimensions instance.
     * @return The singleton Dimensions instance.
     */
    @Deprecated
    public static DimensionsCoreActivator getDefault()
    {
        return DimensionsCoreActivator.getDefault();
    }
    

    /**
     * Gets the default locator from the IMetadataCore service.
     * @return Default locator or null if not found.
     */
    public static final Locator getDefaultLocator()
    {
        // Assumes the activator and its metadata service are available; there is no null check on
        // either.
        return DimensionsCoreActivator.getDefault().getMetadataCore().getDefaultLocator();
    }
    
    /**
     * Gets the current metadata from the IMetadataCore service.
     * @return The current metadata.
     */
    public static final MetadataInterface getCurrentMetadata()
    {
        return DimensionsCoreActivator.getDefault().getMetadataCore().getCurrentMetadata();
    }
    
    /**
     * Returns null when there is no default locator or it has no locale ids.
     */
    public static final LocaleID getDefaultDataLocaleId()
    {
        final Locator locator = getDefaultLocator();
        if (locator != null)
        {
        	LocaleID[] ids = locator.getLocaleIds();
        	// The first locale id on the locator is taken as the default data locale.
        	if (ids != null && ids.length > 0)
        		return ids[0];
        }
        return null;
    }


}
