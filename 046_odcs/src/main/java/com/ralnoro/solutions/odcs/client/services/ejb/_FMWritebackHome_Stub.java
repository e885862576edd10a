/*
 * Acts as the client-side RMI-IIOP proxy for the FMWritebackHome remote home, turning each home
 * call into either a CORBA request or a direct call on a servant in the same process. Every method
 * first asks Util.isLocal. Remote calls build a request, invoke it, unmarshal the reply and map
 * application and system exceptions back to Java types. Local calls bracket the servant call with
 * _servant_preinvoke and _servant_postinvoke and copy values across. Both paths retry by
 * re-entering the same method when the ORB asks for remarshalling or declines a local servant, and
 * all methods share the lazily filled static Class fields.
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

public class _FMWritebackHome_Stub extends Stub implements FMWritebackHome
{
	/**
	 * Repository ids reported for type checks and narrowing; the first names the specific home,
	 * the second its EJBHome super-interface.
	 */
	private static final String[] _type_ids = { "RMI:com.ralnoro.solutions.odcs.client.services.ejb.FMWritebackHome:0000000000000000", "RMI:javax.ejb.EJBHome:0000000000000000" };

	public String[] _ids()
	{
		return _type_ids;
	}

	// class objects, resolved lazily on first use
	static Class removeExceptionClass, ejbHomeClass, ejbMetaDataClass, homeHandleClass, fmWritebackClass, createExceptionClass, fmWritebackHomeClass;

	/**
	 * Lets the lazy field initializers run inside expressions; a missing class surfaces as
	 * NoClassDefFoundError, an unchecked Error, so callers declare nothing extra.
	 */
	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException cnfe)
		{
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

	public EJBMetaData getEJBMetaData() throws RemoteException
	{

		// True when the stub can dispatch to a servant in this process; otherwise the call goes
		// over the wire.
		if (!Util.isLocal(this))
		{
			try
			{
				InputStream localInputStream = null;
				try
				{
					// Attribute getters take the _get_ prefix of the Java-to-IDL mapping; the true
					// flag asks for a reply.
					OutputStream localOutputStream = _request("_get_EJBMetaData", true);
					localInputStream = (InputStream) _invoke(localOutputStream);
					// EJBMetaData travels as a value type, so it is read with read_value; the
					// ternary loads the class once and caches it in the static field.
					EJBMetaData localEJBMetaData = (EJBMetaData) localInputStream.read_value(ejbMetaDataClass != null ? ejbMetaDataClass : (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")));
					return localEJBMetaData;
				}
				catch (ApplicationException localApplicationException)
				{
					// The reply carried a user exception whose repository id comes first on the
					// stream; this method declares none, so any id becomes UnexpectedException.
					localInputStream = (InputStream) localApplicationException.getInputStream();
					String str = localInputStream.read_string();
					throw new UnexpectedException(str);
				}
				catch (RemarshalException localRemarshalException)
				{
					// The ORB asked for the request to be sent again, so the whole call is
					// repeated.
					return getEJBMetaData();
				}
				finally
				{
					// Hands the reply stream back to the ORB on every exit from the try.
					_releaseReply(localInputStream);
				}
			}
			catch (SystemException localSystemException)
			{
				// CORBA system exceptions are mapped to RemoteException subtypes, as the throws
				// clause requires.
				throw Util.mapSystemException(localSystemException);
			}
		}
		// Local path: the servant for the operation is fetched and checked against EJBHome, the
		// interface declaring this method.
		ServantObject localServantObject = _servant_preinvoke("_get_EJBMetaData", ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
		// Null means the ORB will not serve this call locally, so the method is called again to
		// try afresh.
		if (localServantObject == null)
			return getEJBMetaData();
		try
		{
			// The result is copied through the ORB so the caller gets by-value semantics like the
			// remote path rather than a reference into servant state.
			EJBMetaData localEJBMetaData = (EJBMetaData) Util.copyObject(((EJBHome) localServantObject.servant).getEJBMetaData(), _orb());
			return localEJBMetaData;
		}
		catch (Throwable localThrowable)
		{
			// The exception is copied too, then wrapException converts it for a method that
			// declares only RemoteException.
			Throwable localObject = (Throwable) Util.copyObject(localThrowable, _orb());
			throw Util.wrapException(localObject);
		}
		finally
		{
			// Must pair with the successful _servant_preinvoke on every exit, including when the
			// servant throws.
			_servant_postinvoke(localServantObject);
		}
	}

	public HomeHandle getHomeHandle() throws RemoteException
	{
		if (!Util.isLocal(this))
		{
			try
			{
				InputStream localInputStream = null;
				try
				{
					OutputStream localOutputStream = _request("_get_homeHandle", true);
					localInputStream = (InputStream) _invoke(localOutputStream);
					// HomeHandle maps to an IDL abstract interface, so it may arrive as a value or
					// an object reference; read_abstract_interface accepts either.
					HomeHandle localHomeHandle = (HomeHandle) localInputStream.read_abstract_interface(homeHandleClass != null ? homeHandleClass : (homeHandleClass = loadClass("javax.ejb.HomeHandle")));
					return localHomeHandle;
				}
				catch (ApplicationException localApplicationException)
				{
					localInputStream = (InputStream) localApplicationException.getInputStream();
					String str = localInputStream.read_string();
					throw new UnexpectedException(str);
				}
				catch (RemarshalException localRemarshalException)
				{
					return getHomeHandle();
				}
				finally
				{
					_releaseReply(localInputStream);
				}
			}
			catch (SystemException localSystemException)
			{
				throw Util.mapSystemException(localSystemException);
			}
		}
		ServantObject localServantObject = _servant_preinvoke("_get_homeHandle", ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
		if (localServantObject == null)
			return getHomeHandle();
		try
		{
			HomeHandle localHomeHandle = (HomeHandle) Util.copyObject(((EJBHome) localServantObject.servant).getHomeHandle(), _orb());
			return localHomeHandle;
		}
		catch (Throwable localThrowable)
		{
			Throwable localObject = (Throwable) Util.copyObject(localThrowable, _orb());
			throw Util.wrapException(localObject);
		}
		finally
		{
			_servant_postinvoke(localServantObject);
		}
	}

	public void remove(Object paramObject) throws RemoteException, RemoveException
	{
		if (!Util.isLocal(this))
		{
			try
			{
				InputStream localInputStream = null;
				try
				{
					// The overloaded remove is mangled with its parameter type to give each
					// overload a unique operation name.
					OutputStream localOutputStream = _request("remove__java_lang_Object", true);
					// A java.lang.Object parameter maps to an IDL any.
					Util.writeAny(localOutputStream, paramObject);
					_invoke(localOutputStream);
				}
				catch (ApplicationException localApplicationException)
				{
					localInputStream = (InputStream) localApplicationException.getInputStream();
					String str = localInputStream.read_string();
					// RemoveException is the only declared checked exception, so only its id is
					// unmarshalled into the real type: id IDL:javax/ejb/RemoveEx:1.0 rethrows
					// RemoveException, any other id becomes UnexpectedException.
					if (str.equals("IDL:javax/ejb/RemoveEx:1.0"))
					{
						throw (RemoveException) localInputStream.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
					}
					throw new UnexpectedException(str);
				}
				catch (RemarshalException localRemarshalException)
				{
					// There is no return value, so the retry repeats the call and then falls
					// through to the finally block.
					remove(paramObject);
				}
				finally
				{
					_releaseReply(localInputStream);
				}
			}
			catch (SystemException localSystemException)
			{
				throw Util.mapSystemException(localSystemException);
			}
		}
		else
		{
			ServantObject localServantObject = _servant_preinvoke("remove__java_lang_Object", ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
			if (localServantObject == null)
			{
				remove(paramObject);
				return;
			}
			try
			{
				// The argument is copied before the servant sees it, so the servant works on its
				// own instance and not the caller's object.
				Object localObject = Util.copyObject(paramObject, _orb());
				((EJBHome) localServantObject.servant).remove(localObject);
			}
			catch (Throwable localThrowable)
			{
				Throwable localObject = (Throwable) Util.copyObject(localThrowable, _orb());
				// A declared RemoveException passes through unchanged; anything else is wrapped.
				if ((localObject instanceof RemoveException))
				{
					throw ((RemoveException) localObject);
				}
				throw Util.wrapException(localObject);
			}
			finally
			{
				_servant_postinvoke(localServantObject);
			}
		}
	}

	public void remove(Handle paramHandle) throws RemoteException, RemoveException
	{
		if (!Util.isLocal(this))
		{
			try
			{
				InputStream localInputStream = null;
				try
				{
					OutputStream localOutputStream = _request("remove__javax_ejb_Handle", true);
					// The Handle is written as an abstract interface, mirroring
					// read_abstract_interface on the receiving side.
					Util.writeAbstractObject(localOutputStream, paramHandle);
					_invoke(localOutputStream);
				}
				catch (ApplicationException localApplicationException)
				{
					localInputStream = (InputStream) localApplicationException.getInputStream();
					String str = localInputStream.read_string();
					if (str.equals("IDL:javax/ejb/RemoveEx:1.0"))
					{
						throw (RemoveException) localInputStream.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
					}
					throw new UnexpectedException(str);
				}
				catch (RemarshalException localRemarshalException)
				{
					remove(paramHandle);
				}
				finally
				{
					_releaseReply(localInputStream);
				}
			}
			catch (SystemException localSystemException)
			{
				throw Util.mapSystemException(localSystemException);
			}
		}
		else
		{
			ServantObject localServantObject = _servant_preinvoke("remove__javax_ejb_Handle", ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
			if (localServantObject == null)
			{
				remove(paramHandle);
				return;
			}
			try
			{
				// Same copy-before-call rule as the Object overload, keeping the caller's Handle
				// apart from the servant.
				Handle localObject1 = (Handle) Util.copyObject(paramHandle, _orb());
				((EJBHome) localServantObject.servant).remove(localObject1);
				return;
			}
			catch (Throwable localThrowable1)
			{
				Throwable localObject2 = (Throwable) Util.copyObject(localThrowable1, _orb());
				if ((localObject2 instanceof RemoveException))
				{
					throw ((RemoveException) localObject2);
				}
				throw Util.wrapException(localObject2);
			}
			finally
			{
				_servant_postinvoke(localServantObject);
			}
		}
	}

	public FMWriteback create() throws CreateException, RemoteException
	{
		if (!Util.isLocal(this))
		{
			try
			{
				InputStream localInputStream = null;
				try
				{
					OutputStream localOutputStream = _request("create", true);
					localInputStream = (InputStream) _invoke(localOutputStream);
					// The new bean comes back as a remote object reference; read_Object turns it
					// into an FMWriteback stub for that class.
					FMWriteback localFMWriteback = (FMWriteback) localInputStream.read_Object(fmWritebackClass != null ? fmWritebackClass : (fmWritebackClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.FMWriteback")));
					return localFMWriteback;
				}
				catch (ApplicationException localApplicationException)
				{
					localInputStream = (InputStream) localApplicationException.getInputStream();
					String str = localInputStream.read_string();
					// CreateException is the only declared checked exception, so its id alone is
					// unmarshalled into the real type.
					if (str.equals("IDL:javax/ejb/CreateEx:1.0"))
					{
						throw (CreateException) localInputStream.read_value(createExceptionClass != null ? createExceptionClass : (createExceptionClass = loadClass("javax.ejb.CreateException")));
					}
					throw new UnexpectedException(str);
				}
				catch (RemarshalException localRemarshalException)
				{
					return create();
				}
				finally
				{
					_releaseReply(localInputStream);
				}
			}
			catch (SystemException localSystemException)
			{
				throw Util.mapSystemException(localSystemException);
			}
		}
		// create is declared on FMWritebackHome, not EJBHome, so the servant is checked against
		// that interface.
		ServantObject localServantObject = _servant_preinvoke("create", fmWritebackHomeClass != null ? fmWritebackHomeClass : (fmWritebackHomeClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.FMWritebackHome")));
		if (localServantObject == null)
			return create();
		try
		{
			FMWriteback localFMWriteback = (FMWriteback) Util.copyObject(((FMWritebackHome) localServantObject.servant).create(), _orb());
			return localFMWriteback;
		}
		catch (Throwable localThrowable)
		{
			Throwable localObject = (Throwable) Util.copyObject(localThrowable, _orb());
			// Only CreateException is declared, so it alone escapes unwrapped.
			if ((localObject instanceof CreateException))
			{
				throw ((CreateException) localObject);
			}
			throw Util.wrapException(localObject);
		}
		finally
		{
			_servant_postinvoke(localServantObject);
		}
	}
}
