/*
 * Receives remote IIOP requests for one stateless bean object and turns each into a call on the
 * wrapped target. The ORB hands every incoming request to _invoke, which picks a private handler
 * by operation name. Each handler reads its arguments from the request stream in the order the
 * caller wrote them, calls the target, and writes a normal or exception reply through the
 * ResponseHandler. The target must be set through setTarget before requests arrive, and the orb
 * field tracks whether a delegate is currently installed.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.Remote;
import java.util.Map;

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

public class _EJSRemoteStatelessStoreDetailFacts_e28a9392_Tie extends ObjectImpl implements Tie {
	/**
	 * Every handler calls through this wrapper; it is null until setTarget runs, so an earlier
	 * request fails with a NullPointerException that _invoke wraps as UnknownException.
	 */
	private EJSRemoteStatelessStoreDetailFacts_e28a9392 target =null;
	/**
	 * Set and cleared only by _set_delegate; deactivate reads it to tell whether this object is
	 * connected.
	 */
	private ORB orb=null;
	/**
	 * Repository IDs returned by _ids, which ObjectImpl type checks such as _is_a compare against.
	 */
	private static final String _type_ids[] = {
		"RMI:com.ralnoro.solutions.odcs.client.services.ejb.StoreDetailFacts:0000000000000000",
		"RMI:javax.ejb.EJBObject:0000000000000000",
		"RMI:com.ralnoro.solutions.odcs.client.services.StoreDetailFacts:0000000000000000",
		"RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
		"RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000" };

	public _EJSRemoteStatelessStoreDetailFacts_e28a9392_Tie () {} 

	public void setTarget(Remote target) {
		// The cast happens before the assignment, so a Remote of another type throws
		// ClassCastException and leaves the previous target in place.
		this.target = (EJSRemoteStatelessStoreDetailFacts_e28a9392)target;
	}

	public Remote getTarget() {
		return target;
	}

	public org.omg.CORBA.Object thisObject() {
		return this;
	}

	public void deactivate() {
		// Does nothing unless a delegate is installed; clearing the delegate also nulls orb, so a
		// second call is a no-op.
		if (orb != null ) {
			orb.disconnect(this);
			_set_delegate(null);
		}
	}

	public ORB orb() {
		return _orb();
	}

	public void orb(ORB orb) {
		// The argument is not stored here; the orb field is only filled when a delegate is
		// installed through _set_delegate.
		orb.connect(this);
	}

	public void _set_delegate(Delegate delegate) {
		super._set_delegate(delegate);
		// Cache the ORB while a delegate is set.

		if (delegate != null)
			orb = _orb();
		else
			orb = null;
	}

	public String[] _ids() {
		return _type_ids;
	}

	public OutputStream _invoke(String method,
			org.omg.CORBA.portable.InputStream _input,
			ResponseHandler handler)
	throws SystemException
	{
		try {
			InputStream in = (InputStream)_input;
			// Dispatch on the sixth character of the operation name.
			switch (method.charAt(5)) {
			// Each case still compares the full name, because different names can share this
			// character: "_get_EJBHome" has 'E' at index 5 and "storeDetailFacts_" has 'D'. A name
			// shorter than six characters throws StringIndexOutOfBoundsException, which the
			// Throwable catch turns into UnknownException.
			case 'E':
				if (method.equals("_get_EJBHome")) {
					return _get_EJBHome(in,handler);
				}
				break;

			case 'e':
				if (method.equals("remove")) {
					return remove(in,handler);
				}
				break;

			case 'h':
				if (method.equals("_get_handle")) {
					return _get_handle(in,handler);
				}
				break;

			case 'n':
				if (method.equals("isIdentical")) {
					return isIdentical(in,handler);
				}
				break;

			case 'p':
				if (method.equals("_get_primaryKey")) {
					return _get_primaryKey(in,handler);
				}
				break;

			case 'D':
				if (method.equals("storeDetailFacts_")) {
					return storeDetailFacts_(in,handler);
				}
				break;

			} // switch

			// Reached for any name not matched above, including one whose sixth character matches
			// a case but whose full name differs.
			throw new BAD_OPERATION();

		} catch (SystemException ex) {
			// CORBA system exceptions such as BAD_OPERATION go back to the caller unchanged.
			throw ex;
		} catch (Throwable ex) {
			// Any other failure from a handler or the bean, including runtime errors, is wrapped
			// as a system exception; RemoveException never reaches this point because remove turns
			// it into an exception reply.
			throw new UnknownException(ex);
		}
	}

	/**
	 * Class objects used for marshalling; each is looked up on first use by a handler and then
	 * reused.
	 */
	static Class removeExceptionClass = null;
	static Class ejbObjectClass = null;
	static Class securityContextClass = null;
	static Class mapClass = null;
	/**
	 * Turns a missing class into NoClassDefFoundError, an Error that _invoke then wraps as
	 * UnknownException.
	 */
	static Class classForName(String className)
	{
		try { return  Class.forName(className);  } 
		catch (ClassNotFoundException e) { 
			throw new NoClassDefFoundError(e.getMessage()); 
		} 
	}


	private OutputStream remove(InputStream in,ResponseHandler handler)
	throws Throwable
	{
		try {
			((EJSWrapper)target).remove();
		} catch (RemoveException ex) {
			// The exception reply carries the repository ID string first and the exception as a
			// value after it; this is the layout the caller reads back.
			String _id =  "IDL:javax/ejb/RemoveEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream _out =
				(org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
			_out.write_string(_id);
			_out.write_value(ex,removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = classForName("javax.ejb.RemoveException")));
			return _out;
		}

		// The call returns nothing, so the normal reply is empty.
		OutputStream out = handler.createReply();

		return out;
	}

	private OutputStream _get_EJBHome(InputStream in,ResponseHandler handler)
	throws Throwable
	{
		EJBHome eJBHome = ((EJSWrapper)target).getEJBHome();
		OutputStream out = handler.createReply();
		// The home goes out as an object reference, so the caller receives a stub and not a copy.
		Util.writeRemoteObject(out,eJBHome);
		return out;
	}

	private OutputStream _get_primaryKey(InputStream in,ResponseHandler handler)
	throws Throwable
	{
		Object primaryKey = ((EJSWrapper)target).getPrimaryKey();
		OutputStream out = handler.createReply();
		// Written as a CORBA any because the key's type is not fixed.
		Util.writeAny(out,primaryKey);
		return out;
	}

	private OutputStream _get_handle(InputStream in,ResponseHandler handler)
	throws Throwable
	{
		Handle handle = ((EJSWrapper)target).getHandle();
		OutputStream out = handler.createReply();
		// Handle is an abstract interface, so its runtime type decides whether it is written as a
		// reference or as a serialized value.
		Util.writeAbstractObject(out,handle);
		return out;
	}

	private OutputStream isIdentical(InputStream in,ResponseHandler handler)
	throws Throwable
	{
		// Reads the other object's reference, narrowed to EJBObject, before comparing it with the
		// target.
		EJBObject eJBObjectLocal = (EJBObject)in.read_Object(ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject")));
		boolean result_value = ((EJSWrapper)target).isIdentical(eJBObjectLocal);
		OutputStream out = handler.createReply();
		out.write_boolean(result_value);
		return out;
	}

	private OutputStream storeDetailFacts_(InputStream in,ResponseHandler handler)
	throws Throwable
	{
		// Arguments are read in the exact order the client wrote them: the map as a value, two
		// 32-bit IDL longs, then the security context as a value. Reordering these reads would
		// misparse the stream.
		Map contextFacts = (Map)in.read_value(mapClass != null ? mapClass : (mapClass = classForName("java.util.Map")));

		int longValue = in.read_long();

		int shortValue = in.read_long();

		SecurityContext securityContext = (SecurityContext)in.read_value(securityContextClass != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));


		EJSRemoteStatelessStoreDetailFacts_e28a9392 _target = 
			(EJSRemoteStatelessStoreDetailFacts_e28a9392)target;
		// Exceptions thrown by the bean are not caught here and go to _invoke's catch blocks.
		_target.storeDetailFacts(contextFacts, longValue, shortValue, securityContext);
		OutputStream out = handler.createReply();

		return out;
	}

} // class _EJSRemoteStatelessStoreDetailFacts_e28a9392_Tie
