/*
 * Remote home of the object-identifier bean. Clients look it up under JNDI_NAME and call create to
 * get the remote service.
 */
package com.ralnoro.solutions.object.client.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home for ObjectIdentifierService.
 */
public interface ObjectIdentifierServiceHome extends EJBHome {
	public static String JNDI_NAME = "sas/solutions/object/ObjectIdentifierService";

	public ObjectIdentifierService create() throws CreateException, RemoteException;
}
