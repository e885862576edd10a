/*
 * Remote EJB home for HierarchyManager; create() can fail with CreateException or, because the
 * call goes over RMI, RemoteException.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface HierarchyManagerHome extends EJBHome {
	public static String COMP_NAME = "java:comp/env/ejb/HierarchyManager";
	public static String JNDI_NAME = "sas/solutions/odcs/HierarchyManager";
	public HierarchyManager create() throws CreateException, RemoteException;
}
