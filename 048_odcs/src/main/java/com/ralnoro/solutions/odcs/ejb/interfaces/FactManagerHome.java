/*
 * Remote EJB home: a client looks it up under one of the two names below and calls create() to get
 * a FactManager.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface FactManagerHome extends EJBHome {
	public static String COMP_NAME = "java:comp/env/ejb/FactManager";
	public static String JNDI_NAME = "sas/solutions/odcs/FactManager";
	public FactManager create() throws CreateException, RemoteException;
}
