/*
 * Remote EJB home that creates TransactionProperties objects; it carries the component-environment
 * name and the global JNDI name as constants.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface TransactionPropertiesHome extends EJBHome {

    TransactionProperties create()
    throws RemoteException, CreateException;

    static final String COMP_NAME = "java:comp/env/ejb/TransactionProperties";
    static final String JNDI_NAME = "sas/solutions/odcs/TransactionProperties";
}
