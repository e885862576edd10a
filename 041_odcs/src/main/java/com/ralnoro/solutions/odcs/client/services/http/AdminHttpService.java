/*
 * Fulfils the Admin service by forwarding each call, by method name, to the base delegate's
 * executeMethod together with its parameter types and argument values. Parameter Class objects are
 * loaded through loadClass on first use and cached in static fields that all instances share.
 * Every method treats an InvocationTargetException the same way, whether executeMethod returns it
 * or throws it. The cause is rethrown if it is a RemoteException, a runtime exception or an Error;
 * any other cause is logged and wrapped in an UnexpectedException.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;

import org.apache.log4j.Logger;

public class AdminHttpService extends WebServiceBaseDelegate implements
		com.ralnoro.solutions.odcs.client.services.Admin, Serializable {
	/**
	 * Cached SecurityDTO class; all four methods use it, so whichever method runs first loads it.
	 */
	static Class securityDTOClass;

	/**
	 * Cached InetAddress class, used only by the two listener registration methods.
	 */
	static Class inetAddressClass;

	/**
	 * Cached class for Class[], loaded through its binary name "[Ljava.lang.Class;".
	 */
	static Class classArrayClass;

	/**
	 * The first string follows the same sas/solutions/odcs naming as the EJB home JNDI names.
	 */
	public AdminHttpService() {
		super("sas/solutions/odcs/Admin", "ODCS WebServices");
	}

	/**
	 * The result is cast to Timestamp; any other non-null result type fails here with a
	 * ClassCastException.
	 */
	public java.sql.Timestamp getTimestamp(
			com.ralnoro.solutions.security.dto.SecurityDTO pContext)
			throws java.rmi.RemoteException {
		try {
			// The name and the Class array together pick the remote method, so the types must
			// match its parameters in order. The ternary loads SecurityDTO only while the cache is
			// still null and stores it for later calls.
			java.lang.Object result = super.executeMethod("getTimestamp",
					new Class[] {
							securityDTOClass == null ? AdminHttpService.securityDTOClass = AdminHttpService
									.loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")
									: AdminHttpService.securityDTOClass }, new Object[] { pContext }, false);
			// executeMethod may return the failure instead of throwing it; rethrowing it sends
			// that case into the same unwrapping catch.
			if (result instanceof InvocationTargetException) {
				throw (InvocationTargetException) result;
			}
			return (java.sql.Timestamp) result;
		} catch (InvocationTargetException except) {
			Throwable cause = except.getCause();
			// RemoteException is the only checked exception declared here, so it passes through
			// unchanged.
			if (cause instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException) cause;
			// Unchecked exceptions and errors need no declaration, so they also pass through as
			// they are.
			if (cause instanceof RuntimeException)
				throw (RuntimeException) cause;
			if (cause instanceof Error)
				throw (Error) cause;
			// Any other checked exception cannot escape under this throws clause, so it is logged
			// and wrapped with the original kept as its cause.
			if (cause instanceof Exception) {
				// getClass is final, so super.getClass() still returns the runtime class, and the
				// logger is named after that class.
				Logger.getLogger(super.getClass()).error(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						cause);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(Exception) cause);
			}
			// Reached only by a Throwable that is neither an Exception nor an Error.
			// UnexpectedException accepts only an Exception as its cause, so here just the message
			// is appended to the text.
			Logger.getLogger(super.getClass()).error(
					"Only errors, runtime exceptions or declared exceptions should occur.",
					cause);
			throw new java.rmi.UnexpectedException(
					"Only errors, runtime exceptions or declared exceptions should occur."
							+ cause.getMessage());
		}
	}

	public java.util.Date getDateTime(
			com.ralnoro.solutions.security.dto.SecurityDTO pContext)
			throws java.rmi.RemoteException {
		try {
			java.lang.Object result = super.executeMethod("getDateTime",
					new Class[] {
							securityDTOClass == null ? AdminHttpService.securityDTOClass = AdminHttpService
									.loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")
									: AdminHttpService.securityDTOClass }, new Object[] { pContext }, false);
			if (result instanceof InvocationTargetException) {
				throw (InvocationTargetException) result;
			}
			return (java.util.Date) result;
		} catch (InvocationTargetException except) {
			Throwable cause = except.getCause();
			if (cause instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException) cause;
			if (cause instanceof RuntimeException)
				throw (RuntimeException) cause;
			if (cause instanceof Error)
				throw (Error) cause;
			if (cause instanceof Exception) {
				Logger.getLogger(super.getClass()).error(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						cause);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(Exception) cause);
			}
			Logger.getLogger(super.getClass()).error(
					"Only errors, runtime exceptions or declared exceptions should occur.",
					cause);
			throw new java.rmi.UnexpectedException(
					"Only errors, runtime exceptions or declared exceptions should occur."
							+ cause.getMessage());
		}
	}

	/**
	 * Forwards all four arguments in order; nothing is returned, so a normal result is ignored.
	 */
	public void registerChangeEventListener(java.net.InetAddress pAddress,
			int pPort,
			java.lang.Class[] pInterfaces,
			com.ralnoro.solutions.security.dto.SecurityDTO pContext)
			throws java.rmi.RemoteException {
		try {
			// Integer.TYPE is the primitive int class, which matches the int port parameter, while
			// the value itself travels boxed as an Integer.
			java.lang.Object result = super
					.executeMethod(
							"registerChangeEventListener",
							new Class[] {
									inetAddressClass == null ? AdminHttpService.inetAddressClass = AdminHttpService
											.loadClass("java.net.InetAddress")
											: AdminHttpService.inetAddressClass,
									Integer.TYPE,
									classArrayClass == null ? AdminHttpService.classArrayClass = AdminHttpService
											.loadClass("[Ljava.lang.Class;")
											: AdminHttpService.classArrayClass,
									securityDTOClass == null ? AdminHttpService.securityDTOClass = AdminHttpService
											.loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")
											: AdminHttpService.securityDTOClass },
							new Object[] { pAddress, new Integer(pPort),
									pInterfaces, pContext }, false);
			if (result instanceof InvocationTargetException) {
				throw (InvocationTargetException) result;
			}
			return;
		} catch (InvocationTargetException except) {
			Throwable cause = except.getCause();
			if (cause instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException) cause;
			if (cause instanceof RuntimeException)
				throw (RuntimeException) cause;
			if (cause instanceof Error)
				throw (Error) cause;
			if (cause instanceof Exception) {
				Logger.getLogger(super.getClass()).error(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						cause);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(Exception) cause);
			}
			Logger.getLogger(super.getClass()).error(
					"Only errors, runtime exceptions or declared exceptions should occur.",
					cause);
			throw new java.rmi.UnexpectedException(
					"Only errors, runtime exceptions or declared exceptions should occur."
							+ cause.getMessage());
		}
	}

	/**
	 * Has the same parameter types, caches and error handling as registerChangeEventListener; only
	 * the remote method name differs.
	 */
	public void registerVetoableChangeEventListener(
			java.net.InetAddress pAddress,
			int pPort,
			java.lang.Class[] pInterfaces,
			com.ralnoro.solutions.security.dto.SecurityDTO pContext)
			throws java.rmi.RemoteException {
		try {
			java.lang.Object result = super
					.executeMethod(
							"registerVetoableChangeEventListener",
							new Class[] {
									inetAddressClass == null ? AdminHttpService.inetAddressClass = AdminHttpService
											.loadClass("java.net.InetAddress")
											: AdminHttpService.inetAddressClass,
									Integer.TYPE,
									classArrayClass == null ? AdminHttpService.classArrayClass = AdminHttpService
											.loadClass("[Ljava.lang.Class;")
											: AdminHttpService.classArrayClass,
									securityDTOClass == null ? AdminHttpService.securityDTOClass = AdminHttpService
											.loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")
											: AdminHttpService.securityDTOClass },
							new Object[] { pAddress, new Integer(pPort),
									pInterfaces, pContext }, false);
			if (result instanceof InvocationTargetException) {
				throw (InvocationTargetException) result;
			}
			return;
		} catch (InvocationTargetException except) {
			Throwable cause = except.getCause();
			if (cause instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException) cause;
			if (cause instanceof RuntimeException)
				throw (RuntimeException) cause;
			if (cause instanceof Error)
				throw (Error) cause;
			if (cause instanceof Exception) {
				Logger.getLogger(super.getClass()).error(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						cause);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(Exception) cause);
			}
			Logger.getLogger(super.getClass()).error(
					"Only errors, runtime exceptions or declared exceptions should occur.",
					cause);
			throw new java.rmi.UnexpectedException(
					"Only errors, runtime exceptions or declared exceptions should occur."
							+ cause.getMessage());
		}
	}

	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the lazy
	 * loads can sit inside expressions in methods that declare only RemoteException.
	 */
	static Class loadClass(String pClassName) {
		try {
			return Class.forName(pClassName);
		} catch (ClassNotFoundException except) {
			throw new NoClassDefFoundError(except.getMessage());
		}
	}
}
