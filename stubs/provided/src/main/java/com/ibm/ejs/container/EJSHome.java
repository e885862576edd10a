// Stand-in for the WebSphere container's home base (compile only).
package com.ibm.ejs.container;

import java.rmi.RemoteException;

public abstract class EJSHome {

	public Object createWrapper(BeanId id) throws RemoteException, CreateFailureException {
		throw new RemoteException("No WebSphere EJB container is running");
	}

	public Object createWrapper_Local(BeanId id) throws RemoteException, CreateFailureException {
		throw new RemoteException("No WebSphere EJB container is running");
	}

	public void createFailure(BeanO bean) {
	}

	/**
	 * Throws RemoteException in this stub, unlike the EJBHome contract, which returns the bean's
	 * metadata.
	 */
	public javax.ejb.EJBMetaData getEJBMetaData() throws RemoteException {
		throw new RemoteException("No WebSphere EJB container is running");
	}

	public javax.ejb.HomeHandle getHomeHandle() throws RemoteException {
		throw new RemoteException("No WebSphere EJB container is running");
	}

	public void remove(Object primaryKey) throws RemoteException, javax.ejb.RemoveException {
		throw new RemoteException("No WebSphere EJB container is running");
	}

	public void remove(javax.ejb.Handle handle) throws RemoteException, javax.ejb.RemoveException {
		throw new RemoteException("No WebSphere EJB container is running");
	}
}
