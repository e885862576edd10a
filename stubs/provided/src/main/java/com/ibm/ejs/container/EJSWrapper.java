// Stand-in for the WebSphere container's remote wrapper base (compile only).
package com.ibm.ejs.container;

import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

public abstract class EJSWrapper {

	protected EJSContainer container;

	public EJBHome getEJBHome() throws RemoteException {
		throw new RemoteException("No WebSphere EJB container is running");
	}

	/**
	 * Throws RemoteException in this stub; EJBObject.getHandle returns a handle for the object.
	 */
	public Handle getHandle() throws RemoteException {
		throw new RemoteException("No WebSphere EJB container is running");
	}

	public Object getPrimaryKey() throws RemoteException {
		throw new RemoteException("No WebSphere EJB container is running");
	}

	public boolean isIdentical(EJBObject other) throws RemoteException {
		return this == other;
	}

	public void remove() throws RemoteException, RemoveException {
		throw new RemoteException("No WebSphere EJB container is running");
	}
}
