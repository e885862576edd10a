/*
 * Home interface that remote clients look up under JNDI_NAME and then call create on to obtain an
 * ODCSFactsBean.
 */
package com.ralnoro.solutions.odcs.client.interfaces;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Glue for Home interface
 */
public interface ODCSFactsBeanHome extends EJBHome {

    static final String JNDI_NAME = "sas/solutions/odcs/Fact";

    public ODCSFactsBean create () throws CreateException, RemoteException;
}
