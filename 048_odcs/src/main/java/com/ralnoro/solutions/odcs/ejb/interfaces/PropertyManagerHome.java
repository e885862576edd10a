/*
 * Remote home for PropertyManager; create() returns a bean reference, and the constants hold its
 * component-environment and global JNDI lookup names.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface PropertyManagerHome extends EJBHome
{
    public static final String COMP_NAME = "java:comp/env/ejb/PropertyManager";
    public static final String JNDI_NAME = "sas/solutions/odcs/PropertyManager";

    PropertyManager create( ) throws CreateException, RemoteException;
}
