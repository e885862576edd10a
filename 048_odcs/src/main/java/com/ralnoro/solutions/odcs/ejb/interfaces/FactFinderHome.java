/*
 * Remote home for FactFinder: create() returns a remote reference, and the constants give its
 * environment and global JNDI names.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface FactFinderHome extends EJBHome {
	public static final String COMP_NAME = "java:comp/env/ejb/FactFinder";
	public static final String JNDI_NAME = "sas/solutions/odcs/FactFinder";
	
	public FactFinder create()throws CreateException, RemoteException;
}
