/*
 * Local EJB home whose create() returns a HierarchyFinderLocal and declares only CreateException,
 * not RemoteException.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface HierarchyFinderLocalHome extends EJBLocalHome {
	public static String COMP_NAME = "java:comp/env/ejb/HierarchyFinderLocal";
	public static String JNDI_NAME = "sas/solutions/odcs/HierarchyFinderLocal";
	public HierarchyFinderLocal create() throws CreateException;
}
