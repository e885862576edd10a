/*
 * Forwards the lookup operations of the DimensionTypeFinder interface to the inherited
 * executeMethod, one method per query, each naming the remote operation and supplying a matching
 * array of parameter classes and an array of argument values. Results come back as
 * DimensionTypeDTO or Localization arrays and are cast with no further checks. Every method shares
 * one error path: an InvocationTargetException returned as a value is rethrown, and its cause
 * reaches the caller as a RemoteException, an unchecked exception or an Error, while any other
 * throwable is logged and wrapped in UnexpectedException. The class holds no fields of its own.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.services.DimensionTypeFinder;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;

import org.apache.log4j.Logger;

public class DimensionTypeFinderHttpService extends WebServiceBaseDelegate
		implements DimensionTypeFinder, Serializable {
	@SuppressWarnings("unchecked")
	public DimensionTypeFinderHttpService(){
		// Uses the same three-part superclass setup as the dimension manager service, with this
		// finder's own service path and home interface name.
		super("sas/solutions/odcs/DimensionTypeFinder", "com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeFinderHome", "ODCS for Sol WebServices 5.1");
	}
	/**
	 * Fetches localizations for one dimension type across the given locales; the LocaleID[].class
	 * entry describes the whole array as a single parameter, not its element type.
	 */
	public Localization[] getLocalizations(final DimensionTypeID dimensionTypeId, final LocaleID[] locales, final SecurityContext sc)
			throws java.rmi.RemoteException {
		try {
			final Class<?>[] argumentTypes = { DimensionTypeID.class, LocaleID[].class,
					SecurityContext.class };
			final Object[] arguments = { dimensionTypeId, locales, sc };
			Object returnObject = super.executeMethod("getLocalizations",
					argumentTypes, arguments, false);
			// A remote failure handed back as the result is rethrown so that the catch block below
			// unwraps it in the same way as a thrown one.
			if (returnObject instanceof java.lang.reflect.InvocationTargetException) {
				throw (java.lang.reflect.InvocationTargetException) returnObject;
			}
			// A result array of another component type fails this cast with ClassCastException,
			// which escapes outside the catch block; a null result is returned as it is.
			return (Localization[]) returnObject;

		} catch (final java.lang.reflect.InvocationTargetException e) {
			final Throwable cause = e.getCause();
			// The order of these tests matters: RemoteException is an Exception subclass, so it
			// must be matched before the generic Exception branch, or it would be wrapped instead
			// of rethrown.
			if (cause instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException) cause;
			if (cause instanceof java.lang.RuntimeException)
				throw (java.lang.RuntimeException) cause;
			if (cause instanceof java.lang.Error)
				throw (java.lang.Error) cause;
			// A checked exception outside the throws clause is logged and then wrapped in
			// UnexpectedException, which is a RemoteException and keeps the original as its cause.
			if (cause instanceof java.lang.Exception) {
				Logger
						.getLogger(getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								cause);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(Exception) cause);
			}
			// Only a Throwable that is neither an Exception nor an Error gets here; it is logged,
			// and only its message is carried into the new exception, joined directly onto the
			// fixed text.
			Logger.getLogger(getClass()).error(
					"Only errors, runtime exceptions or declared exceptions should occur.",
					cause);
			throw new java.rmi.UnexpectedException(
					"Only errors, runtime exceptions or declared exceptions should occur."
							+ cause.getMessage());
		}
	}

	/**
	 * An overload with a starting index; it shares the remote name with the two-argument version,
	 * so the leading Integer.TYPE entry is what separates the two signatures.
	 */
	public DimensionTypeDTO[] getDimensionTypes(int start, final Locator loc, final SecurityContext sc)
			throws java.rmi.RemoteException {
		try {
			// Integer.TYPE is the class of primitive int and matches the int parameter, while the
			// arguments array can hold only objects, so start is boxed on the next line;
			// Integer.class here would describe a different signature.
			final Class<?>[] argumentTypes = { Integer.TYPE,
					Locator.class, SecurityContext.class };
			final Object[] arguments = {new Integer(start), loc, sc };
			Object returnObject = super.executeMethod("getDimensionTypes",
					argumentTypes, arguments, false);
			if (returnObject instanceof java.lang.reflect.InvocationTargetException) {
				throw (java.lang.reflect.InvocationTargetException) returnObject;
			}
			return (DimensionTypeDTO[]) returnObject;

		} catch (final java.lang.reflect.InvocationTargetException e) {
			final Throwable cause = e.getCause();
			if (cause instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException) cause;
			if (cause instanceof java.lang.RuntimeException)
				throw (java.lang.RuntimeException) cause;
			if (cause instanceof java.lang.Error)
				throw (java.lang.Error) cause;
			if (cause instanceof java.lang.Exception) {
				Logger
						.getLogger(getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								cause);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(Exception) cause);
			}
			Logger.getLogger(getClass()).error(
					"Only errors, runtime exceptions or declared exceptions should occur.",
					cause);
			throw new java.rmi.UnexpectedException(
					"Only errors, runtime exceptions or declared exceptions should occur."
							+ cause.getMessage());
		}
	}

	/**
	 * The two-argument overload, without a start index; its argumentTypes holds just Locator and
	 * SecurityContext.
	 */
	public DimensionTypeDTO[] getDimensionTypes(Locator loc, SecurityContext sc)
			throws java.rmi.RemoteException {
		try {
			final Class<?>[] argumentTypes = { Locator.class,
					SecurityContext.class };
			final Object[] arguments = { loc, sc };
			Object returnObject = super.executeMethod("getDimensionTypes",
					argumentTypes, arguments, false);
			if (returnObject instanceof java.lang.reflect.InvocationTargetException) {
				throw (java.lang.reflect.InvocationTargetException) returnObject;
			}
			return (DimensionTypeDTO[]) returnObject;

		} catch (final java.lang.reflect.InvocationTargetException e) {
			final Throwable cause = e.getCause();
			if (cause instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException) cause;
			if (cause instanceof java.lang.RuntimeException)
				throw (java.lang.RuntimeException) cause;
			if (cause instanceof java.lang.Error)
				throw (java.lang.Error) cause;
			if (cause instanceof java.lang.Exception) {
				Logger
						.getLogger(getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								cause);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(Exception) cause);
			}
			Logger.getLogger(getClass()).error(
					"Only errors, runtime exceptions or declared exceptions should occur.",
					cause);
			throw new java.rmi.UnexpectedException(
					"Only errors, runtime exceptions or declared exceptions should occur."
							+ cause.getMessage());
		}
	}

	/**
	 * Looks up dimension types by an array of code strings; String[].class describes the whole
	 * array as one parameter.
	 */
	public DimensionTypeDTO[] findDimensionTypesByCode(String[] codes, Locator loc,
			SecurityContext sc) throws java.rmi.RemoteException {
		try {
			final Class<?>[] argumentTypes = { String[].class,
					Locator.class, SecurityContext.class };
			final Object[] arguments = { codes, loc, sc };
			Object returnObject = super.executeMethod("findDimensionTypesByCode",
					argumentTypes, arguments, false);
			if (returnObject instanceof java.lang.reflect.InvocationTargetException) {
				throw (java.lang.reflect.InvocationTargetException) returnObject;
			}
			return (DimensionTypeDTO[]) returnObject;

		} catch (final java.lang.reflect.InvocationTargetException e) {
			final Throwable cause = e.getCause();
			if (cause instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException) cause;
			if (cause instanceof java.lang.RuntimeException)
				throw (java.lang.RuntimeException) cause;
			if (cause instanceof java.lang.Error)
				throw (java.lang.Error) cause;
			if (cause instanceof java.lang.Exception) {
				Logger
						.getLogger(getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								cause);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(Exception) cause);
			}
			Logger.getLogger(getClass()).error(
					"Only errors, runtime exceptions or declared exceptions should occur.",
					cause);
			throw new java.rmi.UnexpectedException(
					"Only errors, runtime exceptions or declared exceptions should occur."
							+ cause.getMessage());
		}
	}

	/**
	 * Looks up dimension types by their DimensionTypeID array and follows the same send, rethrow
	 * and cast steps as the other finders.
	 */
	public DimensionTypeDTO[] findDimensionTypes(DimensionTypeID[] ids, Locator loc,
			SecurityContext sc) throws java.rmi.RemoteException {
		try {
			final Class<?>[] argumentTypes = { DimensionTypeID[].class,
					Locator.class, SecurityContext.class };
			final Object[] arguments = { ids, loc, sc };
			Object returnObject = super.executeMethod("findDimensionTypes",
					argumentTypes, arguments, false);
			if (returnObject instanceof java.lang.reflect.InvocationTargetException) {
				throw (java.lang.reflect.InvocationTargetException) returnObject;
			}
			return (DimensionTypeDTO[]) returnObject;

		} catch (final java.lang.reflect.InvocationTargetException e) {
			final Throwable cause = e.getCause();
			if (cause instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException) cause;
			if (cause instanceof java.lang.RuntimeException)
				throw (java.lang.RuntimeException) cause;
			if (cause instanceof java.lang.Error)
				throw (java.lang.Error) cause;
			if (cause instanceof java.lang.Exception) {
				Logger
						.getLogger(getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								cause);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(Exception) cause);
			}
			Logger.getLogger(getClass()).error(
					"Only errors, runtime exceptions or declared exceptions should occur.",
					cause);
			throw new java.rmi.UnexpectedException(
					"Only errors, runtime exceptions or declared exceptions should occur."
							+ cause.getMessage());
		}
	}

	/**
	 * Looks up the types of the given dimensions; the cast array is returned as it is, so an empty
	 * array from the remote side reaches the caller unchanged.
	 */
	public DimensionTypeDTO[] findDimensionTypesByDimension(
			DimensionID[] dims, Locator loc, SecurityContext sc)
			throws java.rmi.RemoteException {
		try {
			final Class<?>[] argumentTypes = { DimensionID[].class,
					Locator.class, SecurityContext.class };
			final Object[] arguments = { dims, loc, sc };
			Object returnObject = super.executeMethod(
					"findDimensionTypesByDimension", argumentTypes, arguments,
					false);
			if (returnObject instanceof java.lang.reflect.InvocationTargetException) {
				throw (java.lang.reflect.InvocationTargetException) returnObject;
			}
			return (DimensionTypeDTO[]) returnObject;

		} catch (final java.lang.reflect.InvocationTargetException e) {
			final Throwable cause = e.getCause();
			if (cause instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException) cause;
			if (cause instanceof java.lang.RuntimeException)
				throw (java.lang.RuntimeException) cause;
			if (cause instanceof java.lang.Error)
				throw (java.lang.Error) cause;
			if (cause instanceof java.lang.Exception) {
				Logger
						.getLogger(getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								cause);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(Exception) cause);
			}
			// As in every method of both services, this last branch covers a cause that is neither
			// an Exception nor an Error.
			Logger.getLogger(getClass()).error(
					"Only errors, runtime exceptions or declared exceptions should occur.",
					cause);
			throw new java.rmi.UnexpectedException(
					"Only errors, runtime exceptions or declared exceptions should occur."
							+ cause.getMessage());
		}
	}
}
