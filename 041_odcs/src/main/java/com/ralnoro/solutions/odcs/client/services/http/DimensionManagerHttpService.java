/*
 * Implements DimensionManager as a client-side proxy that forwards every call to a remote service
 * through the inherited executeMethod. Each call passes the remote operation name, a Class array
 * describing the parameter types and the matching argument values. The parameter Class objects are
 * resolved on first use and cached in static fields shared by all instances and methods. If
 * executeMethod returns an InvocationTargetException, it is thrown and caught in the same method.
 * Its cause is then rethrown directly if it is a RemoteException, RuntimeException or Error; any
 * other checked exception is logged and wrapped in java.rmi.UnexpectedException. Otherwise the
 * returned object is cast to the interface's return type.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLDimension;
import com.ralnoro.solutions.odcs.client.etl.ETLOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.services.DimensionManager;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.io.Serializable;

import org.apache.log4j.Logger;

public class DimensionManagerHttpService extends
		com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate implements
		DimensionManager, Serializable {

	// declares java.lang.Class for each object parameter ...
	static java.lang.Class etlDimensionClass;
	/**
	 * Each of these static Class fields starts null and is filled by the first method that needs
	 * it, through the ternary assign-and-return expressions below. Once filled, it is reused by
	 * every later call and instance. If two threads race on the first use, both resolve the name
	 * through the same class loader and store the same Class object, so the lost assignment does
	 * no harm.
	 */
	static java.lang.Class etlOptionsClass;
	static java.lang.Class securityDtoClass;
	static java.lang.Class dimensionDtoClass;
	/**
	 * Array parameter types are resolved from their JVM binary names, such as "[L...MemberDTO;",
	 * because Class.forName does not accept the source form "MemberDTO[]".
	 */
	static java.lang.Class memberDtoArrayClass;
	/**
	 * The double "[[" prefix makes this the two-dimensional MemberPropertyValueDTO array type,
	 * matching the MemberPropertyValueDTO[][] parameter of createDimension.
	 */
	static java.lang.Class memberPropertyValueDtoArrayArrayClass;
	static java.lang.Class createOptionsClass;
	static java.lang.Class dimensionIdClass;
	static java.lang.Class copyOptionsClass;
	static java.lang.Class updateOptionsClass;
	static java.lang.Class localizationArrayClass;
	static java.lang.Class deleteOptionsClass;

	/**
	 * Takes no arguments, so every instance targets the same remote service; endpoint handling and
	 * the meaning of the two strings belong to WebServiceBaseDelegate.
	 */
	public DimensionManagerHttpService() {
		// Passes a service path and a service label to the base delegate, which executeMethod then
		// uses for every call made by this proxy.
		super("sas/solutions/odcs/DimensionManager", "ODCS WebServices");
	}

	/*****************************************************************************
	 * etlDimension
	 ****************************************************************************/

	/**
	 * @throws java.rmi.RemoteException
	 */
	public ETLDimension etlDimension(ETLDimension dimension, ETLOptions options,
			SecurityDTO security) throws java.rmi.RemoteException {
		// The try block exists only to catch the InvocationTargetException thrown a few lines
		// below, so both the returned and the thrown failure take one unwrapping path.
		try {
			// The Class array must stay in the same order and length as the argument array and the
			// remote method's signature. Each element either returns the cached field or resolves
			// and stores it in one expression, so the lookup happens at most once per field in the
			// normal case.
			Object obj = super.executeMethod("etlDimension", new Class[] {
					etlDimensionClass == null ? etlDimensionClass = classForName("com.ralnoro.solutions.odcs.client.etl.ETLDimension") : etlDimensionClass,
					etlOptionsClass == null ? etlOptionsClass = classForName("com.ralnoro.solutions.odcs.client.etl.ETLOptions") : etlOptionsClass, 
					securityDtoClass == null ? securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")	: securityDtoClass }, 
					new Object[] { dimension, options, security }, false);
			// A failed remote call comes back as a returned InvocationTargetException rather than
			// a thrown one. This check must come before the cast, or the cast below would fail
			// with ClassCastException instead of reporting the real cause.
			if (obj instanceof java.lang.reflect.InvocationTargetException) {
				throw (java.lang.reflect.InvocationTargetException) obj;
			}
			// A null result passes through the cast unchanged and is returned to the caller as
			// null.
			return (com.ralnoro.solutions.odcs.client.etl.ETLDimension) obj;
		} catch (java.lang.reflect.InvocationTargetException e) {
			// Unwraps the exception raised by the remote implementation so callers see the
			// original type rather than the reflection wrapper.
			Throwable cause = e.getCause();
			// RemoteException is tested first because it is also an Exception. If it were tested
			// after the generic Exception branch, the one checked exception the interface declares
			// would be wrapped instead of rethrown.
			if (cause instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException) cause;
			// Unchecked exceptions and Errors need no declaration, so they are rethrown unchanged
			// and keep their original stack trace.
			if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			} else if (cause instanceof Error) {
				throw (Error) cause;
			} else if (cause instanceof Exception) {
				// Any remaining Exception is checked but not declared by this method, so it cannot
				// be rethrown directly. It is logged with its full trace and wrapped in
				// UnexpectedException, which is a RemoteException and can therefore be thrown
				// here.
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								cause);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(Exception) cause);
			}
			// Reached only when the cause is neither an Exception nor an Error, for example a
			// direct Throwable subclass.
			Logger.getLogger(this.getClass()).error(
					"Only errors, runtime exceptions or declared exceptions should occur.",
					cause);
			// UnexpectedException's cause parameter accepts only an Exception, so here the cause's
			// message is appended to the text instead, and the original stack trace survives only
			// in the log entry above.
			throw new java.rmi.UnexpectedException(
					"Only errors, runtime exceptions or declared exceptions should occur."
							+ cause.getMessage());
		}
	}

	/*****************************************************************************
	 * createDimension
	 ****************************************************************************/
	/**
	 * @throws java.rmi.RemoteException
	 */
	public DimensionDTO createDimension(DimensionDTO dimension, MemberDTO[] members,
			MemberPropertyValueDTO[][] memberPropertyValues, CreateOptions options, SecurityDTO security)
			throws java.rmi.RemoteException {
		try {
			// Five parameters go to the remote createDimension: the dimension, its members, a
			// two-dimensional array of property values and the create options, followed by the
			// security DTO last, as in every method here.
			Object obj = super.executeMethod("createDimension", new Class[] {
					dimensionDtoClass == null ? dimensionDtoClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionDTO") : dimensionDtoClass,
							memberDtoArrayClass == null ? memberDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;") : memberDtoArrayClass, 
									memberPropertyValueDtoArrayArrayClass == null ? memberPropertyValueDtoArrayArrayClass = classForName("[[Lcom.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;") : memberPropertyValueDtoArrayArrayClass,
									createOptionsClass == null ? createOptionsClass = classForName("com.ralnoro.solutions.odcs.client.CreateOptions") : createOptionsClass,
									securityDtoClass == null ? securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDtoClass }, 
									new Object[] { dimension, members,memberPropertyValues,options, security }, false);
			if (obj instanceof java.lang.reflect.InvocationTargetException) {
				throw (java.lang.reflect.InvocationTargetException) obj;
			}
			return (com.ralnoro.solutions.odcs.client.model.DimensionDTO) obj;
		} catch (java.lang.reflect.InvocationTargetException e) {
			Throwable cause = e.getCause();
			if (cause instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException) cause;
			if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			} else if (cause instanceof Error) {
				throw (Error) cause;
			} else if (cause instanceof Exception) {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								cause);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(Exception) cause);
			}
			Logger.getLogger(this.getClass()).error(
					"Only errors, runtime exceptions or declared exceptions should occur.",
					cause);
			throw new java.rmi.UnexpectedException(
					"Only errors, runtime exceptions or declared exceptions should occur."
							+ cause.getMessage());
		}
	}

	/*****************************************************************************
	 * createDimensionAlias 
	 ****************************************************************************/
	/**
	 * @throws java.rmi.RemoteException
	 */
	public DimensionDTO createDimensionAlias(DimensionID dimensionId, DimensionDTO dimension,
			CreateOptions options, SecurityDTO security) throws java.rmi.RemoteException {
		try {
			// Shares the dimensionIdClass, dimensionDtoClass, createOptionsClass and
			// securityDtoClass caches with the other methods, so whichever method runs first pays
			// for the class lookups.
			Object obj = super.executeMethod("createDimensionAlias",new Class[] {
					dimensionIdClass == null ? dimensionIdClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionID") : dimensionIdClass,
							dimensionDtoClass == null ? dimensionDtoClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionDTO") : dimensionDtoClass,
							createOptionsClass == null ? createOptionsClass = classForName("com.ralnoro.solutions.odcs.client.CreateOptions") : createOptionsClass,
							securityDtoClass == null ? securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDtoClass }, 
							new Object[] { dimensionId, dimension, options, security }, false);
			if (obj instanceof java.lang.reflect.InvocationTargetException) {
				throw (java.lang.reflect.InvocationTargetException) obj;
			}
			return (com.ralnoro.solutions.odcs.client.model.DimensionDTO) obj;
		} catch (java.lang.reflect.InvocationTargetException e) {
			Throwable cause = e.getCause();
			if (cause instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException) cause;
			if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			} else if (cause instanceof Error) {
				throw (Error) cause;
			} else if (cause instanceof Exception) {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								cause);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(Exception) cause);
			}
			Logger.getLogger(this.getClass()).error(
					"Only errors, runtime exceptions or declared exceptions should occur.",
					cause);
			throw new java.rmi.UnexpectedException(
					"Only errors, runtime exceptions or declared exceptions should occur."
							+ cause.getMessage());
		}
	}

	/*****************************************************************************
	 * copyDimension
	 ****************************************************************************/
	/**
	 * @throws java.rmi.RemoteException
	 */
	public DimensionDTO copyDimension(DimensionID dimensionId, DimensionDTO dimension,
			CopyOptions options, SecurityDTO security) throws java.rmi.RemoteException {
		try {
			 // Has the same parameter shape as createDimensionAlias except for CopyOptions in
			 // third place; only the operation name and that one type tell the two remote calls
			 // apart.
			 Object obj = super.executeMethod("copyDimension",new Class[] {
							dimensionIdClass == null ? dimensionIdClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionID") : dimensionIdClass,
							dimensionDtoClass == null ? dimensionDtoClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionDTO") : dimensionDtoClass,
							copyOptionsClass == null ? copyOptionsClass = classForName("com.ralnoro.solutions.odcs.client.CopyOptions") : copyOptionsClass,
							securityDtoClass == null ? securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDtoClass }, 
							new Object[] { dimensionId, dimension, options, security }, false);
			if (obj instanceof java.lang.reflect.InvocationTargetException) {
				throw (java.lang.reflect.InvocationTargetException) obj;
			}
			return (com.ralnoro.solutions.odcs.client.model.DimensionDTO) obj;
		} catch (java.lang.reflect.InvocationTargetException e) {
			Throwable cause = e.getCause();
			if (cause instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException) cause;
			if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			} else if (cause instanceof Error) {
				throw (Error) cause;
			} else if (cause instanceof Exception) {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								cause);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(Exception) cause);
			}
			Logger.getLogger(this.getClass()).error(
					"Only errors, runtime exceptions or declared exceptions should occur.",
					cause);
			throw new java.rmi.UnexpectedException(
					"Only errors, runtime exceptions or declared exceptions should occur."
							+ cause.getMessage());
		}
	}

	/*****************************************************************************
	 * updateDimension
	 ****************************************************************************/
	/**
	 * @throws java.rmi.RemoteException
	 */
	public DimensionDTO updateDimension(DimensionDTO dimension, UpdateOptions options,
			SecurityDTO security) throws java.rmi.RemoteException {
		try {
			// Both updateDimension overloads send the same operation name, so the Class array
			// (DimensionDTO, UpdateOptions, SecurityDTO here) is what identifies this overload to
			// executeMethod.
			Object obj = super.executeMethod("updateDimension",	new Class[] {
					dimensionDtoClass == null ? dimensionDtoClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionDTO") : dimensionDtoClass,
							updateOptionsClass == null ? updateOptionsClass = classForName("com.ralnoro.solutions.odcs.client.UpdateOptions") : updateOptionsClass, 
							securityDtoClass == null ? securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDtoClass }, 
							new Object[] { dimension, options, security }, false);
			if (obj instanceof java.lang.reflect.InvocationTargetException) {
				throw (java.lang.reflect.InvocationTargetException) obj;
			}
			return (com.ralnoro.solutions.odcs.client.model.DimensionDTO) obj;
		} catch (java.lang.reflect.InvocationTargetException e) {
			Throwable cause = e.getCause();
			if (cause instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException) cause;
			if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			} else if (cause instanceof Error) {
				throw (Error) cause;
			} else if (cause instanceof Exception) {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								cause);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(Exception) cause);
			}
			Logger.getLogger(this.getClass()).error(
					"Only errors, runtime exceptions or declared exceptions should occur.",
					cause);
			throw new java.rmi.UnexpectedException(
					"Only errors, runtime exceptions or declared exceptions should occur."
							+ cause.getMessage());
		}
	}

	/*****************************************************************************
	 * updateDimension
	 ****************************************************************************/
	/**
	 * @throws java.rmi.RemoteException
	 */
	public void updateDimension(DimensionID dimensionId, Localization[] localizations,UpdateOptions options, SecurityDTO security) throws java.rmi.RemoteException {
		// The void overload still runs the same unwrapping logic, because failures arrive as a
		// returned InvocationTargetException just as for value-returning methods.
		try { 
			// The parameter types DimensionID, Localization[], UpdateOptions and SecurityDTO
			// select the four-argument overload under the shared name "updateDimension".
			Object obj = super.executeMethod("updateDimension",	new Class[] {
					dimensionIdClass == null ? dimensionIdClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionID") : dimensionIdClass,
							localizationArrayClass == null ? localizationArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.Localization;") : localizationArrayClass,
							updateOptionsClass == null ? updateOptionsClass = classForName("com.ralnoro.solutions.odcs.client.UpdateOptions") : updateOptionsClass, 
							securityDtoClass == null ? securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDtoClass }, new Object[] { dimensionId, localizations, options, security }, false);
			if (obj instanceof java.lang.reflect.InvocationTargetException) {
				throw (java.lang.reflect.InvocationTargetException) obj;
			}
			// Any non-exception result from executeMethod is discarded, since the interface method
			// returns nothing.
			return;
		} catch (java.lang.reflect.InvocationTargetException e) {
			Throwable cause = e.getCause();
			if (cause instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException) cause;
			if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			} else if (cause instanceof Error) {
				throw (Error) cause;
			} else if (cause instanceof Exception) {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								cause);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(Exception) cause);
			}
			Logger.getLogger(this.getClass()).error(
					"Only errors, runtime exceptions or declared exceptions should occur.",
					cause);
			throw new java.rmi.UnexpectedException(
					"Only errors, runtime exceptions or declared exceptions should occur."
							+ cause.getMessage());
		}
	}

	/*****************************************************************************
	 * deleteDimension
	 ****************************************************************************/
	/**
	 * @throws java.rmi.RemoteException
	 */
	public void deleteDimension(DimensionID dimensionId, DeleteOptions options, SecurityDTO security) throws java.rmi.RemoteException {
		try {
			// Sends the dimension id, the delete options and the security DTO; the method returns
			// nothing, so the only outcome seen by the caller is normal completion or an
			// exception.
			Object obj = super.executeMethod("deleteDimension", new Class[] {
					dimensionIdClass == null ? dimensionIdClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionID") : dimensionIdClass,
							deleteOptionsClass == null ? deleteOptionsClass = classForName("com.ralnoro.solutions.odcs.client.DeleteOptions") : deleteOptionsClass, 
							securityDtoClass == null ? securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDtoClass }, new Object[] { dimensionId, options, security }, false);
			if (obj instanceof java.lang.reflect.InvocationTargetException) {
				throw (java.lang.reflect.InvocationTargetException) obj;
			}
			// As in the void update, the returned object matters only when it is an
			// InvocationTargetException.
			return;
		} catch (java.lang.reflect.InvocationTargetException e) {
			Throwable cause = e.getCause();
			if (cause instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException) cause;
			if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			} else if (cause instanceof Error) {
				throw (Error) cause;
			} else if (cause instanceof Exception) {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								cause);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(Exception) cause);
			}
			Logger.getLogger(this.getClass()).error(
					"Only errors, runtime exceptions or declared exceptions should occur.",
					cause);
			throw new java.rmi.UnexpectedException(
					"Only errors, runtime exceptions or declared exceptions should occur."
							+ cause.getMessage());
		}
	}

	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError so it can be
	 * called inside the field-initialising ternaries without a try block. When it throws, the
	 * target field is never assigned and stays null, so the next call tries the lookup again. The
	 * Error also bypasses the RemoteException handling, because it is thrown before executeMethod
	 * runs.
	 */
	static Class classForName(String className) {
		try {
			// Class.forName with one argument uses the class loader that defined this class, so
			// the DTO and option classes must be visible to that loader.
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// Only the message of the ClassNotFoundException is kept; the original exception is
			// not attached as the Error's cause.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
