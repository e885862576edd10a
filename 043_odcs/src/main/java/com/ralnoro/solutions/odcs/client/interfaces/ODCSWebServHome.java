/*
 * Home interface that remote clients look up under JNDI_NAME and then call create on to obtain an
 * ODCSWebServ.
 */
package com.ralnoro.solutions.odcs.client.interfaces;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Glue for Home interface
 */
public interface ODCSWebServHome extends EJBHome {

    static final String JNDI_NAME = "sas/solutions/odcs/WebServ";

    public ODCSWebServ create () throws CreateException, RemoteException;
}
