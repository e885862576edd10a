/*
 * Local home for the query service: create() returns QueryLocal and throws only CreateException,
 * and the constants give its lookup names.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.EJBLocalHome;

public interface QueryLocalHome extends EJBLocalHome {
	public static final String COMP_NAME = "java:comp/env/ejb/QueryLocal";

	public static final String JNDI_NAME = "sas/solutions/odcs/QueryLocal";

	public com.ralnoro.solutions.odcs.client.services.ejb.QueryLocal create()
			throws javax.ejb.CreateException;
}
