/*
 * Remote home for FactManager beans, with a global lookup name and a java:comp/env one.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface FactManagerHome extends EJBHome
{
    public static final String JNDI_NAME = "sas/solutions/odcs/FactManager";
    public static final String COMP_NAME = "java:comp/env/ejb/FactManager";

    /**
     * Returns a remote FactManager reference, throwing CreateException or RemoteException on
     * failure.
     */
    public FactManager create() throws CreateException, RemoteException;


}
