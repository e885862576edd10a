package com.ralnoro.solutions.odcs.ejb.interfaces;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * This is the home interface for the exchange rate manager session bean
 */
public interface ExchangeRateManagerHome extends EJBHome
{
    /**
     * Component environment name; it must match the descriptor entry.
     */
    public static final String COMP_NAME = "java:comp/env/ejb/ExchangeRateManager";
    public static final String JNDI_NAME = "sas/solutions/odcs/ExchangeRateManager";

    /**
     * Create an ExchangeRateManager
     * 
     * @return an ExchangeRateManager object
     * @throws javax.ejb.CreateException
     * @throws java.rmi.RemoteException
     */

    public ExchangeRateManager create() throws CreateException, RemoteException;

}
