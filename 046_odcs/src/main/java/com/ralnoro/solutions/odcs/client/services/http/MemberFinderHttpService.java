/*
 * Implements the MemberFinder interface as a remote client. Each interface method packs its
 * arguments into two parallel arrays, the declared parameter classes and the argument values, and
 * passes them with an operation name to the inherited executeMethod. The call returns a plain
 * Object. That Object is either the operation's result, which is cast to the method's return type,
 * or an InvocationTargetException instance, which the method throws into its own catch block. That
 * block looks at the cause and rethrows RemoteException, RuntimeException and Error unchanged; any
 * other cause is logged and wrapped in java.rmi.UnexpectedException. The class declares no fields;
 * the only values it gives the base class are the three strings in its constructor.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;

import org.apache.log4j.Logger;

/**
 * MemberFinder client that forwards every call by name to the remote service
 * and unwraps exceptions raised on the server side.
 */
public class MemberFinderHttpService
	extends
		WebServiceBaseDelegate
	implements
		com.ralnoro.solutions.odcs.client.services.MemberFinder, java.io.Serializable {

	/**
	 * The no-argument constructor fixes the same three strings for every instance, so all calls
	 * made through this class share one base-class setup, and changing a string affects every
	 * method below.
	 */
	public MemberFinderHttpService() {

		// The second argument is a fully qualified class name written as text, so renaming or
		// moving that class is not caught by the compiler here and must be mirrored in this string
		// by hand.
		super("sas/solutions/odcs/MemberFinder", "com.ralnoro.solutions.odcs.client.services.ejb.MemberFinderHome", "ODCS for Sol WebServices 5.1");

	}

	/**
	 * Sends its three arguments under the operation name getMembers. Two further getMembers
	 * overloads below reuse that same name, so only the class list tells the calls apart. A
	 * failure on the far side comes back through the InvocationTargetException path rather than as
	 * a normal result.
	 */
	public com.ralnoro.solutions.odcs.client.model.MemberDTO[] getMembers(
		com.ralnoro.solutions.odcs.client.model.HierarchyID hierarchyId,
		com.ralnoro.solutions.odcs.client.model.Locator locator,
		com.ralnoro.svcs.authentication.client.SecurityContext sc)
		throws
			java.rmi.RemoteException {
		// The try covers the rethrow at the InvocationTargetException check, so an exception
		// returned as a value and one thrown as an exception both end up in the same catch block.
		try {
			// types[i] describes values[i] and the two arrays are matched by position.
			// executeMethod receives the same name for all three getMembers overloads, so this
			// list is what separates them, and it stays HierarchyID.class even when hierarchyId is
			// null.
			Class[] types = {
				com.ralnoro.solutions.odcs.client.model.HierarchyID.class,
				com.ralnoro.solutions.odcs.client.model.Locator.class,
				com.ralnoro.svcs.authentication.client.SecurityContext.class
			};
			// The values go in declared order and are not checked here; a null locator or sc is
			// passed along as it is.
			Object[] values = { hierarchyId, locator, sc };
			// Every executeMethod call in this class passes false as the last argument. The return
			// value must be tested before it is used, because it may hold an exception instead of
			// a result.
			Object ret = super.executeMethod("getMembers", types, values,
					false);
			// An InvocationTargetException comes back as a returned value, not a thrown one.
			// Rethrowing it here sends it to the catch block, where its cause is unwrapped,
			// instead of letting the cast below fail on it.
			if (ret instanceof java.lang.reflect.InvocationTargetException)
				throw (java.lang.reflect.InvocationTargetException) ret;
			// Any other result is cast to the declared array type. A null result is returned as
			// null; an object of another type raises ClassCastException, which no catch block here
			// handles.
			return
				(com.ralnoro.solutions.odcs.client.model.MemberDTO[])
				
				ret;
		} catch (java.lang.reflect.InvocationTargetException e) {
			// The cause decides what the caller sees. The instanceof tests run in this order
			// because RemoteException and RuntimeException are both Exception subclasses; testing
			// Exception first would wrap them and hide their real type.
			Throwable t = e.getCause();
			if (t instanceof java.rmi.RemoteException) {
				// A RemoteException is the one checked type the throws clause allows, so the
				// server's own subclass reaches the caller unchanged and can be caught by that
				// subclass.
				throw (java.rmi.RemoteException) t;
			} else if (t instanceof java.lang.RuntimeException) {
				// An unchecked exception needs no declaration and is rethrown as it is. For
				// example, an IllegalArgumentException raised remotely arrives here as the cause
				// and reaches the caller as that same IllegalArgumentException.
				throw (java.lang.RuntimeException) t;
			} else if (t instanceof java.lang.Error) {
				// Errors pass through without logging, as unchecked exceptions do.
				throw (java.lang.Error) t;
			} else if (t instanceof java.lang.Exception) {
				// Reached only for a checked exception that the interface does not declare. It is
				// logged with its stack trace under the runtime class, so a subclass of this
				// client logs under its own name.
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								t);
				// UnexpectedException extends RemoteException, so it fits the throws clause, and
				// this constructor keeps t as the cause. A java.sql.SQLException raised remotely,
				// for instance, reaches the caller as the cause of this wrapper.
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(java.lang.Exception) t);
			} else {
				// Reached for a Throwable that is neither an Exception nor an Error, and so does
				// not fit any branch above.
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								t);
				// The UnexpectedException constructors accept only an Exception as the cause, so
				// here the cause is dropped and its message is appended with no separator. A cause
				// whose message is x gives a message ending in "occur.x".
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur."
								+ t.getMessage());
			}
		}
	}

	/**
	 * Same call path as the HierarchyID overload. The first class entry is DimensionID.class, and
	 * that entry alone separates this call from the other two getMembers requests.
	 */
	public com.ralnoro.solutions.odcs.client.model.MemberDTO[] getMembers(
		com.ralnoro.solutions.odcs.client.model.DimensionID dimensionId,
		com.ralnoro.solutions.odcs.client.model.Locator locator,
		com.ralnoro.svcs.authentication.client.SecurityContext sc)
		throws
			java.rmi.RemoteException {
		try {
			Class[] types = {
				com.ralnoro.solutions.odcs.client.model.DimensionID.class,
				com.ralnoro.solutions.odcs.client.model.Locator.class,
				com.ralnoro.svcs.authentication.client.SecurityContext.class
			};
			// dimensionId sits in the first slot to line up with DimensionID.class; swapping the
			// order of either array would send a mismatched pair.
			Object[] values = { dimensionId, locator, sc };
			Object ret = super.executeMethod("getMembers", types, values,
					false);
			if (ret instanceof java.lang.reflect.InvocationTargetException)
				throw (java.lang.reflect.InvocationTargetException) ret;
			// The result is cast to MemberDTO[], the same type the other getMembers overloads
			// return.
			return
				(com.ralnoro.solutions.odcs.client.model.MemberDTO[])
				
				ret;
		} catch (java.lang.reflect.InvocationTargetException e) {
			Throwable t = e.getCause();
			if (t instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) t;
			} else if (t instanceof java.lang.RuntimeException) {
				throw (java.lang.RuntimeException) t;
			} else if (t instanceof java.lang.Error) {
				throw (java.lang.Error) t;
			} else if (t instanceof java.lang.Exception) {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								t);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(java.lang.Exception) t);
			} else {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								t);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur."
								+ t.getMessage());
			}
		}
	}

	/**
	 * Integer.class rather than Integer.TYPE is listed, so the server parameter must be the boxed
	 * type. A null dimensionId is forwarded as is.
	 */
	public com.ralnoro.solutions.odcs.client.model.MemberDTO[] getMembers(
		java.lang.Integer dimensionId,
		com.ralnoro.solutions.odcs.client.model.Locator locator,
		com.ralnoro.svcs.authentication.client.SecurityContext sc)
		throws
			java.rmi.RemoteException {
		try {
			// This list differs from the DimensionID overload's only in its first entry,
			// Integer.class, so a third signature is sent under the same name.
			Class[] types = {
				java.lang.Integer.class,
				com.ralnoro.solutions.odcs.client.model.Locator.class,
				com.ralnoro.svcs.authentication.client.SecurityContext.class
			};
			Object[] values = { dimensionId, locator, sc };
			Object ret = super.executeMethod("getMembers", types, values,
					false);
			// The result and exception handling match the other getMembers overloads exactly; only
			// the class list and value array differ.
			if (ret instanceof java.lang.reflect.InvocationTargetException)
				throw (java.lang.reflect.InvocationTargetException) ret;
			return
				(com.ralnoro.solutions.odcs.client.model.MemberDTO[])
				
				ret;
		} catch (java.lang.reflect.InvocationTargetException e) {
			Throwable t = e.getCause();
			if (t instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) t;
			} else if (t instanceof java.lang.RuntimeException) {
				throw (java.lang.RuntimeException) t;
			} else if (t instanceof java.lang.Error) {
				throw (java.lang.Error) t;
			} else if (t instanceof java.lang.Exception) {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								t);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(java.lang.Exception) t);
			} else {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								t);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur."
								+ t.getMessage());
			}
		}
	}

	/**
	 * Takes the same three arguments as the HierarchyID getMembers but sends them under the name
	 * getMemberIds. The result is cast to MemberID[] rather than to DTOs.
	 */
	public com.ralnoro.solutions.odcs.client.model.MemberID[] getMemberIds(
		com.ralnoro.solutions.odcs.client.model.HierarchyID hierarchyId,
		com.ralnoro.solutions.odcs.client.model.Locator locator,
		com.ralnoro.svcs.authentication.client.SecurityContext sc)
		throws
			java.rmi.RemoteException {
		try {
			Class[] types = {
				com.ralnoro.solutions.odcs.client.model.HierarchyID.class,
				com.ralnoro.solutions.odcs.client.model.Locator.class,
				com.ralnoro.svcs.authentication.client.SecurityContext.class
			};
			Object[] values = { hierarchyId, locator, sc };
			// The operation name is a plain string, so a typo or a rename on the far side shows up
			// only at run time.
			Object ret = super.executeMethod("getMemberIds", types, values,
					false);
			if (ret instanceof java.lang.reflect.InvocationTargetException)
				throw (java.lang.reflect.InvocationTargetException) ret;
			return
				(com.ralnoro.solutions.odcs.client.model.MemberID[])
				
				ret;
		} catch (java.lang.reflect.InvocationTargetException e) {
			Throwable t = e.getCause();
			if (t instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) t;
			} else if (t instanceof java.lang.RuntimeException) {
				throw (java.lang.RuntimeException) t;
			} else if (t instanceof java.lang.Error) {
				throw (java.lang.Error) t;
			} else if (t instanceof java.lang.Exception) {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								t);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(java.lang.Exception) t);
			} else {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								t);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur."
								+ t.getMessage());
			}
		}
	}

	/**
	 * Four arguments. localeIds is sent as a single array value declared as LocaleID[].class; it
	 * is not spread into separate entries, so the values array always has length four.
	 */
	public com.ralnoro.solutions.odcs.client.model.Localization[] getLocalizations(
		com.ralnoro.solutions.odcs.client.model.DimensionID dimID,
		com.ralnoro.solutions.odcs.client.model.MemberID memID,
		com.ralnoro.solutions.odcs.client.model.LocaleID[] localeIds,
		com.ralnoro.svcs.authentication.client.SecurityContext sc)
		throws
			java.rmi.RemoteException {
		try {
			Class[] types = {
				com.ralnoro.solutions.odcs.client.model.DimensionID.class,
				com.ralnoro.solutions.odcs.client.model.MemberID.class,
				com.ralnoro.solutions.odcs.client.model.LocaleID[].class,
				com.ralnoro.svcs.authentication.client.SecurityContext.class
			};
			// A null localeIds still fills one slot, and the array's length has no effect on the
			// size of values.
			Object[] values = { dimID, memID, localeIds, sc };
			Object ret = super.executeMethod("getLocalizations", types, values,
					false);
			if (ret instanceof java.lang.reflect.InvocationTargetException)
				throw (java.lang.reflect.InvocationTargetException) ret;
			return
				(com.ralnoro.solutions.odcs.client.model.Localization[])
				
				ret;
		} catch (java.lang.reflect.InvocationTargetException e) {
			Throwable t = e.getCause();
			if (t instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) t;
			} else if (t instanceof java.lang.RuntimeException) {
				throw (java.lang.RuntimeException) t;
			} else if (t instanceof java.lang.Error) {
				throw (java.lang.Error) t;
			} else if (t instanceof java.lang.Exception) {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								t);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(java.lang.Exception) t);
			} else {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								t);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur."
								+ t.getMessage());
			}
		}
	}

	/**
	 * Returns one flat array of MemberPropertyValueDTO for a dimension and locator.
	 */
	public com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO[] getPropertyValues(
		com.ralnoro.solutions.odcs.client.model.DimensionID dimensionId,
		com.ralnoro.solutions.odcs.client.model.Locator locator,
		com.ralnoro.svcs.authentication.client.SecurityContext sc)
		throws
			java.rmi.RemoteException {
		try {
			Class[] types = {
				com.ralnoro.solutions.odcs.client.model.DimensionID.class,
				com.ralnoro.solutions.odcs.client.model.Locator.class,
				com.ralnoro.svcs.authentication.client.SecurityContext.class
			};
			Object[] values = { dimensionId, locator, sc };
			// Sends the same operation name as the four-argument overload below; the two calls
			// differ in parameter count as well as in class list.
			Object ret = super.executeMethod("getPropertyValues", types,
					values, false);
			if (ret instanceof java.lang.reflect.InvocationTargetException)
				throw (java.lang.reflect.InvocationTargetException) ret;
			return
				(com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO[])
				
				ret;
		} catch (java.lang.reflect.InvocationTargetException e) {
			Throwable t = e.getCause();
			if (t instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) t;
			} else if (t instanceof java.lang.RuntimeException) {
				throw (java.lang.RuntimeException) t;
			} else if (t instanceof java.lang.Error) {
				throw (java.lang.Error) t;
			} else if (t instanceof java.lang.Exception) {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								t);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(java.lang.Exception) t);
			} else {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								t);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur."
								+ t.getMessage());
			}
		}
	}

	/**
	 * Adds memberIds between the dimension and the locator. The result is cast to a
	 * two-dimensional MemberPropertyValueDTO array, so the far side must return that exact array
	 * type for this signature or the cast fails.
	 */
	public com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO[][] getPropertyValues(
		com.ralnoro.solutions.odcs.client.model.DimensionID dimensionId,
		com.ralnoro.solutions.odcs.client.model.MemberID[] memberIds,
		com.ralnoro.solutions.odcs.client.model.Locator locator,
		com.ralnoro.svcs.authentication.client.SecurityContext sc)
		throws
			java.rmi.RemoteException {
		try {
			Class[] types = {
				com.ralnoro.solutions.odcs.client.model.DimensionID.class,
				com.ralnoro.solutions.odcs.client.model.MemberID[].class,
				com.ralnoro.solutions.odcs.client.model.Locator.class,
				com.ralnoro.svcs.authentication.client.SecurityContext.class
			};
			// memberIds goes in the second slot, next to MemberID[].class, so the array is passed
			// whole as one argument.
			Object[] values = { dimensionId, memberIds, locator, sc };
			Object ret = super.executeMethod("getPropertyValues", types,
					values, false);
			if (ret instanceof java.lang.reflect.InvocationTargetException)
				throw (java.lang.reflect.InvocationTargetException) ret;
			return
				(com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO[][])
				
				ret;
		} catch (java.lang.reflect.InvocationTargetException e) {
			Throwable t = e.getCause();
			if (t instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) t;
			} else if (t instanceof java.lang.RuntimeException) {
				throw (java.lang.RuntimeException) t;
			} else if (t instanceof java.lang.Error) {
				throw (java.lang.Error) t;
			} else if (t instanceof java.lang.Exception) {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								t);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(java.lang.Exception) t);
			} else {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								t);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur."
								+ t.getMessage());
			}
		}
	}

	/**
	 * Returns String[]. The security context is named context here instead of sc, but it still
	 * goes in the last slot of both arrays.
	 */
	public java.lang.String[] findMemberCodes(
		com.ralnoro.solutions.odcs.client.model.DimensionTypeID dimensionTypeId,
		com.ralnoro.solutions.odcs.client.model.MemberID[] memberIds,
		com.ralnoro.svcs.authentication.client.SecurityContext context)
		throws
			java.rmi.RemoteException {
		try {
			Class[] types = {
				com.ralnoro.solutions.odcs.client.model.DimensionTypeID.class,
				com.ralnoro.solutions.odcs.client.model.MemberID[].class,
				com.ralnoro.svcs.authentication.client.SecurityContext.class
			};
			// Three values matched to DimensionTypeID, MemberID[] and SecurityContext in that
			// order.
			Object[] values = { dimensionTypeId, memberIds, context };
			Object ret = super.executeMethod("findMemberCodes", types, values,
					false);
			if (ret instanceof java.lang.reflect.InvocationTargetException)
				throw (java.lang.reflect.InvocationTargetException) ret;
			return (java.lang.String[]) ret;
		} catch (java.lang.reflect.InvocationTargetException e) {
			Throwable t = e.getCause();
			if (t instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) t;
			} else if (t instanceof java.lang.RuntimeException) {
				throw (java.lang.RuntimeException) t;
			} else if (t instanceof java.lang.Error) {
				throw (java.lang.Error) t;
			} else if (t instanceof java.lang.Exception) {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								t);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(java.lang.Exception) t);
			} else {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								t);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur."
								+ t.getMessage());
			}
		}
	}

	/**
	 * Returns String[] for a dimension type and a point in time. The class entry is
	 * java.sql.Timestamp.class, so the declared type sent is Timestamp whatever object the caller
	 * holds.
	 */
	public java.lang.String[] getActiveMemberCodes(
		com.ralnoro.solutions.odcs.client.model.DimensionTypeID dimensionTypeId,
		java.sql.Timestamp timestamp,
		com.ralnoro.svcs.authentication.client.SecurityContext context)
		throws
			java.rmi.RemoteException {
		try {
			Class[] types = {
				com.ralnoro.solutions.odcs.client.model.DimensionTypeID.class,
				java.sql.Timestamp.class,
				com.ralnoro.svcs.authentication.client.SecurityContext.class
			};
			// A null timestamp is passed along unchanged; the class list still names Timestamp.
			Object[] values = { dimensionTypeId, timestamp, context };
			Object ret = super.executeMethod("getActiveMemberCodes", types,
					values, false);
			if (ret instanceof java.lang.reflect.InvocationTargetException)
				throw (java.lang.reflect.InvocationTargetException) ret;
			return (java.lang.String[]) ret;
		} catch (java.lang.reflect.InvocationTargetException e) {
			Throwable t = e.getCause();
			if (t instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) t;
			} else if (t instanceof java.lang.RuntimeException) {
				throw (java.lang.RuntimeException) t;
			} else if (t instanceof java.lang.Error) {
				throw (java.lang.Error) t;
			} else if (t instanceof java.lang.Exception) {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								t);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(java.lang.Exception) t);
			} else {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								t);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur."
								+ t.getMessage());
			}
		}
	}

	/**
	 * The one two-argument call in this class. Both arrays have length two and must keep matching
	 * lengths if a parameter is ever added.
	 */
	public java.lang.String[] getHistoricalMemberCodes(
		com.ralnoro.solutions.odcs.client.model.DimensionTypeID dimensionTypeId,
		com.ralnoro.svcs.authentication.client.SecurityContext context)
		throws
			java.rmi.RemoteException {
		try {
			Class[] types = {
				com.ralnoro.solutions.odcs.client.model.DimensionTypeID.class,
				com.ralnoro.svcs.authentication.client.SecurityContext.class
			};
			Object[] values = { dimensionTypeId, context };
			Object ret = super.executeMethod("getHistoricalMemberCodes", types,
					values, false);
			if (ret instanceof java.lang.reflect.InvocationTargetException)
				throw (java.lang.reflect.InvocationTargetException) ret;
			// The result is cast to String[] in the same way as the other member-code methods.
			return (java.lang.String[]) ret;
		} catch (java.lang.reflect.InvocationTargetException e) {
			Throwable t = e.getCause();
			if (t instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) t;
			} else if (t instanceof java.lang.RuntimeException) {
				throw (java.lang.RuntimeException) t;
			} else if (t instanceof java.lang.Error) {
				throw (java.lang.Error) t;
			} else if (t instanceof java.lang.Exception) {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								t);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(java.lang.Exception) t);
			} else {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								t);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur."
								+ t.getMessage());
			}
		}
	}

	/**
	 * Sends a dimension, a member id array, a locator and a context under findMembers, and returns
	 * MemberDTO[].
	 */
	public com.ralnoro.solutions.odcs.client.model.MemberDTO[] findMembers(
		com.ralnoro.solutions.odcs.client.model.DimensionID dimensionId,
		com.ralnoro.solutions.odcs.client.model.MemberID[] memberIds,
		com.ralnoro.solutions.odcs.client.model.Locator locator,
		com.ralnoro.svcs.authentication.client.SecurityContext sc)
		throws
			java.rmi.RemoteException {
		try {
			Class[] types = {
				com.ralnoro.solutions.odcs.client.model.DimensionID.class,
				com.ralnoro.solutions.odcs.client.model.MemberID[].class,
				com.ralnoro.solutions.odcs.client.model.Locator.class,
				com.ralnoro.svcs.authentication.client.SecurityContext.class
			};
			Object[] values = { dimensionId, memberIds, locator, sc };
			// The Integer overload below uses the same operation name, so the class list built
			// just above is what separates the two calls.
			Object ret = super.executeMethod("findMembers", types, values,
					false);
			if (ret instanceof java.lang.reflect.InvocationTargetException)
				throw (java.lang.reflect.InvocationTargetException) ret;
			return
				(com.ralnoro.solutions.odcs.client.model.MemberDTO[])
				
				ret;
		} catch (java.lang.reflect.InvocationTargetException e) {
			Throwable t = e.getCause();
			if (t instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) t;
			} else if (t instanceof java.lang.RuntimeException) {
				throw (java.lang.RuntimeException) t;
			} else if (t instanceof java.lang.Error) {
				throw (java.lang.Error) t;
			} else if (t instanceof java.lang.Exception) {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								t);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(java.lang.Exception) t);
			} else {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								t);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur."
								+ t.getMessage());
			}
		}
	}

	/**
	 * Shares the name findMembers with the DimensionID overload. The first class entry,
	 * Integer.class, is the only difference in what executeMethod receives; as in the Integer
	 * getMembers overload, the boxed class is listed, not Integer.TYPE.
	 */
	public com.ralnoro.solutions.odcs.client.model.MemberDTO[] findMembers(
		java.lang.Integer sourceId,
		com.ralnoro.solutions.odcs.client.model.MemberID[] memberIds,
		com.ralnoro.solutions.odcs.client.model.Locator locator,
		com.ralnoro.svcs.authentication.client.SecurityContext sc)
		throws
			java.rmi.RemoteException {
		try {
			Class[] types = {
				java.lang.Integer.class,
				com.ralnoro.solutions.odcs.client.model.MemberID[].class,
				com.ralnoro.solutions.odcs.client.model.Locator.class,
				com.ralnoro.svcs.authentication.client.SecurityContext.class
			};
			// sourceId is already an Integer, so it fills an Object slot without boxing, and null
			// is allowed through.
			Object[] values = { sourceId, memberIds, locator, sc };
			Object ret = super.executeMethod("findMembers", types, values,
					false);
			if (ret instanceof java.lang.reflect.InvocationTargetException)
				throw (java.lang.reflect.InvocationTargetException) ret;
			return
				(com.ralnoro.solutions.odcs.client.model.MemberDTO[])
				
				ret;
		} catch (java.lang.reflect.InvocationTargetException e) {
			Throwable t = e.getCause();
			if (t instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) t;
			} else if (t instanceof java.lang.RuntimeException) {
				throw (java.lang.RuntimeException) t;
			} else if (t instanceof java.lang.Error) {
				throw (java.lang.Error) t;
			} else if (t instanceof java.lang.Exception) {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								t);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(java.lang.Exception) t);
			} else {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								t);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur."
								+ t.getMessage());
			}
		}
	}

	/**
	 * Looks members up by code, with an Integer in the first position; the four values are matched
	 * to Integer, String[], Locator and SecurityContext.
	 */
	public com.ralnoro.solutions.odcs.client.model.MemberDTO[] findMembersByCode(
		java.lang.Integer vcubeId,
		java.lang.String[] memberCodes,
		com.ralnoro.solutions.odcs.client.model.Locator locator,
		com.ralnoro.svcs.authentication.client.SecurityContext sc)
		throws
			java.rmi.RemoteException {
		try {
			Class[] types = {
				java.lang.Integer.class,
				java.lang.String[].class,
				com.ralnoro.solutions.odcs.client.model.Locator.class,
				com.ralnoro.svcs.authentication.client.SecurityContext.class
			};
			// memberCodes is passed as one String[] argument. An empty array is still one value,
			// so values keeps length four.
			Object[] values = { vcubeId, memberCodes, locator, sc };
			Object ret = super.executeMethod("findMembersByCode", types, values,
					false);
			if (ret instanceof java.lang.reflect.InvocationTargetException)
				throw (java.lang.reflect.InvocationTargetException) ret;
			return
				(com.ralnoro.solutions.odcs.client.model.MemberDTO[])
				
				ret;
		} catch (java.lang.reflect.InvocationTargetException e) {
			Throwable t = e.getCause();
			if (t instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) t;
			} else if (t instanceof java.lang.RuntimeException) {
				throw (java.lang.RuntimeException) t;
			} else if (t instanceof java.lang.Error) {
				throw (java.lang.Error) t;
			} else if (t instanceof java.lang.Exception) {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								t);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(java.lang.Exception) t);
			} else {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								t);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur."
								+ t.getMessage());
			}
		}
	}

	/**
	 * Same operation name as the Integer overload above, with DimensionID.class in the first
	 * position; otherwise the arrays and the return handling are the same.
	 */
	public com.ralnoro.solutions.odcs.client.model.MemberDTO[] findMembersByCode(
		com.ralnoro.solutions.odcs.client.model.DimensionID dim,
		java.lang.String[] memberCodes,
		com.ralnoro.solutions.odcs.client.model.Locator locator,
		com.ralnoro.svcs.authentication.client.SecurityContext sc)
		throws
			java.rmi.RemoteException {
		try {
			Class[] types = {
				com.ralnoro.solutions.odcs.client.model.DimensionID.class,
				java.lang.String[].class,
				com.ralnoro.solutions.odcs.client.model.Locator.class,
				com.ralnoro.svcs.authentication.client.SecurityContext.class
			};
			Object[] values = { dim, memberCodes, locator, sc };
			Object ret = super.executeMethod("findMembersByCode", types, values,
					false);
			if (ret instanceof java.lang.reflect.InvocationTargetException)
				throw (java.lang.reflect.InvocationTargetException) ret;
			return
				(com.ralnoro.solutions.odcs.client.model.MemberDTO[])
				
				ret;
		} catch (java.lang.reflect.InvocationTargetException e) {
			Throwable t = e.getCause();
			if (t instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) t;
			} else if (t instanceof java.lang.RuntimeException) {
				throw (java.lang.RuntimeException) t;
			} else if (t instanceof java.lang.Error) {
				throw (java.lang.Error) t;
			} else if (t instanceof java.lang.Exception) {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								t);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(java.lang.Exception) t);
			} else {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								t);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur."
								+ t.getMessage());
			}
		}
	}

	/**
	 * Sends an array of MemberIdSet and an array of property codes, and casts the result to a flat
	 * MemberPropertyValueDTO array.
	 */
	public com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO[] findPropertyValues(
		com.ralnoro.solutions.odcs.client.model.MemberIdSet[] memberIdSets,
		java.lang.String[] propertyCodes,
		com.ralnoro.solutions.odcs.client.model.Locator locator,
		com.ralnoro.svcs.authentication.client.SecurityContext sc)
		throws
			java.rmi.RemoteException {
		try {
			Class[] types = {
				com.ralnoro.solutions.odcs.client.model.MemberIdSet[].class,
				java.lang.String[].class,
				com.ralnoro.solutions.odcs.client.model.Locator.class,
				com.ralnoro.svcs.authentication.client.SecurityContext.class
			};
			// Both array parameters are passed whole, each in its own slot, matching
			// MemberIdSet[].class and String[].class.
			Object[] values = { memberIdSets, propertyCodes, locator, sc };
			Object ret = super.executeMethod("findPropertyValues", types,
					values, false);
			if (ret instanceof java.lang.reflect.InvocationTargetException)
				throw (java.lang.reflect.InvocationTargetException) ret;
			return
				(com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO[])
				
				ret;
		} catch (java.lang.reflect.InvocationTargetException e) {
			Throwable t = e.getCause();
			if (t instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) t;
			} else if (t instanceof java.lang.RuntimeException) {
				throw (java.lang.RuntimeException) t;
			} else if (t instanceof java.lang.Error) {
				throw (java.lang.Error) t;
			} else if (t instanceof java.lang.Exception) {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								t);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(java.lang.Exception) t);
			} else {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								t);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur."
								+ t.getMessage());
			}
		}
	}

	/**
	 * First of four getMembersWithProperty overloads. They differ only in their first two class
	 * entries: DimensionID or HierarchyID, then a String code or a PropertyID. For example, a call
	 * with a dimension and a String code sends the classes DimensionID, String, Object, Locator
	 * and SecurityContext, in that order.
	 */
	public com.ralnoro.solutions.odcs.client.model.MemberDTO[] getMembersWithProperty(
		com.ralnoro.solutions.odcs.client.model.DimensionID dimensionId,
		java.lang.String propertyCode,
		java.lang.Object propertyValue,
		com.ralnoro.solutions.odcs.client.model.Locator locator,
		com.ralnoro.svcs.authentication.client.SecurityContext sc)
		throws
			java.rmi.RemoteException {
		try {
			// propertyValue is listed as Object.class whatever value is passed, so the runtime type of the
			// value plays no part in choosing the server method.
			Class[] types = {
				com.ralnoro.solutions.odcs.client.model.DimensionID.class,
				java.lang.String.class, java.lang.Object.class,
				com.ralnoro.solutions.odcs.client.model.Locator.class,
				com.ralnoro.svcs.authentication.client.SecurityContext.class
			};
			// propertyValue may be any object, null included, and it is sent unchanged in the
			// third slot.
			Object[] values = { dimensionId, propertyCode, propertyValue, locator, sc };
			Object ret = super.executeMethod("getMembersWithProperty", types,
					values, false);
			if (ret instanceof java.lang.reflect.InvocationTargetException)
				throw (java.lang.reflect.InvocationTargetException) ret;
			return
				(com.ralnoro.solutions.odcs.client.model.MemberDTO[])
				
				ret;
		} catch (java.lang.reflect.InvocationTargetException e) {
			Throwable t = e.getCause();
			if (t instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) t;
			} else if (t instanceof java.lang.RuntimeException) {
				throw (java.lang.RuntimeException) t;
			} else if (t instanceof java.lang.Error) {
				throw (java.lang.Error) t;
			} else if (t instanceof java.lang.Exception) {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								t);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(java.lang.Exception) t);
			} else {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								t);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur."
								+ t.getMessage());
			}
		}
	}

	/**
	 * Pairs a HierarchyID with a String property code; the remaining three class entries match the
	 * DimensionID overload.
	 */
	public com.ralnoro.solutions.odcs.client.model.MemberDTO[] getMembersWithProperty(
		com.ralnoro.solutions.odcs.client.model.HierarchyID hierarchyId,
		java.lang.String propertyCode,
		java.lang.Object propertyValue,
		com.ralnoro.solutions.odcs.client.model.Locator locator,
		com.ralnoro.svcs.authentication.client.SecurityContext sc)
		throws
			java.rmi.RemoteException {
		try {
			Class[] types = {
				com.ralnoro.solutions.odcs.client.model.HierarchyID.class,
				java.lang.String.class, java.lang.Object.class,
				com.ralnoro.solutions.odcs.client.model.Locator.class,
				com.ralnoro.svcs.authentication.client.SecurityContext.class
			};
			// hierarchyId fills the first slot in place of a dimension; the order of the other
			// values does not change.
			Object[] values = { hierarchyId, propertyCode, propertyValue, locator, sc };
			Object ret = super.executeMethod("getMembersWithProperty", types,
					values, false);
			if (ret instanceof java.lang.reflect.InvocationTargetException)
				throw (java.lang.reflect.InvocationTargetException) ret;
			return
				(com.ralnoro.solutions.odcs.client.model.MemberDTO[])
				
				ret;
		} catch (java.lang.reflect.InvocationTargetException e) {
			Throwable t = e.getCause();
			if (t instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) t;
			} else if (t instanceof java.lang.RuntimeException) {
				throw (java.lang.RuntimeException) t;
			} else if (t instanceof java.lang.Error) {
				throw (java.lang.Error) t;
			} else if (t instanceof java.lang.Exception) {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								t);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(java.lang.Exception) t);
			} else {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								t);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur."
								+ t.getMessage());
			}
		}
	}

	/**
	 * Pairs a DimensionID with a PropertyID. Here the second class entry is PropertyID.class
	 * instead of String.class, and that is all that separates this call from the first overload.
	 */
	public com.ralnoro.solutions.odcs.client.model.MemberDTO[] getMembersWithProperty(
		com.ralnoro.solutions.odcs.client.model.DimensionID dimensionId,
		com.ralnoro.solutions.odcs.client.model.PropertyID propertyId,
		java.lang.Object propertyValue,
		com.ralnoro.solutions.odcs.client.model.Locator locator,
		com.ralnoro.svcs.authentication.client.SecurityContext sc)
		throws
			java.rmi.RemoteException {
		try {
			Class[] types = {
				com.ralnoro.solutions.odcs.client.model.DimensionID.class,
				com.ralnoro.solutions.odcs.client.model.PropertyID.class,
				java.lang.Object.class,
				com.ralnoro.solutions.odcs.client.model.Locator.class,
				com.ralnoro.svcs.authentication.client.SecurityContext.class
			};
			// propertyId takes the second slot that the String-code overloads give to
			// propertyCode.
			Object[] values = { dimensionId, propertyId, propertyValue, locator, sc };
			Object ret = super.executeMethod("getMembersWithProperty", types,
					values, false);
			if (ret instanceof java.lang.reflect.InvocationTargetException)
				throw (java.lang.reflect.InvocationTargetException) ret;
			return
				(com.ralnoro.solutions.odcs.client.model.MemberDTO[])
				
				ret;
		} catch (java.lang.reflect.InvocationTargetException e) {
			Throwable t = e.getCause();
			if (t instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) t;
			} else if (t instanceof java.lang.RuntimeException) {
				throw (java.lang.RuntimeException) t;
			} else if (t instanceof java.lang.Error) {
				throw (java.lang.Error) t;
			} else if (t instanceof java.lang.Exception) {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								t);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(java.lang.Exception) t);
			} else {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								t);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur."
								+ t.getMessage());
			}
		}
	}

	/**
	 * The last combination, a HierarchyID with a PropertyID; its return and exception handling are
	 * the same as in the other three.
	 */
	public com.ralnoro.solutions.odcs.client.model.MemberDTO[] getMembersWithProperty(
		com.ralnoro.solutions.odcs.client.model.HierarchyID hierarchyId,
		com.ralnoro.solutions.odcs.client.model.PropertyID propertyId,
		java.lang.Object propertyValue,
		com.ralnoro.solutions.odcs.client.model.Locator locator,
		com.ralnoro.svcs.authentication.client.SecurityContext sc)
		throws
			java.rmi.RemoteException {
		try {
			Class[] types = {
				com.ralnoro.solutions.odcs.client.model.HierarchyID.class,
				com.ralnoro.solutions.odcs.client.model.PropertyID.class,
				java.lang.Object.class,
				com.ralnoro.solutions.odcs.client.model.Locator.class,
				com.ralnoro.svcs.authentication.client.SecurityContext.class
			};
			Object[] values = { hierarchyId, propertyId, propertyValue, locator, sc };
			Object ret = super.executeMethod("getMembersWithProperty", types,
					values, false);
			if (ret instanceof java.lang.reflect.InvocationTargetException)
				throw (java.lang.reflect.InvocationTargetException) ret;
			return
				(com.ralnoro.solutions.odcs.client.model.MemberDTO[])
				
				ret;
		} catch (java.lang.reflect.InvocationTargetException e) {
			Throwable t = e.getCause();
			if (t instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) t;
			} else if (t instanceof java.lang.RuntimeException) {
				throw (java.lang.RuntimeException) t;
			} else if (t instanceof java.lang.Error) {
				throw (java.lang.Error) t;
			} else if (t instanceof java.lang.Exception) {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								t);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(java.lang.Exception) t);
			} else {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								t);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur."
								+ t.getMessage());
			}
		}
	}

	/**
	 * Takes a primitive boolean between the hierarchy and a Locator named formedMembers, and
	 * returns MemberID[].
	 */
	public com.ralnoro.solutions.odcs.client.model.MemberID[] getFormulaMembers(
		com.ralnoro.solutions.odcs.client.model.HierarchyID hierarchyId, boolean formulaFlag,
		com.ralnoro.solutions.odcs.client.model.Locator formedMembers,
		com.ralnoro.svcs.authentication.client.SecurityContext sc)
		throws
			java.rmi.RemoteException {
		try {
			// Boolean.TYPE names the primitive boolean parameter, while the matching value must be
			// a boxed Boolean, because an Object[] cannot hold a primitive. The two entries
			// describe the same argument in two forms.
			Class[] types = {
				com.ralnoro.solutions.odcs.client.model.HierarchyID.class,
				java.lang.Boolean.TYPE,
				com.ralnoro.solutions.odcs.client.model.Locator.class,
				com.ralnoro.svcs.authentication.client.SecurityContext.class
			};
			// formulaFlag is boxed here so that it can sit in the Object array next to the other
			// arguments.
			Object[] values = { hierarchyId, new Boolean(formulaFlag), formedMembers, sc };
			Object ret = super.executeMethod("getFormulaMembers", types, values,
					false);
			if (ret instanceof java.lang.reflect.InvocationTargetException)
				throw (java.lang.reflect.InvocationTargetException) ret;
			return
				(com.ralnoro.solutions.odcs.client.model.MemberID[])
				
				ret;
		} catch (java.lang.reflect.InvocationTargetException e) {
			Throwable t = e.getCause();
			if (t instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) t;
			} else if (t instanceof java.lang.RuntimeException) {
				throw (java.lang.RuntimeException) t;
			} else if (t instanceof java.lang.Error) {
				throw (java.lang.Error) t;
			} else if (t instanceof java.lang.Exception) {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								t);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(java.lang.Exception) t);
			} else {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								t);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur."
								+ t.getMessage());
			}
		}
	}

	/**
	 * Same arguments and class list as getFormulaMembers, sent under the name hasFormulaMembers.
	 * It is the only method here with a primitive return type.
	 */
	public boolean hasFormulaMembers(
		com.ralnoro.solutions.odcs.client.model.HierarchyID hierarchyId, boolean formulaFlag,
		com.ralnoro.solutions.odcs.client.model.Locator formedMembers,
		com.ralnoro.svcs.authentication.client.SecurityContext sc)
		throws
			java.rmi.RemoteException {
		try {
			Class[] types = {
				com.ralnoro.solutions.odcs.client.model.HierarchyID.class,
				java.lang.Boolean.TYPE,
				com.ralnoro.solutions.odcs.client.model.Locator.class,
				com.ralnoro.svcs.authentication.client.SecurityContext.class
			};
			// The flag is boxed in the same way as in getFormulaMembers, to line up with
			// Boolean.TYPE in the class list.
			Object[] values = { hierarchyId, new Boolean(formulaFlag), formedMembers, sc };
			Object ret = super.executeMethod("hasFormulaMembers", types, values,
					false);
			if (ret instanceof java.lang.reflect.InvocationTargetException)
				throw (java.lang.reflect.InvocationTargetException) ret;
			// The result is unboxed directly, so the far side must return a non-null Boolean. A
			// null result ends in NullPointerException and any other type in ClassCastException,
			// and neither is caught here.
			return ((java.lang.Boolean) ret).booleanValue();
		} catch (java.lang.reflect.InvocationTargetException e) {
			// The cause is handled in the same order as in every other method, so a remote failure
			// of the flag query reaches the caller just as it does for the array-returning calls.
			Throwable t = e.getCause();
			if (t instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) t;
			} else if (t instanceof java.lang.RuntimeException) {
				throw (java.lang.RuntimeException) t;
			} else if (t instanceof java.lang.Error) {
				throw (java.lang.Error) t;
			} else if (t instanceof java.lang.Exception) {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								t);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur.",
						(java.lang.Exception) t);
			} else {
				Logger
						.getLogger(this.getClass())
						.error(
								"Only errors, runtime exceptions or declared exceptions should occur.",
								t);
				throw new java.rmi.UnexpectedException(
						"Only errors, runtime exceptions or declared exceptions should occur."
								+ t.getMessage());
			}
		}
	}

}
