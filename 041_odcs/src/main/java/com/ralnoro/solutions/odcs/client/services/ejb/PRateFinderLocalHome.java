/*
 * Local EJB home for the rate finder: create() returns a PRateFinderLocal, and the two constants
 * hold its component and global lookup names.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.EJBLocalHome;

public interface PRateFinderLocalHome extends EJBLocalHome {
	public static final String COMP_NAME = "java:comp/env/ejb/PRateFinderLocal";

	public static final String JNDI_NAME = "sas/solutions/odcs/PRateFinderLocal";

	public com.ralnoro.solutions.odcs.client.services.ejb.PRateFinderLocal create()
			throws javax.ejb.CreateException;
}
