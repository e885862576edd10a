/*
 * Remote home for FMWriteback beans, naming where clients can look it up.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface FMWritebackHome extends EJBHome
{
    public static final String JNDI_NAME = "sas/solutions/odcs/FMWriteback";
    public static final String COMP_NAME = "java:comp/env/ejb/FMWriteback";

    /**
     * Returns a remote FMWriteback reference, throwing CreateException or RemoteException on
     * failure.
     */
    public FMWriteback create() throws CreateException, RemoteException;
}
