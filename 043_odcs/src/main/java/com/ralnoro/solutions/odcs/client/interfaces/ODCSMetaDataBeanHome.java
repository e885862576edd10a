/*
 * Home interface that remote clients look up under JNDI_NAME; create returns an ODCSMetaDataBean
 * or fails with CreateException or RemoteException.
 */
package com.ralnoro.solutions.odcs.client.interfaces;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Glue for Home interface
 */
public interface ODCSMetaDataBeanHome extends EJBHome {

    static final String JNDI_NAME = "sas/solutions/odcs/MetaData";

    public ODCSMetaDataBean create () throws CreateException, RemoteException;
}
