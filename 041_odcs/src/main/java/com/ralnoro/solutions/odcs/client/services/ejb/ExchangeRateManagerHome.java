/*
 * Remote home for ExchangeRateManager beans, with a global lookup name and a java:comp/env one.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ExchangeRateManagerHome extends EJBHome
{
    public static final String JNDI_NAME = "sas/solutions/odcs/ExchangeRateManager";
    public static final String COMP_NAME = "java:comp/env/ejb/ExchangeRateManager";

    /**
     * Returns a remote ExchangeRateManager reference; creation errors raise CreateException,
     * transport errors RemoteException.
     */
    public ExchangeRateManager create() throws CreateException, RemoteException;


}
