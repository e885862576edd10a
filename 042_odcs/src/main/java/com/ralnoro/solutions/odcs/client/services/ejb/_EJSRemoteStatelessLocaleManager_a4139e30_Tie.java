/*
 * Serves remote IIOP calls for a stateless locale-manager bean. _invoke routes an operation name
 * to a handler that reads the arguments, invokes the target and writes a reply. Besides the bean's
 * own setLocales operation, it answers the standard EJB object operations (home, handle, primary
 * key, identity and remove) through the EJSWrapper view of the target. setTarget must precede any
 * call. The orb field follows the delegate for deactivate, and marshalling classes are cached
 * lazily in static fields.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.odcs.client.model.DataLocale;
import com.ralnoro.svcs.authentication.client.SecurityContext;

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

public class _EJSRemoteStatelessLocaleManager_a4139e30_Tie extends ObjectImpl implements Tie
{

	public _EJSRemoteStatelessLocaleManager_a4139e30_Tie()
	{
	}

	public void setTarget(Remote target)
	{
		// Passing any other Remote type throws ClassCastException.
		this.target = (EJSRemoteStatelessLocaleManager_a4139e30)target;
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
		// Only disconnects while a delegate is set; before connecting or after an earlier
		// deactivate, orb is null and nothing happens.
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
		// Leaves the orb field alone; _set_delegate fills it when a delegate is installed.
		orb.connect(this);
	}

	public void _set_delegate(Delegate proxy)
	{
		super._set_delegate(proxy);
		// Mirrors the delegate into orb so that deactivate can test for a connection.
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
			// Dispatches on the sixth character, which differs for all six names: for example 'E'
			// in "_get_EJBHome", 'n' in "isIdentical", 'c' in "setLocales" and 'e' in "remove".
			// equals then confirms the full name. A name shorter than six characters makes charAt
			// throw StringIndexOutOfBoundsException; that is not a SystemException, so it reaches
			// the client as UnknownException rather than BAD_OPERATION.
			switch(method.charAt(5))
			{
			case 69: // 'E'
				if(method.equals("_get_EJBHome"))
					return _get_EJBHome(in, reply);
				break;

			case 104: // 'h'
				if(method.equals("_get_handle"))
					return _get_handle(in, reply);
				break;

			case 112: // 'p'
				if(method.equals("_get_primaryKey"))
					return _get_primaryKey(in, reply);
				break;

			case 110: // 'n'
				if(method.equals("isIdentical"))
					return isIdentical(in, reply);
				break;

			case 99: // 'c'
				if(method.equals("setLocales"))
					return setLocales(in, reply);
				break;

			case 101: // 'e'
				if(method.equals("remove"))
					return remove(in, reply);
				break;
			}
			// A sixth character that matched a case but a name that did not also lands here.
			throw new BAD_OPERATION();
		}
		catch(SystemException ex)
		{
			throw ex;
		}
		catch(Throwable ex)
		{
			// Failures from the target or from loadClass that are not CORBA system exceptions are
			// wrapped as UnknownException.
			throw new UnknownException(ex);
		}
	}

	private OutputStream _get_EJBHome(InputStream in, ResponseHandler reply)
		throws Throwable
	{
		// Container-level operations go through EJSWrapper rather than the bean's own methods.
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
		// The key is written as a CORBA any, carrying its own type code.
		Util.writeAny(out, result);
		return out;
	}

	private OutputStream setLocales(InputStream _in, ResponseHandler reply)
		throws Throwable
	{
		// Arguments are read in call order (locale array, boolean flag, then security context),
		// and each read depends on the previous one having consumed its bytes.
		DataLocale locales[] = (DataLocale[])_in.read_value(dataLocaleArrayClass != null ? dataLocaleArrayClass : (dataLocaleArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.DataLocale;")));
		boolean flag = _in.read_boolean();
		SecurityContext context = (SecurityContext)_in.read_value(securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
		target.setLocales(locales, flag, context);
		// setLocales returns nothing, so the reply has no body.
		return reply.createReply();
	}

	private OutputStream isIdentical(InputStream _in, ResponseHandler reply)
		throws Throwable
	{
		// Reads a remote reference narrowed to EJBObject, which the wrapper compares with this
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
			// A RemoveException is sent back as a user exception reply: the repository id string,
			// then the exception as a value.
			String id = "IDL:javax/ejb/RemoveEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
			_out.write_string(id);
			_out.write_value(ex, removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
			return _out;
		}
		return reply.createReply();
	}

	/**
	 * A missing class is rethrown as NoClassDefFoundError, which _invoke turns into
	 * UnknownException.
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
	 * Repository ids reported by _ids, with the bean's remote interface first.
	 */
	private static final String _type_ids[] = {
		"RMI:com.ralnoro.solutions.odcs.client.services.ejb.LocaleManager:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000", "RMI:com.ralnoro.solutions.odcs.client.services.LocaleManager:0000000000000000", "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000", "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000"
	};
	private EJSRemoteStatelessLocaleManager_a4139e30 target;
	/**
	 * Class caches shared by all instances; they are filled on first use without locking.
	 */
	static Class removeExceptionClass;
	static Class ejbObjectClass;
	private ORB orb;
	static Class dataLocaleArrayClass;
	static Class securityContextClass;

}
