/*
 * Adds a direct locale lookup by ID and a constant service key to the remote locale finder
 * contract.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.interfaces.LocaleFinderInterfaceRemote;
import com.ralnoro.solutions.odcs.client.model.DataLocale;
import com.ralnoro.solutions.odcs.client.model.LocaleID;

public interface LocaleFinderInterface
    extends LocaleFinderInterfaceRemote
{
    public static final String SPRING_SERVICE_KEY = "odcs.localeFinderService";
    
    /**
     * Returns a DataLocale for the given LocaleID; this method is declared here, not on the remote
     * parent.
     */
    public DataLocale findLocale(LocaleID lid);
}
