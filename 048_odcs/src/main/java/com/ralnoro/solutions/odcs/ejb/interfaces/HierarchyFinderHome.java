/*
 * Remote EJB home for HierarchyFinder; create() can fail with CreateException or, because the call
 * goes over RMI, RemoteException.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface HierarchyFinderHome extends EJBHome {
	public static String COMP_NAME = "java:comp/env/ejb/HierarchyFinder";
	public static String JNDI_NAME = "sas/solutions/odcs/HierarchyFinder";
	public HierarchyFinder create() throws CreateException, RemoteException;
}
