/*
 * Local home for DimensionFinderLocal. Its create() returns an in-process reference, so unlike the
 * remote homes it throws only CreateException.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface DimensionFinderLocalHome extends EJBLocalHome {
    public static final String COMP_NAME = "java:comp/env/ejb/DimensionFinderLocal";
    public static final String JNDI_NAME = "sas/solutions/odcs/DimensionFinderLocal";
    public DimensionFinderLocal create() throws CreateException;
}
