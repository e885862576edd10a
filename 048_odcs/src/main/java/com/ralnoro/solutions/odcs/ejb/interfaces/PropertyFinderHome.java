/*
 * Remote home for PropertyFinder; create() returns a bean reference, and the constants hold its
 * component-environment and global JNDI lookup names.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface PropertyFinderHome extends EJBHome
{
    public static final String COMP_NAME = "java:comp/env/ejb/PropertyFinder";
    public static final String JNDI_NAME = "sas/solutions/odcs/PropertyFinder";

    PropertyFinder create( ) throws CreateException, RemoteException;
}
