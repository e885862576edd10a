/*
 * Remote home for DimensionTypeFinder. Clients resolve it under COMP_NAME within their own
 * environment or under JNDI_NAME globally, then call create().
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface DimensionTypeFinderHome extends EJBHome {
    public static final String COMP_NAME = "java:comp/env/ejb/DimensionTypeFinder";
    public static final String JNDI_NAME = "sas/solutions/odcs/DimensionTypeFinder";
    public DimensionTypeFinder create() throws CreateException, RemoteException;
}
