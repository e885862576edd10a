/*
 * Remote home for ExcelService: create() returns a remote reference, and the constants give its
 * component-environment and global JNDI names.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ExcelServiceHome extends EJBHome
{
    public static final String COMP_NAME = "java:comp/env/ejb/ExcelService";
    public static final String JNDI_NAME = "sas/solutions/odcs/ExcelService";

    public ExcelService create() throws CreateException, RemoteException;
}
