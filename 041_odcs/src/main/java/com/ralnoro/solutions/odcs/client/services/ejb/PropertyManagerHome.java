/*
 * Remote home for the property manager, holding its component and global lookup names; create()
 * may fail with CreateException or RemoteException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.EJBHome;

public interface PropertyManagerHome extends EJBHome {
	public static final String COMP_NAME = "java:comp/env/ejb/PropertyManager";

	public static final String JNDI_NAME = "sas/solutions/odcs/PropertyManager";

	public com.ralnoro.solutions.odcs.client.services.ejb.PropertyManager create()
			throws javax.ejb.CreateException, java.rmi.RemoteException;
}
