/*
 * Remote home for DimensionFinder beans, giving a global name and a component-environment name for
 * lookup.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface DimensionFinderHome extends EJBHome
{
    public static final String JNDI_NAME = "sas/solutions/odcs/DimensionFinder";
    public static final String COMP_NAME = "java:comp/env/ejb/DimensionFinder";

    /**
     * Returns a remote DimensionFinder reference, throwing CreateException or RemoteException on
     * failure.
     */
    public DimensionFinder create() throws CreateException, RemoteException;


}
