/*
 * Remote home for FMWriteback: create() returns a remote reference, and the constants give its
 * environment and global JNDI names.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface FMWritebackHome extends EJBHome {
	public static final String COMP_NAME = "java:comp/env/ejb/FMWriteback";
	public static final String JNDI_NAME ="sas/solutions/odcs/FMWriteback";
	
	public FMWriteback create()throws CreateException, RemoteException ; 
}
