// Stand-in for the WebSphere container's local wrapper base (compile only).
package com.ibm.ejs.container;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;

public abstract class EJSLocalWrapper {

	protected EJSContainer container;

	public EJBLocalHome getEJBLocalHome() throws EJBException {
		throw new EJBException("No WebSphere EJB container is running");
	}

	public Object getPrimaryKey() throws EJBException {
		throw new EJBException("No WebSphere EJB container is running");
	}

	public boolean isIdentical(EJBLocalObject other) throws EJBException {
		return this == other;
	}

	/**
	 * Throws EJBException in this stub, whereas EJBLocalObject.remove removes the bean object.
	 */
	public void remove() throws RemoveException, EJBException {
		throw new EJBException("No WebSphere EJB container is running");
	}

	public void remove(Object primaryKey) throws RemoveException, EJBException {
		throw new EJBException("No WebSphere EJB container is running");
	}
}
