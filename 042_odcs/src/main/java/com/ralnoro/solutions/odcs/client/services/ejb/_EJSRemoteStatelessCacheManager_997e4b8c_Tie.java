/*
 * Dispatches incoming CORBA requests for one remote bean object to the wrapper set through
 * setTarget. _invoke routes each operation name to a private handler. clearCaches, clearStats,
 * getStats, gc and oom each read a SecurityContext value from the request and pass it to the
 * target. The standard EJB object operations (primary key, handle, home, isIdentical, remove) call
 * the target through an EJSWrapper cast. Each result goes into a reply obtained from the
 * ResponseHandler, and deactivate disconnects through the ORB that _set_delegate caches.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSWrapper;

import java.io.Serializable;
import java.rmi.Remote;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Tie;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA.portable.UnknownException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.ObjectImpl;

public class _EJSRemoteStatelessCacheManager_997e4b8c_Tie extends ObjectImpl implements Tie {
	/**
	 * Wrapper that every handler calls; it is null until setTarget. The standard EJB operations
	 * also cast it to EJSWrapper, and each such cast throws ClassCastException if the target is
	 * not one.
	 */
	private EJSRemoteStatelessCacheManager_997e4b8c target = null;
	/**
	 * Holds the ORB only while a delegate is set, because _set_delegate refreshes or clears it on
	 * every change; deactivate relies on this.
	 */
	private ORB orb = null;

	/**
	 * Ids returned by _ids, with the bean's remote interface listed first.
	 */
	private static final String _type_ids[] = { "RMI:com.ralnoro.solutions.odcs.client.services.ejb.CacheManager:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000", "RMI:com.ralnoro.solutions.odcs.client.services.CacheManager:0000000000000000", "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000", "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000" };

	public _EJSRemoteStatelessCacheManager_997e4b8c_Tie() {
	}

	public String[] _ids() {
		return _type_ids;
	}

	/**
	 * Selects a case by name length, then by exact name. Length 11 has three candidates, so
	 * "isIdentical" is only tested after "clearCaches" fails to match, and "_get_handle" after
	 * both. Names such as "getStats" (8) and "gc" (2) each have their own case. Any unmatched
	 * name, or a known length with a different spelling, falls through to BAD_OPERATION.
	 */
	public org.omg.CORBA.portable.OutputStream _invoke(String operation, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler) throws org.omg.CORBA.SystemException {
		try {
			InputStream i = (InputStream) in;
			// operations are pre-selected by the length of their name
			switch (operation.length()) {
			case 15:
				if (operation.equals("_get_primaryKey"))
					return _get_primaryKey(i, handler);
				else
					break;
			case 10:
				if (operation.equals("clearStats"))
					return clearStats(i, handler);
				else
					break;
			case 12:
				if (operation.equals("_get_EJBHome"))
					return _get_EJBHome(i, handler);
				else
					break;
			case 11:
				if (operation.equals("clearCaches"))
					return clearCaches(i, handler);
				else if (operation.equals("isIdentical"))
					return isIdentical(i, handler);
				else if (operation.equals("_get_handle"))
					return _get_handle(i, handler);
				else
					break;
			case 8:
				if (operation.equals("getStats"))
					return getStats(i, handler);
				else
					break;
			case 6:
				if (operation.equals("remove"))
					return remove(i, handler);
				else
					break;
			case 3:
				if (operation.equals("oom"))
					return oom(i, handler);
				else
					break;
			case 2:
				if (operation.equals("gc"))
					return gc(i, handler);
				else
					break;
			}
			throw new BAD_OPERATION();
		} catch (SystemException ex) {
			// System exceptions, including the BAD_OPERATION above, are passed through as they
			// are.
			throw ex;
		} catch (Throwable ex) {
			// Other throwables, such as a target's runtime exception or a NoClassDefFoundError
			// from loadClass, reach the caller wrapped in UnknownException.
			throw new UnknownException(ex);
		}
	}

	public void _set_delegate(Delegate delegate) {
		super._set_delegate(delegate);
		// Keeps orb aligned with the current delegate, so after _set_delegate(null) deactivate
		// finds nothing to disconnect.
		if (delegate != null)
			orb = _orb();
		else
			orb = null;
	}

	/**
	 * write_value takes a Serializable, and object arrays are Serializable, so this cast always
	 * succeeds for a CacheStatsDTO array; a null array passes through unchanged.
	 */
	private Serializable cast_array(Object obj) {
		return (Serializable) obj;
	}

	/**
	 * Unchecked failure (NoClassDefFoundError) lets the lookup run inside the lazy-caching
	 * expressions used by the handlers.
	 */
	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	/**
	 * Reads the SecurityContext argument as a value, calls the target, and returns an empty reply;
	 * clearStats, oom and gc follow the same steps with their own target method.
	 */
	private OutputStream clearCaches(InputStream _in, ResponseHandler handler) throws Throwable {
		// The SecurityContext class is resolved on first use and then shared through
		// securityContextClass with every handler that reads one.
		com.ralnoro.svcs.authentication.client.SecurityContext _securityContext = (com.ralnoro.svcs.authentication.client.SecurityContext) _in.read_value(securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));

		target.clearCaches(_securityContext);
		OutputStream out = (OutputStream) handler.createReply();
		return out;
	}

	private OutputStream clearStats(InputStream _in, ResponseHandler handler) throws Throwable {
		com.ralnoro.svcs.authentication.client.SecurityContext _securityContext = (com.ralnoro.svcs.authentication.client.SecurityContext) _in.read_value(securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));

		target.clearStats(_securityContext);
		OutputStream out = (OutputStream) handler.createReply();
		return out;
	}

	/**
	 * Shared lazy cache of the SecurityContext class, used by clearCaches, clearStats, getStats,
	 * gc and oom.
	 */
	static Class securityContextClass;

	public void deactivate() {
		// Skips the disconnect when no delegate is set. Clearing the delegate afterwards nulls
		// orb, so repeated calls are harmless.
		if (orb != null) {
			orb.disconnect(this);
			_set_delegate(null);
		}
	}

	/**
	 * Lazy caches filled by loadClass on first use; cacheStatsDTOArrayClass holds the array class,
	 * not its element class.
	 */
	static Class cacheStatsDTOArrayClass;
	static Class removeExceptionClass;
	static Class ejbObjectClass;

	public org.omg.CORBA.Object thisObject() {
		return this;
	}

	public ORB orb() {
		return _orb();
	}

	public void orb(ORB orb) {
		// The argument is not kept; the orb field changes only when _set_delegate runs.
		orb.connect(this);
	}

	/**
	 * Reads the other object's reference, narrowed to EJBObject, and asks the wrapper whether it
	 * names the same bean object; the answer is the only thing written back, as one boolean.
	 */
	private OutputStream isIdentical(InputStream _in, ResponseHandler handler) throws Throwable {

		EJBObject _obj = (EJBObject) _in.read_Object(ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));

		boolean result = ((EJSWrapper) target).isIdentical(_obj);
		OutputStream out = (OutputStream) handler.createReply();
		out.write_boolean(result);
		return out;
	}

	private OutputStream oom(InputStream _in, ResponseHandler handler) throws Throwable {
		com.ralnoro.svcs.authentication.client.SecurityContext _securityContext = (com.ralnoro.svcs.authentication.client.SecurityContext) _in.read_value(securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));

		target.oom(_securityContext);
		OutputStream out = (OutputStream) handler.createReply();
		return out;
	}

	private OutputStream _get_primaryKey(InputStream _in, ResponseHandler handler) throws Throwable {
		Object result = null;

		// Takes no arguments, and the key is written as a CORBA any so its concrete type travels
		// with it.
		result = ((EJSWrapper) target).getPrimaryKey();
		OutputStream out = (OutputStream) handler.createReply();
		Util.writeAny(out, result);
		return out;
	}

	private OutputStream getStats(InputStream _in, ResponseHandler handler) throws Throwable {
		com.ralnoro.solutions.odcs.client.CacheStatsDTO[] __result = null;
		com.ralnoro.svcs.authentication.client.SecurityContext _securityContext = (com.ralnoro.svcs.authentication.client.SecurityContext) _in.read_value(securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));

		// __result starts null and is replaced by the target's array before it is written.
		__result = target.getStats(_securityContext);
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();

		// The "[L...;" form is the name Class.forName accepts for an array class, so the value is
		// marshalled as a CacheStatsDTO array.
		out.write_value(cast_array(__result), cacheStatsDTOArrayClass != null ? cacheStatsDTOArrayClass : (cacheStatsDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.CacheStatsDTO;")));

		return (OutputStream) out;
	}

	private OutputStream _get_handle(InputStream _in, ResponseHandler handler) throws Throwable {
		Handle result = null;

		// The handle is written as an abstract object, leaving the stream to choose reference or
		// value encoding.
		result = ((EJSWrapper) target).getHandle();
		OutputStream out = (OutputStream) handler.createReply();
		Util.writeAbstractObject(out, result);
		return out;
	}

	public Remote getTarget() {
		return target;
	}

	public void setTarget(Remote target) {
		// A Remote of another type fails this cast with ClassCastException.
		this.target = ((EJSRemoteStatelessCacheManager_997e4b8c) target);
	}

	private OutputStream gc(InputStream _in, ResponseHandler handler) throws Throwable {
		com.ralnoro.svcs.authentication.client.SecurityContext _securityContext = (com.ralnoro.svcs.authentication.client.SecurityContext) _in.read_value(securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));

		target.gc(_securityContext);
		OutputStream out = (OutputStream) handler.createReply();
		return out;
	}

	/**
	 * Removal goes through the wrapper. Success gives an empty reply, and a RemoveException gives
	 * an exception reply holding the id string followed by the exception value.
	 */
	private OutputStream remove(InputStream _in, ResponseHandler handler) throws Throwable {
		try {
			((EJSWrapper) target).remove();
		} catch (RemoveException e) {
			String id = "IDL:javax/ejb/RemoveEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
			out.write_string(id);
			out.write_value((java.io.Serializable) e, removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
			return (OutputStream) out;
		}
		OutputStream out = (OutputStream) handler.createReply();
		return out;
	}

	private OutputStream _get_EJBHome(InputStream _in, ResponseHandler handler) throws Throwable {
		EJBHome result = null;

		// The home is sent as a remote object reference, not as a value.
		result = ((EJSWrapper) target).getEJBHome();
		OutputStream out = (OutputStream) handler.createReply();
		Util.writeRemoteObject(out, result);
		return out;
	}
}
