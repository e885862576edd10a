/*
 * Local home that hands out FactFinderLocal objects to callers in the same JVM.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface FactFinderLocalHome extends EJBLocalHome
{
    public static final String JNDI_NAME = "sas/solutions/odcs/FactFinderLocal";
    public static final String COMP_NAME = "java:comp/env/ejb/FactFinderLocal";

    /**
     * Declares only CreateException, because local calls have no remote transport.
     */
    public FactFinderLocal create() throws CreateException;
}
