/*
 * Home for the LoadDetailFacts stateless bean. create returns the remote view and create_Local the
 * local view; each asks the EJSHome base class for a wrapper with a null argument and casts it.
 * Any failure goes through createFailure in finally before it reaches the caller.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

public class EJSStatelessLoadDetailFactsHomeBean_f12de33c extends EJSHome {
	static final long serialVersionUID = 61L;

	public EJSStatelessLoadDetailFactsHomeBean_f12de33c() throws RemoteException {
	}

	public LoadDetailFacts create() throws CreateException, RemoteException {
		BeanO beanO = null;
		Object wrapper = null;
		boolean failed = false;
		try {
			return (LoadDetailFacts) super.createWrapper(null);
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

	public LoadDetailFactsLocal create_Local() throws CreateException, RemoteException {
		BeanO beanO = null;
		Object wrapper = null;
		boolean failed = false;
		boolean unusedFlag = false;
		try {
			// Same steps as create, but through createWrapper_Local, returning the local view.
			return (LoadDetailFactsLocal) super.createWrapper_Local(null);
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
