/*
 * Serves IIOP requests against a second stateless session bean's remote home, forwarding them to
 * the container home in target, whose create returns a DetailFactManager. _invoke maps each
 * operation name to a private helper. The helper unmarshals arguments, calls target, and writes
 * either a normal reply or an exception reply for CreateException or RemoveException. The tie
 * needs setTarget before requests arrive, and its cached orb is valid only between a non-null and
 * a null _set_delegate call. Marshalling classes are loaded lazily into static fields.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import java.rmi.Remote;

import javax.ejb.CreateException;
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

public class _EJSRemoteStatelessDetailFactManagerHome_e1e1a8ad_Tie extends ObjectImpl implements Tie
{

	/**
	 * Must be set through setTarget before dispatch starts; while null, every operation fails and
	 * is reported as UnknownException.
	 */
	private EJSRemoteStatelessDetailFactManagerHome_e1e1a8ad target = null;

	private ORB orb = null;

	/**
	 * What _ids reports, beginning with the manager home interface.
	 */
	private static final String _type_ids[] = { "RMI:com.ralnoro.solutions.odcs.client.services.ejb.DetailFactManagerHome:0000000000000000", "RMI:javax.ejb.EJBHome:0000000000000000", "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000", "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000" };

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

			// Name length picks a case and equals confirms it; for example "_get_homeHandle" is 15
			// characters and "_get_EJBMetaData" 16, so neither shares its case with another name.
			switch (opName.length())
			{

			case 6:
				if (opName.equals("create"))
				{
					_out = this.create(_in, reply);
				}
				else
					throw new BAD_OPERATION();
				break;

			case 15:
				if (opName.equals("_get_homeHandle"))
				{
					_out = this._get_homeHandle(_in, reply);
				}
				else
					throw new BAD_OPERATION();
				break;

			case 16:
				if (opName.equals("_get_EJBMetaData"))
				{
					_out = this._get_EJBMetaData(_in, reply);
				}
				else
					throw new BAD_OPERATION();
				break;

			// The two remove overloads are told apart only by equals, since both names are 24
			// characters long.
			case 24:
				if (opName.equals("remove__java_lang_Object"))
				{
					_out = this.remove__java_lang_Object(_in, reply);
				}
				else if (opName.equals("remove__javax_ejb_Handle"))
				{
					_out = this.remove__javax_ejb_Handle(_in, reply);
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
			// Rethrowing system exceptions as they are keeps BAD_OPERATION and other system
			// exceptions intact for the client.
			throw ex;
		}
		catch (Throwable ex)
		{
			// Other throwables, such as a RemoteException from target or a class-loading Error,
			// are wrapped so the ORB can marshal them as a system exception.
			throw new UnknownException(ex);
		}
	}

	/**
	 * Sets orb from the installed delegate or clears it, keeping deactivate from disconnecting an
	 * object that is not connected.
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

	static Class handleClass;
	static Class removeExceptionClass;
	static Class ejbMetaDataClass;
	static Class createExceptionClass;

	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	} // loadClass

	private OutputStream _get_EJBMetaData(InputStream in, ResponseHandler reply) throws Throwable
	{
		org.omg.CORBA.portable.OutputStream out = null;
		javax.ejb.EJBMetaData result = null;

		result = target.getEJBMetaData();
		// A metadata object that is not Serializable fails the cast on the next line and reaches
		// the client as UnknownException.
		out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
		((org.omg.CORBA_2_3.portable.OutputStream) out).write_value((java.io.Serializable) result, (ejbMetaDataClass != null ? ejbMetaDataClass : (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData"))));

		return out;
	}

	private OutputStream _get_homeHandle(InputStream in, ResponseHandler reply) throws Throwable
	{
		org.omg.CORBA.portable.OutputStream out = null;
		javax.ejb.HomeHandle result = null;

		result = target.getHomeHandle();
		out = (org.omg.CORBA.portable.OutputStream) reply.createReply();
		Util.writeAbstractObject(out, result);

		return out;
	}

	/**
	 * Disconnects only when orb is non-null, then drops the delegate, which also nulls orb through
	 * _set_delegate.
	 */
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

	/**
	 * Only connects to the given ORB; the cached orb field is updated solely by _set_delegate.
	 */
	public void orb(ORB orb)
	{
		orb.connect(this);
	}

	private OutputStream remove__java_lang_Object(InputStream in, ResponseHandler reply) throws Throwable
	{
		org.omg.CORBA.portable.OutputStream out = null;

		java.lang.Object primaryKey;

		// The key arrives as a CORBA any and is read outside the try, so a read failure becomes
		// UnknownException rather than a RemoveException reply.
		primaryKey = Util.readAny(in);

		try
		{
			target.remove(primaryKey);
			out = (org.omg.CORBA.portable.OutputStream) reply.createReply();

		}
		catch (RemoveException ex)
		{
			// The reply holds this ID string followed by the RemoveException as a value.
			String id = "IDL:javax/ejb/RemoveEx:1.0";
			out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
			((org.omg.CORBA_2_3.portable.OutputStream) out).write_string(id);
			((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(ex, (removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException"))));
		}
		return out;
	}

	private OutputStream remove__javax_ejb_Handle(InputStream in, ResponseHandler reply) throws Throwable
	{
		org.omg.CORBA.portable.OutputStream out = null;

		javax.ejb.Handle handle;

		// The handle is read as an abstract interface, with the Handle class loaded on first use.
		handle = (javax.ejb.Handle) in.read_abstract_interface((handleClass != null ? handleClass : (handleClass = loadClass("javax.ejb.Handle"))));

		try
		{
			target.remove(handle);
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

	public void setTarget(Remote target)
	{
		// Any Remote that is not this home's class throws ClassCastException here.
		this.target = (com.ralnoro.solutions.odcs.client.services.ejb.EJSRemoteStatelessDetailFactManagerHome_e1e1a8ad) target;
	}

	public org.omg.CORBA.Object thisObject()
	{
		return this;
	}

	private OutputStream create(InputStream in, ResponseHandler reply) throws Throwable
	{
		org.omg.CORBA.portable.OutputStream out = null;
		com.ralnoro.solutions.odcs.client.services.ejb.DetailFactManager result = null;

		try
		{
			result = target.create();
			out = (org.omg.CORBA.portable.OutputStream) reply.createReply();
			// The new DetailFactManager bean is marshalled as a remote reference for the client to
			// call.
			Util.writeRemoteObject(out, result);

		}
		catch (CreateException ex)
		{
			String id = "IDL:javax/ejb/CreateEx:1.0";
			out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
			((org.omg.CORBA_2_3.portable.OutputStream) out).write_string(id);
			((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(ex, (createExceptionClass != null ? createExceptionClass : (createExceptionClass = loadClass("javax.ejb.CreateException"))));
		}
		return out;
	}

}
