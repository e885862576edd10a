/*
 * Forwards each operation of the DimensionManager interface to the inherited executeMethod, naming
 * the remote operation with a string and describing its signature with an array of parameter
 * classes alongside an array of argument values in the same order. All seven methods follow one
 * pattern: build the two arrays, call executeMethod, rethrow an InvocationTargetException that
 * comes back as a return value, and cast the result to the declared type. The shared catch block
 * then unwraps the cause, so callers see only RemoteException, an unchecked exception or an Error,
 * which is what the declared throws clause allows. The class keeps no fields of its own.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;
import com.ralnoro.solutions.odcs.client.etl.ETLDimension;
import com.ralnoro.solutions.odcs.client.etl.ETLOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.services.DimensionManager;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;

import org.apache.log4j.Logger;

/**
 * Holds no fields, so any behaviour beyond the call pattern below comes from the superclass and
 * the three literals given to it in the constructor.
 */
public class DimensionManagerHttpService extends WebServiceBaseDelegate
		implements DimensionManager, Serializable {
	@SuppressWarnings("unchecked")
	public DimensionManagerHttpService() {
		// These three fixed literals are the only values this class hands to the superclass, and
		// every method below relies on whatever state the superclass sets up from them.
		super("sas/solutions/odcs/DimensionManager",
				"com.ralnoro.solutions.odcs.client.services.ejb.DimensionManagerHome", "ODCS for Sol WebServices 5.1");
	}

	/**
	 * Sends dim, options and sc under the operation name "etlDimension" and returns the
	 * ETLDimension that comes back; the three entries of argumentTypes line up position by
	 * position with arguments, and together with the name they identify the remote signature.
	 */
	public ETLDimension etlDimension(final ETLDimension dim, final ETLOptions options, final SecurityContext sc)
			throws java.rmi.RemoteException {
		try {
			final Class<?>[] argumentTypes = { ETLDimension.class, ETLOptions.class, SecurityContext.class };
			final Object[] arguments = { dim, options, sc };
			Object returnObject = super.executeMethod("etlDimension", argumentTypes, arguments, false);
			// A remote failure can arrive as the return value instead of being thrown, so it is
			// rethrown here to reach the shared unwrapping in the catch block below.
			if (returnObject instanceof java.lang.reflect.InvocationTargetException) {
				throw (java.lang.reflect.InvocationTargetException) returnObject;
			}
			// A null result passes the cast and is returned as null; an object of another type
			// raises ClassCastException, which this catch block does not handle, so it reaches the
			// caller unchanged.
			return (ETLDimension) returnObject;
		} catch (final java.lang.reflect.InvocationTargetException e) {
			final Throwable cause = e.getCause();
			// RemoteException is tested first because it is itself a checked Exception subclass;
			// if it were tested after the Exception branch, it would be wrapped in
			// UnexpectedException instead of being rethrown as it is.
			if (cause instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException) cause;
			if (cause instanceof java.lang.RuntimeException)
				throw (java.lang.RuntimeException) cause;
			if (cause instanceof java.lang.Error)
				throw (java.lang.Error) cause;
			// Any other checked exception cannot pass through the declared throws clause, so it is
			// logged and wrapped; UnexpectedException is a RemoteException, which satisfies the
			// signature and keeps the original as its cause.
			if (cause instanceof java.lang.Exception) {
				Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",
						(Exception) cause);
			}
			// Reached only for a Throwable that is neither an Exception nor an Error; the full
			// cause goes to the log, but only its message, appended directly to the fixed text,
			// travels in the new exception.
			Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
			throw new java.rmi.UnexpectedException(
					"Only errors, runtime exceptions or declared exceptions should occur." + cause.getMessage());
		}
	}

	/**
	 * Sends the dimension together with its members and a two-dimensional array of property
	 * values; argumentTypes names MemberDTO[].class and MemberPropertyValueDTO[][].class, so the
	 * array shapes must match the remote signature exactly.
	 */
	public DimensionDTO createDimension(final DimensionDTO dimension, final MemberDTO[] members,
			final MemberPropertyValueDTO[][] props, final com.ralnoro.solutions.odcs.client.CreateOptions options,
			final SecurityContext sc) throws java.rmi.RemoteException {
		try {
			final Class<?>[] argumentTypes = { DimensionDTO.class, MemberDTO[].class, MemberPropertyValueDTO[][].class,
					com.ralnoro.solutions.odcs.client.CreateOptions.class, SecurityContext.class };
			final Object[] arguments = { dimension, members, props, options, sc };
			Object returnObject = super.executeMethod("createDimension", argumentTypes, arguments, false);
			if (returnObject instanceof java.lang.reflect.InvocationTargetException) {
				throw (java.lang.reflect.InvocationTargetException) returnObject;
			}
			return (DimensionDTO) returnObject;
		} catch (final java.lang.reflect.InvocationTargetException e) {
			final Throwable cause = e.getCause();
			if (cause instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException) cause;
			if (cause instanceof java.lang.RuntimeException)
				throw (java.lang.RuntimeException) cause;
			if (cause instanceof java.lang.Error)
				throw (java.lang.Error) cause;
			if (cause instanceof java.lang.Exception) {
				Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",
						(Exception) cause);
			}
			Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
			throw new java.rmi.UnexpectedException(
					"Only errors, runtime exceptions or declared exceptions should occur." + cause.getMessage());
		}
	}

	/**
	 * Same call pattern as createDimension, but it names the existing dimension by its DimensionID
	 * and passes a DimensionDTO for the alias; the catch block repeats the unwrapping order used
	 * in etlDimension.
	 */
	public DimensionDTO createDimensionAlias(final DimensionID base, final DimensionDTO dimension,
			final com.ralnoro.solutions.odcs.client.CreateOptions options, final SecurityContext sc)
			throws java.rmi.RemoteException {
		try {
			final Class<?>[] argumentTypes = { DimensionID.class, DimensionDTO.class,
					com.ralnoro.solutions.odcs.client.CreateOptions.class, SecurityContext.class };
			final Object[] arguments = { base, dimension, options, sc };
			Object returnObject = super.executeMethod("createDimensionAlias", argumentTypes, arguments, false);
			if (returnObject instanceof java.lang.reflect.InvocationTargetException) {
				throw (java.lang.reflect.InvocationTargetException) returnObject;
			}
			return (DimensionDTO) returnObject;
		} catch (final java.lang.reflect.InvocationTargetException e) {
			final Throwable cause = e.getCause();
			if (cause instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException) cause;
			if (cause instanceof java.lang.RuntimeException)
				throw (java.lang.RuntimeException) cause;
			if (cause instanceof java.lang.Error)
				throw (java.lang.Error) cause;
			if (cause instanceof java.lang.Exception) {
				Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",
						(Exception) cause);
			}
			Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
			throw new java.rmi.UnexpectedException(
					"Only errors, runtime exceptions or declared exceptions should occur." + cause.getMessage());
		}
	}

	/**
	 * Passes the source as a DimensionID and the target as a DimensionDTO with CopyOptions, and
	 * returns the DimensionDTO produced on the remote side.
	 */
	public DimensionDTO copyDimension(final DimensionID source, final DimensionDTO target,
			final com.ralnoro.solutions.odcs.client.CopyOptions options, final SecurityContext sc)
			throws java.rmi.RemoteException {
		try {
			final Class<?>[] argumentTypes = { DimensionID.class, DimensionDTO.class,
					com.ralnoro.solutions.odcs.client.CopyOptions.class, SecurityContext.class };
			final Object[] arguments = { source, target, options, sc };
			Object returnObject = super.executeMethod("copyDimension", argumentTypes, arguments, false);
			if (returnObject instanceof java.lang.reflect.InvocationTargetException) {
				throw (java.lang.reflect.InvocationTargetException) returnObject;
			}
			return (DimensionDTO) returnObject;
		} catch (final java.lang.reflect.InvocationTargetException e) {
			final Throwable cause = e.getCause();
			if (cause instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException) cause;
			if (cause instanceof java.lang.RuntimeException)
				throw (java.lang.RuntimeException) cause;
			if (cause instanceof java.lang.Error)
				throw (java.lang.Error) cause;
			if (cause instanceof java.lang.Exception) {
				Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",
						(Exception) cause);
			}
			Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
			throw new java.rmi.UnexpectedException(
					"Only errors, runtime exceptions or declared exceptions should occur." + cause.getMessage());
		}
	}

	/**
	 * The first of two overloads that share the remote name "updateDimension"; only the
	 * argumentTypes array tells them apart, so its contents must stay in step with the parameter
	 * list.
	 */
	public DimensionDTO updateDimension(final DimensionDTO dimension,
			final com.ralnoro.solutions.odcs.client.UpdateOptions uo, final SecurityContext sc)
			throws java.rmi.RemoteException {
		try {
			final Class<?>[] argumentTypes = { DimensionDTO.class, com.ralnoro.solutions.odcs.client.UpdateOptions.class,
					SecurityContext.class };
			final Object[] arguments = { dimension, uo, sc };
			Object returnObject = super.executeMethod("updateDimension", argumentTypes, arguments, false);
			if (returnObject instanceof java.lang.reflect.InvocationTargetException) {
				throw (java.lang.reflect.InvocationTargetException) returnObject;
			}
			return (DimensionDTO) returnObject;
		} catch (final java.lang.reflect.InvocationTargetException e) {
			final Throwable cause = e.getCause();
			if (cause instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException) cause;
			if (cause instanceof java.lang.RuntimeException)
				throw (java.lang.RuntimeException) cause;
			if (cause instanceof java.lang.Error)
				throw (java.lang.Error) cause;
			if (cause instanceof java.lang.Exception) {
				Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",
						(Exception) cause);
			}
			Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
			throw new java.rmi.UnexpectedException(
					"Only errors, runtime exceptions or declared exceptions should occur." + cause.getMessage());
		}
	}

	/**
	 * The second overload takes a DimensionID and a Localization array instead of a whole
	 * DimensionDTO and returns nothing.
	 */
	public void updateDimension(final DimensionID dim, final Localization[] locs,
			final com.ralnoro.solutions.odcs.client.UpdateOptions options, final SecurityContext sc)
			throws java.rmi.RemoteException {
		try {
			final Class<?>[] argumentTypes = { DimensionID.class, Localization[].class,
					com.ralnoro.solutions.odcs.client.UpdateOptions.class, SecurityContext.class };
			final Object[] arguments = { dim, locs, options, sc };
			Object returnObject = super.executeMethod("updateDimension", argumentTypes, arguments, false);
			// The return value is otherwise discarded, so this check is the only thing that turns
			// a failure delivered as a value into an exception rather than letting it be ignored.
			if (returnObject instanceof java.lang.reflect.InvocationTargetException) {
				throw (java.lang.reflect.InvocationTargetException) returnObject;
			}
		} catch (final java.lang.reflect.InvocationTargetException e) {
			final Throwable cause = e.getCause();
			if (cause instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException) cause;
			if (cause instanceof java.lang.RuntimeException)
				throw (java.lang.RuntimeException) cause;
			if (cause instanceof java.lang.Error)
				throw (java.lang.Error) cause;
			if (cause instanceof java.lang.Exception) {
				Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",
						(Exception) cause);
			}
			Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
			throw new java.rmi.UnexpectedException(
					"Only errors, runtime exceptions or declared exceptions should occur." + cause.getMessage());
		}
	}

	/**
	 * Returns nothing; as in the void updateDimension overload, returnObject matters only when it
	 * is an InvocationTargetException.
	 */
	public void deleteDimension(final DimensionID dimension,
			final com.ralnoro.solutions.odcs.client.DeleteOptions options, final SecurityContext sc)
			throws java.rmi.RemoteException {
		try {
			final Class<?>[] argumentTypes = { DimensionID.class, com.ralnoro.solutions.odcs.client.DeleteOptions.class,
					SecurityContext.class };
			final Object[] arguments = { dimension, options, sc };
			Object returnObject = super.executeMethod("deleteDimension", argumentTypes, arguments, false);
			if (returnObject instanceof java.lang.reflect.InvocationTargetException) {
				throw (java.lang.reflect.InvocationTargetException) returnObject;
			}
		} catch (final java.lang.reflect.InvocationTargetException e) {
			final Throwable cause = e.getCause();
			if (cause instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException) cause;
			if (cause instanceof java.lang.RuntimeException)
				throw (java.lang.RuntimeException) cause;
			if (cause instanceof java.lang.Error)
				throw (java.lang.Error) cause;
			if (cause instanceof java.lang.Exception) {
				Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",
						(Exception) cause);
			}
			Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
			throw new java.rmi.UnexpectedException(
					"Only errors, runtime exceptions or declared exceptions should occur." + cause.getMessage());
		}
	}
}
