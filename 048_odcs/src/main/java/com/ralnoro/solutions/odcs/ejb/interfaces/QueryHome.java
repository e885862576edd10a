/*
 * Remote home for Query; create() returns a bean reference, and the constants give its environment
 * and global JNDI names.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface QueryHome extends EJBHome
{
    public static final String COMP_NAME = "java:comp/env/ejb/Query";
    public static final String JNDI_NAME = "sas/solutions/odcs/Query";

    Query create( ) throws CreateException, RemoteException;
}
