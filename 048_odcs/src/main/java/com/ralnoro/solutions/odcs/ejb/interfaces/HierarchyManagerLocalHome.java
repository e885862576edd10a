/*
 * Local EJB home whose create() returns a HierarchyManagerLocal and declares only CreateException,
 * not RemoteException.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface HierarchyManagerLocalHome extends EJBLocalHome {
	public static String COMP_NAME = "java:comp/env/ejb/HierarchyManagerLocal";
	public static String JNDI_NAME = "sas/solutions/odcs/HierarchyManagerLocal";
	public HierarchyManagerLocal create() throws CreateException;
}
