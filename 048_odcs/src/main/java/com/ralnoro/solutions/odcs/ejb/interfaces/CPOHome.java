/*
 * Remote home for CPO: clients look it up by COMP_NAME or JNDI_NAME and call create() for a bean
 * reference.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface CPOHome extends EJBHome {
    public static final String COMP_NAME = "java:comp/env/ejb/CPO";
    public static final String JNDI_NAME = "sas/solutions/odcs/CPO";
    public CPO create() throws CreateException, RemoteException;
}
