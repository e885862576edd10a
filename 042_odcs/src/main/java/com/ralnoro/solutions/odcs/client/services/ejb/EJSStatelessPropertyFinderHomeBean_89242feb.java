/*
 * Home for the PropertyFinder stateless bean, with one remote create that obtains a wrapper from
 * the EJSHome base class and casts it to PropertyFinder.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

public class EJSStatelessPropertyFinderHomeBean_89242feb extends EJSHome {
	static final long serialVersionUID = 61L;

	public EJSStatelessPropertyFinderHomeBean_89242feb() throws RemoteException {
	}

	public PropertyFinder create() throws CreateException, RemoteException {
		BeanO beanO = null;
		Object wrapper = null;
		boolean failed = false;
		try {
			return (PropertyFinder) super.createWrapper(null);
		} catch (CreateException ex) {
			failed = true;
			throw ex;
		} catch (RemoteException ex) {
			failed = true;
			throw ex;
		} catch (Throwable ex) {
			// Any other Throwable, a failed cast included, is wrapped in CreateFailureException
			// after the failure is marked for the finally block.
			failed = true;
			throw new CreateFailureException(ex);
		} finally {
			if (failed) {
				super.createFailure(beanO);
			}
		}
	}
}
