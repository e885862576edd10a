/*
 * Local home for DimensionManagerLocal. Its create() returns an in-process reference and throws
 * only CreateException, since local calls raise no RemoteException.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface DimensionManagerLocalHome extends EJBLocalHome {
    public static final String COMP_NAME = "java:comp/env/ejb/DimensionManagerLocal";
    public static final String JNDI_NAME = "sas/solutions/odcs/DimensionManagerLocal";
    public DimensionManagerLocal create() throws CreateException;
}
