/*
 * Remote home for CacheManager beans, holding the two names a client can look it up by.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface CacheManagerHome extends EJBHome
{
    public static final String JNDI_NAME = "sas/solutions/odcs/CacheManager";
    /**
     * Resolves only inside a component that declares a matching ejb reference in its java:comp/env
     * environment.
     */
    public static final String COMP_NAME = "java:comp/env/ejb/CacheManager";

    public CacheManager create() throws CreateException, RemoteException;
}
