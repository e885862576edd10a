/*
 * Receives remote IIOP requests aimed at a stateless bean's home and forwards them to the home
 * wrapper set through setTarget. _invoke picks a handler by operation name; the two remove
 * overloads arrive with their parameter type appended to the name, so each is matched exactly.
 * Each handler reads its arguments in order, calls the home, and writes either a normal reply or
 * an exception reply carrying a RemoveException or CreateException. The orb field is kept in step
 * with the delegate so deactivate knows whether to disconnect.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import java.io.Serializable;
import java.rmi.Remote;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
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

public class _EJSRemoteStatelessTransactionPropertiesHome_2129281d_Tie extends ObjectImpl implements Tie {
	/**
	 * Home wrapper used directly by every handler; it is null until setTarget runs, so an earlier
	 * request fails inside _invoke.
	 */
	private EJSRemoteStatelessTransactionPropertiesHome_2129281d target =null;
	/**
	 * Filled and cleared only by _set_delegate, so it is non-null exactly while a delegate is
	 * installed.
	 */
	private ORB orb=null;
	/**
	 * Repository IDs returned by _ids for ObjectImpl type checks.
	 */
	private static final String _type_ids[] = {
		"RMI:com.ralnoro.solutions.odcs.client.services.ejb.TransactionPropertiesHome:0000000000000000",
		"RMI:javax.ejb.EJBHome:0000000000000000",
		"RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
		"RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000",
		"RMI:javax.ejb.EJBObject:0000000000000000" };

	public _EJSRemoteStatelessTransactionPropertiesHome_2129281d_Tie () {} 

	public void setTarget(Remote target) {
		// The cast precedes the assignment, so a wrong Remote type throws ClassCastException and
		// keeps the old target.
		this.target = (EJSRemoteStatelessTransactionPropertiesHome_2129281d)target;
	}

	public Remote getTarget() {
		return target;
	}

	public org.omg.CORBA.Object thisObject() {
		return this;
	}

	public void deactivate() {
		// Skipped when no delegate is installed; nulling the delegate also clears orb, so repeated
		// calls are no-ops.
		if (orb != null ) {
			orb.disconnect(this);
			_set_delegate(null);
		}
	}

	public ORB orb() {
		return _orb();
	}

	public void orb(ORB orb) {
		// The orb field is not set here; it is filled once a delegate arrives through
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
			// Dispatch on the length of the operation name.
			switch (method.length()) {
			// Both remove overloads are 24 characters long, so the two exact comparisons tell them
			// apart. The other lengths are unique here: 15 for "_get_homeHandle", 16 for
			// "_get_EJBMetaData" and 6 for "create".
			case 24:
				if (method.equals("remove__java_lang_Object")) {
					return remove__java_lang_Object(in,handler);
				}
				if (method.equals("remove__javax_ejb_Handle")) {
					return remove__javax_ejb_Handle(in,handler);
				}
				break;

			case 15:
				if (method.equals("_get_homeHandle")) {
					return _get_homeHandle(in,handler);
				}
				break;

			case 16:
				if (method.equals("_get_EJBMetaData")) {
					return _get_EJBMetaData(in,handler);
				}
				break;

			case 6:
				if (method.equals("create")) {
					return create(in,handler);
				}
				break;

			} // switch

			// Any name with an unlisted length, or a listed length but a different spelling, ends
			// here.
			throw new BAD_OPERATION();

		} catch (SystemException ex) {
			// System exceptions, BAD_OPERATION included, pass through unchanged.
			throw ex;
		} catch (Throwable ex) {
			// Remaining failures, including NoClassDefFoundError from classForName, are wrapped so
			// the ORB returns a system exception.
			throw new UnknownException(ex);
		}
	}

	/**
	 * Marshalling classes, looked up on first use and kept for later calls.
	 */
	static Class removeExceptionClass = null;
	static Class handleClass = null;
	static Class createExceptionClass = null;
	static Class ejbMetaDataClass = null;
	/**
	 * Converts a checked ClassNotFoundException into an Error so the lazy lookups need no throws
	 * clause of their own.
	 */
	static Class classForName(String className)
	{
		try { return  Class.forName(className);  } 
		catch (ClassNotFoundException e) { 
			throw new NoClassDefFoundError(e.getMessage()); 
		} 
	}


	private OutputStream remove__java_lang_Object(InputStream in,ResponseHandler handler)
	throws Throwable
	{
		// The primary key arrives as a CORBA any, since its type is not fixed.
		Object primaryKey = Util.readAny(in);

		try {
			target.remove(primaryKey);
		} catch (RemoveException ex) {
			// The exception reply writes the repository ID string first and then the exception
			// value, the order the caller reads them.
			String _id =  "IDL:javax/ejb/RemoveEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream _out =
				(org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
			_out.write_string(_id);
			_out.write_value(ex,removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = classForName("javax.ejb.RemoveException")));
			return _out;
		}

		OutputStream out = handler.createReply();

		return out;
	}

	private OutputStream remove__javax_ejb_Handle(InputStream in,ResponseHandler handler)
	throws Throwable
	{
		// Read as an abstract interface, matching how a Handle is written by the sender.
		Handle handle = (Handle)in.read_abstract_interface(handleClass != null ? handleClass : (handleClass = classForName("javax.ejb.Handle")));

		try {
			target.remove(handle);
		} catch (RemoveException ex) {
			String _id =  "IDL:javax/ejb/RemoveEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream _out =
				(org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
			_out.write_string(_id);
			_out.write_value(ex,removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = classForName("javax.ejb.RemoveException")));
			return _out;
		}

		OutputStream out = handler.createReply();

		return out;
	}

	private OutputStream create(InputStream in,ResponseHandler handler)
	throws Throwable
	{
		com.ralnoro.solutions.odcs.client.services.ejb.TransactionProperties result_value;
		try {
			result_value = target.create();
		} catch (CreateException ex) {
			String _id =  "IDL:javax/ejb/CreateEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream _out =
				(org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
			_out.write_string(_id);
			_out.write_value(ex,createExceptionClass != null ? createExceptionClass : (createExceptionClass = classForName("javax.ejb.CreateException")));
			return _out;
		}

		OutputStream out = handler.createReply();
		// The new bean object is returned as a remote reference and not copied.
		Util.writeRemoteObject(out,result_value);

		return out;
	}

	private OutputStream _get_EJBMetaData(InputStream in,ResponseHandler handler)
	throws Throwable
	{
		EJBMetaData result_value = target.getEJBMetaData();
		org.omg.CORBA_2_3.portable.OutputStream out = 
			(org.omg.CORBA_2_3.portable.OutputStream)handler.createReply();
		// Metadata is sent as a value type, which is why the result is cast to Serializable before
		// writing.
		out.write_value((Serializable)result_value,ejbMetaDataClass != null ? ejbMetaDataClass : (ejbMetaDataClass = classForName("javax.ejb.EJBMetaData")));
		return out;
	}

	private OutputStream _get_homeHandle(InputStream in,ResponseHandler handler)
	throws Throwable
	{
		HomeHandle result_value = target.getHomeHandle();
		OutputStream out = handler.createReply();
		// HomeHandle is an abstract interface, so it is written as either a reference or a value
		// depending on its runtime type.
		Util.writeAbstractObject(out,result_value);
		return out;
	}

} // class _EJSRemoteStatelessTransactionPropertiesHome_2129281d_Tie
