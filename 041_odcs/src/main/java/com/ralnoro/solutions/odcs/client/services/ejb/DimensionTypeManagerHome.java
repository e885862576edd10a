/*
 * Remote home for DimensionTypeManager beans, with a global lookup name and a java:comp/env one.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface DimensionTypeManagerHome extends EJBHome
{
    public static final String JNDI_NAME = "sas/solutions/odcs/DimensionTypeManager";
    public static final String COMP_NAME = "java:comp/env/ejb/DimensionTypeManager";

    /**
     * Returns a remote DimensionTypeManager reference; creation errors raise CreateException,
     * transport errors RemoteException.
     */
    public DimensionTypeManager create() throws CreateException, RemoteException;


}
