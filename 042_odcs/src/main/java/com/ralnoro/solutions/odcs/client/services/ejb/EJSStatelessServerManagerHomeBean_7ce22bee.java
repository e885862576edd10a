/*
 * Home for the ServerManager stateless bean. create and create_Local return the remote and local
 * views by casting wrappers from createWrapper and createWrapper_Local.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

public class EJSStatelessServerManagerHomeBean_7ce22bee extends EJSHome {
	static final long serialVersionUID = 61L;

	public EJSStatelessServerManagerHomeBean_7ce22bee() throws RemoteException {
	}

	public ServerManager create() throws CreateException, RemoteException {
		BeanO beanO = null;
		Object wrapper = null;
		boolean failed = false;
		try {
			// Only CreateException and RemoteException leave unchanged. Any other Throwable, such
			// as a ClassCastException from this cast, becomes CreateFailureException.
			return (ServerManager) super.createWrapper(null);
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

	/**
	 * Follows create step for step, including the call to createFailure on any failure.
	 */
	public ServerManagerLocal create_Local() throws CreateException, RemoteException {
		BeanO beanO = null;
		Object wrapper = null;
		boolean failed = false;
		boolean unusedFlag = false;
		try {
			return (ServerManagerLocal) super.createWrapper_Local(null);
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
