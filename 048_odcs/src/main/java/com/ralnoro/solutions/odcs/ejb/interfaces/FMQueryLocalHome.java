/*
 * Local home for FMQueryLocal: create() throws only CreateException, and the constants give its
 * lookup names.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface  FMQueryLocalHome extends EJBLocalHome {
	public static final String COMP_NAME = "java:comp/env/ejb/FMQueryLocal";
	public static final String JNDI_NAME ="sas/solutions/odcs/FMQueryLocal";
	
	public FMQueryLocal create()throws CreateException; 
}
