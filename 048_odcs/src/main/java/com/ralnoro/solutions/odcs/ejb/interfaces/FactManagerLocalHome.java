/*
 * Local EJB home whose create() returns a FactManagerLocal and, unlike the remote home, declares
 * only CreateException.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface FactManagerLocalHome extends EJBLocalHome {
	public static String COMP_NAME = "java:comp/env/ejb/FactManagerLocal";
	public static String JNDI_NAME = "sas/solutions/odcs/FactManagerLocal";
	public FactManagerLocal create() throws CreateException;
}
