/*
 * Remote home for ExchangeRateFinder beans, with a global lookup name and a java:comp/env one.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ExchangeRateFinderHome extends EJBHome
{
    public static final String JNDI_NAME = "sas/solutions/odcs/ExchangeRateFinder";
    public static final String COMP_NAME = "java:comp/env/ejb/ExchangeRateFinder";

    /**
     * Returns a remote ExchangeRateFinder reference; creation errors raise CreateException,
     * transport errors RemoteException.
     */
    public ExchangeRateFinder create() throws CreateException, RemoteException;


}
