/*
 * Local home for FMWritebackLocal: create() throws only CreateException, and the constants give
 * its lookup names.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface FMWritebackLocalHome extends EJBLocalHome {
	public static final String COMP_NAME = "java:comp/env/ejb/FMWritebackLocal";
	public static final String JNDI_NAME ="sas/solutions/odcs/FMWritebackLocal";
	
	public FMWritebackLocal create()throws CreateException; 
}
