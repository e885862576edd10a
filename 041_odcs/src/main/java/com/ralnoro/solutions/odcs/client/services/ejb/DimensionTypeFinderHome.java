/*
 * Remote home for DimensionTypeFinder beans, with a global lookup name and a java:comp/env one.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface DimensionTypeFinderHome extends EJBHome
{
    public static final String JNDI_NAME = "sas/solutions/odcs/DimensionTypeFinder";
    public static final String COMP_NAME = "java:comp/env/ejb/DimensionTypeFinder";

    /**
     * Returns a remote DimensionTypeFinder reference; creation errors raise CreateException,
     * transport errors RemoteException.
     */
    public DimensionTypeFinder create() throws CreateException, RemoteException;


}
