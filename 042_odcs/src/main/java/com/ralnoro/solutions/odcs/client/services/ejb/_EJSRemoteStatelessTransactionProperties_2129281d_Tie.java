/*
 * Receives remote IIOP requests for one stateless bean object that holds properties, and forwards
 * them to the wrapper set through setTarget. _invoke chooses a handler from the operation name.
 * The standard bean-object operations go through the target viewed as EJSWrapper, while
 * setProperty and the propertiesMap read call the target's own methods. Each handler reads its
 * arguments in call order, invokes the target, and writes the result or, for remove, an exception
 * reply. The orb field follows the installed delegate, so deactivate disconnects only when
 * connected.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSWrapper;

import java.io.Serializable;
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

public class _EJSRemoteStatelessTransactionProperties_2129281d_Tie extends ObjectImpl implements Tie {
	/**
	 * Receives every call; null until setTarget runs, so an earlier request fails inside _invoke.
	 */
	private EJSRemoteStatelessTransactionProperties_2129281d target =null;
	/**
	 * Non-null only while a delegate is installed, because _set_delegate alone writes it.
	 */
	private ORB orb=null;
	/**
	 * Repository IDs returned by _ids for ObjectImpl type checks such as _is_a.
	 */
	private static final String _type_ids[] = {
		"RMI:com.ralnoro.solutions.odcs.client.services.ejb.TransactionProperties:0000000000000000",
		"RMI:javax.ejb.EJBObject:0000000000000000",
		"RMI:com.ralnoro.solutions.odcs.client.services.TransactionProperties:0000000000000000",
		"RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
		"RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000" };

	public _EJSRemoteStatelessTransactionProperties_2129281d_Tie () {} 

	public void setTarget(Remote target) {
		// A wrong Remote type throws ClassCastException before the assignment, so the old target
		// stays.
		this.target = (EJSRemoteStatelessTransactionProperties_2129281d)target;
	}

	public Remote getTarget() {
		return target;
	}

	public org.omg.CORBA.Object thisObject() {
		return this;
	}

	public void deactivate() {
		// Nothing happens without a delegate; nulling the delegate also clears orb, so calling
		// twice is harmless.
		if (orb != null ) {
			orb.disconnect(this);
			_set_delegate(null);
		}
	}

	public ORB orb() {
		return _orb();
	}

	public void orb(ORB orb) {
		// The ORB argument is not kept here; orb is filled when a delegate is installed through
		// _set_delegate.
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
			// The cases must still compare full names: 'o' is index 5 of "setProperty", and 'p' is
			// shared by "_get_primaryKey" and "_get_propertiesMap", so that case tries both in
			// turn. Names under six characters throw StringIndexOutOfBoundsException, which ends
			// as UnknownException.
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

			case 'o':
				if (method.equals("setProperty")) {
					return setProperty(in,handler);
				}
				break;

			case 'p':
				if (method.equals("_get_primaryKey")) {
					return _get_primaryKey(in,handler);
				}
				if (method.equals("_get_propertiesMap")) {
					return _get_propertiesMap(in,handler);
				}
				break;

			} // switch

			// Unmatched names, including ones whose sixth character matches a case, end here.
			throw new BAD_OPERATION();

		} catch (SystemException ex) {
			// CORBA system exceptions, BAD_OPERATION among them, pass through unchanged.
			throw ex;
		} catch (Throwable ex) {
			// Other failures from handlers or the bean, runtime errors included, are wrapped as
			// UnknownException.
			throw new UnknownException(ex);
		}
	}

	/**
	 * Marshalling classes, fetched on first use and reused afterwards.
	 */
	static Class removeExceptionClass = null;
	static Class ejbObjectClass = null;
	static Class stringClass = null;
	static Class mapClass = null;
	/**
	 * Turns a missing class into NoClassDefFoundError, which _invoke wraps as UnknownException.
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
			// RemoveException travels back as an exception reply: the repository ID string first,
			// then the exception as a value.
			String _id =  "IDL:javax/ejb/RemoveEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream _out =
				(org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
			_out.write_string(_id);
			_out.write_value(ex,removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = classForName("javax.ejb.RemoveException")));
			return _out;
		}

		// A void call answers with an empty normal reply.
		OutputStream out = handler.createReply();

		return out;
	}

	private OutputStream _get_EJBHome(InputStream in,ResponseHandler handler)
	throws Throwable
	{
		EJBHome eJBHome = ((EJSWrapper)target).getEJBHome();
		OutputStream out = handler.createReply();
		// The home is written as an object reference, so the caller receives a stub.
		Util.writeRemoteObject(out,eJBHome);
		return out;
	}

	private OutputStream _get_primaryKey(InputStream in,ResponseHandler handler)
	throws Throwable
	{
		Object primaryKey = ((EJSWrapper)target).getPrimaryKey();
		OutputStream out = handler.createReply();
		// Sent as a CORBA any because the key can be of any type.
		Util.writeAny(out,primaryKey);
		return out;
	}

	private OutputStream _get_handle(InputStream in,ResponseHandler handler)
	throws Throwable
	{
		Handle handle = ((EJSWrapper)target).getHandle();
		OutputStream out = handler.createReply();
		// Abstract interface: its runtime type decides between reference and serialized value.
		Util.writeAbstractObject(out,handle);
		return out;
	}

	private OutputStream isIdentical(InputStream in,ResponseHandler handler)
	throws Throwable
	{
		// Reads the peer's reference as EJBObject, then asks the wrapper whether both denote the
		// same object.
		EJBObject eJBObjectLocal = (EJBObject)in.read_Object(ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject")));
		boolean result_value = ((EJSWrapper)target).isIdentical(eJBObjectLocal);
		OutputStream out = handler.createReply();
		out.write_boolean(result_value);
		return out;
	}

	private OutputStream setProperty(InputStream in,ResponseHandler handler)
	throws Throwable
	{
		// The name is read as a value, not as an IDL string, and the property value follows as a
		// CORBA any cast to Serializable; this read order must match the argument order the caller
		// used.
		String propertyName = (String)in.read_value(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));

		Serializable propertyValue = (Serializable)Util.readAny(in);

		// Exceptions from the target are not caught here and go to _invoke.
		Map result_value = target.setProperty(propertyName, propertyValue);
		org.omg.CORBA_2_3.portable.OutputStream out = 
			(org.omg.CORBA_2_3.portable.OutputStream)handler.createReply();
		// The returned Map is cast to Serializable and written as a value, so the caller gets its
		// own deserialized map and not a reference.
		out.write_value((Serializable)result_value,mapClass != null ? mapClass : (mapClass = classForName("java.util.Map")));
		return out;
	}

	private OutputStream _get_propertiesMap(InputStream in,ResponseHandler handler)
	throws Throwable
	{
		Map result_value = target.getPropertiesMap();
		org.omg.CORBA_2_3.portable.OutputStream out = 
			(org.omg.CORBA_2_3.portable.OutputStream)handler.createReply();
		// The map is written as a value, so the caller receives a deserialized map.
		out.write_value((Serializable)result_value,mapClass != null ? mapClass : (mapClass = classForName("java.util.Map")));
		return out;
	}

} // class _EJSRemoteStatelessTransactionProperties_2129281d_Tie
