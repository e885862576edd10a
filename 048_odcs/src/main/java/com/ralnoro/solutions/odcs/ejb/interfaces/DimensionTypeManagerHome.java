/*
 * Remote home for DimensionTypeManager, holding its component-environment and global JNDI names
 * and a create() that returns the remote interface.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface DimensionTypeManagerHome extends EJBHome {
    public static final String COMP_NAME = "java:comp/env/ejb/DimensionTypeManager";
    public static final String JNDI_NAME = "sas/solutions/odcs/DimensionTypeManager";
    public DimensionTypeManager create() throws CreateException, RemoteException;
}
