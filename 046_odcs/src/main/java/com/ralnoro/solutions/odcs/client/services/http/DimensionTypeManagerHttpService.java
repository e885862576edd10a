package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.services.DimensionTypeManager;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;

import org.apache.log4j.Logger;

/**
 * Implements DimensionTypeManager, so callers can hold this delegate wherever that interface is
 * expected. It adds no fields of its own, so serializing it carries only what the superclass
 * keeps.
 */
public class DimensionTypeManagerHttpService extends WebServiceBaseDelegate implements
		DimensionTypeManager, Serializable {

	public DimensionTypeManagerHttpService() {
		// These three fixed strings are all the configuration this class supplies: a
		// slash-separated service name, the fully qualified name of a home interface class, and a
		// label. What they are used for is decided in WebServiceBaseDelegate.
		super("sas/solutions/odcs/DimensionTypeManager",
				"com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeManagerHome",
				"ODCS for Sol WebServices 5.1");
	}

	/**
	 * Sends ETL dimension-type records with their options and the caller's security context, and
	 * returns whatever array executeMethod yields, cast to ETLDimensionType[].
	 */
	public com.ralnoro.solutions.odcs.client.etl.ETLDimensionType[] etlDimensionTypes(
			com.ralnoro.solutions.odcs.client.etl.ETLDimensionType[] dimensionTypes,
			com.ralnoro.solutions.odcs.client.etl.ETLOptions options,
			com.ralnoro.svcs.authentication.client.SecurityContext sc)
			throws java.rmi.RemoteException {
		Object invocationResponse = null;
		try {
			// Entry i of paramTypes describes entry i of paramValues. Both arrays must keep the
			// length and order of the operation's signature, or the pair no longer describes the
			// named operation.
			Class[] paramTypes = new Class[3];
			paramTypes[0] = com.ralnoro.solutions.odcs.client.etl.ETLDimensionType[].class;
			paramTypes[1] = com.ralnoro.solutions.odcs.client.etl.ETLOptions.class;
			paramTypes[2] = com.ralnoro.svcs.authentication.client.SecurityContext.class;
			Object[] paramValues = new Object[3];
			paramValues[0] = dimensionTypes;
			paramValues[1] = options;
			paramValues[2] = sc;
			// A failure of the invoked operation can come back as a returned
			// InvocationTargetException object rather than a thrown one. That is why the result is
			// type-checked before the cast below.
			invocationResponse = super
					.executeMethod("etlDimensionTypes", paramTypes,
							paramValues, false);
			if (invocationResponse instanceof java.lang.reflect.InvocationTargetException) {
				// Throwing the returned object here routes it into the same catch block as a
				// thrown one, so both kinds of failure are unwrapped by the same code.
				throw (java.lang.reflect.InvocationTargetException) invocationResponse;
			}
			return (com.ralnoro.solutions.odcs.client.etl.ETLDimensionType[]) invocationResponse;
		} catch (java.lang.reflect.InvocationTargetException e) {
			// getCause yields the exception raised by the invoked operation itself. The branches
			// below rethrow it unchanged whenever this method's throws clause or Java's unchecked
			// rules allow that.
			java.lang.Throwable targetException = e.getCause();

			// RemoteException must be tested before the generic Exception branch because it is a
			// checked Exception too. In the other order, declared remote failures would be logged
			// and wrapped instead of passed through.
			if (targetException instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) targetException;
			} else if (targetException instanceof java.lang.RuntimeException) {
				throw (java.lang.RuntimeException) targetException;
			} else if (targetException instanceof java.lang.Error) {
				throw (java.lang.Error) targetException;
			} else if (targetException instanceof java.lang.Exception) {
				// Any remaining checked exception is not declared by this method. It is therefore
				// logged with its stack trace and wrapped in UnexpectedException, a
				// RemoteException subclass, with the original kept as the cause.
				java.lang.Exception ensuredException = (java.lang.Exception) targetException;
				Logger
						.getLogger(getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								ensuredException);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						ensuredException);
			} else {
				// Reached only by a Throwable that is neither an Exception nor an Error.
				Logger
						.getLogger(getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								targetException);
				// This wrapper keeps only the message text, appended directly after the fixed
				// sentence with no separator. The Throwable itself is not attached as a cause.
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur."
								+ targetException.getMessage());
			}
		}
	}

	/**
	 * Sends an array of dimension-type DTOs with create options and returns the DimensionTypeDTO[]
	 * that executeMethod yields.
	 */
	public DimensionTypeDTO[] createDimensionType(
			DimensionTypeDTO[] dimensionTypes, CreateOptions options,
			SecurityContext sc) throws RemoteException {
		Object invocationResponse = null;
		try {
			Class[] paramTypes = new Class[3];
			paramTypes[0] = DimensionTypeDTO[].class;
			paramTypes[1] = CreateOptions.class;
			paramTypes[2] = SecurityContext.class;
			Object[] paramValues = new Object[3];
			paramValues[0] = dimensionTypes;
			paramValues[1] = options;
			paramValues[2] = sc;
			invocationResponse = super.executeMethod(
					"createDimensionType", paramTypes, paramValues, false);
			if (invocationResponse instanceof InvocationTargetException) {
				throw (InvocationTargetException) invocationResponse;
			}
			// The cast assumes the response has the declared array type; only the failure case is
			// filtered out before it.
			return (DimensionTypeDTO[]) invocationResponse;
		} catch (java.lang.reflect.InvocationTargetException e) {
			java.lang.Throwable targetException = e.getCause();

			if (targetException instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) targetException;
			} else if (targetException instanceof java.lang.RuntimeException) {
				throw (java.lang.RuntimeException) targetException;
			} else if (targetException instanceof java.lang.Error) {
				throw (java.lang.Error) targetException;
			} else if (targetException instanceof java.lang.Exception) {
				java.lang.Exception ensuredException = (java.lang.Exception) targetException;
				Logger
						.getLogger(getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								ensuredException);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						ensuredException);
			} else {
				Logger
						.getLogger(getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								targetException);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur."
								+ targetException.getMessage());
			}
		}
	}

	/**
	 * Sends a dimension type together with a dimension, its members, per-member property values, a
	 * hierarchy and two index arrays in one call. Nothing is returned, so success shows only as
	 * the absence of an exception.
	 */
	public void defineDimensionType(DimensionTypeDTO dimensionType,
			DimensionDTO dimension, MemberDTO[] members,
			MemberPropertyValueDTO[][] propertyValues, HierarchyDTO hierarchy,
			int[] indexesByMember, int[] indexesByParent,
			CreateOptions createOptions, SecurityContext securityContext)
			throws RemoteException {
		Object invocationResponse = null;
		try {
			// Nine parameters go out positionally. Indexes 0 to 8 in both arrays must follow the
			// order of the method signature.
			Class[] paramTypes = new Class[9];
			paramTypes[0] = DimensionTypeDTO.class;
			paramTypes[1] = DimensionDTO.class;
			paramTypes[2] = MemberDTO[].class;
			paramTypes[3] = MemberPropertyValueDTO[][].class;
			paramTypes[4] = HierarchyDTO.class;
			// Both index arrays have type int[], so only their positions tell them apart. Swapping
			// indexesByMember and indexesByParent in the value array would still match these
			// types.
			paramTypes[5] = int[].class;
			paramTypes[6] = int[].class;
			paramTypes[7] = CreateOptions.class;
			paramTypes[8] = SecurityContext.class;
			Object[] paramValues = new Object[9];
			paramValues[0] = dimensionType;
			paramValues[1] = dimension;
			paramValues[2] = members;
			paramValues[3] = propertyValues;
			paramValues[4] = hierarchy;
			paramValues[5] = indexesByMember;
			paramValues[6] = indexesByParent;
			paramValues[7] = createOptions;
			paramValues[8] = securityContext;
			invocationResponse = super.executeMethod(
					"defineDimensionType", paramTypes, paramValues, false);
			if (invocationResponse instanceof InvocationTargetException) {
				throw (InvocationTargetException) invocationResponse;
			}
			// The response object is not used beyond the failure check above.
			return;
		} catch (java.lang.reflect.InvocationTargetException e) {
			java.lang.Throwable targetException = e.getCause();

			if (targetException instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) targetException;
			} else if (targetException instanceof java.lang.RuntimeException) {
				throw (java.lang.RuntimeException) targetException;
			} else if (targetException instanceof java.lang.Error) {
				throw (java.lang.Error) targetException;
			} else if (targetException instanceof java.lang.Exception) {
				java.lang.Exception ensuredException = (java.lang.Exception) targetException;
				Logger
						.getLogger(getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								ensuredException);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						ensuredException);
			} else {
				Logger
						.getLogger(getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								targetException);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur."
								+ targetException.getMessage());
			}
		}

	}

	/**
	 * Sends a DimensionTypeID, a DimensionTypeDTO, create options and the security context, and
	 * returns the single DimensionTypeDTO that executeMethod yields.
	 */
	public DimensionTypeDTO createDimensionTypeAlias(
			DimensionTypeID dimensionTypeId, DimensionTypeDTO dimensionType,
			CreateOptions createOptions, SecurityContext securityContext)
			throws RemoteException {
		Object invocationResponse = null;
		try {
			Class[] paramTypes = new Class[4];
			paramTypes[0] = DimensionTypeID.class;
			paramTypes[1] = DimensionTypeDTO.class;
			paramTypes[2] = CreateOptions.class;
			paramTypes[3] = SecurityContext.class;
			Object[] paramValues = new Object[4];
			paramValues[0] = dimensionTypeId;
			paramValues[1] = dimensionType;
			paramValues[2] = createOptions;
			paramValues[3] = securityContext;
			invocationResponse = super.executeMethod(
					"createDimensionTypeAlias", paramTypes, paramValues, false);
			if (invocationResponse instanceof InvocationTargetException) {
				throw (InvocationTargetException) invocationResponse;
			}
			return (DimensionTypeDTO) invocationResponse;
		} catch (java.lang.reflect.InvocationTargetException e) {
			java.lang.Throwable targetException = e.getCause();

			if (targetException instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) targetException;
			} else if (targetException instanceof java.lang.RuntimeException) {
				throw (java.lang.RuntimeException) targetException;
			} else if (targetException instanceof java.lang.Error) {
				throw (java.lang.Error) targetException;
			} else if (targetException instanceof java.lang.Exception) {
				java.lang.Exception ensuredException = (java.lang.Exception) targetException;
				Logger
						.getLogger(getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								ensuredException);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						ensuredException);
			} else {
				Logger
						.getLogger(getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								targetException);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur."
								+ targetException.getMessage());
			}
		}
	}

	/**
	 * Shares the operation name updateDimensionType with the Localization overload below. The name
	 * string sent is identical, so the three-entry type array is the only part of the call
	 * description that differs between the two.
	 */
	public DimensionTypeDTO updateDimensionType(
			DimensionTypeDTO dimensionType, UpdateOptions options,
			SecurityContext securityContext) throws RemoteException {
		Object invocationResponse = null;
		try {
			Class[] paramTypes = new Class[3];
			paramTypes[0] = DimensionTypeDTO.class;
			paramTypes[1] = UpdateOptions.class;
			paramTypes[2] = SecurityContext.class;
			Object[] paramValues = new Object[3];
			paramValues[0] = dimensionType;
			paramValues[1] = options;
			paramValues[2] = securityContext;
			invocationResponse = super.executeMethod(
					"updateDimensionType", paramTypes, paramValues, false);
			if (invocationResponse instanceof InvocationTargetException) {
				throw (InvocationTargetException) invocationResponse;
			}

			// The response is cast to a single DimensionTypeDTO, unlike the void overload below,
			// which discards it.
			return (DimensionTypeDTO) invocationResponse;
		} catch (java.lang.reflect.InvocationTargetException e) {
			java.lang.Throwable targetException = e.getCause();

			if (targetException instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) targetException;
			} else if (targetException instanceof java.lang.RuntimeException) {
				throw (java.lang.RuntimeException) targetException;
			} else if (targetException instanceof java.lang.Error) {
				throw (java.lang.Error) targetException;
			} else if (targetException instanceof java.lang.Exception) {
				java.lang.Exception ensuredException = (java.lang.Exception) targetException;
				Logger
						.getLogger(getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								ensuredException);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						ensuredException);
			} else {
				Logger
						.getLogger(getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								targetException);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur."
								+ targetException.getMessage());
			}
		}

	}

	/**
	 * This overload takes an ID and Localization[] instead of a DTO. Its four-entry type array of
	 * DimensionTypeID, Localization[], UpdateOptions and SecurityContext separates it from the
	 * three-entry one above.
	 */
	public void updateDimensionType(DimensionTypeID dimensionTypeId,
			Localization[] localizations, UpdateOptions options,
			SecurityContext securityContext) throws RemoteException {
		Object invocationResponse = null;
		try {
			Class[] paramTypes = new Class[4];
			paramTypes[0] = DimensionTypeID.class;
			paramTypes[1] = Localization[].class;
			paramTypes[2] = UpdateOptions.class;
			paramTypes[3] = SecurityContext.class;
			Object[] paramValues = new Object[4];
			paramValues[0] = dimensionTypeId;
			paramValues[1] = localizations;
			paramValues[2] = options;
			paramValues[3] = securityContext;
			invocationResponse = super.executeMethod(
					"updateDimensionType", paramTypes, paramValues, false);
			if (invocationResponse instanceof InvocationTargetException) {
				throw (InvocationTargetException) invocationResponse;
			}
			// The response is discarded once the failure check passes.
			return;
		} catch (java.lang.reflect.InvocationTargetException e) {
			java.lang.Throwable targetException = e.getCause();

			if (targetException instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) targetException;
			} else if (targetException instanceof java.lang.RuntimeException) {
				throw (java.lang.RuntimeException) targetException;
			} else if (targetException instanceof java.lang.Error) {
				throw (java.lang.Error) targetException;
			} else if (targetException instanceof java.lang.Exception) {
				java.lang.Exception ensuredException = (java.lang.Exception) targetException;
				Logger
						.getLogger(getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								ensuredException);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						ensuredException);
			} else {
				Logger
						.getLogger(getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								targetException);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur."
								+ targetException.getMessage());
			}
		}
	}

	/**
	 * Sends a DimensionTypeID with delete options. As in the other void methods, any non-failure
	 * response is ignored and only exceptions report a problem.
	 */
	public void deleteDimensionType(DimensionTypeID dimensionTypeId,
			DeleteOptions options, SecurityContext securityContext)
			throws RemoteException {
		Object invocationResponse = null;
		try {
			Class[] paramTypes = new Class[3];
			paramTypes[0] = DimensionTypeID.class;
			paramTypes[1] = DeleteOptions.class;
			paramTypes[2] = SecurityContext.class;
			Object[] paramValues = new Object[3];
			paramValues[0] = dimensionTypeId;
			paramValues[1] = options;
			paramValues[2] = securityContext;
			invocationResponse = super.executeMethod(
					"deleteDimensionType", paramTypes, paramValues, false);
			if (invocationResponse instanceof InvocationTargetException) {
				throw (InvocationTargetException) invocationResponse;
			}
			return;
		} catch (java.lang.reflect.InvocationTargetException e) {
			java.lang.Throwable targetException = e.getCause();

			if (targetException instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) targetException;
			} else if (targetException instanceof java.lang.RuntimeException) {
				throw (java.lang.RuntimeException) targetException;
			} else if (targetException instanceof java.lang.Error) {
				throw (java.lang.Error) targetException;
			} else if (targetException instanceof java.lang.Exception) {
				java.lang.Exception ensuredException = (java.lang.Exception) targetException;
				Logger
						.getLogger(getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								ensuredException);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						ensuredException);
			} else {
				Logger
						.getLogger(getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								targetException);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur."
								+ targetException.getMessage());
			}
		}
	}

}
