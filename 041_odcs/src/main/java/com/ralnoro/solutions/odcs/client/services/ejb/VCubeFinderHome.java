/*
 * Remote home for the VCube finder: create() returns its remote view and declares CreateException
 * and RemoteException, and the constants give lookup names.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.EJBHome;

public interface VCubeFinderHome extends EJBHome {
	public static final String COMP_NAME = "java:comp/env/ejb/VCubeFinder";

	public static final String JNDI_NAME = "sas/solutions/odcs/VCubeFinder";

	public com.ralnoro.solutions.odcs.client.services.ejb.VCubeFinder create()
			throws javax.ejb.CreateException, java.rmi.RemoteException;
}
