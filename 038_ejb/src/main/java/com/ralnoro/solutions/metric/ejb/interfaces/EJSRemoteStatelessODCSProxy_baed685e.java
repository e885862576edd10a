/*
 * Remote component wrapper for the ODCSProxy bean, whose two business methods forward their full
 * parameter lists to ODCSProxyBean. Each method borrows an EJSDeployedSupport and calls preInvoke
 * with its index (0 or 1) to get the bean instance. It then delegates and, in finally, runs
 * postInvoke and returns the support object. Neither method declares an application exception, so
 * any throwable from the bean is recorded as unchecked, and those other than RemoteException are
 * rethrown wrapped in RemoteException.
 */
package com.ralnoro.solutions.metric.ejb.interfaces;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.metric.ejb.ODCSProxyBean;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;

public class EJSRemoteStatelessODCSProxy_baed685e extends EJSWrapper
		implements ODCSProxy {
	public EJSRemoteStatelessODCSProxy_baed685e() throws RemoteException {
	}

	public void setDimensionTypeDetails(java.lang.String hostName,
			java.lang.String portNo, java.lang.String userName,
			java.lang.String password, java.lang.String methodName,
			java.lang.String serviceName, java.lang.String[] descriptions,
			java.lang.String[] externalValues, java.lang.String[] internalValues,
			java.lang.String relativeOrNonNumericType, java.lang.String flag,
			java.lang.String xml, int[] accounts, int[] typeOfData,
			int[] banks, SecurityContext sc) throws java.rmi.RemoteException {
		// declare appropriate variables

		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object args[] = (Object[]) null;
		try {
			// The argument array is built only on request. Its 16 slots are filled in declaration
			// order, so slot i holds the i-th parameter: slot 3 is password and slot 15 is the
			// SecurityContext.
			if (container.doesJaccNeedsEJBArguments(this)) {
				int _EJS_parmIndex = 0;
				args = new Object[16];
				args[_EJS_parmIndex++] = hostName;
				args[_EJS_parmIndex++] = portNo;
				args[_EJS_parmIndex++] = userName;
				args[_EJS_parmIndex++] = password;
				args[_EJS_parmIndex++] = methodName;
				args[_EJS_parmIndex++] = serviceName;
				args[_EJS_parmIndex++] = descriptions;
				args[_EJS_parmIndex++] = externalValues;
				args[_EJS_parmIndex++] = internalValues;
				args[_EJS_parmIndex++] = relativeOrNonNumericType;
				args[_EJS_parmIndex++] = flag;
				args[_EJS_parmIndex++] = xml;
				args[_EJS_parmIndex++] = accounts;
				args[_EJS_parmIndex++] = typeOfData;
				args[_EJS_parmIndex++] = banks;
				args[_EJS_parmIndex++] = sc;
			}
			// Index 0 identifies this method to the container in both preInvoke and postInvoke.
			// The returned object is cast to the bean class and called directly.
			ODCSProxyBean beanRef = (ODCSProxyBean) container.preInvoke(this,
					0, s, args);
			// Parameters go to the bean in the same order as the interface signature.
			beanRef.setDimensionTypeDetails(hostName, portNo, userName,
					password, methodName, serviceName, descriptions,
					externalValues, internalValues,
					relativeOrNonNumericType, flag, xml, accounts, typeOfData,
					banks, sc);

		} catch (java.rmi.RemoteException _EJS_ex) {
			// No logging required since it is a system exception
			s.setUncheckedException(_EJS_ex);
		} catch (Throwable _EJS_ex) {
			// No logging required since it is a system exception
			s.setUncheckedException(_EJS_ex);
			// Unexpected throwables reach the remote caller as a RemoteException with the original
			// as its cause.
			throw new RemoteException("bean method raised unchecked exception",
					_EJS_ex);
		} finally {
			// The nested try makes sure the support object is returned even if postInvoke throws.
			try {
				container.postInvoke(this, 0, s);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
		return;
	}

	/**
	 * Differs from setDimensionTypeDetails only by the extra properties and two-dimensional values
	 * parameters and by using index 1.
	 */
	public void setDimensionTypeDetailsWithProperties(String hostName,
			String portNo, String userName, String password, String methodName,
			String serviceName, String[] descriptions,
			String[] externalValues, String[] internalValues, String[] properties,
			String[][] values, String relativeOrNonNumericType,
			String flag, String xml, int[] accounts, int[] typeOfData,
			int[] banks, SecurityContext sc) throws RemoteException {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object args[] = (Object[]) null;
		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				int _EJS_parmIndex = 0;
				// The 18 slots hold the 16 of the other method plus properties at slot 9 and
				// values at slot 10. This moves relativeOrNonNumericType from slot 9 to 11 and sc
				// from slot 15 to 17.
				args = new Object[18];
				args[_EJS_parmIndex++] = hostName;
				args[_EJS_parmIndex++] = portNo;
				args[_EJS_parmIndex++] = userName;
				args[_EJS_parmIndex++] = password;
				args[_EJS_parmIndex++] = methodName;
				args[_EJS_parmIndex++] = serviceName;
				args[_EJS_parmIndex++] = descriptions;
				args[_EJS_parmIndex++] = externalValues;
				args[_EJS_parmIndex++] = internalValues;
				args[_EJS_parmIndex++] = properties;
				args[_EJS_parmIndex++] = values;
				args[_EJS_parmIndex++] = relativeOrNonNumericType;
				args[_EJS_parmIndex++] = flag;
				args[_EJS_parmIndex++] = xml;
				args[_EJS_parmIndex++] = accounts;
				args[_EJS_parmIndex++] = typeOfData;
				args[_EJS_parmIndex++] = banks;
				args[_EJS_parmIndex++] = sc;

			}
			ODCSProxyBean beanRef = (ODCSProxyBean) container.preInvoke(this,
					1, s, args);
			beanRef.setDimensionTypeDetailsWithProperties(hostName, portNo,
					userName, password, methodName, serviceName,
					descriptions, externalValues, internalValues, properties,
					values, relativeOrNonNumericType, flag, xml, accounts,
					typeOfData, banks, sc);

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
				// Index 1 must match the index given to preInvoke above.
				container.postInvoke(this, 1, s);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
		return;
	}
}
