/*
 * Serves remote IIOP calls for a stateless locale-finder bean. _invoke takes an operation name and
 * a request stream and picks a private handler. Each handler reads its arguments in order, calls
 * the bound target and writes the result into a reply made by the ResponseHandler. setTarget must
 * run before any call arrives, because every handler dereferences target. Marshalling classes are
 * looked up lazily through loadClass and kept in static fields shared by all instances, while the
 * orb field mirrors the delegate so deactivate knows whether to disconnect.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.odcs.client.model.DataLocale;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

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

public class _EJSRemoteStatelessLocaleFinder_5d608ee8_Tie extends ObjectImpl implements Tie
{

	public _EJSRemoteStatelessLocaleFinder_5d608ee8_Tie()
	{
	}

	public void setTarget(Remote target)
	{
		// Any other Remote type fails here with ClassCastException and leaves the previous target
		// in place.
		this.target = (EJSRemoteStatelessLocaleFinder_5d608ee8)target;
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
		// orb is null before a delegate is installed and after an earlier deactivate, so in those
		// cases nothing happens.
		if(orb != null)
		{
			orb.disconnect(this);
			// Clearing the delegate also resets orb to null through the override below, which
			// makes a repeated deactivate do nothing.
			_set_delegate(null);
		}
	}

	public ORB orb()
	{
		return _orb();
	}

	public void orb(ORB orb)
	{
		// The argument is not stored here; the orb field is filled only in _set_delegate.
		orb.connect(this);
	}

	public void _set_delegate(Delegate proxy)
	{
		super._set_delegate(proxy);
		// Keeps orb in step with the delegate: a non-null delegate yields the ORB it reports, and
		// null yields null, which deactivate checks.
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
			// Dispatches first on name length and then confirms with equals. For example,
			// "getAllLocales" has 13 characters and reaches case 13. Length 11 is shared by
			// "_get_handle" and "isIdentical", so that case tests both names.
			switch(method.length())
			{
			case 12:
				if(method.equals("_get_EJBHome"))
					return _get_EJBHome(in, reply);
				break;

			case 13:
				if(method.equals("getAllLocales"))
					return getAllLocales(in, reply);
				break;

			case 16:
				if(method.equals("getDefaultLocale"))
					return getDefaultLocale(in, reply);
				break;

			case 11:
				if(method.equals("_get_handle"))
					return _get_handle(in, reply);
				if(method.equals("isIdentical"))
					return isIdentical(in, reply);
				break;

			case 15:
				if(method.equals("_get_primaryKey"))
					return _get_primaryKey(in, reply);
				break;

			case 22:
				if(method.equals("getApplicableLocaleIds"))
					return getApplicableLocaleIds(in, reply);
				break;

			case 6:
				if(method.equals("remove"))
					return remove(in, reply);
				break;
			}
			// Reached by a name whose length matched no case, or whose length matched but whose
			// text did not.
			throw new BAD_OPERATION();
		}
		catch(SystemException ex)
		{
			// CORBA system exceptions, including the BAD_OPERATION above, pass through unchanged.
			throw ex;
		}
		catch(Throwable ex)
		{
			// Any other failure, such as a runtime exception from the target or a
			// NoClassDefFoundError from loadClass, reaches the client as an UnknownException.
			throw new UnknownException(ex);
		}
	}

	private Serializable cast_array(Object obj)
	{
		// Java arrays are Serializable, so this cast only changes the static type to the one
		// write_value accepts.
		return (Serializable)obj;
	}

	private OutputStream _get_EJBHome(InputStream in, ResponseHandler reply)
		throws Throwable
	{
		// Container-level operations go through the EJSWrapper view of the target rather than the
		// bean's own methods.
		EJBHome result = ((EJSWrapper)target).getEJBHome();
		OutputStream out = reply.createReply();
		Util.writeRemoteObject(out, result);
		return out;
	}

	private OutputStream _get_handle(InputStream in, ResponseHandler reply)
		throws Throwable
	{
		Handle result = ((EJSWrapper)target).getHandle();
		OutputStream out = reply.createReply();
		Util.writeAbstractObject(out, result);
		return out;
	}

	private OutputStream _get_primaryKey(InputStream in, ResponseHandler reply)
		throws Throwable
	{
		Object result = ((EJSWrapper)target).getPrimaryKey();
		OutputStream out = reply.createReply();
		// The primary key is written as a CORBA any, which carries its own type code because the
		// key type is not fixed.
		Util.writeAny(out, result);
		return out;
	}

	private OutputStream getAllLocales(InputStream _in, ResponseHandler reply)
		throws Throwable
	{
		// The security context is read as a value type; its class is looked up on first use and
		// cached in securityContextClass.
		SecurityContext context = (SecurityContext)_in.read_value(securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
		DataLocale result[] = target.getAllLocales(context);
		org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
		// The "[L...;" form makes Class.forName return the array type DataLocale[] rather than the
		// element class.
		_out.write_value(cast_array(result), dataLocaleArrayClass != null ? dataLocaleArrayClass : (dataLocaleArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.DataLocale;")));
		return _out;
	}

	private OutputStream getDefaultLocale(InputStream _in, ResponseHandler reply)
		throws Throwable
	{
		SecurityContext context = (SecurityContext)_in.read_value(securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
		DataLocale result = target.getDefaultLocale(context);
		org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
		_out.write_value(result, dataLocaleClass != null ? dataLocaleClass : (dataLocaleClass = loadClass("com.ralnoro.solutions.odcs.client.model.DataLocale")));
		return _out;
	}

	private OutputStream getApplicableLocaleIds(InputStream _in, ResponseHandler reply)
		throws Throwable
	{
		// The three strings, followed by the security context, must be read in the order the
		// caller wrote them; any other order would hand values to the wrong parameters.
		String first = (String)_in.read_value(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
		String second = (String)_in.read_value(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
		String third = (String)_in.read_value(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
		SecurityContext context = (SecurityContext)_in.read_value(securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
		LocaleID result[] = target.getApplicableLocaleIds(first, second, third, context);
		org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
		_out.write_value(cast_array(result), localeIdArrayClass != null ? localeIdArrayClass : (localeIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.LocaleID;")));
		return _out;
	}

	private OutputStream isIdentical(InputStream _in, ResponseHandler reply)
		throws Throwable
	{
		// Reads a remote reference narrowed to EJBObject; the wrapper then compares it with this
		// bean.
		EJBObject ejbObject = (EJBObject)_in.read_Object(ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
		boolean result = ((EJSWrapper)target).isIdentical(ejbObject);
		OutputStream out = reply.createReply();
		out.write_boolean(result);
		return out;
	}

	private OutputStream remove(InputStream _in, ResponseHandler reply)
		throws Throwable
	{
		try
		{
			((EJSWrapper)target).remove();
		}
		catch(RemoveException ex)
		{
			// A RemoveException is returned as a user exception reply, with the repository id
			// string first and then the exception as a value, instead of the normal empty reply.
			String id = "IDL:javax/ejb/RemoveEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
			_out.write_string(id);
			_out.write_value(ex, removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
			return _out;
		}
		// A successful removal returns a reply with no body.
		return reply.createReply();
	}

	/**
	 * Turns a missing class into NoClassDefFoundError, an unchecked Error, so the handlers need no
	 * extra catch; in _invoke it ends up as UnknownException.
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
	 * Repository ids reported by _ids, with the primary remote interface first.
	 */
	private static final String _type_ids[] = {
		"RMI:com.ralnoro.solutions.odcs.client.services.ejb.LocaleFinder:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000", "RMI:com.ralnoro.solutions.odcs.client.services.LocaleFinder:0000000000000000", "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000", "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000"
	};
	private EJSRemoteStatelessLocaleFinder_5d608ee8 target;
	/**
	 * Class caches stay null until first needed and are filled without locking, so concurrent
	 * first calls may each run loadClass.
	 */
	static Class removeExceptionClass;
	static Class ejbObjectClass;
	/**
	 * Written only by _set_delegate.
	 */
	private ORB orb;
	static Class securityContextClass;
	static Class dataLocaleArrayClass;
	static Class dataLocaleClass;
	static Class stringClass;
	static Class localeIdArrayClass;

}
