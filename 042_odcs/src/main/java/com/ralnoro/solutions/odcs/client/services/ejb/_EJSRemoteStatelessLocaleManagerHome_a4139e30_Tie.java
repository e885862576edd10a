/*
 * Serves remote IIOP calls for the home of a stateless locale-manager bean. _invoke maps an
 * operation name to a handler, which reads any arguments, calls the home target and writes a
 * normal reply. CreateException and RemoveException are sent back instead as user exception
 * replies. The two remove overloads arrive under distinct names carrying the parameter type, and
 * each reads its argument differently. setTarget must run before calls arrive, the orb field
 * follows the delegate for deactivate, and marshalling classes are cached lazily in static fields.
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

public class _EJSRemoteStatelessLocaleManagerHome_a4139e30_Tie extends ObjectImpl implements Tie
{

	public _EJSRemoteStatelessLocaleManagerHome_a4139e30_Tie()
	{
	}

	public void setTarget(Remote target)
	{
		// A target of any other Remote type fails here with ClassCastException.
		this.target = (EJSRemoteStatelessLocaleManagerHome_a4139e30)target;
	}

	public Remote getTarget()
	{
		return target;
	}

	public org.omg.CORBA.Object thisObject()
	{
		return this;
	}

	public void deactivate()
	{
		// Does nothing until a delegate has been installed, or after an earlier deactivate has
		// cleared it.
		if(orb != null)
		{
			orb.disconnect(this);
			_set_delegate(null);
		}
	}

	public ORB orb()
	{
		return _orb();
	}

	public void orb(ORB orb)
	{
		// The ORB is not stored here; _set_delegate records it once a delegate is installed.
		orb.connect(this);
	}

	public void _set_delegate(Delegate proxy)
	{
		super._set_delegate(proxy);
		// orb follows the delegate, and deactivate relies on it being null when no delegate is
		// present.
		if(proxy != null)
			orb = _orb();
		else
			orb = null;
	}

	public OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _input, ResponseHandler reply)
		throws SystemException
	{
		try
		{
			InputStream in = (InputStream)_input;
			// Dispatches on name length, then equals. Both remove overloads are 24 characters long
			// ("remove__java_lang_Object" and "remove__javax_ejb_Handle"), so case 24 separates
			// them by full comparison.
			switch(method.length())
			{
			case 16:
				if(method.equals("_get_EJBMetaData"))
					return _get_EJBMetaData(in, reply);
				break;

			case 6:
				if(method.equals("create"))
					return create(in, reply);
				break;

			case 24:
				if(method.equals("remove__java_lang_Object"))
					return remove__java_lang_Object(in, reply);
				if(method.equals("remove__javax_ejb_Handle"))
					return remove__javax_ejb_Handle(in, reply);
				break;

			case 15:
				if(method.equals("_get_homeHandle"))
					return _get_homeHandle(in, reply);
				break;
			}
			// Any name not matched above becomes BAD_OPERATION.
			throw new BAD_OPERATION();
		}
		catch(SystemException ex)
		{
			throw ex;
		}
		catch(Throwable ex)
		{
			// Failures other than CORBA system exceptions, such as runtime exceptions from the
			// home or class lookup errors, reach the client as UnknownException.
			throw new UnknownException(ex);
		}
	}

	private OutputStream create(InputStream in, ResponseHandler reply)
		throws Throwable
	{
		// Starts as null so it is definitely assigned after the try; on CreateException the method
		// returns before using it.
		LocaleManager result = null;
		try
		{
			result = target.create();
		}
		catch(CreateException ex)
		{
			// The exception reply carries the repository id string first and then the exception as
			// a value.
			String id = "IDL:javax/ejb/CreateEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
			_out.write_string(id);
			_out.write_value(ex, createExceptionClass != null ? createExceptionClass : (createExceptionClass = loadClass("javax.ejb.CreateException")));
			return _out;
		}
		OutputStream out = reply.createReply();
		// The new bean object is returned as a remote reference, not by value.
		Util.writeRemoteObject(out, result);
		return out;
	}

	private OutputStream _get_EJBMetaData(InputStream _in, ResponseHandler reply)
		throws Throwable
	{
		EJBMetaData result = target.getEJBMetaData();
		org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
		// Metadata is sent by value, so it is cast to Serializable for write_value; an
		// implementation that is not Serializable fails here with ClassCastException, which
		// _invoke turns into UnknownException.
		_out.write_value((Serializable)result, ejbMetaDataClass != null ? ejbMetaDataClass : (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")));
		return _out;
	}

	private OutputStream _get_homeHandle(InputStream _in, ResponseHandler reply)
		throws Throwable
	{
		HomeHandle result = target.getHomeHandle();
		OutputStream out = reply.createReply();
		// The home handle is written as an abstract interface, which lets the stream send it as
		// either a reference or a value.
		Util.writeAbstractObject(out, result);
		return out;
	}

	private OutputStream remove__java_lang_Object(InputStream _in, ResponseHandler reply)
		throws Throwable
	{
		// The primary key is read as a CORBA any, so its type is taken from the stream.
		Object primaryKey = Util.readAny(_in);
		try
		{
			target.remove(primaryKey);
		}
		catch(RemoveException ex)
		{
			String id = "IDL:javax/ejb/RemoveEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
			_out.write_string(id);
			_out.write_value(ex, removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
			return _out;
		}
		// A successful removal returns a reply with no body.
		return reply.createReply();
	}

	private OutputStream remove__javax_ejb_Handle(InputStream _in, ResponseHandler reply)
		throws Throwable
	{
		// The handle is read as an abstract interface, matching how handles are written by the
		// getter handlers.
		Handle handle = (Handle)_in.read_abstract_interface(handleClass != null ? handleClass : (handleClass = loadClass("javax.ejb.Handle")));
		try
		{
			target.remove(handle);
		}
		catch(RemoveException ex)
		{
			String id = "IDL:javax/ejb/RemoveEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
			_out.write_string(id);
			_out.write_value(ex, removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
			return _out;
		}
		return reply.createReply();
	}

	/**
	 * A missing class becomes NoClassDefFoundError, which _invoke reports as UnknownException.
	 */
	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch(ClassNotFoundException ex)
		{
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	public String[] _ids()
	{
		return _type_ids;
	}

	/**
	 * Repository ids reported by _ids, with the home interface first.
	 */
	private static final String _type_ids[] = {
		"RMI:com.ralnoro.solutions.odcs.client.services.ejb.LocaleManagerHome:0000000000000000", "RMI:javax.ejb.EJBHome:0000000000000000", "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000", "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000"
	};
	private EJSRemoteStatelessLocaleManagerHome_a4139e30 target;
	/**
	 * Lazily filled Class caches; they are null until first use and shared by all instances.
	 */
	static Class handleClass;
	static Class removeExceptionClass;
	static Class ejbMetaDataClass;
	static Class createExceptionClass;
	private ORB orb;

}
