/*
 * Remote home for FactFinder beans, naming the global and environment-relative lookup locations.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface FactFinderHome extends EJBHome
{
    public static final String JNDI_NAME = "sas/solutions/odcs/FactFinder";
    public static final String COMP_NAME = "java:comp/env/ejb/FactFinder";

    /**
     * Returns a remote FactFinder reference, throwing CreateException or RemoteException on
     * failure.
     */
    public FactFinder create() throws CreateException, RemoteException;


}
