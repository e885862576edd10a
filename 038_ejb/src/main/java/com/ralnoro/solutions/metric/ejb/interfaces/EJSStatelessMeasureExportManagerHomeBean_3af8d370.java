/*
 * Home bean that creates MeasureExportManager instances by asking the EJSHome superclass for a
 * wrapper and casting it to the remote interface. On any failure the finally block calls
 * createFailure before the exception leaves. Failures other than CreateException and
 * RemoteException are wrapped in CreateFailureException.
 */
package com.ralnoro.solutions.metric.ejb.interfaces;

import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

public class EJSStatelessMeasureExportManagerHomeBean_3af8d370 extends
		EJSHome {
	static final long serialVersionUID = 61L;

	public EJSStatelessMeasureExportManagerHomeBean_3af8d370()
			throws RemoteException {
	}

	public MeasureExportManager create() throws CreateException,
			RemoteException {
		MeasureExportManager result = null;

		BeanO beanO = null;
		Object ireturn = null;
		// Every catch branch sets createFailed, so createFailure runs only when creation did not
		// complete.
		boolean createFailed = false;
		try {
			ireturn = super.createWrapper(null);
			result = (MeasureExportManager) ireturn;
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
