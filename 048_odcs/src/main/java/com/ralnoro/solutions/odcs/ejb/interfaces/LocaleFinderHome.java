/*
 * Remote EJB home for LocaleFinder; create() can fail with CreateException or, because the call
 * goes over RMI, RemoteException.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface LocaleFinderHome extends EJBHome {
	public static String COMP_NAME = "java:comp/env/ejb/LocaleFinder";
	public static String JNDI_NAME = "sas/solutions/odcs/LocaleFinder";
	public LocaleFinder create() throws CreateException, RemoteException;
}
