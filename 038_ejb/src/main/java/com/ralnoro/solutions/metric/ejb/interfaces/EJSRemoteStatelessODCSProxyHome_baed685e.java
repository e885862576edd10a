/*
 * Remote home wrapper that passes each home call (create, metadata, home handle and two remove
 * overloads) through the container's invocation protocol before forwarding it to the home bean.
 * Each method borrows an EJSDeployedSupport and builds an argument array only when the container
 * asks for one. It then calls preInvoke with its own method index to get the bean reference,
 * delegates the call, and in finally runs postInvoke with the same index and returns the support
 * object. Declared EJB exceptions are recorded as checked and rethrown; other throwables are
 * recorded as unchecked and rethrown wrapped in RemoteException.
 */
package com.ralnoro.solutions.metric.ejb.interfaces;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

import java.rmi.RemoteException;

public class EJSRemoteStatelessODCSProxyHome_baed685e extends EJSWrapper
		implements ODCSProxyHome {
	public EJSRemoteStatelessODCSProxyHome_baed685e() throws RemoteException {
	}

	public ODCSProxy create() throws javax.ejb.CreateException,
			java.rmi.RemoteException {
		// The support object is taken before the try block so the finally block can always hand it
		// back through putEJSDeployedSupport.
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object args[] = (Object[]) null;
		ODCSProxy _EJS_result = null;

		try {
			// The argument array is built only when the container reports that it needs the
			// arguments; otherwise preInvoke gets null. create has no parameters, so the array it
			// builds is empty.
			if (container.doesJaccNeedsEJBArguments(this)) {
				args = new Object[0];
			}

			// Index 0 identifies create to the container, and the same index is passed to
			// postInvoke below; preInvoke returns the home bean that the call is delegated to.
			EJSStatelessODCSProxyHomeBean_baed685e beanRef = (EJSStatelessODCSProxyHomeBean_baed685e) container
					.preInvoke(this, 0, s, args);

			_EJS_result = beanRef.create();
		} catch (javax.ejb.CreateException _EJS_ex) {
			// CreateException is a declared application exception, so it is marked as checked on
			// the support object and reaches the caller unchanged.
			s.setCheckedException(_EJS_ex);
			throw _EJS_ex;
		} catch (java.rmi.RemoteException _EJS_ex) {
			// No logging required since it is a system exception
			s.setUncheckedException(_EJS_ex);
		} catch (Throwable _EJS_ex) {
			// No logging required since it is a system exception
			s.setUncheckedException(_EJS_ex);
			// Any other throwable is recorded as unchecked and reaches the remote caller as a
			// RemoteException with the original as its cause.
			throw new RemoteException("bean method raised unchecked exception",
					_EJS_ex);
		} finally {
			// The nested try makes sure putEJSDeployedSupport runs even when postInvoke itself
			// throws.
			try {
				container.postInvoke(this, 0, s);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}

		return _EJS_result;
	}

	public javax.ejb.EJBMetaData getEJBMetaData() throws RemoteException {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] args = (Object[]) null;
		javax.ejb.EJBMetaData _EJS_result = null;

		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				args = new Object[0];
			}
			EJSStatelessODCSProxyHomeBean_baed685e beanRef = (EJSStatelessODCSProxyHomeBean_baed685e) container
					.preInvoke(this, 1, s, args);

			// getEJBMetaData declares no application exception, so this method has no
			// checked-exception branch and uses index 1.
			_EJS_result = beanRef.getEJBMetaData();
		} catch (java.rmi.RemoteException _EJS_ex) {
			// No logging required since it is a system exception
			s.setUncheckedException(_EJS_ex);
		} catch (Throwable _EJS_ex) {
			// No logging required since it is a system exception
			s.setUncheckedException(_EJS_ex);
			throw new RemoteException("bean method raised unchecked exception",
					_EJS_ex);
		} finally {
			try {
				container.postInvoke(this, 1, s);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}

		return _EJS_result;
	}

	public javax.ejb.HomeHandle getHomeHandle() throws RemoteException {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] args = (Object[]) null;
		javax.ejb.HomeHandle _EJS_result = null;

		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				args = new Object[0];
			}
			EJSStatelessODCSProxyHomeBean_baed685e beanRef = (EJSStatelessODCSProxyHomeBean_baed685e) container
					.preInvoke(this, 2, s, args);

			// Same flow as getEJBMetaData, but with index 2 in both preInvoke and postInvoke.
			_EJS_result = beanRef.getHomeHandle();
		} catch (java.rmi.RemoteException _EJS_ex) {
			// No logging required since it is a system exception
			s.setUncheckedException(_EJS_ex);
		} catch (Throwable _EJS_ex) {
			// No logging required since it is a system exception
			s.setUncheckedException(_EJS_ex);
			throw new RemoteException("bean method raised unchecked exception",
					_EJS_ex);
		} finally {
			try {
				container.postInvoke(this, 2, s);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}

		return _EJS_result;
	}

	public void remove(java.lang.Object key) throws RemoteException,
			javax.ejb.RemoveException {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object args[] = null;
		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				// The remove overloads have one slot that holds the key, so remove(k) gives args =
				// {k}.
				args = new Object[1];

				int _EJS_parmIndex = 0;
				args[_EJS_parmIndex++] = key;
			}
			EJSStatelessODCSProxyHomeBean_baed685e beanRef = (EJSStatelessODCSProxyHomeBean_baed685e) container
					.preInvoke(this, 3, s, args);

			beanRef.remove(key);
		} catch (java.rmi.RemoteException _EJS_ex) {
			// No logging required since it is a system exception
			s.setUncheckedException(_EJS_ex);
		} catch (javax.ejb.RemoveException _EJS_ex) {
			// RemoveException is the declared application exception here: it is marked as checked
			// and rethrown as is.
			s.setCheckedException(_EJS_ex);
			throw _EJS_ex;
		} catch (Throwable _EJS_ex) {
			// No logging required since it is a system exception
			s.setUncheckedException(_EJS_ex);
			throw new RemoteException("bean method raised unchecked exception",
					_EJS_ex);
		} finally {
			try {
				container.postInvoke(this, 3, s);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}

	}

	/**
	 * Same steps as remove(Object), but the handle overload uses index 4 instead of 3.
	 */
	public void remove(javax.ejb.Handle key) throws RemoteException,
			javax.ejb.RemoveException {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object args[] = null;
		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				args = new Object[1];

				int _EJS_parmIndex = 0;
				args[_EJS_parmIndex++] = key;
			}
			EJSStatelessODCSProxyHomeBean_baed685e beanRef = (EJSStatelessODCSProxyHomeBean_baed685e) container
					.preInvoke(this, 4, s, args);

			beanRef.remove(key);
		} catch (java.rmi.RemoteException _EJS_ex) {
			// No logging required since it is a system exception
			s.setUncheckedException(_EJS_ex);
		} catch (javax.ejb.RemoveException _EJS_ex) {
			s.setCheckedException(_EJS_ex);
			throw _EJS_ex;
		} catch (Throwable _EJS_ex) {
			// No logging required since it is a system exception
			s.setUncheckedException(_EJS_ex);
			throw new RemoteException("bean method raised unchecked exception",
					_EJS_ex);
		} finally {
			try {
				container.postInvoke(this, 4, s);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}

	}
}
