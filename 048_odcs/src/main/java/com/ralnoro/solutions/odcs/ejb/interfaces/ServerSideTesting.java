/*
 * Declares a remote interface for setting a string property by key and reloading three server-side
 * configurations, each call declaring RemoteException.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface ServerSideTesting extends EJBObject {
    public void setProperty(String key, String value)
       throws RemoteException ;

	public void reloadAssocPruningConfig( )
       throws RemoteException ;

	public void reloadDependConstrictConfig( )
       throws RemoteException ;

    public void reloadFormulaDimSuppression( ) throws RemoteException ;
}
