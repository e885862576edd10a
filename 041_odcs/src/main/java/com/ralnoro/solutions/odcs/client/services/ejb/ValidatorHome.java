/*
 * Remote home for the validation service: create() returns the remote Validator and may throw
 * CreateException or RemoteException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.EJBHome;

public interface ValidatorHome extends EJBHome {
	public static final String COMP_NAME = "java:comp/env/ejb/Validator";

	public static final String JNDI_NAME = "sas/solutions/odcs/Validator";

	public com.ralnoro.solutions.odcs.client.services.ejb.Validator create()
			throws javax.ejb.CreateException, java.rmi.RemoteException;
}
