/*
 * Remote home that hands out Admin bean references and names where clients look it up.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface AdminHome extends EJBHome
{
    public static final String JNDI_NAME = "sas/solutions/odcs/Admin";
    public static final String COMP_NAME = "java:comp/env/ejb/Admin";

    /**
     * Returns a new remote Admin reference, or throws CreateException or RemoteException.
     */
    public Admin create() throws CreateException, RemoteException;
}
