/*
 * Remote home for ExchangeRateFinder: create() returns a remote reference, and the constants give
 * its component-environment and global JNDI names.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ExchangeRateFinderHome extends EJBHome 
{
	public static final String COMP_NAME = "java:comp/env/ejb/ExchangeRateFinder";
	public static final String JNDI_NAME = "sas/solutions/odcs/ExchangeRateFinder";
	
	public ExchangeRateFinder create() throws CreateException, RemoteException;

}
