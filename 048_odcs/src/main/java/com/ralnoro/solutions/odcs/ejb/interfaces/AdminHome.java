/*
 * Home interface whose create() yields an Admin remote reference, plus the two names it is looked
 * up under.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home for {@link Admin Admin}.
 */
public interface AdminHome extends EJBHome {
    public static final String COMP_NAME = "java:comp/env/ejb/Admin";
    public static final String JNDI_NAME = "sas/solutions/odcs/Admin";
    public Admin create() throws CreateException, RemoteException;
}
