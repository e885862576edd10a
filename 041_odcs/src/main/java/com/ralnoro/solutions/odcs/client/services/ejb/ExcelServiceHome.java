/*
 * Remote home for ExcelService beans, naming the global and environment-relative places to look it
 * up.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ExcelServiceHome extends EJBHome
{
    public static final String JNDI_NAME = "sas/solutions/odcs/ExcelService";
    public static final String COMP_NAME = "java:comp/env/ejb/ExcelService";

    /**
     * Returns a remote ExcelService reference, throwing CreateException or RemoteException on
     * failure.
     */
    public ExcelService create() throws CreateException, RemoteException;
}
