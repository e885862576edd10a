/*
 * Reads the locale IDs and as-of timestamp from a Locator, falling back to the LocaleFactory
 * default locale IDs or to Now.getTimestamp() when the locator is null or returns null for that
 * field.
 */
package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.data.LocaleFactory;

import java.sql.Timestamp;

public final class LocatorUtil
    {
    private static final LocaleFactory factory = LocaleFactory.getInstance();

    /**
     * A non-null array from the locator is returned as is, even when it is empty.
     */
    public static LocaleID[] getLocaleIds(final Locator aLocator)
        {
        final boolean hasLocaleIds = aLocator != null;
        LocaleID[] locs = null;

        if(hasLocaleIds)
            locs = aLocator.getLocaleIds();

        if(!hasLocaleIds || locs == null)
            locs = factory.getDefaultLocaleIds();

        return locs;
        }

    public static Timestamp getTimestamp(final Locator aLocator)
        {
        final boolean hasTimestamp = aLocator != null;
        Timestamp ts = null;

        if(hasTimestamp)
            ts = aLocator.getAsofTimestamp();
        
        if(!hasTimestamp || ts == null)
            ts = Now.getTimestamp();
        
        return ts;
        }

    private LocatorUtil()
        {}
    }
