/*
 * Clients look this home up under JNDI_NAME and call create to get a remote reference to the audit
 * service.
 */
package com.ralnoro.solutions.audit.client.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home for AuditService.
 */
public interface AuditServiceHome extends EJBHome {
	public static String JNDI_NAME = "sas/solutions/audit/AuditService";

	public AuditService create() throws CreateException, RemoteException;
}
