/*
 * Local home that hands out DimensionManagerLocal objects to callers within the same JVM.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface DimensionManagerLocalHome extends EJBLocalHome
{
    public static final String JNDI_NAME = "sas/solutions/odcs/DimensionManagerLocal";
    public static final String COMP_NAME = "java:comp/env/ejb/DimensionManagerLocal";

    /**
     * Only CreateException is declared; a local call has no remote transport that could fail.
     */
    public DimensionManagerLocal create() throws CreateException;
}
