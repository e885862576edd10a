/*
 * Serves remote calls to findDetailFactTable by obtaining the finder bean from the container's
 * preInvoke and passing it the view cube id and security context. It then reports completion
 * through postInvoke before handing back the per-call support state.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import java.rmi.RemoteException;

public class EJSRemoteStatelessDetailFactFinder_2d70b650 extends com.ibm.ejs.container.EJSWrapper
		implements com.ralnoro.solutions.odcs.client.services.ejb.DetailFactFinder {
	public com.ralnoro.solutions.odcs.client.model.DetailFactLocationDTO findDetailFactTable(int vCubeID,
			com.ralnoro.svcs.authentication.client.SecurityContext securityContext) throws java.rmi.RemoteException {
		com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		final int method_index = 0;

		java.lang.Object[] _jacc_parms = (java.lang.Object[]) null;

		com.ralnoro.solutions.odcs.client.model.DetailFactLocationDTO _EJS_result = null;

		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				_jacc_parms = new java.lang.Object[2];
				// vCubeID is boxed into slot 0 and the security context fills slot 1, matching the
				// parameter order.
				_jacc_parms[0] = new Integer(vCubeID);
				_jacc_parms[1] = securityContext;
			}
			com.ralnoro.solutions.odcs.ejb.DetailFactFinderBean beanRef = (com.ralnoro.solutions.odcs.ejb.DetailFactFinderBean) container
					.preInvoke(this, method_index, s, _jacc_parms);
			_EJS_result = beanRef.findDetailFactTable(vCubeID, securityContext);
		} catch (RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			// Failures other than RemoteException, including runtime exceptions from the bean, are
			// wrapped with the original as cause.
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

	public EJSRemoteStatelessDetailFactFinder_2d70b650() throws java.rmi.RemoteException {
		super();
	}
}
