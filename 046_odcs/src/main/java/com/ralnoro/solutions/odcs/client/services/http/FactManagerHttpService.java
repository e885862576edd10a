/*
 * Forwards each FactManager operation through the executeMethod call inherited from
 * WebServiceBaseDelegate. Every method builds an array of declared parameter classes and an
 * index-aligned array of argument values. It passes both, with an operation name and false, and
 * then checks whether the result is an InvocationTargetException. If it is, the wrapped cause is
 * rethrown unchanged when it is a RemoteException, RuntimeException or Error, and is otherwise
 * logged and wrapped in UnexpectedException. Any other result is cast to the declared return type
 * or ignored. The class has no fields, and its only setup is the superclass constructor call.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;
import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.ServerID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.services.FactManager;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Serializable is declared, but the class adds no fields of its own, so any serialized state comes
 * from WebServiceBaseDelegate. Every method declares RemoteException as its only checked
 * exception. That is why each failure path ends in a RemoteException subtype or in an unchecked
 * throw.
 */
public class FactManagerHttpService extends WebServiceBaseDelegate implements FactManager, Serializable {

	/**
	 * The three strings go unchanged to the superclass: a slash-separated service path, the fully
	 * qualified name of a FactManagerHome class, and a label. Nothing else is set up, so every
	 * later executeMethod call depends on what the superclass keeps from these values, and a
	 * change here affects all methods at once.
	 */
	public FactManagerHttpService() {
		super("sas/solutions/odcs/FactManager",
				"com.ralnoro.solutions.odcs.client.services.ejb.FactManagerHome",
				"ODCS for Sol WebServices 5.1");

	}

	/**
	 * Passes the fact set ID, file name, create options and security context under the name
	 * importFacts and returns nothing. The file name is sent as a plain String and is neither
	 * opened nor checked here.
	 */
	public void importFacts(FactSetID factSetID, String fileName,
			CreateOptions createOptions, SecurityContext securityContext)
			throws RemoteException {
		try {
			// Entry i of this class array describes entry i of the value array below. Adding,
			// removing or reordering a parameter means editing both arrays in step, or the
			// declared types stop matching the values sent.
			Class[] parameterTypes = new Class[] { FactSetID.class,
					String.class, CreateOptions.class, SecurityContext.class };
			Object[] parameterValues = new Object[] { factSetID, fileName,
					createOptions, securityContext };
			// The last argument is the literal false in every call in this class.
			Object result = super
					.executeMethod("importFacts", parameterTypes,
							parameterValues, false);
			// A returned InvocationTargetException is treated as a failure and thrown here so that
			// the catch block below handles it. Any other result of this void method is discarded.
			if (result instanceof InvocationTargetException)
				throw (InvocationTargetException) result;
		} catch (InvocationTargetException ite) {
			// The cause is what the invoked operation threw. The wrapper itself is never passed on
			// to the caller.
			Throwable ex = ite.getCause();
			// The first three tests are disjoint, so their order among themselves is free, but
			// they must come before the Exception test, which would also match RemoteException and
			// RuntimeException. For example, a java.io.IOException cause fails all three tests,
			// because RemoteException is a subclass of IOException and not the reverse, so it
			// falls to the Exception branch.
			if (ex instanceof RemoteException)
				throw (RemoteException) ex;
			else if (ex instanceof RuntimeException)
				throw (RuntimeException) ex;
			else if (ex instanceof Error)
				throw (Error) ex;
			else if (ex instanceof Exception) {
				// The cause is logged at error level under this class's logger before wrapping, so
				// its stack trace is recorded even if a caller discards the exception.
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								ex);
				// UnexpectedException extends RemoteException, which lets a checked exception that
				// the interface does not declare leave through the declared throws clause. The
				// original exception is kept as its detail.
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(Exception) ex);
			} else {
				// Only a Throwable that is neither an Exception nor an Error reaches this branch,
				// that is, a direct subclass of Throwable.
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								ex);
				// This constructor takes only a message, so the cause object is not attached. Its
				// message is appended with no separator, so a cause message of "boom" gives text
				// ending in "should occur.boom".
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur."
								+ ex.getMessage());
			}
		}
	}

	/**
	 * Same forwarding as importFacts, but under the name deleteFacts and with DeleteOptions.
	 * Thirteen overloads share this operation name, so the class array is what tells them apart,
	 * and this is the only one with a String in second place.
	 */
	public void deleteFacts(FactSetID factSetID, String fileName,
			DeleteOptions deleteOptions, SecurityContext securityContext)
			throws RemoteException {
		try {
			Class[] parameterTypes = new Class[] { FactSetID.class,
					String.class, DeleteOptions.class, SecurityContext.class };
			Object[] parameterValues = new Object[] { factSetID, fileName,
					deleteOptions, securityContext };
			Object result = super
					.executeMethod("deleteFacts", parameterTypes,
							parameterValues, false);
			if (result instanceof InvocationTargetException)
				throw (InvocationTargetException) result;
		} catch (InvocationTargetException ite) {
			// Each method holds its own copy of this unwrapping logic, with no shared helper.
			// Changing how causes are mapped means editing every copy.
			Throwable ex = ite.getCause();
			if (ex instanceof RemoteException)
				throw (RemoteException) ex;
			else if (ex instanceof RuntimeException)
				throw (RuntimeException) ex;
			else if (ex instanceof Error)
				throw (Error) ex;
			else if (ex instanceof Exception) {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								ex);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(Exception) ex);
			} else {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								ex);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur."
								+ ex.getMessage());
			}
		}
	}

	/**
	 * Sends a batch size and a start value alongside the member IDs and returns the int result.
	 * Neither number is range-checked here, so zero or negative values are passed on as given.
	 */
	public int deleteFacts(FactSetID factSetID, MemberID[] memberIDs,
			int batchSize, int start, DeleteOptions options,
			SecurityContext secCtx) throws RemoteException {
		try {
			// The two int parameters are declared as int.class while their values are boxed into
			// Integer, because an Object array cannot hold primitives. Declaring Integer.class
			// instead would describe a different signature from the int-taking interface method.
			Class[] parameterTypes = new Class[] { FactSetID.class,
					MemberID[].class, int.class, int.class,
					DeleteOptions.class, SecurityContext.class };
			// batchSize comes before start, matching the class array. Both are int, so swapping
			// them would still match the declared types and would not be caught here.
			Object[] parameterValues = new Object[] { factSetID, memberIDs,
					new Integer(batchSize), new Integer(start), options, secCtx };
			Object result = super
					.executeMethod("deleteFacts", parameterTypes,
							parameterValues, false);
			if (result instanceof InvocationTargetException)
				throw (InvocationTargetException) result;
			// A null or non-Integer result raises NullPointerException or ClassCastException.
			// Neither is caught by the catch below, so both reach the caller unchanged.
			return ((Integer) result).intValue();
		} catch (InvocationTargetException ite) {
			// Every path in this catch either returns or throws, which is why the int-returning
			// method needs no return statement after it.
			Throwable ex = ite.getCause();
			if (ex instanceof RemoteException)
				throw (RemoteException) ex;
			else if (ex instanceof RuntimeException)
				throw (RuntimeException) ex;
			else if (ex instanceof Error)
				throw (Error) ex;
			else if (ex instanceof Exception) {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								ex);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(Exception) ex);
			} else {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								ex);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur."
								+ ex.getMessage());
			}
		}
	}

	/**
	 * Deletes by an array of MemberDimensionTypeIdSet and returns the int result. The class
	 * literal MemberDimensionTypeIdSet[].class separates this four-argument form from the String
	 * and FactDTO[] forms of the same length.
	 */
	public int deleteFacts(FactSetID factSetID,
			MemberDimensionTypeIdSet[] memberDimensionTypeIdSets,
			DeleteOptions deleteOptions, SecurityContext secCtx)
			throws RemoteException {
		try {
			Class[] parameterTypes = new Class[] { FactSetID.class,
					MemberDimensionTypeIdSet[].class, DeleteOptions.class,
					SecurityContext.class };
			Object[] parameterValues = new Object[] { factSetID,
					memberDimensionTypeIdSets, deleteOptions, secCtx };
			Object result = super
					.executeMethod("deleteFacts", parameterTypes,
							parameterValues, false);
			if (result instanceof InvocationTargetException)
				throw (InvocationTargetException) result;
			// As in the batched form, the Integer is unboxed, so the result must be non-null.
			return ((Integer) result).intValue();
		} catch (InvocationTargetException ite) {
			Throwable ex = ite.getCause();
			if (ex instanceof RemoteException)
				throw (RemoteException) ex;
			else if (ex instanceof RuntimeException)
				throw (RuntimeException) ex;
			else if (ex instanceof Error)
				throw (Error) ex;
			else if (ex instanceof Exception) {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								ex);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(Exception) ex);
			} else {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								ex);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur."
								+ ex.getMessage());
			}
		}
	}

	/**
	 * Adds an object ID and an excludes flag to the member dimension sets. objectId is declared as
	 * Integer.class and passed as given, so it can be null. excludes is declared as boolean.class
	 * and boxed, so it always has a value.
	 */
	public int deleteFacts(FactSetID factSetID,
			MemberDimensionTypeIdSet[] memberDimensionTypeIdSets,
			Integer objectId, boolean excludes, DeleteOptions deleteOptions,
			SecurityContext secCtx) throws RemoteException {
		try {
			Class[] parameterTypes = new Class[] { FactSetID.class,
					MemberDimensionTypeIdSet[].class, Integer.class,
					boolean.class, DeleteOptions.class, SecurityContext.class };
			// new Boolean wraps the primitive flag for the value array, matching boolean.class at
			// the same index in the class array.
			Object[] parameterValues = new Object[] { factSetID,
					memberDimensionTypeIdSets, objectId,
					new Boolean(excludes), deleteOptions, secCtx };
			Object result = super
					.executeMethod("deleteFacts", parameterTypes,
							parameterValues, false);
			if (result instanceof InvocationTargetException)
				throw (InvocationTargetException) result;
			return ((Integer) result).intValue();
		} catch (InvocationTargetException ite) {
			Throwable ex = ite.getCause();
			if (ex instanceof RemoteException)
				throw (RemoteException) ex;
			else if (ex instanceof RuntimeException)
				throw (RuntimeException) ex;
			else if (ex instanceof Error)
				throw (Error) ex;
			else if (ex instanceof Exception) {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								ex);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(Exception) ex);
			} else {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								ex);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur."
								+ ex.getMessage());
			}
		}
	}

	/**
	 * Has the same leading arguments as the excludes form, but an Integer array of members takes
	 * the place of the flag. The fourth declared class, Integer[].class rather than boolean.class,
	 * is the only difference in the class arrays of the two overloads.
	 */
	public int deleteFacts(FactSetID factSetID,
			MemberDimensionTypeIdSet[] memberDimensionTypeIdSets,
			Integer objectId, Integer[] members,
			DeleteOptions deleteOptions, SecurityContext secCtx)
			throws RemoteException {
		try {
			Class[] parameterTypes = new Class[] { FactSetID.class,
					MemberDimensionTypeIdSet[].class, Integer.class, Integer[].class,
					DeleteOptions.class, SecurityContext.class };
			// members goes in as a single element of the value array and is not spread into
			// separate arguments.
			Object[] parameterValues = new Object[] { factSetID,
					memberDimensionTypeIdSets, objectId, members, deleteOptions, secCtx };
			Object result = super
					.executeMethod("deleteFacts", parameterTypes,
							parameterValues, false);
			if (result instanceof InvocationTargetException)
				throw (InvocationTargetException) result;
			return ((Integer) result).intValue();
		} catch (InvocationTargetException ite) {
			Throwable ex = ite.getCause();
			if (ex instanceof RemoteException)
				throw (RemoteException) ex;
			else if (ex instanceof RuntimeException)
				throw (RuntimeException) ex;
			else if (ex instanceof Error)
				throw (Error) ex;
			else if (ex instanceof Exception) {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								ex);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(Exception) ex);
			} else {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								ex);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur."
								+ ex.getMessage());
			}
		}
	}

	/**
	 * Adds a ServerID in front of the member dimension set form. This form and the VCubeID form
	 * below differ only in their first declared class.
	 */
	public int deleteFacts(ServerID serverID, FactSetID factSetID,
			MemberDimensionTypeIdSet[] memberDimensionTypeIdSets,
			DeleteOptions deleteOptions, SecurityContext secCtx)
			throws RemoteException {
		try {
			Class[] parameterTypes = new Class[] { ServerID.class,
					FactSetID.class, MemberDimensionTypeIdSet[].class,
					DeleteOptions.class, SecurityContext.class };
			Object[] parameterValues = new Object[] { serverID, factSetID,
					memberDimensionTypeIdSets, deleteOptions, secCtx };
			Object result = super
					.executeMethod("deleteFacts", parameterTypes,
							parameterValues, false);
			if (result instanceof InvocationTargetException)
				throw (InvocationTargetException) result;
			return ((Integer) result).intValue();
		} catch (InvocationTargetException ite) {
			Throwable ex = ite.getCause();
			if (ex instanceof RemoteException)
				throw (RemoteException) ex;
			else if (ex instanceof RuntimeException)
				throw (RuntimeException) ex;
			else if (ex instanceof Error)
				throw (Error) ex;
			else if (ex instanceof Exception) {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								ex);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(Exception) ex);
			} else {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								ex);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur."
								+ ex.getMessage());
			}
		}
	}

	/**
	 * Scopes the member dimension set deletion by a VCubeID instead of a ServerID. The arguments
	 * after the first match the ServerID form and are sent in the same order.
	 */
	public int deleteFacts(VCubeID vcubeID, FactSetID factSetID,
			MemberDimensionTypeIdSet[] memberDimensionTypeIdSets,
			DeleteOptions deleteOptions, SecurityContext secCtx)
			throws RemoteException {
		try {
			Class[] parameterTypes = new Class[] { VCubeID.class,
					FactSetID.class, MemberDimensionTypeIdSet[].class,
					DeleteOptions.class, SecurityContext.class };
			Object[] parameterValues = new Object[] { vcubeID, factSetID,
					memberDimensionTypeIdSets, deleteOptions, secCtx };
			Object result = super
					.executeMethod("deleteFacts", parameterTypes,
							parameterValues, false);
			if (result instanceof InvocationTargetException)
				throw (InvocationTargetException) result;
			return ((Integer) result).intValue();
		} catch (InvocationTargetException ite) {
			Throwable ex = ite.getCause();
			if (ex instanceof RemoteException)
				throw (RemoteException) ex;
			else if (ex instanceof RuntimeException)
				throw (RuntimeException) ex;
			else if (ex instanceof Error)
				throw (Error) ex;
			else if (ex instanceof Exception) {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								ex);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(Exception) ex);
			} else {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								ex);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur."
								+ ex.getMessage());
			}
		}
	}

	/**
	 * Deletes the given FactDTO array from one fact set and returns nothing. Any result that is
	 * not an exception is dropped.
	 */
	public void deleteFacts(FactSetID factSetID, FactDTO[] facts,
			DeleteOptions deleteOptions, SecurityContext secCtx)
			throws RemoteException {
		try {
			Class[] parameterTypes = new Class[] { FactSetID.class,
					FactDTO[].class, DeleteOptions.class, SecurityContext.class };
			Object[] parameterValues = new Object[] { factSetID, facts,
					deleteOptions, secCtx };
			Object result = super
					.executeMethod("deleteFacts", parameterTypes,
							parameterValues, false);
			if (result instanceof InvocationTargetException)
				throw (InvocationTargetException) result;
		} catch (InvocationTargetException ite) {
			Throwable ex = ite.getCause();
			if (ex instanceof RemoteException)
				throw (RemoteException) ex;
			else if (ex instanceof RuntimeException)
				throw (RuntimeException) ex;
			else if (ex instanceof Error)
				throw (Error) ex;
			else if (ex instanceof Exception) {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								ex);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(Exception) ex);
			} else {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								ex);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur."
								+ ex.getMessage());
			}
		}
	}

	/**
	 * Takes an array of fact set IDs. FactSetID[].class versus FactSetID.class separates it from
	 * the single-ID three-argument form below, and both are sent as deleteFacts.
	 */
	public void deleteFacts(FactSetID[] factSetIDs,
			DeleteOptions deleteOptions, SecurityContext secCtx)
			throws RemoteException {
		try {
			Class[] parameterTypes = new Class[] { FactSetID[].class,
					DeleteOptions.class, SecurityContext.class };
			Object[] parameterValues = new Object[] { factSetIDs,
					deleteOptions, secCtx };
			Object result = super
					.executeMethod("deleteFacts", parameterTypes,
							parameterValues, false);
			if (result instanceof InvocationTargetException)
				throw (InvocationTargetException) result;
		} catch (InvocationTargetException ite) {
			Throwable ex = ite.getCause();
			if (ex instanceof RemoteException)
				throw (RemoteException) ex;
			else if (ex instanceof RuntimeException)
				throw (RuntimeException) ex;
			else if (ex instanceof Error)
				throw (Error) ex;
			else if (ex instanceof Exception) {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								ex);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(Exception) ex);
			} else {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								ex);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur."
								+ ex.getMessage());
			}
		}
	}

	/**
	 * Single fact set form with only options and a security context. deleteFactSets and the Map
	 * forms use the same three-argument shape, distinguished by the first class or by the
	 * operation name.
	 */
	public void deleteFacts(FactSetID factSetID,
			DeleteOptions deleteOptions, SecurityContext secCtx)
			throws RemoteException {
		try {
			Class[] parameterTypes = new Class[] { FactSetID.class,
					DeleteOptions.class, SecurityContext.class };
			Object[] parameterValues = new Object[] { factSetID,
					deleteOptions, secCtx };
			Object result = super
					.executeMethod("deleteFacts", parameterTypes,
							parameterValues, false);
			if (result instanceof InvocationTargetException)
				throw (InvocationTargetException) result;
		} catch (InvocationTargetException ite) {
			Throwable ex = ite.getCause();
			if (ex instanceof RemoteException)
				throw (RemoteException) ex;
			else if (ex instanceof RuntimeException)
				throw (RuntimeException) ex;
			else if (ex instanceof Error)
				throw (Error) ex;
			else if (ex instanceof Exception) {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								ex);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(Exception) ex);
			} else {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								ex);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur."
								+ ex.getMessage());
			}
		}
	}

	/**
	 * Takes a VCubeID plus an array of fact set IDs, mirroring the ServerID form that follows in
	 * the same way the member dimension set forms above mirror each other.
	 */
	public void deleteFacts(VCubeID vcubeID, FactSetID[] factSetIDs,
			DeleteOptions deleteOptions, SecurityContext secCtx)
			throws RemoteException {
		try {
			Class[] parameterTypes = new Class[] { VCubeID.class,
					FactSetID[].class, DeleteOptions.class,
					SecurityContext.class };
			Object[] parameterValues = new Object[] { vcubeID, factSetIDs,
					deleteOptions, secCtx };
			Object result = super
					.executeMethod("deleteFacts", parameterTypes,
							parameterValues, false);
			if (result instanceof InvocationTargetException)
				throw (InvocationTargetException) result;
		} catch (InvocationTargetException ite) {
			Throwable ex = ite.getCause();
			if (ex instanceof RemoteException)
				throw (RemoteException) ex;
			else if (ex instanceof RuntimeException)
				throw (RuntimeException) ex;
			else if (ex instanceof Error)
				throw (Error) ex;
			else if (ex instanceof Exception) {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								ex);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(Exception) ex);
			} else {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								ex);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur."
								+ ex.getMessage());
			}
		}
	}

	/**
	 * Takes a ServerID plus an array of fact set IDs. Only the first class differs from the
	 * VCubeID form above.
	 */
	public void deleteFacts(ServerID serverID, FactSetID[] factSetIDs,
			DeleteOptions deleteOptions, SecurityContext secCtx)
			throws RemoteException {
		try {
			Class[] parameterTypes = new Class[] { ServerID.class,
					FactSetID[].class, DeleteOptions.class,
					SecurityContext.class };
			Object[] parameterValues = new Object[] { serverID, factSetIDs,
					deleteOptions, secCtx };
			Object result = super
					.executeMethod("deleteFacts", parameterTypes,
							parameterValues, false);
			if (result instanceof InvocationTargetException)
				throw (InvocationTargetException) result;
		} catch (InvocationTargetException ite) {
			Throwable ex = ite.getCause();
			if (ex instanceof RemoteException)
				throw (RemoteException) ex;
			else if (ex instanceof RuntimeException)
				throw (RuntimeException) ex;
			else if (ex instanceof Error)
				throw (Error) ex;
			else if (ex instanceof Exception) {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								ex);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(Exception) ex);
			} else {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								ex);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur."
								+ ex.getMessage());
			}
		}
	}

	/**
	 * Takes a raw Map whose contents are not inspected here. The declared class is the interface
	 * java.util.Map.class whatever concrete map is supplied, so a HashMap argument still matches
	 * this entry.
	 */
	public void deleteFacts(Map deleteMap, DeleteOptions deleteOptions,
			SecurityContext secCtx) throws RemoteException {
		try {
			Class[] parameterTypes = new Class[] { java.util.Map.class,
					DeleteOptions.class, SecurityContext.class };
			Object[] parameterValues = new Object[] { deleteMap, deleteOptions,
					secCtx };
			// Uses the same parameter classes as deleteFactSets(Map, ...) and
			// deleteFactsByVCubeIds. Only the operation name string decides which operation is
			// meant.
			Object result = super
					.executeMethod("deleteFacts", parameterTypes,
							parameterValues, false);
			if (result instanceof InvocationTargetException)
				throw (InvocationTargetException) result;
		} catch (InvocationTargetException ite) {
			Throwable ex = ite.getCause();
			if (ex instanceof RemoteException)
				throw (RemoteException) ex;
			else if (ex instanceof RuntimeException)
				throw (RuntimeException) ex;
			else if (ex instanceof Error)
				throw (Error) ex;
			else if (ex instanceof Exception) {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								ex);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(Exception) ex);
			} else {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								ex);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur."
								+ ex.getMessage());
			}
		}
	}

	/**
	 * Creates facts in a fact set and returns the FactDTO array produced by the call.
	 */
	public FactDTO[] createFacts(FactSetID factSetID, FactDTO[] facts,
			CreateOptions createOptions, SecurityContext secCtx)
			throws RemoteException {
		try {
			Class[] parameterTypes = new Class[] { FactSetID.class,
					FactDTO[].class, CreateOptions.class, SecurityContext.class };
			Object[] parameterValues = new Object[] { factSetID, facts,
					createOptions, secCtx };
			Object result = super
					.executeMethod("createFacts", parameterTypes,
							parameterValues, false);
			if (result instanceof InvocationTargetException)
				throw (InvocationTargetException) result;
			// A null result casts to null and is returned as null, unlike in the int-returning
			// methods, which cannot unbox null. A result of any other type raises
			// ClassCastException outside the catch.
			return (FactDTO[]) result;
		} catch (InvocationTargetException ite) {
			Throwable ex = ite.getCause();
			if (ex instanceof RemoteException)
				throw (RemoteException) ex;
			else if (ex instanceof RuntimeException)
				throw (RuntimeException) ex;
			else if (ex instanceof Error)
				throw (Error) ex;
			else if (ex instanceof Exception) {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								ex);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(Exception) ex);
			} else {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								ex);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur."
								+ ex.getMessage());
			}
		}
	}

	/**
	 * Takes only a fact set ID, options and a security context under its own operation name. It
	 * unboxes an Integer result the same way the int-returning deleteFacts overloads do.
	 */
	public int deleteFactsWithNegativeObjectIds(FactSetID factset,
			DeleteOptions options, SecurityContext secCtx)
			throws RemoteException {
		try {
			Class[] parameterTypes = new Class[] { FactSetID.class,
					DeleteOptions.class, SecurityContext.class };
			// factset and options keep the order of FactSetID.class and DeleteOptions.class in the
			// class array above.
			Object[] parameterValues = new Object[] { factset, options, secCtx };
			Object result = super
					.executeMethod("deleteFactsWithNegativeObjectIds",
							parameterTypes, parameterValues, false);
			if (result instanceof InvocationTargetException)
				throw (InvocationTargetException) result;
			return ((Integer) result).intValue();
		} catch (InvocationTargetException ite) {
			Throwable ex = ite.getCause();
			if (ex instanceof RemoteException)
				throw (RemoteException) ex;
			else if (ex instanceof RuntimeException)
				throw (RuntimeException) ex;
			else if (ex instanceof Error)
				throw (Error) ex;
			else if (ex instanceof Exception) {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								ex);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(Exception) ex);
			} else {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								ex);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur."
								+ ex.getMessage());
			}
		}
	}

	/**
	 * Sends FactSetDTO objects for creation and returns the FactSetDTO array from the call, cast
	 * the same way createFacts casts its result.
	 */
	public FactSetDTO[] createFactSets(FactSetDTO[] factSetDtos,
			CreateOptions createOptions, SecurityContext secCtx)
			throws RemoteException {
		try {
			Class[] parameterTypes = new Class[] { FactSetDTO[].class,
					CreateOptions.class, SecurityContext.class };
			Object[] parameterValues = new Object[] { factSetDtos,
					createOptions, secCtx };
			Object result = super
					.executeMethod("createFactSets", parameterTypes,
							parameterValues, false);
			if (result instanceof InvocationTargetException)
				throw (InvocationTargetException) result;
			return (FactSetDTO[]) result;
		} catch (InvocationTargetException ite) {
			Throwable ex = ite.getCause();
			if (ex instanceof RemoteException)
				throw (RemoteException) ex;
			else if (ex instanceof RuntimeException)
				throw (RuntimeException) ex;
			else if (ex instanceof Error)
				throw (Error) ex;
			else if (ex instanceof Exception) {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								ex);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(Exception) ex);
			} else {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								ex);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur."
								+ ex.getMessage());
			}
		}
	}

	/**
	 * Copies from sourceID to targetID. Both are declared as FactSetID.class, so the class array
	 * cannot catch the two values being swapped, and the value array must list the source before
	 * the target.
	 */
	public void copyFacts(FactSetID sourceID, FactSetID targetID,
			CopyOptions copyOptions, SecurityContext secCtx)
			throws RemoteException {
		try {
			Class[] parameterTypes = new Class[] { FactSetID.class,
					FactSetID.class, CopyOptions.class, SecurityContext.class };
			Object[] parameterValues = new Object[] { sourceID, targetID,
					copyOptions, secCtx };
			Object result = super
					.executeMethod("copyFacts", parameterTypes, parameterValues,
							false);
			if (result instanceof InvocationTargetException)
				throw (InvocationTargetException) result;
		} catch (InvocationTargetException ite) {
			Throwable ex = ite.getCause();
			if (ex instanceof RemoteException)
				throw (RemoteException) ex;
			else if (ex instanceof RuntimeException)
				throw (RuntimeException) ex;
			else if (ex instanceof Error)
				throw (Error) ex;
			else if (ex instanceof Exception) {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								ex);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(Exception) ex);
			} else {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								ex);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur."
								+ ex.getMessage());
			}
		}
	}

	/**
	 * Sends FactSetDTO objects with UpdateOptions and returns the array the call produces. Its
	 * shape matches createFactSets except for the options class.
	 */
	public FactSetDTO[] updateFactSets(FactSetDTO[] factSetDtos, UpdateOptions updateOptions, SecurityContext secCtx)
			throws RemoteException {
		try {
			Class[] parameterTypes = new Class[] { FactSetDTO[].class,
					UpdateOptions.class, SecurityContext.class };
			Object[] parameterValues = new Object[] { factSetDtos,
					updateOptions, secCtx };
			Object result = super
					.executeMethod("updateFactSets", parameterTypes,
							parameterValues, false);
			if (result instanceof InvocationTargetException)
				throw (InvocationTargetException) result;
			return (FactSetDTO[]) result;
		} catch (InvocationTargetException ite) {
			Throwable ex = ite.getCause();
			if (ex instanceof RemoteException)
				throw (RemoteException) ex;
			else if (ex instanceof RuntimeException)
				throw (RuntimeException) ex;
			else if (ex instanceof Error)
				throw (Error) ex;
			else if (ex instanceof Exception) {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								ex);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(Exception) ex);
			} else {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								ex);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur."
								+ ex.getMessage());
			}
		}
	}

	/**
	 * Sends facts for one fact set with UpdateOptions and returns nothing. Compared with
	 * createFacts, only the operation name and the options class differ, and any result is
	 * ignored.
	 */
	public void setFacts(FactSetID factSetID, FactDTO[] facts,
			UpdateOptions options, SecurityContext secCtx)
			throws RemoteException {
		try {
			Class[] parameterTypes = new Class[] { FactSetID.class,
					FactDTO[].class, UpdateOptions.class, SecurityContext.class };
			Object[] parameterValues = new Object[] { factSetID, facts,
					options, secCtx };
			Object result = super
					.executeMethod("setFacts", parameterTypes, parameterValues,
							false);
			if (result instanceof InvocationTargetException)
				throw (InvocationTargetException) result;
		} catch (InvocationTargetException ite) {
			Throwable ex = ite.getCause();
			if (ex instanceof RemoteException)
				throw (RemoteException) ex;
			else if (ex instanceof RuntimeException)
				throw (RuntimeException) ex;
			else if (ex instanceof Error)
				throw (Error) ex;
			else if (ex instanceof Exception) {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								ex);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(Exception) ex);
			} else {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								ex);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur."
								+ ex.getMessage());
			}
		}
	}

	/**
	 * Sends an object dimension ID together with two int arrays of old and new IDs. The int is
	 * boxed, but the int arrays are already objects and go in unchanged, and nothing here compares
	 * their lengths.
	 */
	public void updateFactObjectIds(FactSetID factSetID, int objectDimensionId,
			int[] oldIds, int[] newIds, SecurityContext secCtx)
			throws RemoteException {
		try {
			// int.class and int[].class are separate entries: the first describes the boxed
			// dimension ID, and the next two describe the arrays.
			Class[] parameterTypes = new Class[] { FactSetID.class, int.class,
					int[].class, int[].class, SecurityContext.class };
			Object[] parameterValues = new Object[] { factSetID,
					new Integer(objectDimensionId), oldIds, newIds, secCtx };
			Object result = super
					.executeMethod("updateFactObjectIds", parameterTypes,
							parameterValues, false);
			if (result instanceof InvocationTargetException)
				throw (InvocationTargetException) result;
		} catch (InvocationTargetException ite) {
			Throwable ex = ite.getCause();
			if (ex instanceof RemoteException)
				throw (RemoteException) ex;
			else if (ex instanceof RuntimeException)
				throw (RuntimeException) ex;
			else if (ex instanceof Error)
				throw (Error) ex;
			else if (ex instanceof Exception) {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								ex);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(Exception) ex);
			} else {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								ex);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur."
								+ ex.getMessage());
			}
		}
	}

	/**
	 * Like updateFactObjectIds, but with two dimension IDs, the original and then the new one,
	 * both boxed, followed by the old and new ID arrays.
	 */
	public void updateFactMemberIds(FactSetID factSetID,
			int originalMemberDimensionId, int newMemberDimensionId,
			int[] oldIds, int[] newIds, SecurityContext secCtx)
			throws RemoteException {
		try {
			Class[] parameterTypes = new Class[] { FactSetID.class, int.class,
					int.class, int[].class, int[].class, SecurityContext.class };
			// Both dimension IDs are int, so their position in this array is the only thing that
			// tells original from new. The class array reads int, int and cannot distinguish them.
			Object[] parameterValues = new Object[] { factSetID,
					new Integer(originalMemberDimensionId),
					new Integer(newMemberDimensionId), oldIds, newIds, secCtx };
			Object result = super
					.executeMethod("updateFactMemberIds", parameterTypes,
							parameterValues, false);
			if (result instanceof InvocationTargetException)
				throw (InvocationTargetException) result;
		} catch (InvocationTargetException ite) {
			Throwable ex = ite.getCause();
			if (ex instanceof RemoteException)
				throw (RemoteException) ex;
			else if (ex instanceof RuntimeException)
				throw (RuntimeException) ex;
			else if (ex instanceof Error)
				throw (Error) ex;
			else if (ex instanceof Exception) {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								ex);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(Exception) ex);
			} else {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								ex);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur."
								+ ex.getMessage());
			}
		}
	}

	/**
	 * Deletes whole fact sets by an ID array under the name deleteFactSets. Its classes match
	 * deleteFacts(FactSetID[], ...), so the name string is the only difference between the two
	 * calls.
	 */
	public void deleteFactSets(FactSetID[] factSetIDs,
			DeleteOptions deleteOptions, SecurityContext secCtx)
			throws RemoteException {
		try {
			Class[] parameterTypes = new Class[] { FactSetID[].class,
					DeleteOptions.class, SecurityContext.class };
			Object[] parameterValues = new Object[] { factSetIDs,
					deleteOptions, secCtx };
			Object result = super
					.executeMethod("deleteFactSets", parameterTypes,
							parameterValues, false);
			if (result instanceof InvocationTargetException)
				throw (InvocationTargetException) result;
		} catch (InvocationTargetException ite) {
			Throwable ex = ite.getCause();
			if (ex instanceof RemoteException)
				throw (RemoteException) ex;
			else if (ex instanceof RuntimeException)
				throw (RuntimeException) ex;
			else if (ex instanceof Error)
				throw (Error) ex;
			else if (ex instanceof Exception) {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								ex);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(Exception) ex);
			} else {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								ex);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur."
								+ ex.getMessage());
			}
		}
	}

	/**
	 * ServerID-scoped form of deleteFactSets, laid out like deleteFacts(ServerID, FactSetID[],
	 * ...).
	 */
	public void deleteFactSets(ServerID serverID, FactSetID[] factSetIDs,
			DeleteOptions deleteOptions, SecurityContext secCtx)
			throws RemoteException {
		try {
			Class[] parameterTypes = new Class[] { ServerID.class,
					FactSetID[].class, DeleteOptions.class,
					SecurityContext.class };
			Object[] parameterValues = new Object[] { serverID, factSetIDs,
					deleteOptions, secCtx };
			Object result = super
					.executeMethod("deleteFactSets", parameterTypes,
							parameterValues, false);
			if (result instanceof InvocationTargetException)
				throw (InvocationTargetException) result;
		} catch (InvocationTargetException ite) {
			Throwable ex = ite.getCause();
			if (ex instanceof RemoteException)
				throw (RemoteException) ex;
			else if (ex instanceof RuntimeException)
				throw (RuntimeException) ex;
			else if (ex instanceof Error)
				throw (Error) ex;
			else if (ex instanceof Exception) {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								ex);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(Exception) ex);
			} else {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								ex);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur."
								+ ex.getMessage());
			}
		}
	}

	/**
	 * Map form of deleteFactSets. As in the Map form of deleteFacts, the map is passed through
	 * without inspection.
	 */
	public void deleteFactSets(Map deleteMap, DeleteOptions deleteOptions,
			SecurityContext secCtx) throws RemoteException {
		try {
			Class[] parameterTypes = new Class[] { java.util.Map.class,
					DeleteOptions.class, SecurityContext.class };
			Object[] parameterValues = new Object[] { deleteMap, deleteOptions,
					secCtx };
			Object result = super
					.executeMethod("deleteFactSets", parameterTypes,
							parameterValues, false);
			if (result instanceof InvocationTargetException)
				throw (InvocationTargetException) result;
		} catch (InvocationTargetException ite) {
			Throwable ex = ite.getCause();
			if (ex instanceof RemoteException)
				throw (RemoteException) ex;
			else if (ex instanceof RuntimeException)
				throw (RuntimeException) ex;
			else if (ex instanceof Error)
				throw (Error) ex;
			else if (ex instanceof Exception) {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								ex);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(Exception) ex);
			} else {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								ex);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur."
								+ ex.getMessage());
			}
		}
	}

	/**
	 * Sends a Map under the name deleteFactsByVCubeIds. This method neither reads nor checks the
	 * map and only forwards it with the options and security context.
	 */
	public void deleteFactsByVCubeIds(Map vcubeIds,
			DeleteOptions deleteOptions, SecurityContext secCtx)
			throws RemoteException {
		try {
			Class[] parameterTypes = new Class[] { java.util.Map.class,
					DeleteOptions.class, SecurityContext.class };
			Object[] parameterValues = new Object[] { vcubeIds, deleteOptions,
					secCtx };
			Object result = super
					.executeMethod("deleteFactsByVCubeIds", parameterTypes,
							parameterValues, false);
			// As in every void method here, a result that is not an exception is never examined.
			if (result instanceof InvocationTargetException)
				throw (InvocationTargetException) result;
		} catch (InvocationTargetException ite) {
			Throwable ex = ite.getCause();
			if (ex instanceof RemoteException)
				throw (RemoteException) ex;
			else if (ex instanceof RuntimeException)
				throw (RuntimeException) ex;
			else if (ex instanceof Error)
				throw (Error) ex;
			else if (ex instanceof Exception) {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								ex);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(Exception) ex);
			} else {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								ex);
				throw new UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur."
								+ ex.getMessage());
			}
		}
	}

}
