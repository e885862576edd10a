/*
 * Client-side proxy that forwards each Admin and EJBObject call either over IIOP or straight to a
 * servant in the same ORB. Every method loops: Util.isLocal picks the path, and a
 * RemarshalException or a vanished local servant sends control round again. Remote calls marshal
 * arguments into a request stream, invoke it and unmarshal the reply, turning CORBA exceptions
 * into RemoteException or UnexpectedException. Local calls copy arguments, results and thrown
 * exceptions through the ORB so the caller keeps by-value semantics. The static Class fields are a
 * lazily filled cache shared by all instances and methods.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.EJBObject;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * RMI-IIOP client stub for the Admin bean.
 */
public class _Admin_Stub extends Stub implements Admin {

	/**
	 * Repository ids this stub claims to support, with the bean interface first, then EJBObject,
	 * then the plain Admin interface.
	 */
	private static final String[] _type_ids = { "RMI:com.ralnoro.solutions.odcs.client.services.ejb.Admin:0000000000000000","RMI:javax.ejb.EJBObject:0000000000000000","RMI:com.ralnoro.solutions.odcs.client.services.Admin:0000000000000000" };

	/**
	 * Returns the shared array itself rather than a copy, which the ORB uses to match the object
	 * reference's type.
	 */
	public String[] _ids() { return _type_ids; }

/**
 * Java arrays are always Serializable, so this cast cannot fail and only steers write_value to its
 * Serializable overload for the Class[] argument.
 */
private Serializable cast_array(Object obj) {
    return (Serializable) obj;
}
/**
 * Cached Class objects, each filled on first use by the conditional expressions in the methods and
 * reused after that.
 */
static Class		 ejbHomeClass;
static Class		 ejbObjectClass;
static Class		 removeExceptionClass;
static Class		 handleClass;
static Class		 securityContextClass;
static Class		 timestampClass;
static Class		 adminClass;
static Class		 dateClass;
static Class		 inetAddressClass;
static Class		 classArrayType;

/**
 * Turns a missing class into a NoClassDefFoundError, an unchecked error, so callers need not
 * declare ClassNotFoundException.
 */
static Class loadClass(String className) {
    try {
	return Class.forName(className);
    } catch (ClassNotFoundException ex) {
	throw new NoClassDefFoundError(ex.getMessage());
    }
}
/**
 * Sends the security context by value and returns the server's Date, unmarshalled or copied
 * depending on where the servant lives.
 */
public java.util.Date getDateTime(SecurityContext _securityContext
) throws RemoteException {
 // Only a return or a thrown exception leaves this loop; a remarshal request or a lost local
 // servant restarts it from the locality test.
 while(true)
 {
 // The locality test is repeated on every pass, so a retry can switch from the local path to the
 // remote one or back.
 if (!Util.isLocal(this))
 {
   InputStream _in_stream = null;
   try
   {
    try
    {
     // The true flag asks for a reply, so _invoke below blocks until the server answers.
     OutputStream _out_stream = (OutputStream)_request("getDateTime", true);
     // Arguments must be written in the same order and with the same types the server reads them.
     _out_stream.write_value(
				_securityContext, (securityContextClass == null ?  securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext") : securityContextClass)
				); // in
     _in_stream = 
(InputStream)_invoke(_out_stream);
				// The reply body holds only the return value, read as a value type of class Date.
				return  (java.util.Date) _in_stream.read_value(
 (dateClass == null ?  dateClass = loadClass("java.util.Date") : dateClass)
				);
    }
    catch (ApplicationException _ax)
    {
     // The reply carries a user exception; its repository id is read first, and since this
     // operation declares no checked exceptions beyond RemoteException any id becomes an
     // UnexpectedException.
     _in_stream = (InputStream)_ax.getInputStream();
     String id = _in_stream.read_string();
     throw new UnexpectedException(id);
    }
    catch (RemarshalException _rx)
    {
     // the request has to be sent again
     continue;
    }
   }
   catch (SystemException _sx)
   {
    // mapSystemException returns the RemoteException or runtime counterpart of the CORBA
    // exception, and the cast assumes it is a RemoteException.
    Throwable tx = Util.mapSystemException(_sx);
    throw (RemoteException)tx;
   }
   finally
   {
    // Runs on every exit, including retries; _in_stream is still null if the failure happened
    // before a reply arrived.
    _releaseReply(_in_stream);
   }
 }
 else
 {
  // Asks the ORB for the local servant, naming the operation and the interface it must implement;
  // null means it is no longer local.
  ServantObject _so = 
_servant_preinvoke("getDateTime",  (adminClass == null ?  adminClass = loadClass("com.ralnoro.solutions.odcs.client.services.Admin") : adminClass));
  // servant is no longer local; try again
  if (_so == null)
      continue;
  try
  {
   // The argument is copied before the call so the servant cannot change the caller's object,
   // matching what marshalling would do.
   SecurityContext _ijaco_ctx_1 = (SecurityContext)Util.copyObject(_securityContext, _orb());
   com.ralnoro.solutions.odcs.client.services.Admin _servant = (com.ralnoro.solutions.odcs.client.services.Admin)_so.servant;
   java.util.Date _ret = _servant.getDateTime( _ijaco_ctx_1
 );
    // The result is copied too, so the caller and servant never share the returned Date.
    return (java.util.Date) Util.copyObject(_ret, _orb());
  }
  catch (Throwable t1)
  {
   // Any throwable is copied, then wrapException converts it into a form the caller can receive,
   // such as a RemoteException.
   Throwable t = (Throwable)Util.copyObject(t1, _orb());
   throw Util.wrapException(t);
  }
  finally
  {
   // Must pair with every non-null _servant_preinvoke, which is why it sits in finally.
   _servant_postinvoke(_so);
  }
 }
 }
}
/**
 * Returns the bean's home, received remotely as an object reference rather than a value.
 */
public javax.ejb.EJBHome getEJBHome() throws RemoteException
{
 while(true)
 {
 if (!Util.isLocal(this))
 {
   org.omg.CORBA.portable.InputStream _in_stream = null;
   try
   {
    try
    {
     // The getter is sent under the IDL attribute name _get_EJBHome; the request has no arguments,
     // so its stream goes straight to _invoke.
     _in_stream = 
_invoke(_request("_get_EJBHome", true));
     // read_Object with a class narrows the incoming reference to an EJBHome stub.
     return (javax.ejb.EJBHome)_in_stream.read_Object(ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
    }
    catch (ApplicationException _ax)
    {
     _in_stream = _ax.getInputStream();
     String id = _in_stream.read_string();
     throw new UnexpectedException(id);
    }
    catch (RemarshalException _rx)
    {
     continue;
    }
   }
   catch (SystemException _sx)
   {
    Throwable tx = Util.mapSystemException(_sx);
    throw (RemoteException)tx;
   }
   finally
   {
    _releaseReply(_in_stream);
   }
 }
 else
 {
  // EJBObject methods check the servant against EJBObject instead of the Admin interface.
  ServantObject _so = 
_servant_preinvoke("_get_EJBHome",  (ejbObjectClass == null ?  ejbObjectClass = loadClass("javax.ejb.EJBObject") : ejbObjectClass));
  if (_so == null)
      continue;
  try
  {
   EJBObject _servant = (EJBObject)_so.servant;
   javax.ejb.EJBHome _ret = _servant.getEJBHome(
 );
    return (javax.ejb.EJBHome) Util.copyObject(_ret, _orb());
  }
  catch (Throwable t1)
  {
   Throwable t = (Throwable)Util.copyObject(t1, _orb());
   throw Util.wrapException(t);
  }
  finally
  {
   _servant_postinvoke(_so);
  }
 }
 }
}
/**
 * Fetches the bean's Handle, which travels as an abstract interface.
 */
public javax.ejb.Handle getHandle() throws RemoteException
{
 while(true)
 {
 if (!Util.isLocal(this))
 {
   InputStream _in_stream = null;
   try
   {
    try
    {
     _in_stream = (InputStream)_invoke(_request("_get_handle", true));
     // read_abstract_interface accepts either an object reference or a value, depending on what
     // the server sent.
     return   (javax.ejb.Handle) _in_stream.read_abstract_interface(handleClass != null ? handleClass : (handleClass = loadClass("javax.ejb.Handle")));
    }
    catch (ApplicationException _ax)
    {
     _in_stream = (InputStream)_ax.getInputStream();
     String id = _in_stream.read_string();
     throw new UnexpectedException(id);
    }
    catch (RemarshalException _rx)
    {
     continue;
    }
   }
   catch (SystemException _sx)
   {
    Throwable tx = Util.mapSystemException(_sx);
    throw (RemoteException)tx;
   }
   finally
   {
    _releaseReply(_in_stream);
   }
 }
 else
 {
  ServantObject _so = 
_servant_preinvoke("_get_handle",  (ejbObjectClass == null ?  ejbObjectClass = loadClass("javax.ejb.EJBObject") : ejbObjectClass));
  if (_so == null)
      continue;
  try
  {
   EJBObject _servant = (EJBObject)_so.servant;
   javax.ejb.Handle _ret = _servant.getHandle(
 );
    return (javax.ejb.Handle) Util.copyObject(_ret, _orb());
  }
  catch (Throwable t1)
  {
   Throwable t = (Throwable)Util.copyObject(t1, _orb());
   throw Util.wrapException(t);
  }
  finally
  {
   _servant_postinvoke(_so);
  }
 }
 }
}
/**
 * Primary key type is unknown at compile time, so it is handled as Object.
 */
public java.lang.Object getPrimaryKey() throws RemoteException
{
 while(true)
 {
 if (!Util.isLocal(this))
 {
   org.omg.CORBA.portable.InputStream _in_stream = null;
   try
   {
    try
    {
     _in_stream = 
_invoke(_request("_get_primaryKey", true));
     // readAny reads a CORBA any and returns the Java object inside it.
     return  Util.readAny(_in_stream);
    }
    catch (ApplicationException _ax)
    {
     _in_stream = _ax.getInputStream();
     String id = _in_stream.read_string();
     throw new UnexpectedException(id);
    }
    catch (RemarshalException _rx)
    {
     continue;
    }
   }
   catch (SystemException _sx)
   {
    Throwable tx = Util.mapSystemException(_sx);
    throw (RemoteException)tx;
   }
   finally
   {
    _releaseReply(_in_stream);
   }
 }
 else
 {
  ServantObject _so = 
_servant_preinvoke("_get_primaryKey",  (ejbObjectClass == null ?  ejbObjectClass = loadClass("javax.ejb.EJBObject") : ejbObjectClass));
  if (_so == null)
      continue;
  try
  {
   EJBObject _servant = (EJBObject)_so.servant;
   java.lang.Object _ret = _servant.getPrimaryKey(
 );
    // Copying keeps the caller from sharing the key object with the servant.
    return (java.lang.Object) Util.copyObject(_ret, _orb());
  }
  catch (Throwable t1)
  {
   Throwable t = (Throwable)Util.copyObject(t1, _orb());
   throw Util.wrapException(t);
  }
  finally
  {
   _servant_postinvoke(_so);
  }
 }
 }
}
/**
 * Same flow as getDateTime, but the reply is unmarshalled or copied as a java.sql.Timestamp.
 */
public java.sql.Timestamp getTimestamp(SecurityContext _securityContext
) throws RemoteException {
 while(true)
 {
 if (!Util.isLocal(this))
 {
   InputStream _in_stream = null;
   try
   {
    try
    {
     OutputStream _out_stream = (OutputStream)_request("getTimestamp", true);
     _out_stream.write_value(
				_securityContext, (securityContextClass == null ?  securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext") : securityContextClass)
				); // in
     _in_stream = 
(InputStream)_invoke(_out_stream);
				return  (java.sql.Timestamp) _in_stream.read_value(
 (timestampClass == null ?  timestampClass = loadClass("java.sql.Timestamp") : timestampClass)
				);
    }
    catch (ApplicationException _ax)
    {
     _in_stream = (InputStream)_ax.getInputStream();
     String id = _in_stream.read_string();
     throw new UnexpectedException(id);
    }
    catch (RemarshalException _rx)
    {
     continue;
    }
   }
   catch (SystemException _sx)
   {
    Throwable tx = Util.mapSystemException(_sx);
    throw (RemoteException)tx;
   }
   finally
   {
    _releaseReply(_in_stream);
   }
 }
 else
 {
  ServantObject _so = 
_servant_preinvoke("getTimestamp",  (adminClass == null ?  adminClass = loadClass("com.ralnoro.solutions.odcs.client.services.Admin") : adminClass));
  if (_so == null)
      continue;
  try
  {
   SecurityContext _ijaco_ctx_1 = (SecurityContext)Util.copyObject(_securityContext, _orb());
   com.ralnoro.solutions.odcs.client.services.Admin _servant = (com.ralnoro.solutions.odcs.client.services.Admin)_so.servant;
   java.sql.Timestamp _ret = _servant.getTimestamp( _ijaco_ctx_1
 );
    return (java.sql.Timestamp) Util.copyObject(_ret, _orb());
  }
  catch (Throwable t1)
  {
   Throwable t = (Throwable)Util.copyObject(t1, _orb());
   throw Util.wrapException(t);
  }
  finally
  {
   _servant_postinvoke(_so);
  }
 }
 }
}
/**
 * Asks the server whether the given EJBObject refers to the same bean as this stub.
 */
public boolean isIdentical(javax.ejb.EJBObject ejbObject
) throws RemoteException
{
 while(true)
 {
 if (!Util.isLocal(this))
 {
   org.omg.CORBA.portable.InputStream _in_stream = null;
   try
   {
    try
    {
     org.omg.CORBA.portable.OutputStream _out_stream = _request("isIdentical", true);
     // writeRemoteObject writes the argument as an object reference, not as a serialized value.
     Util.writeRemoteObject(_out_stream,ejbObject);
     _in_stream = 
_invoke(_out_stream);
				return  _in_stream.read_boolean();
    }
    catch (ApplicationException _ax)
    {
     _in_stream = _ax.getInputStream();
     String id = _in_stream.read_string();
     throw new UnexpectedException(id);
    }
    catch (RemarshalException _rx)
    {
     continue;
    }
   }
   catch (SystemException _sx)
   {
    Throwable tx = Util.mapSystemException(_sx);
    throw (RemoteException)tx;
   }
   finally
   {
    _releaseReply(_in_stream);
   }
 }
 else
 {
  ServantObject _so = 
_servant_preinvoke("isIdentical",  (ejbObjectClass == null ?  ejbObjectClass = loadClass("javax.ejb.EJBObject") : ejbObjectClass));
  if (_so == null)
      continue;
  try
  {
   javax.ejb.EJBObject _ijaco_ctx_1 = (javax.ejb.EJBObject)Util.copyObject(ejbObject, _orb());
   EJBObject _servant = (EJBObject)_so.servant;
   boolean _ret = _servant.isIdentical( _ijaco_ctx_1
 );
    // A primitive boolean needs no copy, so it is returned as is.
    return _ret;
  }
  catch (Throwable t1)
  {
   Throwable t = (Throwable)Util.copyObject(t1, _orb());
   throw Util.wrapException(t);
  }
  finally
  {
   _servant_postinvoke(_so);
  }
 }
 }
}
/**
 * Registers a change listener; the call returns nothing, so the remote path ends as soon as the
 * reply arrives.
 */
public void registerChangeEventListener(java.net.InetAddress client_addr,
				      int id,
				      Class[] classes,
				      SecurityContext _securityContext
) throws RemoteException {
 while(true)
 {
 if (!Util.isLocal(this))
 {
   InputStream _in_stream = null;
   try
   {
    try
    {
     OutputStream _out_stream = (OutputStream)_request("registerChangeEventListener", true);
     _out_stream.write_value(
 client_addr, (inetAddressClass == null ?  inetAddressClass = loadClass("java.net.InetAddress") : inetAddressClass)); // in
     // An int is written as an IDL long, which is 32 bits wide.
     _out_stream.write_long(id); // in
     // The Class array is written as one value whose type is the array class, loaded by its binary
     // name.
     _out_stream.write_value(
				cast_array(
 classes), (classArrayType != null ?  classArrayType : (classArrayType = loadClass("[Ljava.lang.Class;")))
				); // in
     _out_stream.write_value(
				_securityContext, (securityContextClass == null ?  securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext") : securityContextClass)
				); // in
     // No reply body is read, so _in_stream stays null and the finally block passes null to
     // _releaseReply.
     _invoke(_out_stream);
     return;
    }
    catch (ApplicationException _ax)
    {
     _in_stream = (InputStream)_ax.getInputStream();
     // A distinct name is needed because id is already the int parameter.
     String id1 = _in_stream.read_string();
     throw new UnexpectedException(id1);
    }
    catch (RemarshalException _rx)
    {
     continue;
    }
   }
   catch (SystemException _sx)
   {
    Throwable tx = Util.mapSystemException(_sx);
    throw (RemoteException)tx;
   }
   finally
   {
    _releaseReply(_in_stream);
   }
 }
 else
 {
  ServantObject _so = 
_servant_preinvoke("registerChangeEventListener",  (adminClass == null ?  adminClass = loadClass("com.ralnoro.solutions.odcs.client.services.Admin") : adminClass));
  if (_so == null)
      continue;
  try
  {
   // The three object arguments are copied in one call so that any references shared among them
   // stay shared in the copies.
   Object[] _ijaco_ctx_tmp = {client_addr, classes, _securityContext};
   Object[] _ijaco_ctx = Util.copyObjects(_ijaco_ctx_tmp, _orb());
   java.net.InetAddress r_client_addr = (java.net.InetAddress)_ijaco_ctx[0];
   Class[] r_classes = (Class[])_ijaco_ctx[1];
   SecurityContext r__securityContext = (SecurityContext)_ijaco_ctx[2];
   com.ralnoro.solutions.odcs.client.services.Admin _servant = (com.ralnoro.solutions.odcs.client.services.Admin)_so.servant;
   // The int id is passed straight through because primitives need no copy.
   _servant.registerChangeEventListener( r_client_addr, id, r_classes, r__securityContext
 );
   return;
  }
  catch (Throwable t1)
  {
   Throwable t = (Throwable)Util.copyObject(t1, _orb());
   throw Util.wrapException(t);
  }
  finally
  {
   _servant_postinvoke(_so);
  }
 }
 }
}
/**
 * Same wire layout and local copying as registerChangeEventListener, under a different operation
 * name.
 */
public void registerVetoableChangeEventListener(java.net.InetAddress client_addr,
			 int id,
			 Class[] classes,
			 SecurityContext _securityContext
) throws RemoteException {
 while(true)
 {
 if (!Util.isLocal(this))
 {
   InputStream _in_stream = null;
   try
   {
    try
    {
     OutputStream _out_stream = (OutputStream)_request("registerVetoableChangeEventListener", true);
     _out_stream.write_value(
 client_addr, (inetAddressClass == null ?  inetAddressClass = loadClass("java.net.InetAddress") : inetAddressClass)); // in
     _out_stream.write_long(id); // in
     _out_stream.write_value(
				cast_array(
 classes), (classArrayType != null ?  classArrayType : (classArrayType = loadClass("[Ljava.lang.Class;")))
				); // in
     _out_stream.write_value(
				_securityContext, (securityContextClass == null ?  securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext") : securityContextClass)
				); // in
     _invoke(_out_stream);
     return;
    }
    catch (ApplicationException _ax)
    {
     _in_stream = (InputStream)_ax.getInputStream();
     String id1 = _in_stream.read_string();
     throw new UnexpectedException(id1);
    }
    catch (RemarshalException _rx)
    {
     continue;
    }
   }
   catch (SystemException _sx)
   {
    Throwable tx = Util.mapSystemException(_sx);
    throw (RemoteException)tx;
   }
   finally
   {
    _releaseReply(_in_stream);
   }
 }
 else
 {
  ServantObject _so = 
_servant_preinvoke("registerVetoableChangeEventListener",  (adminClass == null ?  adminClass = loadClass("com.ralnoro.solutions.odcs.client.services.Admin") : adminClass));
  if (_so == null)
      continue;
  try
  {
   Object[] _ijaco_ctx_tmp = {client_addr, classes, _securityContext};
   Object[] _ijaco_ctx = Util.copyObjects(_ijaco_ctx_tmp, _orb());
   java.net.InetAddress r_client_addr = (java.net.InetAddress)_ijaco_ctx[0];
   Class[] r_classes = (Class[])_ijaco_ctx[1];
   SecurityContext r__securityContext = (SecurityContext)_ijaco_ctx[2];
   com.ralnoro.solutions.odcs.client.services.Admin _servant = (com.ralnoro.solutions.odcs.client.services.Admin)_so.servant;
   _servant.registerVetoableChangeEventListener( r_client_addr, id, r_classes, r__securityContext
 );
   return;
  }
  catch (Throwable t1)
  {
   Throwable t = (Throwable)Util.copyObject(t1, _orb());
   throw Util.wrapException(t);
  }
  finally
  {
   _servant_postinvoke(_so);
  }
 }
 }
}
/**
 * Removes the bean; unlike the other calls it can also raise the declared RemoveException.
 */
public void remove() throws RemoteException, RemoveException
{
 while(true)
 {
 if (!Util.isLocal(this))
 {
   InputStream _in_stream = null;
   try
   {
    try
    {
     _invoke(_request("remove", true));
     return;
    }
    catch (ApplicationException _ax)
    {
     _in_stream = (InputStream)_ax.getInputStream();
     String id = _in_stream.read_string();
     // This repository id marks a RemoveException, whose value follows in the stream; any other id
     // becomes an UnexpectedException.
     if (id.equals("IDL:javax/ejb/RemoveEx:1.0"))
     {
      throw (RemoveException)_in_stream.read_value(removeExceptionClass == null ? removeExceptionClass = loadClass("javax.ejb.RemoveException") : removeExceptionClass);
     }
     throw new UnexpectedException(id);
    }
    catch (RemarshalException _rx)
    {
     continue;
    }
   }
   catch (SystemException _sx)
   {
    Throwable tx = Util.mapSystemException(_sx);
    throw (RemoteException)tx;
   }
   finally
   {
    _releaseReply(_in_stream);
   }
 }
 else
 {
  ServantObject _so = 
_servant_preinvoke("remove",  (ejbObjectClass == null ?  ejbObjectClass = loadClass("javax.ejb.EJBObject") : ejbObjectClass));
  if (_so == null)
      continue;
  try
  {
   EJBObject _servant = (EJBObject)_so.servant;
   _servant.remove(
 );
   return;
  }
  catch (Throwable t1)
  {
   Throwable t = (Throwable)Util.copyObject(t1, _orb());
   // RemoveException is declared by this method, so it is rethrown as itself instead of being
   // wrapped.
   if (t instanceof RemoveException)
    throw (RemoveException)t;
   throw Util.wrapException(t);
  }
  finally
  {
   _servant_postinvoke(_so);
  }
 }
 }
}
}
