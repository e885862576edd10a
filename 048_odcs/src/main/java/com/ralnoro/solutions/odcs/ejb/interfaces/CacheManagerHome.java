/*
 * Remote home for CacheManager. After lookup under one of the two names, create() returns the
 * remote interface or throws CreateException or RemoteException.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home for {@link CacheManager CacheManager}.
 */
public interface CacheManagerHome extends EJBHome {
    public static final String COMP_NAME = "java:comp/env/ejb/CacheManager";
    public static final String JNDI_NAME = "sas/solutions/odcs/CacheManager";
    public CacheManager create() throws CreateException, RemoteException;
}
