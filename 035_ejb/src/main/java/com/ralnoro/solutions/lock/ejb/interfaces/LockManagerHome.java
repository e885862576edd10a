/*
 * COMP_NAME is the bean's reference name in the caller's java:comp/env and JNDI_NAME is its global
 * name; create gives a LockManager.
 */
package com.ralnoro.solutions.lock.ejb.interfaces;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home of the lock manager.
 */
public interface LockManagerHome extends EJBHome {

    public static final String COMP_NAME = "java:comp/env/ejb/LockManager";

    public static final String JNDI_NAME = "ejb/sas/solutions/LockManager";

    public LockManager create() throws CreateException, RemoteException;
}
