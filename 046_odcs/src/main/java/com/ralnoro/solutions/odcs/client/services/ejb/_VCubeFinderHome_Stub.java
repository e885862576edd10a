/*
 * Client-side RMI-IIOP stub for the VCubeFinderHome interface, where each method either marshals
 * the call through the ORB or calls the servant directly when it lives in the same process. Remote
 * calls build a request with _request, send it with _invoke, read the result from the reply stream
 * and release that reply in a finally block. Application exceptions arrive as a repository id,
 * which is matched to CreateException or RemoveException or else reported as UnexpectedException.
 * Local calls bracket the servant call with _servant_preinvoke and _servant_postinvoke, and copy
 * arguments, results and exceptions with Util.copyObject. The static Class fields are loaded
 * lazily and shared by all instances.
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

public class _VCubeFinderHome_Stub extends Stub
  implements VCubeFinderHome
{
  /**
   * Repository ids reported by _ids(), most derived interface first and EJBHome second, which the
   * ORB uses when checking the remote object's type.
   */
  private static final String[] _type_ids = { 
    "RMI:com.ralnoro.solutions.odcs.client.services.ejb.VCubeFinderHome:0000000000000000", 
    "RMI:javax.ejb.EJBHome:0000000000000000" };

  /**
   * Each Class field starts null and is set on first use by the pattern field == null ? (field =
   * classForName(...)) : field; nothing synchronizes it, so a race only repeats the lookup.
   */
  static Class removeExceptionClass;
  static Class ejbHomeClass;
  static Class ejbMetaDataClass;
  static Class homeHandleClass;
  static Class vCubeFinderClass;
  static Class createExceptionClass;
  static Class vCubeFinderHomeClass;

  public String[] _ids()
  {
    // Returns the shared static array itself, so callers must not modify it.
    return _type_ids;
  }

  // Loads a class by name, reporting a missing class as NoClassDefFoundError
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException ex)
    {
      // Turning the checked exception into an Error lets classForName be called inside the lazy
      // field expressions without a throws clause.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  public VCubeFinder create()
    throws RemoteException, CreateException
  {
    // Util.isLocal is false when the target is in another process; only then is the request
    // marshalled over the wire.
    if (!Util.isLocal(this)) {
      try {
        InputStream inputStream = null;
        try {
          OutputStream outputStream = null;

          // The true argument asks for a reply, which create needs in order to return the finder.
          outputStream = _request("create", true);
          // _invoke returns the reply stream; the cast to the CORBA_2_3 InputStream gives access
          // to read_value and read_abstract_interface.
          inputStream = (InputStream)_invoke(outputStream);

          // The reply holds an object reference, which read_Object turns into a stub of the
          // VCubeFinder class.
          VCubeFinder finder = (VCubeFinder)inputStream.read_Object(vCubeFinderClass == null ? (vCubeFinderClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.VCubeFinder")) : vCubeFinderClass);

          return finder;
        } catch (ApplicationException ex) {
          // The exception's stream is positioned at the repository id of the server-side
          // exception, read on the next line.
          inputStream = (InputStream)ex.getInputStream();
          String id = inputStream.read_string();
          // CreateException is the only application exception create declares, so only its exact
          // id is decoded into that type.
          if (id.equals("IDL:javax/ejb/CreateEx:1.0")) {
            throw ((CreateException)inputStream.read_value(createExceptionClass == null ? (createExceptionClass = classForName("javax.ejb.CreateException")) : createExceptionClass));
          }

          // Any other id becomes UnexpectedException, a RemoteException carrying the id as its
          // message.
          throw new UnexpectedException(id);
        }
        catch (RemarshalException ex) {
          // The ORB asked for the request to be sent again
          VCubeFinder finder = create();

          return finder;
        } finally {
          // Runs on every exit, including after an exception stream was read, so the reply is
          // handed back to the ORB.
          _releaseReply(inputStream);
        }
      }
      catch (SystemException ex) {
        // CORBA system exceptions are mapped to RemoteException or runtime exception types that
        // Java callers expect.
        throw Util.mapSystemException(ex);
      }
    }

    // Local path: the operation name and the expected servant type are passed so the ORB can hand
    // out the servant.
    ServantObject servantObject = _servant_preinvoke("create", vCubeFinderHomeClass == null ? (vCubeFinderHomeClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.VCubeFinderHome")) : vCubeFinderHomeClass);
    // A null result means a local call cannot be made now; calling create() again re-runs the
    // Util.isLocal check.
    if (servantObject == null)
      return create();
    try
    {
      // The result is copied through the ORB so the caller receives a by-value result as a remote
      // call would give.
      VCubeFinder finder = (VCubeFinder)Util.copyObject(((VCubeFinderHome)servantObject.servant).create(), _orb());

      return finder;
    } catch (Throwable thrown) {
      // Thrown exceptions are copied as well; CreateException passes through as declared,
      // everything else goes to Util.wrapException.
      Throwable copied = (Throwable)Util.copyObject(thrown, _orb());

      if ((copied instanceof CreateException)) {
        throw ((CreateException)copied);
      }

      // Util.wrapException turns the throwable into something create may throw, typically a
      // RemoteException.
      throw Util.wrapException(copied);
    } finally {
      // Every successful _servant_preinvoke must be paired with this call, even when the servant
      // throws.
      _servant_postinvoke(servantObject);
    }
  }

  public EJBMetaData getEJBMetaData()
    throws RemoteException
  {
    if (!Util.isLocal(this)) {
      try {
        InputStream inputStream = null;
        try {
          OutputStream outputStream = null;

          // Getter operations use the _get_ prefixed attribute name in the request.
          outputStream = _request("_get_EJBMetaData", true);
          inputStream = (InputStream)_invoke(outputStream);

          // EJBMetaData travels as a serialized value, hence read_value rather than read_Object.
          EJBMetaData metaData = (EJBMetaData)inputStream.read_value(ejbMetaDataClass == null ? (ejbMetaDataClass = classForName("javax.ejb.EJBMetaData")) : ejbMetaDataClass);

          return metaData;
        } catch (ApplicationException ex) {
          inputStream = (InputStream)ex.getInputStream();
          String id = inputStream.read_string();
          // getEJBMetaData declares no application exceptions, so every id is unexpected.
          throw new UnexpectedException(id);
        } catch (RemarshalException ex) {
          EJBMetaData metaData = getEJBMetaData();

          return metaData;
        } finally {
          _releaseReply(inputStream);
        }
      }
      catch (SystemException ex) {
        throw Util.mapSystemException(ex);
      }
    }

    // The servant type requested is EJBHome because this operation is declared there.
    ServantObject servantObject = _servant_preinvoke("_get_EJBMetaData", ejbHomeClass == null ? (ejbHomeClass = classForName("javax.ejb.EJBHome")) : ejbHomeClass);
    if (servantObject == null)
      return getEJBMetaData();
    try
    {
      EJBMetaData metaData = (EJBMetaData)Util.copyObject(((EJBHome)servantObject.servant).getEJBMetaData(), _orb());

      return metaData;
    } catch (Throwable thrown) {
      Throwable copied = (Throwable)Util.copyObject(thrown, _orb());

      throw Util.wrapException(copied);
    } finally {
      _servant_postinvoke(servantObject);
    }
  }

  public HomeHandle getHomeHandle()
    throws RemoteException
  {
    if (!Util.isLocal(this)) {
      try {
        InputStream inputStream = null;
        try {
          OutputStream outputStream = null;

          outputStream = _request("_get_homeHandle", true);
          inputStream = (InputStream)_invoke(outputStream);

          // HomeHandle is read as an abstract interface, which accepts either an object reference
          // or a value in the reply.
          HomeHandle homeHandle = (HomeHandle)inputStream.read_abstract_interface(homeHandleClass == null ? (homeHandleClass = classForName("javax.ejb.HomeHandle")) : homeHandleClass);

          return homeHandle;
        } catch (ApplicationException ex) {
          inputStream = (InputStream)ex.getInputStream();
          String id = inputStream.read_string();
          throw new UnexpectedException(id);
        } catch (RemarshalException ex) {
          HomeHandle homeHandle = getHomeHandle();

          return homeHandle;
        } finally {
          _releaseReply(inputStream);
        }
      }
      catch (SystemException ex) {
        throw Util.mapSystemException(ex);
      }
    }

    ServantObject servantObject = _servant_preinvoke("_get_homeHandle", ejbHomeClass == null ? (ejbHomeClass = classForName("javax.ejb.EJBHome")) : ejbHomeClass);
    if (servantObject == null)
      return getHomeHandle();
    try
    {
      HomeHandle homeHandle = (HomeHandle)Util.copyObject(((EJBHome)servantObject.servant).getHomeHandle(), _orb());

      return homeHandle;
    } catch (Throwable thrown) {
      Throwable copied = (Throwable)Util.copyObject(thrown, _orb());

      throw Util.wrapException(copied);
    } finally {
      _servant_postinvoke(servantObject);
    }
  }

  public void remove(Object object)
    throws RemoteException, RemoveException
  {
    if (!Util.isLocal(this)) {
      try {
        InputStream inputStream = null;
        try {
          OutputStream outputStream = null;

          // The overloaded remove operations get the parameter type in the operation name so the
          // server can tell them apart.
          outputStream = _request("remove__java_lang_Object", true);
          // The declared type is Object, so the argument is written as a CORBA any holding its
          // runtime type.
          Util.writeAny(outputStream, object);
          // The reply carries no value, so the stream is ignored and inputStream stays null unless
          // an exception arrives.
          _invoke(outputStream);
        } catch (ApplicationException ex) {
          inputStream = (InputStream)ex.getInputStream();
          String id = inputStream.read_string();
          if (id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
            throw ((RemoveException)inputStream.read_value(removeExceptionClass == null ? (removeExceptionClass = classForName("javax.ejb.RemoveException")) : removeExceptionClass));
          }

          throw new UnexpectedException(id);
        }
        catch (RemarshalException ex) {
          // The retry's outcome is the outcome of this call; on success the method simply returns.
          remove(object);
        }
        finally
        {
          _releaseReply(inputStream);
        }
      }
      catch (SystemException ex) {
        throw Util.mapSystemException(ex);
      }
    } else {
      ServantObject servantObject = _servant_preinvoke("remove__java_lang_Object", ejbHomeClass == null ? (ejbHomeClass = classForName("javax.ejb.EJBHome")) : ejbHomeClass);
      if (servantObject == null) {
        remove(object);
        return;
      }
      try {
        // The argument is copied before the servant sees it, matching the by-value passing of the
        // remote path.
        Object copy = Util.copyObject(object, _orb());
        ((EJBHome)servantObject.servant).remove(copy);
      } catch (Throwable thrown) {
        Throwable copied = (Throwable)Util.copyObject(thrown, _orb());

        if ((copied instanceof RemoveException)) {
          throw ((RemoveException)copied);
        }

        throw Util.wrapException(copied);
      } finally {
        _servant_postinvoke(servantObject);
      }
    }
  }

  public void remove(Handle handle)
    throws RemoteException, RemoveException
  {
    if (!Util.isLocal(this)) {
      try {
        InputStream inputStream = null;
        try {
          OutputStream outputStream = null;

          outputStream = _request("remove__javax_ejb_Handle", true);
          // Handle is written as an abstract interface, matching how it is read on the other side.
          Util.writeAbstractObject(outputStream, handle);
          _invoke(outputStream);
        } catch (ApplicationException ex) {
          inputStream = (InputStream)ex.getInputStream();
          String id = inputStream.read_string();
          if (id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
            throw ((RemoveException)inputStream.read_value(removeExceptionClass == null ? (removeExceptionClass = classForName("javax.ejb.RemoveException")) : removeExceptionClass));
          }

          throw new UnexpectedException(id);
        }
        catch (RemarshalException ex) {
          remove(handle);
        }
        finally
        {
          _releaseReply(inputStream);
        }
      }
      catch (SystemException ex) {
        throw Util.mapSystemException(ex);
      }
    } else {
      ServantObject servantObject = _servant_preinvoke("remove__javax_ejb_Handle", ejbHomeClass == null ? (ejbHomeClass = classForName("javax.ejb.EJBHome")) : ejbHomeClass);
      if (servantObject == null) {
        remove(handle);
        return;
      }
      try {
        // As in the Object overload, the handle is copied so the servant works on its own
        // instance.
        Handle handleCopy = (Handle)Util.copyObject(handle, _orb());
        ((EJBHome)servantObject.servant).remove(handleCopy);
      } catch (Throwable thrown) {
        Throwable copied = (Throwable)Util.copyObject(thrown, _orb());

        if ((copied instanceof RemoveException)) {
          throw ((RemoveException)copied);
        }

        throw Util.wrapException(copied);
      } finally {
        // Ends the local invocation opened by _servant_preinvoke above, on normal and exceptional
        // exit alike.
        _servant_postinvoke(servantObject);
      }
    }
  }
}
