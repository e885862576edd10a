/*
 * Client-side delegate that forwards each MemberFinder call to the inherited executeMethod by
 * method name, together with an array of parameter types and an array of argument values in the
 * same order. The parameter types are resolved once through classForName and kept in static fields
 * that all methods and instances share. executeMethod's result is either the return value, which
 * is cast to the declared array type, or an InvocationTargetException, which is thrown so that one
 * catch block per method can unwrap it. The unwrapped cause is rethrown as is when it is a
 * RemoteException, a runtime exception or an Error. Any other cause is logged and wrapped in an
 * UnexpectedException, so callers only ever see what the throws clause allows.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;
import com.ralnoro.solutions.odcs.client.services.MemberFinder;

import java.lang.reflect.InvocationTargetException;

import org.apache.log4j.Logger;

/**
 * Every public method follows the same pattern. Adding or changing one means keeping its type
 * array, argument array, result cast and catch block consistent with each other. The parameter
 * types passed to executeMethod are the only thing in the call that tells apart the overloads
 * sharing a name.
 */
@SuppressWarnings("unchecked")
public class MemberFinderHttpService extends WebServiceBaseDelegate implements
		MemberFinder, java.io.Serializable {

	/**
	 * Hands two fixed strings to the base delegate and sets no other state. Every call made
	 * through this instance depends on whatever the base class derives from these strings.
	 */
	public MemberFinderHttpService() {
		super("sas/solutions/odcs/MemberFinder", "ODCS WebServices");
	}

	/**
	 * First of three getMembers overloads. They differ only in the first parameter type, here
	 * HierarchyID. That first entry of the type array must stay HierarchyID so the name-plus-types
	 * pair matches this overload's remote counterpart.
	 */
	public com.ralnoro.solutions.odcs.client.model.MemberDTO[] getMembers(
			com.ralnoro.solutions.odcs.client.model.HierarchyID hierarchyId,
			com.ralnoro.solutions.odcs.client.model.Locator locator,
			com.ralnoro.solutions.security.dto.SecurityDTO security)
			throws java.rmi.RemoteException {

		try {
			// Each ternary reads the cached Class and, on first use, resolves it and stores it as
			// a side effect of the expression. The type array and value array are positional and
			// must line up one to one, with three entries each here. The trailing false is passed
			// through unchanged.
			Object result = executeMethod("getMembers", new Class[] {
					(hierarchyIdClass == null ? (hierarchyIdClass = classForName("com.ralnoro.solutions.odcs.client.model.HierarchyID")) : hierarchyIdClass),
					(locatorClass == null ? (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")) : locatorClass),
					(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass) }, new Object[] { hierarchyId, locator, security }, false);

			// executeMethod reports a failure inside the invoked method by returning the wrapper
			// instead of throwing it. Throwing it here sends both paths into the single catch
			// below, so the unwrapping logic is not duplicated.
			if (result instanceof InvocationTargetException)
				throw (java.lang.reflect.InvocationTargetException) result;
			// A null result passes the cast and is returned as null. A result of any other type
			// fails here with a ClassCastException, which this method does not catch.
			return (com.ralnoro.solutions.odcs.client.model.MemberDTO[]) result;
		} catch (java.lang.reflect.InvocationTargetException e) {
			// For an InvocationTargetException, getCause() returns the wrapped target, which is
			// the exception actually raised by the invoked method.
			Throwable target = e.getCause();

			// This check must come first. RemoteException is itself a checked Exception and would
			// otherwise fall into the wrapping branch below; the throws clause lets it pass
			// through unchanged.
			if (target instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException) target;

			// Unchecked exceptions are rethrown as the same object. For example, an
			// IllegalArgumentException raised by the invoked method reaches the caller exactly as
			// raised, with its original stack trace.
			if (target instanceof RuntimeException)
				throw (RuntimeException) target;

			// Errors also propagate untouched. Only checked exceptions that the signature cannot
			// declare need converting.
			if (target instanceof Error)
				throw (Error) target;

			// Reaching this point means the cause is a checked exception other than
			// RemoteException. It is logged with its stack trace and kept as the cause of the new
			// exception, so the original stays reachable through getCause().
			if (target instanceof Exception) {
				Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
				// UnexpectedException extends RemoteException, so even this converted failure
				// stays within the declared throws clause.
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) target);
			} else {
				// Only a Throwable that is neither an Exception nor an Error gets here. The
				// two-string constructor has no cause parameter, so only the message text
				// survives, appended with no separator. A message of "x" yields "...should
				// occur.x", and a null message yields "...should occur.null".
				Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + target.getMessage());
			}
		}
	}

	/**
	 * Second getMembers overload. It takes the same locator and security arguments, but names
	 * DimensionID as the first parameter type so the call is matched to the dimension-keyed remote
	 * method.
	 */
	public com.ralnoro.solutions.odcs.client.model.MemberDTO[] getMembers(
			com.ralnoro.solutions.odcs.client.model.DimensionID dimensionId,
			com.ralnoro.solutions.odcs.client.model.Locator locator,
			com.ralnoro.solutions.security.dto.SecurityDTO security)
			throws java.rmi.RemoteException {

		try {
			// dimensionIdClass and locatorClass are shared with many other methods. Whichever
			// method runs first fills them, and later calls here only read the cached values.
			Object result = executeMethod("getMembers", new Class[] {
					(dimensionIdClass == null ? (dimensionIdClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionID")) : dimensionIdClass),
					(locatorClass == null ? (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")) : locatorClass),
					(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass) }, new Object[] { dimensionId, locator, security }, false);

			if (result instanceof InvocationTargetException)
				throw (java.lang.reflect.InvocationTargetException) result;
			// The array is returned exactly as executeMethod produced it; this method does no
			// copying or null filtering.
			return (com.ralnoro.solutions.odcs.client.model.MemberDTO[]) result;
		} catch (java.lang.reflect.InvocationTargetException e) {
			// The unwrapping below follows the same order as in the HierarchyID overload. Keeping
			// the RemoteException, RuntimeException and Error checks ahead of the generic
			// Exception branch keeps those failures from being wrapped.
			Throwable target = e.getCause();

			if (target instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException) target;

			if (target instanceof RuntimeException)
				throw (RuntimeException) target;

			if (target instanceof Error)
				throw (Error) target;

			if (target instanceof Exception) {
				Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) target);
			} else {
				Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + target.getMessage());
			}
		}
	}

	/**
	 * Third getMembers overload, taking an Integer as its first argument. The type array names the
	 * wrapper class java.lang.Integer rather than the primitive int, and a null id is simply
	 * placed in the value array.
	 */
	public com.ralnoro.solutions.odcs.client.model.MemberDTO[] getMembers(
			java.lang.Integer id,
			com.ralnoro.solutions.odcs.client.model.Locator locator,
			com.ralnoro.solutions.security.dto.SecurityDTO security)
			throws java.rmi.RemoteException {

		try {
			// Class.forName("java.lang.Integer") returns the same Class object as Integer.class.
			// It is cached in integerClass, which the Integer-keyed findMembers and
			// findMembersByCode overloads also use.
			Object result = executeMethod("getMembers", new Class[] {
					(integerClass == null ? (integerClass = classForName("java.lang.Integer")) : integerClass),
					(locatorClass == null ? (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")) : locatorClass),
					(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass) }, new Object[] { id, locator, security }, false);

			if (result instanceof InvocationTargetException)
				throw (java.lang.reflect.InvocationTargetException) result;
			// Same contract as the other member lookups: null passes through, and any
			// non-MemberDTO[] result raises a ClassCastException.
			return (com.ralnoro.solutions.odcs.client.model.MemberDTO[]) result;
		} catch (java.lang.reflect.InvocationTargetException e) {
			Throwable target = e.getCause();

			if (target instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException) target;

			if (target instanceof RuntimeException)
				throw (RuntimeException) target;

			if (target instanceof Error)
				throw (Error) target;

			if (target instanceof Exception) {
				Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) target);
			} else {
				Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + target.getMessage());
			}
		}
	}

	/**
	 * Four-argument lookup taking a dimension, a member, an array of locales and the security
	 * object. The third parameter type is an array class, resolved from its JVM binary name.
	 */
	public com.ralnoro.solutions.odcs.client.model.Localization[] getLocalizations(
			com.ralnoro.solutions.odcs.client.model.DimensionID dimensionId,
			com.ralnoro.solutions.odcs.client.model.MemberID memberId,
			com.ralnoro.solutions.odcs.client.model.LocaleID[] localeIds,
			com.ralnoro.solutions.security.dto.SecurityDTO security)
			throws java.rmi.RemoteException {

		try {
			// A string of the form "[L" + class name + ";" is the JVM name for an array of that
			// class. Class.forName accepts this form and returns the LocaleID[] class, cached in
			// localeIdArrayClass, while the single-member type goes into memberIdClass.
			Object result = executeMethod("getLocalizations", new Class[] {
					(dimensionIdClass == null ? (dimensionIdClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionID")) : dimensionIdClass),
					(memberIdClass == null ? (memberIdClass = classForName("com.ralnoro.solutions.odcs.client.model.MemberID")) : memberIdClass),
					(localeIdArrayClass == null ? (localeIdArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.LocaleID;")) : localeIdArrayClass),
					(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass) }, new Object[] { dimensionId, memberId, localeIds, security }, false);

			if (result instanceof InvocationTargetException)
				throw (java.lang.reflect.InvocationTargetException) result;
			// The element type here is Localization, unlike the member lookups, so this cast must
			// change whenever the method's return type does.
			return (com.ralnoro.solutions.odcs.client.model.Localization[]) result;
		} catch (java.lang.reflect.InvocationTargetException e) {
			// A RemoteException raised by the remote side arrives here as the wrapper's cause and
			// is rethrown by the first check below, not wrapped a second time.
			Throwable target = e.getCause();

			if (target instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException) target;

			if (target instanceof RuntimeException)
				throw (RuntimeException) target;

			if (target instanceof Error)
				throw (Error) target;

			if (target instanceof Exception) {
				Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) target);
			} else {
				Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + target.getMessage());
			}
		}
	}

	/**
	 * Returns a flat array of property values for a dimension and locator. The overload below adds
	 * a MemberID[] and returns a two-dimensional array, so the two differ in both signature and
	 * result shape.
	 */
	public com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO[] getPropertyValues(
			com.ralnoro.solutions.odcs.client.model.DimensionID dimensionId,
			com.ralnoro.solutions.odcs.client.model.Locator locator,
			com.ralnoro.solutions.security.dto.SecurityDTO security)
			throws java.rmi.RemoteException {

		try {
			// The three type entries match the order of the value array: dimensionId, then
			// locator, then security. Swapping two values without swapping their types would pass
			// arguments under the wrong declared types.
			Object result = executeMethod("getPropertyValues", new Class[] {
					(dimensionIdClass == null ? (dimensionIdClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionID")) : dimensionIdClass),
					(locatorClass == null ? (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")) : locatorClass),
					(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass) }, new Object[] { dimensionId, locator, security }, false);

			if (result instanceof InvocationTargetException)
				throw (java.lang.reflect.InvocationTargetException) result;
			// Cast to the one-dimensional array that matches this overload's return type.
			return (com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO[]) result;
		} catch (java.lang.reflect.InvocationTargetException e) {
			Throwable target = e.getCause();

			if (target instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException) target;

			if (target instanceof RuntimeException)
				throw (RuntimeException) target;

			if (target instanceof Error)
				throw (Error) target;

			if (target instanceof Exception) {
				Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) target);
			} else {
				Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + target.getMessage());
			}
		}
	}

	/**
	 * Differs from the previous overload by a MemberID[] inserted as the second parameter. The
	 * type array gains memberIdArrayClass in the same position, and the result is cast to a nested
	 * array.
	 */
	public com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO[][] getPropertyValues(
			com.ralnoro.solutions.odcs.client.model.DimensionID dimensionId,
			com.ralnoro.solutions.odcs.client.model.MemberID[] memberIds,
			com.ralnoro.solutions.odcs.client.model.Locator locator,
			com.ralnoro.solutions.security.dto.SecurityDTO security)
			throws java.rmi.RemoteException {

		try {
			// Four type entries for four values. memberIdArrayClass is resolved from the "[L...;"
			// array name on its first use here or in findMemberCodes or either findMembers
			// overload.
			Object result = executeMethod("getPropertyValues", new Class[] {
					(dimensionIdClass == null ? (dimensionIdClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionID")) : dimensionIdClass),
					(memberIdArrayClass == null ? (memberIdArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")) : memberIdArrayClass),
					(locatorClass == null ? (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")) : locatorClass),
					(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass) }, new Object[] { dimensionId, memberIds, locator, security }, false);

			if (result instanceof InvocationTargetException)
				throw (java.lang.reflect.InvocationTargetException) result;
			// A flat MemberPropertyValueDTO[] result would fail this cast with a
			// ClassCastException, so the remote method matched must be the one returning the
			// nested array.
			return (com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO[][]) result;
		} catch (java.lang.reflect.InvocationTargetException e) {
			Throwable target = e.getCause();

			if (target instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException) target;

			if (target instanceof RuntimeException)
				throw (RuntimeException) target;

			if (target instanceof Error)
				throw (Error) target;

			// As in every method here, a checked cause other than RemoteException is logged before
			// it is converted, so the log keeps the full original trace even if the caller
			// discards the UnexpectedException.
			if (target instanceof Exception) {
				Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) target);
			} else {
				Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + target.getMessage());
			}
		}
	}

	/**
	 * Keyed by DimensionTypeID rather than DimensionID, and returns plain String codes instead of
	 * DTOs.
	 */
	public java.lang.String[] findMemberCodes(
			com.ralnoro.solutions.odcs.client.model.DimensionTypeID dimensionTypeId,
			com.ralnoro.solutions.odcs.client.model.MemberID[] memberIds,
			com.ralnoro.solutions.security.dto.SecurityDTO security)
			throws java.rmi.RemoteException {

		try {
			// dimensionTypeIdClass is shared only with getActiveMemberCodes and
			// getHistoricalMemberCodes. memberIdArrayClass is shared with the getPropertyValues
			// and findMembers overloads that take member IDs.
			Object result = executeMethod("findMemberCodes", new Class[] {
					(dimensionTypeIdClass == null ? (dimensionTypeIdClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionTypeID")) : dimensionTypeIdClass),
					(memberIdArrayClass == null ? (memberIdArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")) : memberIdArrayClass),
					(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass) }, new Object[] { dimensionTypeId, memberIds, security }, false);

			if (result instanceof InvocationTargetException)
				throw (java.lang.reflect.InvocationTargetException) result;
			// The String[] cast also accepts null; an empty array from the remote side is returned
			// as is.
			return (java.lang.String[]) result;
		} catch (java.lang.reflect.InvocationTargetException e) {
			Throwable target = e.getCause();

			if (target instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException) target;

			if (target instanceof RuntimeException)
				throw (RuntimeException) target;

			if (target instanceof Error)
				throw (Error) target;

			if (target instanceof Exception) {
				Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) target);
			} else {
				Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + target.getMessage());
			}
		}
	}

	/**
	 * Passes a java.sql.Timestamp along with the dimension type. timestampClass is read and filled
	 * only by this method.
	 */
	public java.lang.String[] getActiveMemberCodes(
			com.ralnoro.solutions.odcs.client.model.DimensionTypeID dimensionTypeId,
			java.sql.Timestamp timestamp,
			com.ralnoro.solutions.security.dto.SecurityDTO security)
			throws java.rmi.RemoteException {

		try {
			// Three type entries, with the Timestamp type in the middle position to match
			// timestamp in the value array.
			Object result = executeMethod("getActiveMemberCodes", new Class[] {
					(dimensionTypeIdClass == null ? (dimensionTypeIdClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionTypeID")) : dimensionTypeIdClass),
					(timestampClass == null ? (timestampClass = classForName("java.sql.Timestamp")) : timestampClass),
					(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass) }, new Object[] { dimensionTypeId, timestamp, security }, false);

			if (result instanceof InvocationTargetException)
				throw (java.lang.reflect.InvocationTargetException) result;
			// Returned unchanged after the cast, in the same way as findMemberCodes.
			return (java.lang.String[]) result;
		} catch (java.lang.reflect.InvocationTargetException e) {
			Throwable target = e.getCause();

			if (target instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException) target;

			if (target instanceof RuntimeException)
				throw (RuntimeException) target;

			if (target instanceof Error)
				throw (Error) target;

			if (target instanceof Exception) {
				Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) target);
			} else {
				Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + target.getMessage());
			}
		}
	}

	/**
	 * The only two-argument call in this class, so both the type array and the value array have
	 * exactly two entries.
	 */
	public java.lang.String[] getHistoricalMemberCodes(
			com.ralnoro.solutions.odcs.client.model.DimensionTypeID dimensionTypeId,
			com.ralnoro.solutions.security.dto.SecurityDTO security)
			throws java.rmi.RemoteException {

		try {
			// Only the dimension type and security types are needed; both are usually already
			// cached by earlier calls to the other code methods or to any method at all.
			Object result = executeMethod("getHistoricalMemberCodes", new Class[] {
					(dimensionTypeIdClass == null ? (dimensionTypeIdClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionTypeID")) : dimensionTypeIdClass),
					(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass) }, new Object[] { dimensionTypeId, security }, false);

			if (result instanceof InvocationTargetException)
				throw (java.lang.reflect.InvocationTargetException) result;
			// The result is cast to String[], so a differently typed result surfaces as a
			// ClassCastException outside the catch below.
			return (java.lang.String[]) result;
		} catch (java.lang.reflect.InvocationTargetException e) {
			Throwable target = e.getCause();

			if (target instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException) target;

			if (target instanceof RuntimeException)
				throw (RuntimeException) target;

			if (target instanceof Error)
				throw (Error) target;

			if (target instanceof Exception) {
				Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) target);
			} else {
				Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + target.getMessage());
			}
		}
	}

	/**
	 * Looks up members of a dimension from an array of member IDs. The Integer-keyed overload
	 * below differs only in its first parameter type.
	 */
	public com.ralnoro.solutions.odcs.client.model.MemberDTO[] findMembers(
			com.ralnoro.solutions.odcs.client.model.DimensionID dimensionId,
			com.ralnoro.solutions.odcs.client.model.MemberID[] memberIds,
			com.ralnoro.solutions.odcs.client.model.Locator locator,
			com.ralnoro.solutions.security.dto.SecurityDTO security)
			throws java.rmi.RemoteException {

		try {
			// The order is dimension, member ID array, locator, security. It must match the value
			// array so that each value is paired with its own declared type.
			Object result = executeMethod("findMembers", new Class[] {
					(dimensionIdClass == null ? (dimensionIdClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionID")) : dimensionIdClass),
					(memberIdArrayClass == null ? (memberIdArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")) : memberIdArrayClass),
					(locatorClass == null ? (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")) : locatorClass),
					(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass) }, new Object[] { dimensionId, memberIds, locator, security }, false);

			if (result instanceof InvocationTargetException)
				throw (java.lang.reflect.InvocationTargetException) result;
			// The result keeps whatever order and length the invoked method returned; nothing here
			// matches it back against memberIds.
			return (com.ralnoro.solutions.odcs.client.model.MemberDTO[]) result;
		} catch (java.lang.reflect.InvocationTargetException e) {
			Throwable target = e.getCause();

			if (target instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException) target;

			if (target instanceof RuntimeException)
				throw (RuntimeException) target;

			if (target instanceof Error)
				throw (Error) target;

			if (target instanceof Exception) {
				Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) target);
			} else {
				Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + target.getMessage());
			}
		}
	}

	/**
	 * Integer-keyed findMembers. As in getMembers, the first type is the wrapper Integer, shared
	 * through integerClass.
	 */
	public com.ralnoro.solutions.odcs.client.model.MemberDTO[] findMembers(
			java.lang.Integer id,
			com.ralnoro.solutions.odcs.client.model.MemberID[] memberIds,
			com.ralnoro.solutions.odcs.client.model.Locator locator,
			com.ralnoro.solutions.security.dto.SecurityDTO security)
			throws java.rmi.RemoteException {

		try {
			// Apart from the first entry, this type array is identical to the DimensionID
			// overload's; only integerClass versus dimensionIdClass selects between the two.
			Object result = executeMethod("findMembers", new Class[] {
					(integerClass == null ? (integerClass = classForName("java.lang.Integer")) : integerClass),
					(memberIdArrayClass == null ? (memberIdArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")) : memberIdArrayClass),
					(locatorClass == null ? (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")) : locatorClass),
					(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass) }, new Object[] { id, memberIds, locator, security }, false);

			if (result instanceof InvocationTargetException)
				throw (java.lang.reflect.InvocationTargetException) result;
			// A null result is returned as null here too. Callers that need an empty array must
			// check for null themselves.
			return (com.ralnoro.solutions.odcs.client.model.MemberDTO[]) result;
		} catch (java.lang.reflect.InvocationTargetException e) {
			Throwable target = e.getCause();

			if (target instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException) target;

			if (target instanceof RuntimeException)
				throw (RuntimeException) target;

			if (target instanceof Error)
				throw (Error) target;

			if (target instanceof Exception) {
				Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) target);
			} else {
				Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + target.getMessage());
			}
		}
	}

	/**
	 * Finds members by String codes under an Integer key. The DimensionID overload below takes the
	 * same codes, locator and security.
	 */
	public com.ralnoro.solutions.odcs.client.model.MemberDTO[] findMembersByCode(
			java.lang.Integer id, java.lang.String[] codes,
			com.ralnoro.solutions.odcs.client.model.Locator locator,
			com.ralnoro.solutions.security.dto.SecurityDTO security)
			throws java.rmi.RemoteException {

		try {
			// "[Ljava.lang.String;" is the JVM name of String[]. It is cached in stringArrayClass,
			// which findPropertyValues also uses.
			Object result = executeMethod("findMembersByCode", new Class[] {
					(integerClass == null ? (integerClass = classForName("java.lang.Integer")) : integerClass),
					(stringArrayClass == null ? (stringArrayClass = classForName("[Ljava.lang.String;")) : stringArrayClass),
					(locatorClass == null ? (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")) : locatorClass),
					(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass) }, new Object[] { id, codes, locator, security }, false);

			if (result instanceof InvocationTargetException)
				throw (java.lang.reflect.InvocationTargetException) result;
			// Cast to MemberDTO[]; a failure of the invoked method never reaches this line,
			// because it was thrown at the check above.
			return (com.ralnoro.solutions.odcs.client.model.MemberDTO[]) result;
		} catch (java.lang.reflect.InvocationTargetException e) {
			Throwable target = e.getCause();

			if (target instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException) target;

			if (target instanceof RuntimeException)
				throw (RuntimeException) target;

			if (target instanceof Error)
				throw (Error) target;

			if (target instanceof Exception) {
				Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) target);
			} else {
				Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + target.getMessage());
			}
		}
	}

	/**
	 * DimensionID variant of findMembersByCode. Overload selection depends on dimensionIdClass
	 * being the first type entry.
	 */
	public com.ralnoro.solutions.odcs.client.model.MemberDTO[] findMembersByCode(
			com.ralnoro.solutions.odcs.client.model.DimensionID dimensionId,
			java.lang.String[] codes,
			com.ralnoro.solutions.odcs.client.model.Locator locator,
			com.ralnoro.solutions.security.dto.SecurityDTO security)
			throws java.rmi.RemoteException {

		try {
			// The codes array is passed as a single value whose declared type is String[], not
			// spread into several arguments.
			Object result = executeMethod("findMembersByCode", new Class[] {
					(dimensionIdClass == null ? (dimensionIdClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionID")) : dimensionIdClass),
					(stringArrayClass == null ? (stringArrayClass = classForName("[Ljava.lang.String;")) : stringArrayClass),
					(locatorClass == null ? (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")) : locatorClass),
					(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass) }, new Object[] { dimensionId, codes, locator, security }, false);

			if (result instanceof InvocationTargetException)
				throw (java.lang.reflect.InvocationTargetException) result;
			// Same result handling as the Integer variant above.
			return (com.ralnoro.solutions.odcs.client.model.MemberDTO[]) result;
		} catch (java.lang.reflect.InvocationTargetException e) {
			Throwable target = e.getCause();

			if (target instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException) target;

			if (target instanceof RuntimeException)
				throw (RuntimeException) target;

			if (target instanceof Error)
				throw (Error) target;

			if (target instanceof Exception) {
				Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) target);
			} else {
				Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + target.getMessage());
			}
		}
	}

	/**
	 * The first parameter is an array of MemberIdSet and the second a String array. Both are
	 * passed under array classes resolved from "[L...;" names.
	 */
	public com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO[] findPropertyValues(
			com.ralnoro.solutions.odcs.client.model.MemberIdSet[] memberIdSets,
			java.lang.String[] strings,
			com.ralnoro.solutions.odcs.client.model.Locator locator,
			com.ralnoro.solutions.security.dto.SecurityDTO security)
			throws java.rmi.RemoteException {

		try {
			// memberIdSetArrayClass is used only here, while stringArrayClass is shared with both
			// findMembersByCode overloads.
			Object result = executeMethod("findPropertyValues", new Class[] {
					(memberIdSetArrayClass == null ? (memberIdSetArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberIdSet;")) : memberIdSetArrayClass),
					(stringArrayClass == null ? (stringArrayClass = classForName("[Ljava.lang.String;")) : stringArrayClass),
					(locatorClass == null ? (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")) : locatorClass),
					(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass) }, new Object[] { memberIdSets, strings, locator, security }, false);

			if (result instanceof InvocationTargetException)
				throw (java.lang.reflect.InvocationTargetException) result;
			// Returns a flat array, unlike the two-dimensional result of the getPropertyValues
			// overload that takes member IDs.
			return (com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO[]) result;
		} catch (java.lang.reflect.InvocationTargetException e) {
			Throwable target = e.getCause();

			if (target instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException) target;

			if (target instanceof RuntimeException)
				throw (RuntimeException) target;

			if (target instanceof Error)
				throw (Error) target;

			if (target instanceof Exception) {
				Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) target);
			} else {
				Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + target.getMessage());
			}
		}
	}

	/**
	 * First of four getMembersWithProperty overloads. They differ in the first two types,
	 * DimensionID or HierarchyID and String or PropertyID, and each type array must list exactly
	 * its own pair so the intended remote method is matched.
	 */
	public com.ralnoro.solutions.odcs.client.model.MemberDTO[] getMembersWithProperty(
			com.ralnoro.solutions.odcs.client.model.DimensionID dimensionId,
			java.lang.String property, java.lang.Object value,
			com.ralnoro.solutions.odcs.client.model.Locator locator,
			com.ralnoro.solutions.security.dto.SecurityDTO security)
			throws java.rmi.RemoteException {

		try {
			// value is declared with the type java.lang.Object, so the type array is the same
			// whatever value's runtime class is; a String, an Integer or null all go under this
			// one signature.
			Object result = executeMethod("getMembersWithProperty", new Class[] {
					(dimensionIdClass == null ? (dimensionIdClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionID")) : dimensionIdClass),
					(stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass),
					(objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass),
					(locatorClass == null ? (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")) : locatorClass),
					(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass) }, new Object[] { dimensionId, property, value, locator, security }, false);

			if (result instanceof InvocationTargetException)
				throw (java.lang.reflect.InvocationTargetException) result;
			// Cast to MemberDTO[] like the other member lookups.
			return (com.ralnoro.solutions.odcs.client.model.MemberDTO[]) result;
		} catch (java.lang.reflect.InvocationTargetException e) {
			Throwable target = e.getCause();

			if (target instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException) target;

			if (target instanceof RuntimeException)
				throw (RuntimeException) target;

			if (target instanceof Error)
				throw (Error) target;

			// A checked cause other than RemoteException is logged under this class's logger.
			// getClass() is used, so a subclass instance would log under the subclass name.
			if (target instanceof Exception) {
				Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) target);
			} else {
				Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + target.getMessage());
			}
		}
	}

	/**
	 * HierarchyID with a String property name. stringClass is shared only with the DimensionID and
	 * String overload above.
	 */
	public com.ralnoro.solutions.odcs.client.model.MemberDTO[] getMembersWithProperty(
			com.ralnoro.solutions.odcs.client.model.HierarchyID hierarchyId,
			java.lang.String property, java.lang.Object value,
			com.ralnoro.solutions.odcs.client.model.Locator locator,
			com.ralnoro.solutions.security.dto.SecurityDTO security)
			throws java.rmi.RemoteException {

		try {
			// Five type entries, matched position by position with hierarchyId, property, value,
			// locator and security.
			Object result = executeMethod("getMembersWithProperty", new Class[] {
					(hierarchyIdClass == null ? (hierarchyIdClass = classForName("com.ralnoro.solutions.odcs.client.model.HierarchyID")) : hierarchyIdClass),
					(stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass),
					(objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass),
					(locatorClass == null ? (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")) : locatorClass),
					(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass) }, new Object[] { hierarchyId, property, value, locator, security }, false);

			if (result instanceof InvocationTargetException)
				throw (java.lang.reflect.InvocationTargetException) result;
			// Null and ClassCastException behave as in the other member lookups.
			return (com.ralnoro.solutions.odcs.client.model.MemberDTO[]) result;
		} catch (java.lang.reflect.InvocationTargetException e) {
			Throwable target = e.getCause();

			if (target instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException) target;

			if (target instanceof RuntimeException)
				throw (RuntimeException) target;

			if (target instanceof Error)
				throw (Error) target;

			if (target instanceof Exception) {
				Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) target);
			} else {
				Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + target.getMessage());
			}
		}
	}

	/**
	 * DimensionID with a PropertyID instead of a property name string. propertyIdClass is shared
	 * only with the HierarchyID and PropertyID overload below.
	 */
	public com.ralnoro.solutions.odcs.client.model.MemberDTO[] getMembersWithProperty(
			com.ralnoro.solutions.odcs.client.model.DimensionID dimensionId,
			com.ralnoro.solutions.odcs.client.model.PropertyID propertyId,
			java.lang.Object value,
			com.ralnoro.solutions.odcs.client.model.Locator locator,
			com.ralnoro.solutions.security.dto.SecurityDTO security)
			throws java.rmi.RemoteException {

		try {
			// objectClass is cached for all four overloads; only the first two entries of this
			// array differ between them.
			Object result = executeMethod("getMembersWithProperty", new Class[] {
					(dimensionIdClass == null ? (dimensionIdClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionID")) : dimensionIdClass),
					(propertyIdClass == null ? (propertyIdClass = classForName("com.ralnoro.solutions.odcs.client.model.PropertyID")) : propertyIdClass),
					(objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass),
					(locatorClass == null ? (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")) : locatorClass),
					(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass) }, new Object[] { dimensionId, propertyId, value, locator, security }, false);

			if (result instanceof InvocationTargetException)
				throw (java.lang.reflect.InvocationTargetException) result;
			// Returned without copying, like every other result here.
			return (com.ralnoro.solutions.odcs.client.model.MemberDTO[]) result;
		} catch (java.lang.reflect.InvocationTargetException e) {
			Throwable target = e.getCause();

			if (target instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException) target;

			if (target instanceof RuntimeException)
				throw (RuntimeException) target;

			if (target instanceof Error)
				throw (Error) target;

			if (target instanceof Exception) {
				Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) target);
			} else {
				Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + target.getMessage());
			}
		}
	}

	/**
	 * HierarchyID with a PropertyID: the last of the four combinations of first and second
	 * parameter types.
	 */
	public com.ralnoro.solutions.odcs.client.model.MemberDTO[] getMembersWithProperty(
			com.ralnoro.solutions.odcs.client.model.HierarchyID hierarchyId,
			com.ralnoro.solutions.odcs.client.model.PropertyID propertyId,
			java.lang.Object value,
			com.ralnoro.solutions.odcs.client.model.Locator locator,
			com.ralnoro.solutions.security.dto.SecurityDTO security)
			throws java.rmi.RemoteException {

		try {
			// Uses the hierarchyIdClass and propertyIdClass pair. Changing either type here would
			// match a different overload or none at all.
			Object result = executeMethod("getMembersWithProperty", new Class[] {
					(hierarchyIdClass == null ? (hierarchyIdClass = classForName("com.ralnoro.solutions.odcs.client.model.HierarchyID")) : hierarchyIdClass),
					(propertyIdClass == null ? (propertyIdClass = classForName("com.ralnoro.solutions.odcs.client.model.PropertyID")) : propertyIdClass),
					(objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass),
					(locatorClass == null ? (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")) : locatorClass),
					(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass) }, new Object[] { hierarchyId, propertyId, value, locator, security }, false);

			if (result instanceof InvocationTargetException)
				throw (java.lang.reflect.InvocationTargetException) result;
			// Cast to MemberDTO[]; a null result is returned as null.
			return (com.ralnoro.solutions.odcs.client.model.MemberDTO[]) result;
		} catch (java.lang.reflect.InvocationTargetException e) {
			Throwable target = e.getCause();

			if (target instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException) target;

			if (target instanceof RuntimeException)
				throw (RuntimeException) target;

			if (target instanceof Error)
				throw (Error) target;

			// Checked causes other than RemoteException reach this branch in this overload too,
			// and are logged and wrapped before reaching the caller.
			if (target instanceof Exception) {
				Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception) target);
			} else {
				Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + target.getMessage());
			}
		}
	}

	// Lazily resolved parameter types for the remote method lookups.
	static Class hierarchyIdClass;
	/**
	 * Shared by every method whose signature takes a Locator, which is all except the three code
	 * lookups. It is static, so it is not part of an instance's serialized state.
	 */
	static Class locatorClass;
	/**
	 * Used by every method in this class, since each takes the security object as its last
	 * parameter.
	 */
	static Class securityDtoClass;
	/**
	 * Used by the DimensionID-keyed getMembers, getLocalizations, getPropertyValues, findMembers,
	 * findMembersByCode and getMembersWithProperty overloads.
	 */
	static Class dimensionIdClass;
	/**
	 * Holds the wrapper Integer class for the three Integer-keyed overloads: getMembers,
	 * findMembers and findMembersByCode.
	 */
	static Class integerClass;
	/**
	 * Read and filled only by getLocalizations.
	 */
	static Class memberIdClass;
	/**
	 * Array class of LocaleID, used only by getLocalizations.
	 */
	static Class localeIdArrayClass;
	/**
	 * Array class of MemberID, shared by the two-dimensional getPropertyValues, findMemberCodes
	 * and both findMembers overloads.
	 */
	static Class memberIdArrayClass;
	/**
	 * Shared by the three methods that return String codes.
	 */
	static Class dimensionTypeIdClass;
	/**
	 * Used only by getActiveMemberCodes.
	 */
	static Class timestampClass;
	/**
	 * Array class of String, shared by both findMembersByCode overloads and findPropertyValues.
	 */
	static Class stringArrayClass;
	/**
	 * Array class of MemberIdSet, used only by findPropertyValues.
	 */
	static Class memberIdSetArrayClass;
	/**
	 * Used only by the two getMembersWithProperty overloads that take a property name string.
	 */
	static Class stringClass;
	/**
	 * Used by all four getMembersWithProperty overloads for the value parameter. These fields are
	 * neither volatile nor guarded, so two threads calling at the same time may both resolve a
	 * type and assign it.
	 */
	static Class objectClass;
	/**
	 * Used only by the two getMembersWithProperty overloads that take a PropertyID.
	 */
	static Class propertyIdClass;

	/**
	 * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so it can be called
	 * inside the ternary expressions without a throws clause. Because that error is not an
	 * InvocationTargetException, the methods' catch blocks do not intercept it, and it reaches the
	 * caller unchanged.
	 */
	static Class classForName(String className) {
		try {
			// The one-argument Class.forName loads through the class loader that defined this
			// class, and it also accepts the "[L...;" array names used above.
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// Only the message text of the lookup failure is carried into the error; the original
			// exception is not attached as its cause.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
