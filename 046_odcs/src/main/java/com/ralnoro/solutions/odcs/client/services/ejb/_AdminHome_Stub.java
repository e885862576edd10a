/*
 * Client-side RMI-IIOP stub for the AdminHome home interface; every public method follows one
 * pattern. When Util.isLocal says the target is in another ORB, the call is marshalled with
 * _request, sent with _invoke, and the reply is read back. Declared application exceptions are
 * matched by repository ID, a RemarshalException resends the call, and CORBA system exceptions
 * become RemoteException. When the target is co-located, _servant_preinvoke yields the servant,
 * which is called directly with arguments and results copied through Util.copyObject. The static
 * Class fields are shared by all instances and filled on first use.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;

/**
 * Stub extends ObjectImpl, so the request, invoke and servant pre/post-invoke calls used below all
 * go through the ORB delegate attached to this instance.
 */
public class _AdminHome_Stub extends Stub
	implements AdminHome
{

	/**
	 * The ORB uses these repository IDs for type checks; the most derived interface comes first,
	 * then its EJBHome parent.
	 */
	public String[] _ids()
	{
		return _type_ids;
	}

	/**
	 * A new stub has no delegate, so its remote methods work only after an ORB has connected it.
	 */
	public _AdminHome_Stub()
	{
	}

	// Resolves a class by name, lazily cached in the static fields below
	static Class loadClass(String className)
	{
		Class class1;
		try
		{
			class1 = Class.forName(className);
		}
		catch(ClassNotFoundException classnotfoundexception)
		{
			// Rethrowing as an Error lets the cache-filling expressions call this without a
			// try/catch; only the message of the original exception is kept.
			throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
		return class1;
	}

	public EJBMetaData getEJBMetaData()
		throws RemoteException
	{
		// True only when the servant lives in the same ORB as this stub; otherwise the remote
		// branch is taken.
		if(!Util.isLocal(this))
		{
			try
			{
				InputStream inputstream = null;
				try
				{
					// The second argument true asks for a reply, which carries the marshalled
					// metadata.
					OutputStream outputstream = _request("_get_EJBMetaData", true);
					inputstream = (InputStream)_invoke(outputstream);
					// EJBMetaData is read as a value type, so the class passed here drives
					// unmarshalling of the copy.
					EJBMetaData ejbmetadata4 = (EJBMetaData)inputstream.read_value(ejbMetaDataClass != null ? ejbMetaDataClass : (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")));
					return ejbmetadata4;
				}
				catch(ApplicationException applicationexception)
				{
					// The reply of an application exception starts with its repository ID; this
					// method declares no application exceptions, so any ID ends up wrapped as
					// unexpected.
					inputstream = (InputStream)applicationexception.getInputStream();
					String s = inputstream.read_string();
					throw new UnexpectedException(s);
				}
				catch(RemarshalException remarshalexception)
				{
					// The request has to be sent again
					return getEJBMetaData();
				}
				finally
				{
					// Runs on every exit from the remote branch so the ORB can reclaim the reply
					// buffer.
					_releaseReply(inputstream);
				}
			}
			catch(SystemException exception)
			{
				// Only system exceptions from the remote branch reach here;
				// Util.mapSystemException turns each into the matching RemoteException.
				throw Util.mapSystemException(exception);
			}
		}
		// The class names the interface that declares the method, here EJBHome; a null servant
		// object means local dispatch is not possible now, so the method starts over and re-tests
		// isLocal.
		ServantObject servantobject = _servant_preinvoke("_get_EJBMetaData", ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
		if(servantobject == null)
			return getEJBMetaData();
		try
		{
			EJBMetaData ejbmetadata = ((EJBHome)servantobject.servant).getEJBMetaData();
			// Copying keeps pass-by-value semantics, so the caller never shares an object with the
			// servant.
			EJBMetaData ejbmetadata1 = (EJBMetaData)Util.copyObject(ejbmetadata, _orb());
			return ejbmetadata1;
		}
		catch(Throwable throwable1)
		{
			// The exception is copied for the same reason, then Util.wrapException converts it
			// into the exception a remote client would see.
			throw Util.wrapException((Throwable)Util.copyObject(throwable1, _orb()));
		}
		finally
		{
			// Must pair with the earlier _servant_preinvoke whatever the outcome.
			_servant_postinvoke(servantobject);
		}
	}

	public HomeHandle getHomeHandle()
		throws RemoteException
	{
		if(!Util.isLocal(this))
		{
			try
			{
				InputStream inputstream = null;
				try
				{
					OutputStream outputstream = _request("_get_homeHandle", true);
					inputstream = (InputStream)_invoke(outputstream);
					// HomeHandle is an abstract interface, so the reply may hold either an object
					// reference or a value, and read_abstract_interface accepts both.
					HomeHandle homehandle4 = (HomeHandle)inputstream.read_abstract_interface(homeHandleClass != null ? homeHandleClass : (homeHandleClass = loadClass("javax.ejb.HomeHandle")));
					return homehandle4;
				}
				catch(ApplicationException applicationexception)
				{
					inputstream = (InputStream)applicationexception.getInputStream();
					String s = inputstream.read_string();
					throw new UnexpectedException(s);
				}
				catch(RemarshalException remarshalexception)
				{
					// The request has to be sent again
					return getHomeHandle();
				}
				finally
				{
					_releaseReply(inputstream);
				}
			}
			catch(SystemException exception)
			{
				throw Util.mapSystemException(exception);
			}
		}
		ServantObject servantobject = _servant_preinvoke("_get_homeHandle", ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
		if(servantobject == null)
			return getHomeHandle();
		try
		{
			HomeHandle homehandle = ((EJBHome)servantobject.servant).getHomeHandle();
			HomeHandle homehandle1 = (HomeHandle)Util.copyObject(homehandle, _orb());
			return homehandle1;
		}
		catch(Throwable throwable1)
		{
			throw Util.wrapException((Throwable)Util.copyObject(throwable1, _orb()));
		}
		finally
		{
			_servant_postinvoke(servantobject);
		}
	}

	public void remove(Handle handle)
		throws RemoteException, RemoveException
	{
		if(!Util.isLocal(this))
		{
			try
			{
				InputStream inputstream = null;
				try
				{
					OutputStream outputstream = _request("remove__javax_ejb_Handle", true);
					// The handle is written as an abstract interface, matching how HomeHandle is
					// read back in getHomeHandle.
					Util.writeAbstractObject(outputstream, handle);
					_invoke(outputstream);
					return;
				}
				catch(ApplicationException applicationexception)
				{
					inputstream = (InputStream)applicationexception.getInputStream();
					String s = inputstream.read_string();
					// Only this repository ID is unmarshalled as a RemoveException; any other ID,
					// such as one for CreateException, becomes an UnexpectedException.
					if(s.equals("IDL:javax/ejb/RemoveEx:1.0"))
						throw (RemoveException)inputstream.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
					else
						throw new UnexpectedException(s);
				}
				catch(RemarshalException remarshalexception)
				{
					// The request has to be sent again
					remove(handle);
					return;
				}
				finally
				{
					_releaseReply(inputstream);
				}
			}
			catch(SystemException exception)
			{
				throw Util.mapSystemException(exception);
			}
		}
		ServantObject servantobject = _servant_preinvoke("remove__javax_ejb_Handle", ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
		if(servantobject == null)
		{
			remove(handle);
			return;
		}
		try
		{
			// The argument is copied before the servant sees it, so changes the servant makes do
			// not reach the caller's handle.
			Handle handle1 = (Handle)Util.copyObject(handle, _orb());
			((EJBHome)servantobject.servant).remove(handle1);
			return;
		}
		catch(Throwable throwable1)
		{
			Throwable throwable3 = (Throwable)Util.copyObject(throwable1, _orb());
			// RemoveException is declared, so it is rethrown as is; every other throwable is
			// converted by Util.wrapException.
			if(throwable3 instanceof RemoveException)
				throw (RemoveException)throwable3;
			else
				throw Util.wrapException(throwable3);
		}
		finally
		{
			_servant_postinvoke(servantobject);
		}
	}

	public void remove(Object obj)
		throws RemoteException, RemoveException
	{
		if(!Util.isLocal(this))
		{
			try
			{
				InputStream inputstream = null;
				try
				{
					OutputStream outputstream = _request("remove__java_lang_Object", true);
					// The key is typed as Object, so it is sent as a CORBA any, which records its
					// runtime type.
					Util.writeAny(outputstream, obj);
					_invoke(outputstream);
					return;
				}
				catch(ApplicationException applicationexception)
				{
					inputstream = (InputStream)applicationexception.getInputStream();
					String s = inputstream.read_string();
					if(s.equals("IDL:javax/ejb/RemoveEx:1.0"))
						throw (RemoveException)inputstream.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
					else
						throw new UnexpectedException(s);
				}
				catch(RemarshalException remarshalexception)
				{
					// The request has to be sent again
					remove(obj);
					return;
				}
				finally
				{
					_releaseReply(inputstream);
				}
			}
			catch(SystemException exception)
			{
				throw Util.mapSystemException(exception);
			}
		}
		ServantObject servantobject = _servant_preinvoke("remove__java_lang_Object", ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
		if(servantobject == null)
		{
			remove(obj);
			return;
		}
		try
		{
			Object obj1 = Util.copyObject(obj, _orb());
			((EJBHome)servantobject.servant).remove(obj1);
			return;
		}
		catch(Throwable throwable1)
		{
			Throwable throwable3 = (Throwable)Util.copyObject(throwable1, _orb());
			if(throwable3 instanceof RemoveException)
				throw (RemoveException)throwable3;
			else
				throw Util.wrapException(throwable3);
		}
		finally
		{
			_servant_postinvoke(servantobject);
		}
	}

	public Admin create()
		throws CreateException, RemoteException
	{
		if(!Util.isLocal(this))
		{
			try
			{
				InputStream inputstream = null;
				try
				{
					OutputStream outputstream = _request("create", true);
					inputstream = (InputStream)_invoke(outputstream);
					// read_Object with the Admin class yields a reference usable as Admin.
					Admin admin3 = (Admin)inputstream.read_Object(adminClass != null ? adminClass : (adminClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.Admin")));
					return admin3;
				}
				catch(ApplicationException applicationexception)
				{
					inputstream = (InputStream)applicationexception.getInputStream();
					String s = inputstream.read_string();
					// CreateException is the only declared application exception of create, so
					// only its ID is unmarshalled.
					if(s.equals("IDL:javax/ejb/CreateEx:1.0"))
						throw (CreateException)inputstream.read_value(createExceptionClass != null ? createExceptionClass : (createExceptionClass = loadClass("javax.ejb.CreateException")));
					else
						throw new UnexpectedException(s);
				}
				catch(RemarshalException remarshalexception)
				{
					// The request has to be sent again
					return create();
				}
				finally
				{
					_releaseReply(inputstream);
				}
			}
			catch(SystemException exception)
			{
				throw Util.mapSystemException(exception);
			}
		}
		// create is declared on AdminHome rather than EJBHome, so this call passes the AdminHome
		// class.
		ServantObject servantobject = _servant_preinvoke("create", adminHomeClass != null ? adminHomeClass : (adminHomeClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.AdminHome")));
		if(servantobject == null)
			return create();
		try
		{
			Admin admin = ((AdminHome)servantobject.servant).create();
			// The Admin reference is copied like any other result before it reaches the caller.
			Admin admin1 = (Admin)Util.copyObject(admin, _orb());
			return admin1;
		}
		catch(Throwable throwable1)
		{
			Throwable throwable3 = (Throwable)Util.copyObject(throwable1, _orb());
			if(throwable3 instanceof CreateException)
				throw (CreateException)throwable3;
			else
				throw Util.wrapException(throwable3);
		}
		finally
		{
			_servant_postinvoke(servantobject);
		}
	}

	private static final String _type_ids[] = {
		"RMI:com.ralnoro.solutions.odcs.client.services.ejb.AdminHome:0000000000000000", "RMI:javax.ejb.EJBHome:0000000000000000"
	};
	/**
	 * Each cache stays null until first use; without synchronization a race only repeats the same
	 * Class.forName lookup.
	 */
	static Class removeExceptionClass;
	static Class ejbHomeClass;
	static Class ejbMetaDataClass;
	static Class homeHandleClass;
	static Class adminClass;
	static Class createExceptionClass;
	static Class adminHomeClass;

}
