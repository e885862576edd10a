/*
 * Serves remote CORBA calls for a lock-manager EJB. The ORB hands each request to _invoke with an
 * operation name and an input stream, and _invoke picks a private handler. The handler reads the
 * arguments, calls the matching method on the target wrapper, and writes the result or a declared
 * exception into a reply stream. The target must be installed through setTarget before any request
 * arrives, and the orb field is kept in step with the delegate so deactivate can disconnect. Class
 * objects for the marshalled types are loaded by name on first use and cached in static fields
 * that all instances share.
 */
package com.ralnoro.solutions.lock.ejb.interfaces;

import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.lock.client.LockStatus;
import com.ralnoro.solutions.security.client.ClientException;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.net.InetAddress;
import java.rmi.Remote;
import java.util.Set;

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

public class _EJSRemoteStatelessLockManager_7491e610_Tie extends ObjectImpl implements Tie
{
	/**
	 * Wrapper that calls are forwarded to. It stays null until setTarget, so a request dispatched
	 * earlier fails inside a handler and reaches the caller as an UnknownException.
	 */
	private EJSRemoteStatelessLockManager_7491e610 target = null;
	/**
	 * Cached ORB, non-null only while a delegate is attached; deactivate treats it as the sign
	 * that this object is still connected.
	 */
	private ORB orb = null;

	/**
	 * Repository IDs returned by _ids, naming the lock interface first and then the other remote
	 * interfaces this object answers for.
	 */
	private static final String _type_ids[] = { "RMI:com.ralnoro.solutions.lock.ejb.interfaces.LockManager:0000000000000000",
			"RMI:javax.ejb.EJBObject:0000000000000000", "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
			"RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000" };

	/**
	 * Caches of the classes handed to read_value, read_Object and write_value. Each is filled
	 * through loadClass the first time a handler needs it and then reused by every instance.
	 */
	static Class removeExceptionClass;
	static Class ejbObjectClass;
	static Class stringClass;
	static Class integerClass;
	static Class securityContextClass;
	static Class inetAddressClass;
	static Class lockStatusArrayClass;
	static Class booleanClass;
	static Class clientExceptionClass;
	static Class setClass;

	/**
	 * The home is a remote reference, so it is written with writeRemoteObject rather than as a
	 * value.
	 */
	private OutputStream _get_EJBHome(org.omg.CORBA_2_3.portable.InputStream _in, ResponseHandler handler) throws Throwable
	{
		EJBHome $result = ((EJSWrapper) target).getEJBHome();

		OutputStream _out = (OutputStream) handler.createReply();
		Util.writeRemoteObject(_out, $result);
		return _out;
	}

	/**
	 * writeAbstractObject sends the handle either as a CORBA object reference or as a value,
	 * depending on what the handle object is.
	 */
	private OutputStream _get_handle(org.omg.CORBA_2_3.portable.InputStream _in, ResponseHandler handler) throws Throwable
	{
		Handle $result = ((EJSWrapper) target).getHandle();

		OutputStream _out = (OutputStream) handler.createReply();
		Util.writeAbstractObject(_out, $result);
		return _out;
	}

	/**
	 * The primary key has no fixed type, so it is sent inside a CORBA any.
	 */
	private OutputStream _get_primaryKey(org.omg.CORBA_2_3.portable.InputStream _in, ResponseHandler handler) throws Throwable
	{
		Object $result = ((EJSWrapper) target).getPrimaryKey();

		OutputStream _out = (OutputStream) handler.createReply();
		Util.writeAny(_out, $result);
		return _out;
	}

	@Override
	public String[] _ids()
	{
		return (String[]) _type_ids;
	}

	@Override
	public OutputStream _invoke(String operation, org.omg.CORBA.portable.InputStream _input, ResponseHandler reply) throws SystemException
	{
		try
		{
			org.omg.CORBA_2_3.portable.InputStream _in = (org.omg.CORBA_2_3.portable.InputStream) _input;

			// The sixth character (index 5) separates every name except the two writeLock
			// overloads. For example, unlock gives 'k', readLock gives 'o' and getActiveLockNames
			// gives 't'. The equals check in each case still rejects other names that share that
			// character. A name shorter than six characters throws
			// StringIndexOutOfBoundsException, which the Throwable catch turns into
			// UnknownException.
			switch (operation.charAt(5))
			{
			case 'c':
				if (operation.equals("getLockStatus"))
				{
					return getLockStatus(_in, reply);
				}
				break;
			case 'k':
				if (operation.equals("unlock"))
				{
					return unlock(_in, reply);
				}
				break;
			// Both writeLock overloads share one Java name, so their operation names carry the
			// parameter types; the one ending in java_lang_Boolean takes the extra flag.
			case 'L':
				if (operation
						.equals("writeLock__CORBA_WStringValue__java_lang_Integer__CORBA_WStringValue__com_ralnoro_svcs_authentication_client_SecurityContext__java_net_InetAddress"))
				{
					return writeLock__CORBA_WStringValue__java_lang_Integer__CORBA_WStringValue__com_ralnoro_svcs_authentication_client_SecurityContext__java_net_InetAddress(_in,
							reply);
				}
				if (operation
						.equals("writeLock__CORBA_WStringValue__java_lang_Integer__CORBA_WStringValue__com_ralnoro_svcs_authentication_client_SecurityContext__java_net_InetAddress__java_lang_Boolean"))
				{
					return writeLock__CORBA_WStringValue__java_lang_Integer__CORBA_WStringValue__com_ralnoro_svcs_authentication_client_SecurityContext__java_net_InetAddress__java_lang_Boolean(
							_in, reply);
				}
				break;
			case 'e':
				if (operation.equals("remove"))
				{
					return remove(_in, reply);
				}
				break;
			case 'E':
				if (operation.equals("_get_EJBHome"))
				{
					return _get_EJBHome(_in, reply);
				}
				break;
			case 'p':
				if (operation.equals("_get_primaryKey"))
				{
					return _get_primaryKey(_in, reply);
				}
				break;
			case 'h':
				if (operation.equals("_get_handle"))
				{
					return _get_handle(_in, reply);
				}
				break;
			case 'o':
				if (operation.equals("readLock"))
				{
					return readLock(_in, reply);
				}
				break;
			case 'U':
				if (operation.equals("forceUnlock"))
				{
					return forceUnlock(_in, reply);
				}
				break;
			case 'n':
				if (operation.equals("isIdentical"))
				{
					return isIdentical(_in, reply);
				}
				break;
			case 't':
				if (operation.equals("getActiveLockNames"))
				{
					return getActiveLockNames(_in, reply);
				}
				break;
			}

			// Reached for names that match no case or fail the equals check, telling the client
			// that the operation does not exist.
			throw new BAD_OPERATION();
		}
		catch (SystemException ex)
		{
			// System exceptions such as BAD_OPERATION pass through unchanged so the client sees
			// their real type.
			throw ex;
		}
		catch (Throwable ex)
		{
			// Any other failure is wrapped so it can travel back as a CORBA system exception. This
			// covers runtime exceptions from the target, errors from loadClass and exceptions a
			// handler does not catch.
			throw new UnknownException(ex);
		}
	}

	@Override
	public void _set_delegate(Delegate delegate)
	{
		super._set_delegate(delegate);

		// The ORB is taken from the new delegate and cleared along with it, so orb is null exactly
		// when no delegate is set.
		if (delegate != null)
		{
			orb = _orb();
		}
		else
		{
			orb = null;
		}
	}

	private Serializable cast_array(Object obj)
	{
		// Only retypes the result for write_value, which takes a Serializable; no copy or
		// conversion happens.
		return (Serializable) obj;
	}

	static Class loadClass(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch (ClassNotFoundException ex)
		{
			// A missing class surfaces as an Error carrying the original message. Inside _invoke
			// it falls under the Throwable catch and becomes UnknownException.
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	@Override
	public void deactivate()
	{
		// Disconnects only while connected. Clearing the delegate also resets orb to null, so a
		// second call does nothing.
		if (orb != null)
		{
			orb.disconnect(this);
			_set_delegate(null);
		}
	}

	private OutputStream forceUnlock(org.omg.CORBA_2_3.portable.InputStream _in, ResponseHandler handler) throws Throwable
	{
		// Arguments are read in the order the caller wrote them; reading them in any other order
		// would decode the stream wrongly.
		String $arg0 = (String) _in.read_value(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
		SecurityContext $arg1 = (SecurityContext) _in.read_value(securityContextClass != null ? securityContextClass
				: (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
		try
		{
			target.forceUnlock($arg0, $arg1);
		}
		catch (ClientException ex)
		{
			// A ClientException is answered with an exception reply carrying first its repository
			// ID string and then the exception itself as a value.
			String _id = "IDL:com/ralnoro/solutions/security/client/ClientEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
			_out.write_string(_id);
			_out.write_value(ex,
					clientExceptionClass != null ? clientExceptionClass : (clientExceptionClass = loadClass("com.ralnoro.solutions.security.client.ClientException")));
			return _out;
		}

		// The target method returns nothing, so the normal reply has an empty body.
		OutputStream _out = (OutputStream) handler.createReply();
		return _out;
	}

	private OutputStream getActiveLockNames(org.omg.CORBA_2_3.portable.InputStream _in, ResponseHandler handler) throws Throwable
	{
		SecurityContext $arg0 = (SecurityContext) _in.read_value(securityContextClass != null ? securityContextClass
				: (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
		Set $result = null;
		try
		{
			$result = target.getActiveLockNames($arg0);
		}
		catch (ClientException ex)
		{
			String _id = "IDL:com/ralnoro/solutions/security/client/ClientEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
			_out.write_string(_id);
			_out.write_value(ex,
					clientExceptionClass != null ? clientExceptionClass : (clientExceptionClass = loadClass("com.ralnoro.solutions.security.client.ClientException")));
			return _out;
		}

		org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
		// The set is written as a value of type java.util.Set, so its contents cross the wire
		// rather than a reference.
		_out.write_value(cast_array($result), setClass != null ? setClass : (setClass = loadClass("java.util.Set")));
		return _out;
	}

	private OutputStream getLockStatus(org.omg.CORBA_2_3.portable.InputStream _in, ResponseHandler handler) throws Throwable
	{
		String $arg0 = (String) _in.read_value(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
		SecurityContext $arg1 = (SecurityContext) _in.read_value(securityContextClass != null ? securityContextClass
				: (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
		// This handler has no catch, so any exception from getLockStatus leaves through _invoke as
		// UnknownException instead of an exception reply.
		LockStatus $result[] = target.getLockStatus($arg0, $arg1);

		org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
		_out.write_value(cast_array($result),
				lockStatusArrayClass != null ? lockStatusArrayClass : (lockStatusArrayClass = loadClass("[Lcom.ralnoro.solutions.lock.client.LockStatus;")));
		return _out;
	}

	@Override
	public Remote getTarget()
	{
		return target;
	}

	private OutputStream isIdentical(org.omg.CORBA_2_3.portable.InputStream _in, ResponseHandler handler) throws Throwable
	{
		// The argument is an object reference, so it is read with read_Object instead of
		// read_value, and equality is then decided by the wrapper.
		EJBObject $arg0 = (EJBObject) _in
				.read_Object(ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
		boolean $result = ((EJSWrapper) target).isIdentical($arg0);

		OutputStream _out = (OutputStream) handler.createReply();
		// The primitive result is written directly, with no class lookup.
		_out.write_boolean($result);
		return _out;
	}

	@Override
	public ORB orb()
	{
		return _orb();
	}

	@Override
	public void orb(ORB orb)
	{
		// Connecting registers this object with the given ORB. The orb field is not set here; it
		// changes only through _set_delegate.
		orb.connect(this);
	}

	private OutputStream readLock(org.omg.CORBA_2_3.portable.InputStream _in, ResponseHandler handler) throws Throwable
	{
		String $arg0 = (String) _in.read_value(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
		Integer $arg1 = (Integer) _in.read_value(integerClass != null ? integerClass : (integerClass = loadClass("java.lang.Integer")));
		String $arg2 = (String) _in.read_value(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
		SecurityContext $arg3 = (SecurityContext) _in.read_value(securityContextClass != null ? securityContextClass
				: (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
		InetAddress $arg4 = (InetAddress) _in.read_value(inetAddressClass != null ? inetAddressClass : (inetAddressClass = loadClass("java.net.InetAddress")));
		// The five arguments go to the target in the same order they were read; any exception from
		// readLock reaches the client as UnknownException.
		LockStatus $result[] = target.readLock($arg0, $arg1, $arg2, $arg3, $arg4);

		org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
		_out.write_value(cast_array($result),
				lockStatusArrayClass != null ? lockStatusArrayClass : (lockStatusArrayClass = loadClass("[Lcom.ralnoro.solutions.lock.client.LockStatus;")));
		return _out;
	}

	private OutputStream remove(org.omg.CORBA_2_3.portable.InputStream _in, ResponseHandler handler) throws Throwable
	{
		try
		{
			((EJSWrapper) target).remove();
		}
		catch (RemoveException ex)
		{
			// Follows the same exception-reply layout as ClientException, with the ID and class of
			// RemoveException.
			String _id = "IDL:javax/ejb/RemoveEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
			_out.write_string(_id);
			_out.write_value(ex, removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
			return _out;
		}

		OutputStream _out = (OutputStream) handler.createReply();
		return _out;
	}

	@Override
	public void setTarget(Remote target)
	{
		// The cast throws ClassCastException for any other kind of Remote, so only this wrapper
		// type can be installed as the target.
		this.target = (EJSRemoteStatelessLockManager_7491e610) target;
	}

	@Override
	public org.omg.CORBA.Object thisObject()
	{
		return this;
	}

	private OutputStream unlock(org.omg.CORBA_2_3.portable.InputStream _in, ResponseHandler handler) throws Throwable
	{
		String $arg0 = (String) _in.read_value(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
		SecurityContext $arg1 = (SecurityContext) _in.read_value(securityContextClass != null ? securityContextClass
				: (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
		InetAddress $arg2 = (InetAddress) _in.read_value(inetAddressClass != null ? inetAddressClass : (inetAddressClass = loadClass("java.net.InetAddress")));
		// Like readLock, this call has no exception reply of its own, and the reply body stays
		// empty.
		target.unlock($arg0, $arg1, $arg2);

		OutputStream _out = (OutputStream) handler.createReply();
		return _out;
	}

	private OutputStream writeLock__CORBA_WStringValue__java_lang_Integer__CORBA_WStringValue__com_ralnoro_svcs_authentication_client_SecurityContext__java_net_InetAddress(
			org.omg.CORBA_2_3.portable.InputStream _in, ResponseHandler handler) throws Throwable
	{
		String $arg0 = (String) _in.read_value(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
		Integer $arg1 = (Integer) _in.read_value(integerClass != null ? integerClass : (integerClass = loadClass("java.lang.Integer")));
		String $arg2 = (String) _in.read_value(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
		SecurityContext $arg3 = (SecurityContext) _in.read_value(securityContextClass != null ? securityContextClass
				: (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
		InetAddress $arg4 = (InetAddress) _in.read_value(inetAddressClass != null ? inetAddressClass : (inetAddressClass = loadClass("java.net.InetAddress")));
		// Calls the five-argument writeLock; the result array is written the same way as for
		// readLock.
		LockStatus $result[] = target.writeLock($arg0, $arg1, $arg2, $arg3, $arg4);

		org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
		_out.write_value(cast_array($result),
				lockStatusArrayClass != null ? lockStatusArrayClass : (lockStatusArrayClass = loadClass("[Lcom.ralnoro.solutions.lock.client.LockStatus;")));
		return _out;
	}

	private OutputStream writeLock__CORBA_WStringValue__java_lang_Integer__CORBA_WStringValue__com_ralnoro_svcs_authentication_client_SecurityContext__java_net_InetAddress__java_lang_Boolean(
			org.omg.CORBA_2_3.portable.InputStream _in, ResponseHandler handler) throws Throwable
	{
		String $arg0 = (String) _in.read_value(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
		Integer $arg1 = (Integer) _in.read_value(integerClass != null ? integerClass : (integerClass = loadClass("java.lang.Integer")));
		String $arg2 = (String) _in.read_value(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
		SecurityContext $arg3 = (SecurityContext) _in.read_value(securityContextClass != null ? securityContextClass
				: (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
		InetAddress $arg4 = (InetAddress) _in.read_value(inetAddressClass != null ? inetAddressClass : (inetAddressClass = loadClass("java.net.InetAddress")));
		// The sixth argument, read last, is what separates this overload from the five-argument
		// one.
		Boolean $arg5 = (Boolean) _in.read_value(booleanClass != null ? booleanClass : (booleanClass = loadClass("java.lang.Boolean")));
		LockStatus $result[] = target.writeLock($arg0, $arg1, $arg2, $arg3, $arg4, $arg5);

		org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
		_out.write_value(cast_array($result),
				lockStatusArrayClass != null ? lockStatusArrayClass : (lockStatusArrayClass = loadClass("[Lcom.ralnoro.solutions.lock.client.LockStatus;")));
		return _out;
	}
}
