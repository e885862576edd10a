/*
 * Remote home for the query service: create() returns the remote Query view, and the constants
 * name where to look it up.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.EJBHome;

public interface QueryHome extends EJBHome {
	public static final String COMP_NAME = "java:comp/env/ejb/Query";

	public static final String JNDI_NAME = "sas/solutions/odcs/Query";

	public com.ralnoro.solutions.odcs.client.services.ejb.Query create()
			throws javax.ejb.CreateException, java.rmi.RemoteException;
}
