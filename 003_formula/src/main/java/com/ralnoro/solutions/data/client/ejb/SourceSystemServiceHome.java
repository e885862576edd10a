/*
 * EJB home whose create returns the remote SourceSystemService; JNDI_NAME holds the name to look
 * it up by.
 */
package com.ralnoro.solutions.data.client.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home for SourceSystemService.
 */
public interface SourceSystemServiceHome extends EJBHome {
	public static String JNDI_NAME = "sas/solutions/data/SourceSystemService";

	public SourceSystemService create() throws CreateException, RemoteException;
}
