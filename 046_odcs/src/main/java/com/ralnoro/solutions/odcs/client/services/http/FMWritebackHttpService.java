package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;
import com.ralnoro.solutions.odcs.client.FormulaPersistFactsOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.VCubeFormulasDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.ChildWritebackDTO;
import com.ralnoro.solutions.odcs.client.query.WritebackDTO;
import com.ralnoro.solutions.odcs.client.services.FMWriteback;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Implements FMWriteback so callers can hold this delegate where that interface is expected; it
 * declares no fields of its own.
 */
public class FMWritebackHttpService extends WebServiceBaseDelegate implements 
		FMWriteback, Serializable {

	public FMWritebackHttpService() {
		// The three fixed strings, a slash-separated service name, a home interface class name and
		// a label, are all this class passes to its superclass.
		super("sas/solutions/odcs/FMWriteback",
				"com.ralnoro.solutions.odcs.client.services.ejb.FMWritebackHome",
				"ODCS for Sol WebServices 5.1");
	}

	/**
	 * Sends an array of writeback DTOs plus a size value and returns the int that the operation
	 * yields.
	 */
	public int executeBatchWriteback(WritebackDTO[] writebacks, int size,
			SecurityContext sc) throws RemoteException {
		Object invocationResponse = null;
		try {
			Class[] paramTypes = new Class[3];
			paramTypes[0] = WritebackDTO[].class;
			// int.class describes the declared primitive parameter, but the value array can only
			// hold objects, so size is boxed below. Writing Integer.class here would name a
			// parameter of type Integer instead.
			paramTypes[1] = int.class;
			paramTypes[2] = SecurityContext.class;
			Object[] paramValues = new Object[3];
			paramValues[0] = writebacks;
			paramValues[1] = new Integer(size);
			paramValues[2] = sc;
			invocationResponse = super.executeMethod(
					"executeBatchWriteback", paramTypes, paramValues, false);
			if (invocationResponse instanceof InvocationTargetException) {
				throw (InvocationTargetException) invocationResponse;
			}
			// The int result travels as an Integer object and is unboxed here. For example, a
			// response of Integer 3 becomes the int 3.
			return ((Integer) invocationResponse).intValue();
		} catch (java.lang.reflect.InvocationTargetException e) {
			java.lang.Throwable targetException = e.getCause();

			// Checked before the Exception branch because RemoteException is itself a checked
			// Exception. In the other order, it would be logged and wrapped rather than rethrown
			// as declared.
			if (targetException instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) targetException;
			} else if (targetException instanceof java.lang.RuntimeException) {
				throw (java.lang.RuntimeException) targetException;
			} else if (targetException instanceof java.lang.Error) {
				throw (java.lang.Error) targetException;
			} else if (targetException instanceof java.lang.Exception) {
				// Checked exceptions this method does not declare are logged and wrapped with the
				// original as the cause. UnexpectedException is a RemoteException, so the throws
				// clause still covers it.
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
				// For a Throwable that is neither Exception nor Error, only its message text
				// survives. It is concatenated straight onto the fixed sentence.
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur."
								+ targetException.getMessage());
			}
		}
	}

	/**
	 * Single-writeback counterpart of executeBatchWriteback. It takes the same size argument and
	 * returns an int result that is unboxed the same way.
	 */
	public int executeWriteback(WritebackDTO writeback, int size,
			SecurityContext sc) throws RemoteException {
		Object invocationResponse = null;
		try {
			Class[] paramTypes = new Class[3];
			paramTypes[0] = WritebackDTO.class;
			paramTypes[1] = int.class;
			paramTypes[2] = SecurityContext.class;
			Object[] paramValues = new Object[3];
			paramValues[0] = writeback;
			paramValues[1] = new Integer(size);
			paramValues[2] = sc;
			invocationResponse = super.executeMethod(
					"executeWriteback", paramTypes, paramValues, false);
			if (invocationResponse instanceof InvocationTargetException) {
				throw (InvocationTargetException) invocationResponse;
			}
			return ((Integer) invocationResponse).intValue();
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
	 * Unlike the other batch call, this one takes no size argument and returns an int array rather
	 * than a single int.
	 */
	public int[] executeBatchChildWriteback(ChildWritebackDTO[] writeback,
			SecurityContext sc) throws RemoteException {
		Object invocationResponse = null;
		try {
			Class[] paramTypes = new Class[2];
			paramTypes[0] = ChildWritebackDTO[].class;
			paramTypes[1] = SecurityContext.class;
			Object[] paramValues = new Object[2];
			paramValues[0] = writeback;
			paramValues[1] = sc;
			invocationResponse = super.executeMethod(
					"executeBatchChildWriteback", paramTypes, paramValues,
					false);
			if (invocationResponse instanceof InvocationTargetException) {
				throw (InvocationTargetException) invocationResponse;
			}
			// An int[] is already an object, so it is cast directly with no unboxing step.
			return (int[]) invocationResponse;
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
	 * Forwards sixteen arguments strictly by position. The grant IDs, tuple arrays and grant array
	 * here are passed through without any checks on this side.
	 */
	public int executeChildWriteback(int vCubeId, int rowDimensionId,
			int columnDimensionId, double value, double delta, int flags,
			int rowParentGrantId, int rowChildGrantId, int colParentGrantId,
			int colChildGrantId, int[] grantsToChange, int[] tupleCoords,
			int[] tupleOrdinals, int allocationMethodOption, int[] grants,
			SecurityContext sc) throws RemoteException {
		Object invocationResponse = null;
		try {
			// Several neighbouring parameters share a type, so a wrong order would go unnoticed.
			// For example, indexes 6 to 9 are four int grant IDs, and swapping rowChildGrantId
			// with colParentGrantId still matches int.class at both positions.
			Class[] paramTypes = new Class[16];
			paramTypes[0] = int.class;
			paramTypes[1] = int.class;
			paramTypes[2] = int.class;
			// Positions 3 and 4 are the two doubles, value then delta. Both are boxed as Double
			// when stored in the value array.
			paramTypes[3] = double.class;
			paramTypes[4] = double.class;
			paramTypes[5] = int.class;
			paramTypes[6] = int.class;
			paramTypes[7] = int.class;
			paramTypes[8] = int.class;
			paramTypes[9] = int.class;
			paramTypes[10] = int[].class;
			paramTypes[11] = int[].class;
			paramTypes[12] = int[].class;
			paramTypes[13] = int.class;
			paramTypes[14] = int[].class;
			paramTypes[15] = SecurityContext.class;
			Object[] paramValues = new Object[16];
			// Each primitive is boxed before it is stored. The arrays at positions 10, 11, 12 and
			// 14 go in unchanged because arrays are already objects.
			paramValues[0] = new Integer(vCubeId);
			paramValues[1] = new Integer(rowDimensionId);
			paramValues[2] = new Integer(columnDimensionId);
			paramValues[3] = new Double(value);
			paramValues[4] = new Double(delta);
			paramValues[5] = new Integer(flags);
			paramValues[6] = new Integer(rowParentGrantId);
			paramValues[7] = new Integer(rowChildGrantId);
			paramValues[8] = new Integer(colParentGrantId);
			paramValues[9] = new Integer(colChildGrantId);
			paramValues[10] = grantsToChange;
			paramValues[11] = tupleCoords;
			paramValues[12] = tupleOrdinals;
			paramValues[13] = new Integer(allocationMethodOption);
			paramValues[14] = grants;
			paramValues[15] = sc;
			invocationResponse = super.executeMethod(
					"executeChildWriteback", paramTypes, paramValues, false);
			if (invocationResponse instanceof InvocationTargetException) {
				throw (InvocationTargetException) invocationResponse;
			}
			// The int result is unboxed from the Integer that executeMethod returns.
			return ((Integer) invocationResponse).intValue();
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
	 * Sends a virtual cube ID, a map of formula strings, a dimension type, a fact set, a leaf
	 * count and options, and returns an int result.
	 */
	public int executeFormulas(VCubeID vCubeId, Map formulaStringToAnchor,
			DimensionTypeID dtId, FactSetID factSetId, int numLeaves,
			FormulaPersistFactsOptions options, SecurityContext sc)
			throws RemoteException {
		Object invocationResponse = null;
		try {
			Class[] paramTypes = new Class[7];
			paramTypes[0] = VCubeID.class;
			// The map is passed as a raw Map, so its type entry is Map.class whatever concrete map
			// is given. Its keys and values are not checked here.
			paramTypes[1] = Map.class;
			paramTypes[2] = DimensionTypeID.class;
			paramTypes[3] = FactSetID.class;
			paramTypes[4] = int.class;
			paramTypes[5] = FormulaPersistFactsOptions.class;
			paramTypes[6] = SecurityContext.class;
			Object[] paramValues = new Object[7];
			paramValues[0] = vCubeId;
			paramValues[1] = formulaStringToAnchor;
			paramValues[2] = dtId;
			paramValues[3] = factSetId;
			// numLeaves is boxed for the value array, while position 4 of the type array stays
			// int.class.
			paramValues[4] = new Integer(numLeaves);
			paramValues[5] = options;
			paramValues[6] = sc;
			invocationResponse = super.executeMethod(
					"executeFormulas", paramTypes, paramValues, false);
			if (invocationResponse instanceof InvocationTargetException) {
				throw (InvocationTargetException) invocationResponse;
			}
			return ((Integer) invocationResponse).intValue();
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
	 * Shares the name executeFormulas with the overload above. The two-entry type array of
	 * VCubeFormulasDTO[] and SecurityContext is what separates this call from the seven-entry one,
	 * and nothing is returned.
	 */
	public void executeFormulas(VCubeFormulasDTO[] vCubeFormulaPairs,
			SecurityContext sc) throws RemoteException {
		Object invocationResponse = null;
		try {
			Class[] paramTypes = new Class[2];
			paramTypes[0] = VCubeFormulasDTO[].class;
			paramTypes[1] = SecurityContext.class;
			Object[] paramValues = new Object[2];
			paramValues[0] = vCubeFormulaPairs;
			paramValues[1] = sc;
			invocationResponse = super.executeMethod(
					"executeFormulas", paramTypes, paramValues, false);
			if (invocationResponse instanceof InvocationTargetException) {
				throw (InvocationTargetException) invocationResponse;
			}
			// The response is discarded; only an InvocationTargetException, caught below, reports
			// a failure.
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
