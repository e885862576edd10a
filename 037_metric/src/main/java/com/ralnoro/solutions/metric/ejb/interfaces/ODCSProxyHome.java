/*
 * Home interface through which clients create ODCSProxy beans.
 */
package com.ralnoro.solutions.metric.ejb.interfaces;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ODCSProxyHome extends EJBHome
{

    /**
     * COMP_NAME is the component-environment lookup name; JNDI_NAME is the global binding.
     */
    public static final String COMP_NAME = "java:comp/env/ejb/ODCSProxy";
    
    public static final String JNDI_NAME = "ejb/sas/solutions/ODCSProxy";
    
    /**
     * @return ODCSProxy
     * @exception CreateException
     * @exception RemoteException
     */
    public ODCSProxy create() throws CreateException, RemoteException;


}
