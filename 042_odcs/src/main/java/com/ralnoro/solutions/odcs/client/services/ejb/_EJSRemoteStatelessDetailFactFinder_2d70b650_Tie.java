/*
 * Serves IIOP requests against one stateless session bean's remote component interface, forwarding
 * them to the container object in target. _invoke picks a private helper by name length and then
 * exact name. Each helper reads its arguments from the request stream in parameter order, calls
 * target, and writes the reply. The business call findDetailFactTable goes to target directly,
 * while the EJBObject operations go through a cast to EJSWrapper. setTarget must come before any
 * request, and deactivate works only while _set_delegate has cached an ORB.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import java.rmi.Remote;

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

public class _EJSRemoteStatelessDetailFactFinder_2d70b650_Tie extends ObjectImpl implements Tie
{

	/**
	 * Null until setTarget; a request before then fails with NullPointerException and reaches the
	 * client as UnknownException.
	 */
	private EJSRemoteStatelessDetailFactFinder_2d70b650 target = null;

	private ORB orb = null;

	/**
	 * Repository IDs reported by _ids, starting with the bean's remote interface.
	 */
	private static final String _type_ids[] = { "RMI:com.ralnoro.solutions.odcs.client.services.ejb.DetailFactFinder:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000", "RMI:com.ralnoro.solutions.odcs.client.services.DetailFactFinder:0000000000000000", "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000", "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000" };

	public String[] _ids()
	{
		return _type_ids;
	}

	public org.omg.CORBA.portable.OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream in, ResponseHandler reply) throws SystemException
	{
		try
		{
			org.omg.CORBA_2_3.portable.InputStream _in = (org.omg.CORBA_2_3.portable.InputStream) in;
			org.omg.CORBA.portable.OutputStream _out = null;

			switch (opName.length())
			{

			case 6:
				if (opName.equals("remove"))
				{
					_out = this.remove(_in, reply);
				}
				else
					throw new BAD_OPERATION();
				break;

			// "_get_handle" and "isIdentical" both have 11 characters, so the length case alone
			// cannot choose and equals decides.
			case 11:
				if (opName.equals("_get_handle"))
				{
					_out = this._get_handle(_in, reply);
				}
				else if (opName.equals("isIdentical"))
				{
					_out = this.isIdentical(_in, reply);
				}
				else
					throw new BAD_OPERATION();
				break;

			case 12:
				if (opName.equals("_get_EJBHome"))
				{
					_out = this._get_EJBHome(_in, reply);
				}
				else
					throw new BAD_OPERATION();
				break;

			case 15:
				if (opName.equals("_get_primaryKey"))
				{
					_out = this._get_primaryKey(_in, reply);
				}
				else
					throw new BAD_OPERATION();
				break;

			// "findDetailFactTable" is the only name with 19 characters, so any other 19-character
			// name fails with BAD_OPERATION.
			case 19:
				if (opName.equals("findDetailFactTable"))
				{
					_out = this.findDetailFactTable(_in, reply);
				}
				else
					throw new BAD_OPERATION();
				break;

			default:
				throw new BAD_OPERATION();
			}

			return _out;
		}
		catch (SystemException ex)
		{
			throw ex;
		}
		catch (Throwable ex)
		{
			// Non-system failures reach the client as UnknownException; these include a
			// RemoteException from target, a ClassCastException from the casts below, and a
			// NoClassDefFoundError from loadClass. System exceptions were rethrown unchanged just
			// above.
			throw new UnknownException(ex);
		}
	}

	/**
	 * The cached orb mirrors the delegate, so it is null exactly when no delegate is installed.
	 */
	public void _set_delegate(Delegate delegate)
	{
		super._set_delegate(delegate);

		if (delegate != null)
		{
			orb = _orb();
		}
		else
		{
			orb = null;
		}
	}

	/**
	 * Type hints for value and object marshalling, loaded by loadClass on first use and then
	 * reused by every instance.
	 */
	static Class removeExceptionClass;

	static Class ejbObjectClass;
	static Class securityContextClass;
	static Class detailFactLocationDTOClass;

	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			// A missing class becomes an Error, which _invoke reports as UnknownException.
			throw new NoClassDefFoundError(e.getMessage());
		}
	} // loadClass

	public void deactivate()
	{
		if (orb != null)
		{
			orb.disconnect(this);
			_set_delegate(null);
		}
	}

	public Remote getTarget()
	{
		return this.target;
	}

	public ORB orb()
	{
		return _orb();
	}

	public void orb(ORB orb)
	{
		orb.connect(this);
	}

	private OutputStream _get_EJBHome(InputStream in, ResponseHandler reply) throws Throwable
	{
		org.omg.CORBA.portable.OutputStream out = null;
		javax.ejb.EJBHome result = null;

		// EJBObject operations are reached through EJSWrapper, so target's runtime class must
		// extend it or this cast throws.
		result = ((com.ibm.ejs.container.EJSWrapper) target).getEJBHome();
		out = (org.omg.CORBA.portable.OutputStream) reply.createReply();
		Util.writeRemoteObject(out, result);

		return out;
	}

	private OutputStream _get_handle(InputStream in, ResponseHandler reply) throws Throwable
	{
		org.omg.CORBA.portable.OutputStream out = null;
		javax.ejb.Handle result = null;

		result = ((com.ibm.ejs.container.EJSWrapper) target).getHandle();
		out = (org.omg.CORBA.portable.OutputStream) reply.createReply();
		// The handle is written as an abstract interface, so the stream sends it as a reference or
		// as a value depending on its runtime type.
		Util.writeAbstractObject(out, result);

		return out;
	}

	private OutputStream _get_primaryKey(InputStream in, ResponseHandler reply) throws Throwable
	{
		org.omg.CORBA.portable.OutputStream out = null;
		java.lang.Object result = null;

		result = ((com.ibm.ejs.container.EJSWrapper) target).getPrimaryKey();
		out = (org.omg.CORBA.portable.OutputStream) reply.createReply();
		Util.writeAny(out, result);

		return out;
	}

	private OutputStream findDetailFactTable(InputStream in, ResponseHandler reply) throws Throwable
	{
		org.omg.CORBA.portable.OutputStream out = null;
		com.ralnoro.solutions.odcs.client.model.DetailFactLocationDTO result = null;
		int detailFactTableID;
		com.ralnoro.svcs.authentication.client.SecurityContext securityContext;

		// Arguments are read in parameter order: the table ID as a 32-bit IDL long, then the
		// security context as a value.
		detailFactTableID = in.read_long();

		securityContext = (com.ralnoro.svcs.authentication.client.SecurityContext) in.read_value((securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));

		// The DTO returned here is written back as a value typed by DetailFactLocationDTO.
		result = target.findDetailFactTable(detailFactTableID, securityContext);
		out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
		((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(result, (detailFactLocationDTOClass != null ? detailFactLocationDTOClass : (detailFactLocationDTOClass = loadClass("com.ralnoro.solutions.odcs.client.model.DetailFactLocationDTO"))));

		return out;
	}

	private OutputStream isIdentical(InputStream in, ResponseHandler reply) throws Throwable
	{
		org.omg.CORBA.portable.OutputStream out = null;
		boolean result = false;
		javax.ejb.EJBObject eJBObject;

		// Reads an object reference narrowed to EJBObject for the identity comparison.
		eJBObject = (javax.ejb.EJBObject) in.read_Object((ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))));

		result = ((com.ibm.ejs.container.EJSWrapper) target).isIdentical(eJBObject);
		out = (org.omg.CORBA.portable.OutputStream) reply.createReply();
		out.write_boolean(result);

		return out;
	}

	/**
	 * Takes no arguments; only RemoveException becomes an exception reply, with the ID string
	 * written before the exception value.
	 */
	private OutputStream remove(InputStream in, ResponseHandler reply) throws Throwable
	{
		org.omg.CORBA.portable.OutputStream out = null;

		try
		{
			((com.ibm.ejs.container.EJSWrapper) target).remove();
			out = (org.omg.CORBA.portable.OutputStream) reply.createReply();

		}
		catch (RemoveException ex)
		{
			String id = "IDL:javax/ejb/RemoveEx:1.0";
			out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
			((org.omg.CORBA_2_3.portable.OutputStream) out).write_string(id);
			((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(ex, (removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException"))));
		}
		return out;
	}

	/**
	 * Casts the given Remote to this tie's bean class, so any other type throws
	 * ClassCastException.
	 */
	public void setTarget(Remote target)
	{
		this.target = (com.ralnoro.solutions.odcs.client.services.ejb.EJSRemoteStatelessDetailFactFinder_2d70b650) target;
	}

	public org.omg.CORBA.Object thisObject()
	{
		return this;
	}

}
