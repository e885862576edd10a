/*
 * Local home for FactFinderLocal: create() throws only CreateException, and the constants give its
 * lookup names.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface FactFinderLocalHome extends EJBLocalHome {
	public static final String COMP_NAME = "java:comp/env/ejb/FactFinderLocal";
	public static final String JNDI_NAME = "sas/solutions/odcs/FactFinderLocal";
	
	public FactFinderLocal create()throws CreateException;
}
