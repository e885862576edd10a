/*
 * Remote home for DimensionFinder, giving its component-environment and global JNDI names and a
 * create() that returns a remote DimensionFinder reference.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface DimensionFinderHome extends EJBHome {
    public static final String COMP_NAME = "java:comp/env/ejb/DimensionFinder";
    public static final String JNDI_NAME = "sas/solutions/odcs/DimensionFinder";
    public DimensionFinder create() throws CreateException, RemoteException;
}
