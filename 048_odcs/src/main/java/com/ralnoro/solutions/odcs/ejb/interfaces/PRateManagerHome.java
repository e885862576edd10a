/*
 * Remote home for PRateManager; create() returns a bean reference, and the constants hold its
 * component-environment and global JNDI names.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface PRateManagerHome extends EJBHome
{
    public static final String COMP_NAME = "java:comp/env/ejb/PRateManager";
    public static final String JNDI_NAME = "sas/solutions/odcs/PRateManager";

    PRateManager create( ) throws CreateException, RemoteException;
}
