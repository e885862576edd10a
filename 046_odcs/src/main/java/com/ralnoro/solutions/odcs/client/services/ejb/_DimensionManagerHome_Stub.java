/*
 * Client-side CORBA stub for the DimensionManagerHome home interface. Each method either sends the
 * call over IIOP or, when Util.isLocal says the target shares this ORB, calls the servant
 * directly. The remote path writes arguments to the stream from _request, sends it with _invoke
 * and reads the result. It maps application exceptions by their repository id string, calls itself
 * again on a RemarshalException and always releases the reply. The local path brackets the servant
 * call with _servant_preinvoke and _servant_postinvoke and passes arguments, results and
 * exceptions through Util.copyObject to keep pass-by-value semantics. Class objects used when
 * reading values are cached lazily in static fields shared by all methods.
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
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;

public class _DimensionManagerHome_Stub
  extends Stub
  implements DimensionManagerHome
{
  /**
   * Repository ids reported by _ids, most specific interface first, then EJBHome, which it
   * extends; the ORB uses them to check the object's type.
   */
  private static final String[] typeIds = { "RMI:com.ralnoro.solutions.odcs.client.services.ejb.DimensionManagerHome:0000000000000000", "RMI:javax.ejb.EJBHome:0000000000000000" };
  /**
   * These Class fields start null and are filled on first use through loadClass by a null check at
   * each call site, then reused by every later call.
   */
  static Class removeExceptionClass;
  static Class ejbHomeClass;
  static Class ejbMetaDataClass;
  static Class homeHandleClass;
  static Class dimensionManagerClass;
  static Class createExceptionClass;
  static Class dimensionManagerHomeClass;
  
  public String[] _ids()
  {
    return typeIds;
  }
  
  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so callers
   * can use it inside expressions without declaring or catching it.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException ex)
    {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
  
  /**
   * Remotely the new DimensionManager arrives as an object reference read with read_Object; the
   * only declared application exception is CreateException, and any other id becomes an
   * UnexpectedException carrying that id.
   */
  public DimensionManager create()
    throws CreateException, RemoteException
  {
    // isLocal is false when the target lives in another ORB, so the call must go over the wire.
    if (!Util.isLocal(this)) {
      try
      {
        InputStream in = null;
        try
        {
          // The true flag asks for a reply, and the operation name must match what the server side
          // dispatches on.
          OutputStream out = _request("create", true);
          in = (InputStream)_invoke(out);
          DimensionManager result = (DimensionManager)in.read_Object(dimensionManagerClass != null ? dimensionManagerClass : (dimensionManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.DimensionManager")));
          return result;
        }
        catch (ApplicationException ex)
        {
          in = (InputStream)ex.getInputStream();
          // For an application exception the reply body starts with the exception's repository id,
          // followed by the exception value itself.
          String id = in.read_string();
          if (id.equals("IDL:javax/ejb/CreateEx:1.0")) {
            throw ((CreateException)in.read_value(createExceptionClass != null ? createExceptionClass : (createExceptionClass = loadClass("javax.ejb.CreateException"))));
          }
          throw new UnexpectedException(id);
        }
        catch (RemarshalException ex)
        {
          // the request has to be sent again
          return create();
        }
        finally
        {
          // Runs on success, on every exception and after a retry; in is still null when the
          // request failed with a remarshal or system exception.
          _releaseReply(in);
        }
      }
      catch (SystemException ex)
      {
        // CORBA system exceptions are translated into the matching RemoteException subclass.
        throw Util.mapSystemException(ex);
      }
    }
    // preinvoke returns null when the local servant cannot be used for this class, and the method
    // then starts over, checking isLocal again.
    ServantObject servantObject = _servant_preinvoke("create", dimensionManagerHomeClass != null ? dimensionManagerHomeClass : (dimensionManagerHomeClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.DimensionManagerHome")));
    if (servantObject == null) {
      return create();
    }
    try
    {
      // The result is copied through the ORB so the caller does not share the servant's object, as
      // it would not over IIOP.
      DimensionManager result = (DimensionManager)Util.copyObject(((DimensionManagerHome)servantObject.servant).create(), _orb());
      return result;
    }
    catch (Throwable thrown)
    {
      // Exceptions are copied too; a CreateException is rethrown as is, and anything else goes
      // through Util.wrapException to become the exception a remote client would see.
      Throwable copy = (Throwable)Util.copyObject(thrown, _orb());
      if ((copy instanceof CreateException)) {
        throw ((CreateException)copy);
      }
      throw Util.wrapException(copy);
    }
    finally
    {
      // Pairs with the preinvoke above, including when the servant call throws.
      _servant_postinvoke(servantObject);
    }
  }
  
  /**
   * Metadata is read as a value type with read_value; no application exceptions are declared, so
   * every application exception id becomes an UnexpectedException.
   */
  public EJBMetaData getEJBMetaData()
    throws RemoteException
  {
    if (!Util.isLocal(this)) {
      try
      {
        InputStream in = null;
        try
        {
          OutputStream out = _request("_get_EJBMetaData", true);
          in = (InputStream)_invoke(out);
          EJBMetaData result = (EJBMetaData)in.read_value(ejbMetaDataClass != null ? ejbMetaDataClass : (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")));
          return result;
        }
        catch (ApplicationException ex)
        {
          in = (InputStream)ex.getInputStream();
          String id = in.read_string();
          throw new UnexpectedException(id);
        }
        catch (RemarshalException ex)
        {
          // the request has to be sent again
          return getEJBMetaData();
        }
        finally
        {
          _releaseReply(in);
        }
      }
      catch (SystemException ex)
      {
        throw Util.mapSystemException(ex);
      }
    }
    // Checked against EJBHome rather than DimensionManagerHome because this method is inherited
    // from EJBHome.
    ServantObject servantObject = _servant_preinvoke("_get_EJBMetaData", ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
    if (servantObject == null) {
      return getEJBMetaData();
    }
    try
    {
      EJBMetaData result = (EJBMetaData)Util.copyObject(((EJBHome)servantObject.servant).getEJBMetaData(), _orb());
      return result;
    }
    catch (Throwable thrown)
    {
      Throwable copy = (Throwable)Util.copyObject(thrown, _orb());
      throw Util.wrapException(copy);
    }
    finally
    {
      _servant_postinvoke(servantObject);
    }
  }
  
  public HomeHandle getHomeHandle()
    throws RemoteException
  {
    if (!Util.isLocal(this)) {
      try
      {
        InputStream in = null;
        try
        {
          OutputStream out = _request("_get_homeHandle", true);
          in = (InputStream)_invoke(out);
          // HomeHandle is an abstract interface, so it may arrive as a reference or a value and is
          // read with read_abstract_interface.
          HomeHandle result = (HomeHandle)in.read_abstract_interface(homeHandleClass != null ? homeHandleClass : (homeHandleClass = loadClass("javax.ejb.HomeHandle")));
          return result;
        }
        catch (ApplicationException ex)
        {
          in = (InputStream)ex.getInputStream();
          String id = in.read_string();
          throw new UnexpectedException(id);
        }
        catch (RemarshalException ex)
        {
          // the request has to be sent again
          return getHomeHandle();
        }
        finally
        {
          _releaseReply(in);
        }
      }
      catch (SystemException ex)
      {
        throw Util.mapSystemException(ex);
      }
    }
    ServantObject servantObject = _servant_preinvoke("_get_homeHandle", ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
    if (servantObject == null) {
      return getHomeHandle();
    }
    try
    {
      HomeHandle result = (HomeHandle)Util.copyObject(((EJBHome)servantObject.servant).getHomeHandle(), _orb());
      return result;
    }
    catch (Throwable thrown)
    {
      Throwable copy = (Throwable)Util.copyObject(thrown, _orb());
      throw Util.wrapException(copy);
    }
    finally
    {
      _servant_postinvoke(servantObject);
    }
  }
  
  /**
   * Removes a bean by its key; RemoveException is recognised by its id string the same way create
   * recognises CreateException.
   */
  public void remove(Object object)
    throws RemoteException, RemoveException
  {
    if (!Util.isLocal(this)) {
      try
      {
        InputStream in = null;
        try
        {
          // The parameter type is appended to the operation name because remove is overloaded.
          OutputStream out = _request("remove__java_lang_Object", true);
          // writeAny is used because the key's static type is Object, so its actual type must
          // travel with it.
          Util.writeAny(out, object);
          _invoke(out);
          return;
        }
        catch (ApplicationException ex)
        {
          in = (InputStream)ex.getInputStream();
          String id = in.read_string();
          if (id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
            throw ((RemoveException)in.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException"))));
          }
          throw new UnexpectedException(id);
        }
        catch (RemarshalException ex)
        {
          // the request has to be sent again
          remove(object);
          return;
        }
        finally
        {
          // in is only set on an application exception, since the reply of a successful remove is
          // never read.
          _releaseReply(in);
        }
      }
      catch (SystemException ex)
      {
        throw Util.mapSystemException(ex);
      }
    }
    ServantObject servantObject = _servant_preinvoke("remove__java_lang_Object", ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
    if (servantObject == null)
    {
      remove(object);
      return;
    }
    try
    {
      // The key is copied before the servant sees it, so changes on either side stay on that side.
      Object objectCopy = Util.copyObject(object, _orb());
      ((EJBHome)servantObject.servant).remove(objectCopy);
    }
    catch (Throwable thrown)
    {
      Throwable copy = (Throwable)Util.copyObject(thrown, _orb());
      if ((copy instanceof RemoveException)) {
        throw ((RemoveException)copy);
      }
      throw Util.wrapException(copy);
    }
    finally
    {
      _servant_postinvoke(servantObject);
    }
  }
  
  public void remove(Handle handle)
    throws RemoteException, RemoveException
  {
    if (!Util.isLocal(this)) {
      try
      {
        InputStream in = null;
        try
        {
          OutputStream out = _request("remove__javax_ejb_Handle", true);
          // Handle is written as an abstract object, matching how HomeHandle is read in
          // getHomeHandle.
          Util.writeAbstractObject(out, handle);
          _invoke(out);
          return;
        }
        catch (ApplicationException ex)
        {
          in = (InputStream)ex.getInputStream();
          String id = in.read_string();
          if (id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
            throw ((RemoveException)in.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException"))));
          }
          throw new UnexpectedException(id);
        }
        catch (RemarshalException ex)
        {
          // the request has to be sent again
          remove(handle);
          return;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      catch (SystemException ex)
      {
        throw Util.mapSystemException(ex);
      }
    }
    ServantObject servantObject = _servant_preinvoke("remove__javax_ejb_Handle", ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
    if (servantObject == null)
    {
      remove(handle);
      return;
    }
    try
    {
      // Copied for the same reason as the key in the other remove.
      Handle handleCopy = (Handle)Util.copyObject(handle, _orb());
      ((EJBHome)servantObject.servant).remove(handleCopy);
    }
    catch (Throwable thrown)
    {
      Throwable copy = (Throwable)Util.copyObject(thrown, _orb());
      if ((copy instanceof RemoveException)) {
        throw ((RemoveException)copy);
      }
      throw Util.wrapException(copy);
    }
    finally
    {
      _servant_postinvoke(servantObject);
    }
  }
}
