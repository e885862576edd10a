/*
 * EJB home whose create returns the remote FiscalCalendarService; JNDI_NAME holds the name to look
 * this home up by.
 */
package com.ralnoro.solutions.data.client.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home for FiscalCalendarService.
 */
public interface FiscalCalendarServiceHome extends EJBHome {
	public static String JNDI_NAME = "sas/solutions/data/FiscalCalendarService";

	public FiscalCalendarService create() throws CreateException, RemoteException;
}
