/*
 * Builds DimensionManager references on top of EJSHome. The remote view comes from create and the
 * local view from create_Local, each cast from the object that the matching wrapper call returns.
 * Every catch branch in both methods sets a local failure flag, so the finally block runs
 * createFailure only when creation did not finish.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSHome;

public class EJSStatelessDimensionManagerHomeBean_172abdcf extends EJSHome {
	static final long serialVersionUID = 61L;

	public EJSStatelessDimensionManagerHomeBean_172abdcf() throws java.rmi.RemoteException {
	}

	public DimensionManager create() throws javax.ejb.CreateException, java.rmi.RemoteException {
		com.ibm.ejs.container.BeanO beanO = null;
		DimensionManager result = null;
		boolean createFailure = false;

		try {
			result = (DimensionManager) super.createWrapper(null);
		} catch (javax.ejb.CreateException cex) {
			createFailure = true;
			throw cex;
		} catch (java.rmi.RemoteException rex) {
			createFailure = true;
			throw rex;
		} catch (Throwable t) {
			createFailure = true;
			// Anything other than the two declared checked exceptions, including runtime
			// exceptions and errors, is wrapped here instead of escaping with its own type.
			throw new com.ibm.ejs.container.CreateFailureException(t);
		} finally {
			if (createFailure) {
				super.createFailure(beanO);
			}
		}
		return result;
	}

	public DimensionManagerLocal create_Local() throws javax.ejb.CreateException, java.rmi.RemoteException {
		com.ibm.ejs.container.BeanO beanO = null;
		DimensionManagerLocal result = null;
		boolean createFailure = false;
		boolean createSuccess = false;

		try {
			result = (DimensionManagerLocal) super.createWrapper_Local(null);
		} catch (javax.ejb.CreateException cex) {
			createFailure = true;
			throw cex;
		} catch (java.rmi.RemoteException rex) {
			createFailure = true;
			throw rex;
		} catch (Throwable t) {
			createFailure = true;
			throw new com.ibm.ejs.container.CreateFailureException(t);
		} finally {
			// On success the flag stays false and this block does nothing. If createFailure itself
			// throws, its exception replaces the one being rethrown.
			if (createFailure) {
				super.createFailure(beanO);
			}
		}
		return result;
	}
}
