/*
 * Home for the PRateFinder stateless bean, with a remote create and a local create_Local. Each
 * fetches a wrapper from EJSHome with a null argument and casts it to the matching interface.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

public class EJSStatelessPRateFinderHomeBean_2ec1db5b extends EJSHome {
	static final long serialVersionUID = 61L;

	public EJSStatelessPRateFinderHomeBean_2ec1db5b() throws RemoteException {
	}

	public PRateFinder create() throws CreateException, RemoteException {
		BeanO beanO = null;
		Object wrapper = null;
		boolean failed = false;
		try {
			return (PRateFinder) super.createWrapper(null);
		} catch (CreateException ex) {
			failed = true;
			throw ex;
		} catch (RemoteException ex) {
			failed = true;
			throw ex;
		} catch (Throwable ex) {
			// The CreateException and RemoteException clauses come before this one, so those two
			// are rethrown unchanged rather than wrapped by this Throwable clause.
			failed = true;
			throw new CreateFailureException(ex);
		} finally {
			if (failed) {
				super.createFailure(beanO);
			}
		}
	}

	/**
	 * Local form of create, with identical failure handling.
	 */
	public PRateFinderLocal create_Local() throws CreateException, RemoteException {
		BeanO beanO = null;
		Object wrapper = null;
		boolean failed = false;
		boolean unusedFlag = false;
		try {
			return (PRateFinderLocal) super.createWrapper_Local(null);
		} catch (CreateException ex) {
			failed = true;
			throw ex;
		} catch (RemoteException ex) {
			failed = true;
			throw ex;
		} catch (Throwable ex) {
			failed = true;
			throw new CreateFailureException(ex);
		} finally {
			if (failed) {
				super.createFailure(beanO);
			}
		}
	}
}
