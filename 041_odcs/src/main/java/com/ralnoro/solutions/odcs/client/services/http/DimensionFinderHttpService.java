/*
 * Client-side proxy that satisfies the DimensionFinder contract by forwarding each call to the
 * inherited executeMethod. Each call passes the remote method name, an array of parameter types
 * and the argument values. Parameter types are held in static Class fields that all instances
 * share, and each field is filled on first use through loadClass. Every method follows one path:
 * it either returns the result cast to the declared array type, or it unwraps an
 * InvocationTargetException. That unwrapping rethrows RemoteException, RuntimeException and Error
 * unchanged, and it logs any other cause and wraps it in UnexpectedException.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.services.DimensionFinder;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.sql.Timestamp;

/**
 * Serializable is declared on the proxy itself; the cached Class fields are static, so they are
 * not part of an instance's serialized state.
 */
public class DimensionFinderHttpService
		extends WebServiceBaseDelegate
		implements DimensionFinder, Serializable {
	// Parameter types of the remote methods, resolved on first use.
	static Class dimensionIDClass;
	/**
	 * Each cache field is null until the first method that needs it runs; securityDTOClass is used
	 * by all six remote methods, locatorClass by four, dimensionIDClass by two, and the rest by
	 * one each.
	 */
	static Class timestampClass;
	static Class securityDTOClass;
	/**
	 * The three array caches are loaded by JVM binary names of the form "[Lpkg.Type;", which
	 * Class.forName accepts and resolves to the array class rather than the element class.
	 */
	static Class dimensionIDArrayClass;
	static Class locatorClass;
	static Class stringArrayClass;
	static Class dimensionTypeIDClass;
	static Class localeIDArrayClass;

	/**
	 * Holds no state of its own; both strings go straight to WebServiceBaseDelegate, and every
	 * later call depends on whatever that superclass sets up from them.
	 */
	public DimensionFinderHttpService() {
		super("sas/solutions/odcs/DimensionFinder",
				"ODCS WebServices");
	}

	/**
	 * Sends the dimension id, timestamp and security object in that order; the order must match
	 * the Class array built below, position for position.
	 */
	public DimensionID[] getDimensionAliases(
			DimensionID dimensionId,
			Timestamp timestamp,
			SecurityDTO securityDto)
			throws RemoteException {
		try {
			// Each ternary both tests and fills its cache, so the first call pays for
			// Class.forName and later calls reuse the stored Class; if a name cannot be found,
			// loadClass throws NoClassDefFoundError before any remote call is made.
			java.lang.Object retVal =
					super.executeMethod(
							"getDimensionAliases",
							new Class[] {
									dimensionIDClass == null
											? (dimensionIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID"))
											: dimensionIDClass,
									timestampClass == null
											? (timestampClass = loadClass("java.sql.Timestamp"))
											: timestampClass,
									securityDTOClass == null
											? (securityDTOClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO"))
											: securityDTOClass },
							new java.lang.Object[] { dimensionId, timestamp, securityDto },
							false);
			// A returned exception object is thrown here so that it reaches the same catch block
			// as a thrown one; without this, the cast below would fail with ClassCastException
			// instead of surfacing the remote failure.
			if (retVal instanceof java.lang.reflect.InvocationTargetException) {
				throw
						(java.lang.reflect.InvocationTargetException) retVal;
			}
			// A null result passes the cast and is returned as null.
			return
					(DimensionID[]) retVal;
		} catch (java.lang.reflect.InvocationTargetException ex) {
			java.lang.Throwable cause = ex.getCause();
			// RemoteException is the only checked type the signature declares, so it can be
			// rethrown as is; RuntimeException and Error are unchecked and also pass through
			// unchanged.
			if (cause instanceof RemoteException) {
				throw (RemoteException) cause;
			} else if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			} else if (cause instanceof java.lang.Error) {
				throw (java.lang.Error) cause;
			} else if (cause instanceof java.lang.Exception) {
				// Any other checked exception cannot leave this method directly, so it is logged
				// and wrapped in UnexpectedException, itself a RemoteException, with the original
				// kept as the cause.
				org.apache.log4j.Logger.getLogger(this.
						getClass()).
						error("Only errors, runtime exceptions or declared exceptions should occur.",
								cause);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(java.lang.Exception) cause);
			} else {
				// Reached only for a Throwable that is neither an Exception nor an Error; the
				// message-only constructor is used, so the cause's message is appended directly
				// after the fixed text with no separator.
				org.apache.log4j.Logger.getLogger(this.getClass()).
						error("Only errors, runtime exceptions or declared exceptions should occur.",
								cause);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur." +
										cause.getMessage());
			}
		}
	}

	/**
	 * Same pattern keyed by an array of dimension ids; the array type is sent as the first
	 * parameter type, so a single DimensionID would not match this remote method.
	 */
	public DimensionDTO[] findDimensions(
			DimensionID[] dimensionIds,
			Locator locator,
			SecurityDTO securityDto)
			throws RemoteException {
		try {
			// The locator and security caches filled here are the same static fields the other
			// methods read, so whichever method runs first loads them for all.
			java.lang.Object retVal =
					super.executeMethod(
							"findDimensions",
							new Class[] {
									dimensionIDArrayClass == null
											? (dimensionIDArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.DimensionID;"))
											: dimensionIDArrayClass,
									locatorClass == null
											? (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator"))
											: locatorClass,
									securityDTOClass == null
											? (securityDTOClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO"))
											: securityDTOClass },
							new java.lang.Object[] { dimensionIds, locator, securityDto },
							false);
			// Converts a returned failure into a thrown one, as in every method of this class,
			// before the DimensionDTO[] cast.
			if (retVal instanceof java.lang.reflect.InvocationTargetException) {
				throw
						(java.lang.reflect.InvocationTargetException) retVal;
			}
			return
					(DimensionDTO[]) retVal;
		} catch (java.lang.reflect.InvocationTargetException ex) {
			java.lang.Throwable cause = ex.getCause();
			// Unwrapping is identical across all six methods; a change to this chain has to be
			// repeated in each one to keep their behaviour consistent.
			if (cause instanceof RemoteException) {
				throw (RemoteException) cause;
			} else if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			} else if (cause instanceof java.lang.Error) {
				throw (java.lang.Error) cause;
			} else if (cause instanceof java.lang.Exception) {
				org.apache.log4j.Logger.getLogger(this.
						getClass()).
						error("Only errors, runtime exceptions or declared exceptions should occur.",
								cause);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(java.lang.Exception) cause);
			} else {
				org.apache.log4j.Logger.getLogger(this.getClass()).
						error("Only errors, runtime exceptions or declared exceptions should occur.",
								cause);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur." +
										cause.getMessage());
			}
		}
	}

	/**
	 * Looks dimensions up by code strings; it differs from findDimensions only in the first
	 * parameter type, String[] instead of DimensionID[], and in the remote name.
	 */
	public DimensionDTO[] findDimensionsByCode(
			String[] codes,
			Locator locator,
			SecurityDTO securityDto)
			throws RemoteException {
		try {
			// The string array class is resolved from "[Ljava.lang.String;" rather than
			// String.class, following the same loadClass path as the other types.
			java.lang.Object retVal =
					super.executeMethod(
							"findDimensionsByCode",
							new Class[] {
									stringArrayClass == null
											? (stringArrayClass = loadClass("[Ljava.lang.String;"))
											: stringArrayClass,
									locatorClass == null
											? (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator"))
											: locatorClass,
									securityDTOClass == null
											? (securityDTOClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO"))
											: securityDTOClass },
							new java.lang.Object[] { codes, locator, securityDto },
							false);
			if (retVal instanceof java.lang.reflect.InvocationTargetException) {
				throw
						(java.lang.reflect.InvocationTargetException) retVal;
			}
			return
					(DimensionDTO[]) retVal;
		} catch (java.lang.reflect.InvocationTargetException ex) {
			java.lang.Throwable cause = ex.getCause();
			if (cause instanceof RemoteException) {
				throw (RemoteException) cause;
			} else if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			} else if (cause instanceof java.lang.Error) {
				throw (java.lang.Error) cause;
			} else if (cause instanceof java.lang.Exception) {
				org.apache.log4j.Logger.getLogger(this.
						getClass()).
						error("Only errors, runtime exceptions or declared exceptions should occur.",
								cause);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(java.lang.Exception) cause);
			} else {
				org.apache.log4j.Logger.getLogger(this.getClass()).
						error("Only errors, runtime exceptions or declared exceptions should occur.",
								cause);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur." +
										cause.getMessage());
			}
		}
	}

	/**
	 * First of two getDimensions overloads; both send the name "getDimensions", so the two-entry
	 * type array here (Locator, SecurityDTO) is what sets it apart from the three-entry one below.
	 */
	public DimensionDTO[] getDimensions(Locator locator, SecurityDTO securityDto)
			throws RemoteException {
		try {
			java.lang.Object retVal =
					super.executeMethod(
							"getDimensions",
							new Class[] {
									locatorClass == null
											? (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator"))
											: locatorClass,
									securityDTOClass == null
											? (securityDTOClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO"))
											: securityDTOClass },
							new java.lang.Object[] { locator, securityDto }, false);
			// Same rethrow step as above, so a failure is never cast to DimensionDTO[].
			if (retVal instanceof java.lang.reflect.InvocationTargetException) {
				throw
						(java.lang.reflect.InvocationTargetException) retVal;
			}
			return
					(DimensionDTO[]) retVal;
		} catch (java.lang.reflect.InvocationTargetException ex) {
			java.lang.Throwable cause = ex.getCause();
			if (cause instanceof RemoteException) {
				throw (RemoteException) cause;
			} else if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			} else if (cause instanceof java.lang.Error) {
				throw (java.lang.Error) cause;
			} else if (cause instanceof java.lang.Exception) {
				org.apache.log4j.Logger.getLogger(this.
						getClass()).
						error("Only errors, runtime exceptions or declared exceptions should occur.",
								cause);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(java.lang.Exception) cause);
			} else {
				org.apache.log4j.Logger.getLogger(this.getClass()).
						error("Only errors, runtime exceptions or declared exceptions should occur.",
								cause);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur." +
										cause.getMessage());
			}
		}
	}

	/**
	 * Second getDimensions overload, narrowed by a dimension type id passed first; its type array
	 * starts with DimensionTypeID, which distinguishes it from the two-argument overload.
	 */
	public DimensionDTO[] getDimensions(
			DimensionTypeID dimensionTypeId,
			Locator locator,
			SecurityDTO securityDto)
			throws RemoteException {
		try {
			java.lang.Object retVal =
					super.executeMethod(
							"getDimensions",
							new Class[] {
									dimensionTypeIDClass == null
											? (dimensionTypeIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionTypeID"))
											: dimensionTypeIDClass,
									locatorClass == null
											? (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator"))
											: locatorClass,
									securityDTOClass == null
											? (securityDTOClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO"))
											: securityDTOClass },
							new java.lang.Object[] { dimensionTypeId, locator, securityDto },
							false);
			if (retVal instanceof java.lang.reflect.InvocationTargetException) {
				throw
						(java.lang.reflect.InvocationTargetException) retVal;
			}
			return
					(DimensionDTO[]) retVal;
		} catch (java.lang.reflect.InvocationTargetException ex) {
			java.lang.Throwable cause = ex.getCause();
			// Same unwrapping order: remote, then runtime, then error, then other checked
			// exceptions, then any remaining Throwable.
			if (cause instanceof RemoteException) {
				throw (RemoteException) cause;
			} else if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			} else if (cause instanceof java.lang.Error) {
				throw (java.lang.Error) cause;
			} else if (cause instanceof java.lang.Exception) {
				org.apache.log4j.Logger.getLogger(this.
						getClass()).
						error("Only errors, runtime exceptions or declared exceptions should occur.",
								cause);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(java.lang.Exception) cause);
			} else {
				org.apache.log4j.Logger.getLogger(this.getClass()).
						error("Only errors, runtime exceptions or declared exceptions should occur.",
								cause);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur." +
										cause.getMessage());
			}
		}
	}

	/**
	 * Fetches localizations for one dimension across several locales; the locale ids go as an
	 * array, and the result is cast to Localization[] rather than DimensionDTO[].
	 */
	public Localization[] getLocalizations(
			DimensionID dimensionId,
			LocaleID[] localeIds,
			SecurityDTO securityDto)
			throws RemoteException {
		try {
			// This call uses new Object[] where the others use java.lang.Object[]; both name the
			// same type.
			java.lang.Object retVal =
					super.executeMethod(
							"getLocalizations",
							new Class[] {
									dimensionIDClass == null
											? (dimensionIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID"))
											: dimensionIDClass,
									localeIDArrayClass == null
											? (localeIDArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.LocaleID;"))
											: localeIDArrayClass,
									securityDTOClass == null
											? (securityDTOClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO"))
											: securityDTOClass },
							new Object[] { dimensionId, localeIds, securityDto }, false);
			// Throws a returned failure so it is unwrapped below like a thrown one.
			if (retVal instanceof java.lang.reflect.InvocationTargetException) {
				throw (java.lang.reflect.InvocationTargetException) retVal;
			}
			return
					(Localization[]) retVal;
		} catch (java.lang.reflect.InvocationTargetException ex) {
			java.lang.Throwable cause = ex.getCause();
			if (cause instanceof RemoteException) {
				throw (RemoteException) cause;
			} else if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			} else if (cause instanceof java.lang.Error) {
				throw (java.lang.Error) cause;
			} else if (cause instanceof java.lang.Exception) {
				org.apache.log4j.Logger.getLogger(this.
						getClass()).
						error("Only errors, runtime exceptions or declared exceptions should occur.",
								cause);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(java.lang.Exception) cause);
			} else {
				org.apache.log4j.Logger.getLogger(this.getClass()).
						error("Only errors, runtime exceptions or declared exceptions should occur.",
								cause);
				// As in each method, this final branch builds its message by string concatenation,
				// and no Throwable is attached to the UnexpectedException.
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur." +
										cause.getMessage());
			}
		}
	}

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError so it can be called
	 * inside the ternary expressions above without a try block; only the original message text is
	 * carried over, not the exception itself.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
