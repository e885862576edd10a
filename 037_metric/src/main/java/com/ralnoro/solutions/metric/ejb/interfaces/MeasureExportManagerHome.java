/*
 * Home interface whose create() returns a remote MeasureExportManager; callers find it under
 * COMP_NAME inside a component's environment or under JNDI_NAME globally.
 */
package com.ralnoro.solutions.metric.ejb.interfaces;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface MeasureExportManagerHome extends EJBHome {
    
    public static final String COMP_NAME = "java:comp/env/ejb/MeasureExportManager";
    
    public static final String JNDI_NAME = "ejb/sas/solutions/MeasureExportManager";

    /**
     * @return MeasureExportManager
     * @exception CreateException
     * @exception RemoteException
     */
    public MeasureExportManager create() throws CreateException, RemoteException;
    
    
}
