// Stand-in for the WebSphere EJB container (compile only: no WebSphere container runs here, so no bean is dispatched).
package com.ibm.ejs.container;

import java.rmi.RemoteException;

public class EJSContainer {

	public EJSDeployedSupport getEJSDeployedSupport(Object wrapper) {
		return new EJSDeployedSupport();
	}

	public boolean doesJaccNeedsEJBArguments(Object wrapper) {
		return false;
	}

	public Object preInvoke(Object wrapper, int methodId, EJSDeployedSupport support, Object[] arguments)
			throws RemoteException {
		throw new RemoteException("No WebSphere EJB container is running");
	}

	public void postInvoke(Object wrapper, int methodId, EJSDeployedSupport support) throws RemoteException {
	}

	public void putEJSDeployedSupport(EJSDeployedSupport support) {
	}
}
