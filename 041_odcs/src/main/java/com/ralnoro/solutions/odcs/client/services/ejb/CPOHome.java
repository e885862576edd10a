/*
 * Remote home producing CPO references; JNDI_NAME is a global lookup name, COMP_NAME an
 * environment-relative one.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface CPOHome extends EJBHome
{
    public static final String JNDI_NAME = "sas/solutions/odcs/CPO";
    public static final String COMP_NAME = "java:comp/env/ejb/CPO";

    /**
     * Asks the container for a remote CPO reference; transport failures surface as
     * RemoteException.
     */
    public CPO create() throws CreateException, RemoteException;


}
