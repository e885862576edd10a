/*
 * Remote home for the property finder, holding its component and global lookup names; create() may
 * fail with CreateException or RemoteException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.EJBHome;

public interface PropertyFinderHome extends EJBHome {
	public static final String COMP_NAME = "java:comp/env/ejb/PropertyFinder";

	public static final String JNDI_NAME = "sas/solutions/odcs/PropertyFinder";

	public com.ralnoro.solutions.odcs.client.services.ejb.PropertyFinder create()
			throws javax.ejb.CreateException, java.rmi.RemoteException;
}
