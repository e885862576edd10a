/*
 * Remote home for DimensionManager beans, exposing the lookup names clients use to reach it.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface DimensionManagerHome extends EJBHome
{
    public static final String JNDI_NAME = "sas/solutions/odcs/DimensionManager";
    public static final String COMP_NAME = "java:comp/env/ejb/DimensionManager";

    /**
     * Returns a remote DimensionManager reference, throwing CreateException or RemoteException on
     * failure.
     */
    public DimensionManager create() throws CreateException, RemoteException;
}
