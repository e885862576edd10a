/*
 * Remote home for DimensionManager, exposing its lookup names and a create() that throws
 * CreateException or RemoteException when no bean reference can be made.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface DimensionManagerHome extends EJBHome {
    public static final String COMP_NAME = "java:comp/env/ejb/DimensionManager";
    public static final String JNDI_NAME = "sas/solutions/odcs/DimensionManager";
    public DimensionManager create() throws CreateException, RemoteException;
}
