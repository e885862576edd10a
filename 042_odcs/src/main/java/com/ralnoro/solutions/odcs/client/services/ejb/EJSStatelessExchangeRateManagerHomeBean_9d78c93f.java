/*
 * Supplies remote ExchangeRateManager references only, by casting the object from EJSHome's
 * createWrapper. Any failure is reported to createFailure before it is rethrown, and unexpected
 * throwables are wrapped in CreateFailureException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSHome;

public class EJSStatelessExchangeRateManagerHomeBean_9d78c93f extends EJSHome {
	static final long serialVersionUID = 61L;

	public EJSStatelessExchangeRateManagerHomeBean_9d78c93f() throws java.rmi.RemoteException {
	}

	public ExchangeRateManager create() throws javax.ejb.CreateException, java.rmi.RemoteException {
		com.ibm.ejs.container.BeanO beanO = null;
		ExchangeRateManager result = null;
		boolean createFailure = false;

		try {
			result = (ExchangeRateManager) super.createWrapper(null);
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
			if (createFailure) {
				super.createFailure(beanO);
			}
		}
		return result;
	}
}
