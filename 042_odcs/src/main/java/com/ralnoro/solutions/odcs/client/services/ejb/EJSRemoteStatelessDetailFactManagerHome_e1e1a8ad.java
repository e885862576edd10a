/*
 * Serves the remote home operations for the detail fact manager, in the same shape as the other
 * homes here. For each call it borrows support state from the container, builds an argument array
 * only if the container wants one, gets the home bean from preInvoke and delegates to it, then
 * reaches postInvoke and returns the state. The five operations carry indices 0 to 4: create,
 * getEJBMetaData, getHomeHandle, remove by key and remove by handle. Only CreateException and
 * RemoveException cross the boundary as checked exceptions, and other Throwables become
 * RemoteException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.RemoveException;

public class EJSRemoteStatelessDetailFactManagerHome_e1e1a8ad extends com.ibm.ejs.container.EJSWrapper
		implements com.ralnoro.solutions.odcs.client.services.ejb.DetailFactManagerHome {
	public com.ralnoro.solutions.odcs.client.services.ejb.DetailFactManager create() throws javax.ejb.CreateException, java.rmi.RemoteException {
		// The support state is taken before the try, so if obtaining it fails neither postInvoke
		// nor putEJSDeployedSupport runs.
		com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		final int method_index = 0;

		java.lang.Object[] _jacc_parms = (java.lang.Object[]) null;

		com.ralnoro.solutions.odcs.client.services.ejb.DetailFactManager _EJS_result = null;

		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				_jacc_parms = new java.lang.Object[0];
			}
			com.ralnoro.solutions.odcs.client.services.ejb.EJSStatelessDetailFactManagerHomeBean_e1e1a8ad beanRef = (com.ralnoro.solutions.odcs.client.services.ejb.EJSStatelessDetailFactManagerHomeBean_e1e1a8ad) container
					.preInvoke(this, method_index, s, _jacc_parms);
			// The home bean's create supplies the remote detail fact manager that is returned to
			// the caller.
			_EJS_result = beanRef.create();
		} catch (RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (CreateException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new RemoteException("bean method raised unchecked exception", ex);
		} finally {
			try {
				// Reports the end of the call, with any exception recorded on s, before s is
				// returned.
				container.postInvoke(this, method_index, s);

			} finally {

				// Runs in a nested finally so s is returned to the container even when postInvoke
				// throws.
				container.putEJSDeployedSupport(s);

			}
		}
		return _EJS_result;

	}

	public javax.ejb.EJBMetaData getEJBMetaData() throws java.rmi.RemoteException {
		com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		final int method_index = 1;

		java.lang.Object[] _jacc_parms = (java.lang.Object[]) null;

		javax.ejb.EJBMetaData _EJS_result = null;

		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				// getEJBMetaData takes no arguments, so an empty array goes to the container when
				// it requires one.
				_jacc_parms = new java.lang.Object[0];
			}
			com.ralnoro.solutions.odcs.client.services.ejb.EJSStatelessDetailFactManagerHomeBean_e1e1a8ad beanRef = (com.ralnoro.solutions.odcs.client.services.ejb.EJSStatelessDetailFactManagerHomeBean_e1e1a8ad) container
					.preInvoke(this, method_index, s, _jacc_parms);
			_EJS_result = beanRef.getEJBMetaData();
		} catch (RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new RemoteException("bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this, method_index, s);

			} finally {

				container.putEJSDeployedSupport(s);

			}
		}
		return _EJS_result;

	}

	public javax.ejb.HomeHandle getHomeHandle() throws java.rmi.RemoteException {
		com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		// Index 2 is getHomeHandle, and the same index is passed to both preInvoke and postInvoke
		// of one call.
		final int method_index = 2;

		java.lang.Object[] _jacc_parms = (java.lang.Object[]) null;

		javax.ejb.HomeHandle _EJS_result = null;

		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				_jacc_parms = new java.lang.Object[0];
			}
			com.ralnoro.solutions.odcs.client.services.ejb.EJSStatelessDetailFactManagerHomeBean_e1e1a8ad beanRef = (com.ralnoro.solutions.odcs.client.services.ejb.EJSStatelessDetailFactManagerHomeBean_e1e1a8ad) container
					.preInvoke(this, method_index, s, _jacc_parms);
			_EJS_result = beanRef.getHomeHandle();
		} catch (RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new RemoteException("bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this, method_index, s);

			} finally {

				container.putEJSDeployedSupport(s);

			}
		}
		return _EJS_result;

	}

	public void remove(java.lang.Object key) throws java.rmi.RemoteException, javax.ejb.RemoveException {
		com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		final int method_index = 3;

		java.lang.Object[] _jacc_parms = (java.lang.Object[]) null;

		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				_jacc_parms = new java.lang.Object[1];
				// The key object itself goes into the array, the same reference that is then
				// passed on to the bean.
				_jacc_parms[0] = key;
			}
			com.ralnoro.solutions.odcs.client.services.ejb.EJSStatelessDetailFactManagerHomeBean_e1e1a8ad beanRef = (com.ralnoro.solutions.odcs.client.services.ejb.EJSStatelessDetailFactManagerHomeBean_e1e1a8ad) container
					.preInvoke(this, method_index, s, _jacc_parms);
			beanRef.remove(key);
		} catch (RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (RemoveException ex) {
			// A RemoveException from the bean is marked as checked on s and rethrown as it is.
			s.setCheckedException(ex);
			throw ex;
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new RemoteException("bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this, method_index, s);

			} finally {

				container.putEJSDeployedSupport(s);

			}
		}
	}

	public void remove(javax.ejb.Handle handle) throws java.rmi.RemoteException, javax.ejb.RemoveException {
		com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		// Index 4 separates remove by handle from remove by key, which uses index 3, since both
		// share the name remove.
		final int method_index = 4;

		java.lang.Object[] _jacc_parms = (java.lang.Object[]) null;

		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				_jacc_parms = new java.lang.Object[1];
				_jacc_parms[0] = handle;
			}
			com.ralnoro.solutions.odcs.client.services.ejb.EJSStatelessDetailFactManagerHomeBean_e1e1a8ad beanRef = (com.ralnoro.solutions.odcs.client.services.ejb.EJSStatelessDetailFactManagerHomeBean_e1e1a8ad) container
					.preInvoke(this, method_index, s, _jacc_parms);
			beanRef.remove(handle);
		} catch (RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (RemoveException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			// Anything else thrown, such as a runtime exception, is marked unchecked and wrapped
			// with its cause kept.
			throw new RemoteException("bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this, method_index, s);

			} finally {

				container.putEJSDeployedSupport(s);

			}
		}
	}

	/**
	 * Constructor adds nothing to the superclass constructor, which is declared to possibly throw
	 * RemoteException.
	 */
	public EJSRemoteStatelessDetailFactManagerHome_e1e1a8ad() throws java.rmi.RemoteException {
		super();
	}
}
