/*
 * Local home that hands out DimensionFinderLocal objects to callers running in the same JVM.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface DimensionFinderLocalHome extends EJBLocalHome
{
    public static final String JNDI_NAME = "sas/solutions/odcs/DimensionFinderLocal";
    /**
     * Looked up relative to the calling component's environment, unlike the global JNDI_NAME
     * above.
     */
    public static final String COMP_NAME = "java:comp/env/ejb/DimensionFinderLocal";

    /**
     * Declares no RemoteException, since local calls do not cross a remote boundary.
     */
    public DimensionFinderLocal create() throws CreateException;
}
