/*
 * Local home that hands out ExchangeRateFinderLocal objects to callers in the same JVM.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface ExchangeRateFinderLocalHome extends EJBLocalHome
{
    /**
     * Global name; COMP_NAME below works only where the calling component declares that reference.
     */
    public static final String JNDI_NAME = "sas/solutions/odcs/ExchangeRateFinderLocal";
    public static final String COMP_NAME = "java:comp/env/ejb/ExchangeRateFinderLocal";

    /**
     * Only CreateException is declared, as local calls skip remote transport.
     */
    public ExchangeRateFinderLocal create() throws CreateException;
}
