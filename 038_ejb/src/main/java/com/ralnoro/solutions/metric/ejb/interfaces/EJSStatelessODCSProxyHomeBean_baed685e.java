/*
 * Home bean that creates ODCSProxy instances from the wrapper that EJSHome.createWrapper returns.
 * It reports any failure to createFailure in finally and wraps unexpected throwables in
 * CreateFailureException.
 */
package com.ralnoro.solutions.metric.ejb.interfaces;

import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

public class EJSStatelessODCSProxyHomeBean_baed685e extends EJSHome {
	static final long serialVersionUID = 61L;

	public EJSStatelessODCSProxyHomeBean_baed685e() throws RemoteException {
	}

	public ODCSProxy create() throws CreateException,
			RemoteException {
		ODCSProxy result = null;

		BeanO beanO = null;
		Object ireturn = null;
		boolean createFailed = false;
		try {
			// If the wrapper is not an ODCSProxy, the ClassCastException falls into the Throwable
			// branch and becomes a CreateFailureException.
			ireturn = super.createWrapper(null);
			result = (ODCSProxy) ireturn;
		} catch (CreateException ex) {
			createFailed = true;
			throw ex;
		} catch (RemoteException ex) {
			createFailed = true;
			throw ex;
		} catch (Throwable th) {
			createFailed = true;
			throw new CreateFailureException(th);
		} finally {
			if (createFailed) {
				super.createFailure(beanO);
			}
		}

		return result;
	}

}
