/*
 * Client-side RMI-IIOP stub for the ServerManagerHome remote home. Each method either marshals a
 * CORBA request to the remote object or, when the target lives in the same ORB, calls the servant
 * directly. Every method runs inside a retry loop that checks Util.isLocal on each pass, and it
 * starts over when the ORB raises RemarshalException or when _servant_preinvoke yields no servant.
 * Remote replies are read into the declared return type, and user exceptions are matched by
 * repository id against the method's throws clause. Class objects needed for unmarshalling are
 * loaded once through loadClass and cached in static fields shared by all methods.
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

public class _ServerManagerHome_Stub extends Stub implements ServerManagerHome
{
  /**
   * Repository ids this stub reports through _ids(), most specific first: the home interface
   * itself, then the EJBHome interface it extends. The ORB checks these when a reference is
   * narrowed to this type.
   */
  private static final String[] _type_ids = {
        "RMI:com.ralnoro.solutions.odcs.client.services.ejb.ServerManagerHome:0000000000000000", 
        "RMI:javax.ejb.EJBHome:0000000000000000"
  };

  public String[] _ids()
  {
    return _type_ids;
  }

  public com.ralnoro.solutions.odcs.client.services.ejb.ServerManager create()
    throws CreateException, java.rmi.RemoteException
  {
    // The loop ends only by returning or throwing. Each pass decides again between the remote and
    // the local path, so a retry after a remarshal or a missing servant can switch paths.
    while (true)
      if (!Util.isLocal(this))
      {
        InputStream localInputStream = null;
        try
        {
          try
          {
            // The true flag asks for a reply. create takes no arguments, so nothing else is
            // written before the request is sent.
            OutputStream localOutputStream = _request("create", true);
            localInputStream = (InputStream)_invoke(localOutputStream);
            // The reply carries an object reference, read as a remote ServerManager. Its Class is
            // loaded on first use and then cached in serverManagerClass.
            com.ralnoro.solutions.odcs.client.services.ejb.ServerManager localServerManager = (com.ralnoro.solutions.odcs.client.services.ejb.ServerManager)localInputStream.read_Object(serverManagerClass != null ? serverManagerClass : (serverManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.ServerManager")));
            return localServerManager;
          }
          catch (ApplicationException localApplicationException)
          {
            // A user exception's reply begins with its repository id. Only the CreateException id
            // is declared here, so any other id becomes an UnexpectedException.
            localInputStream = (InputStream)localApplicationException.getInputStream();
            String str = localInputStream.read_string();
            if (!str.equals("IDL:javax/ejb/CreateEx:1.0"))
              throw new UnexpectedException(str);
            // The exception body is read as a value type and thrown to the caller as the declared
            // CreateException.
            throw ((CreateException)localInputStream.read_value(createExceptionClass != null ? createExceptionClass : (createExceptionClass = loadClass("javax.ejb.CreateException"))));
          }
          catch (RemarshalException localRemarshalException)
          {
            // the ORB asked for the request to be sent again
            continue;
          }
        }
        catch (SystemException localSystemException)
        {
          // CORBA system exceptions, such as communication failures, are mapped to the
          // RemoteException subtype that RMI callers expect.
          throw Util.mapSystemException(localSystemException);
        }
        finally
        {
          // Releases the reply stream on every exit from the try block, including the remarshal
          // retry and thrown exceptions.
          _releaseReply(localInputStream);
        }
      }
      else
      {
        // Same-ORB path: preinvoke asks for the servant, checked against ServerManagerHome,
        // without marshalling anything.
        ServantObject localServantObject = _servant_preinvoke("create", serverManagerHomeClass != null ? serverManagerHomeClass : (serverManagerHomeClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.ServerManagerHome")));
        // A null servant means the local call cannot go ahead now, so the loop starts over and may
        // take the remote path instead.
        if (localServantObject == null)
          continue;
        try
        {
          // The result is copied through the ORB so the caller gets by-value semantics, as if it
          // had crossed the wire.
          com.ralnoro.solutions.odcs.client.services.ejb.ServerManager localServerManager = (com.ralnoro.solutions.odcs.client.services.ejb.ServerManager)Util.copyObject(((ServerManagerHome)localServantObject.servant).create(), _orb());
          return localServerManager;
        }
        catch (Throwable localException)
        {
          // Thrown objects are copied too. A CreateException is rethrown as declared, and anything
          // else goes through Util.wrapException so it fits the method's RemoteException contract.
          Throwable localThrowable = (Throwable)Util.copyObject(localException, _orb());
          if ((localThrowable instanceof CreateException))
            throw ((CreateException)localThrowable);
          throw Util.wrapException(localThrowable);
        }
        finally
        {
          // Pairs with _servant_preinvoke on every exit from the try block, whether it succeeds or
          // fails.
          _servant_postinvoke(localServantObject);
        }
      }
  }

  public EJBMetaData getEJBMetaData() throws java.rmi.RemoteException
  {
    while (true)
      if (!Util.isLocal(this))
      {
        InputStream localInputStream = null;
        try
        {
          try
          {
            // Getter methods map to IDL attributes, so the operation name is the _get_ form of the
            // property.
            OutputStream localOutputStream = _request("_get_EJBMetaData", true);
            localInputStream = (InputStream)_invoke(localOutputStream);
            // EJBMetaData travels as a serializable value, so it is read with read_value rather
            // than as an object reference.
            EJBMetaData localEJBMetaData = (EJBMetaData)localInputStream.read_value(ejbMetaDataClass != null ? ejbMetaDataClass : (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")));
            return localEJBMetaData;
          }
          catch (ApplicationException localApplicationException)
          {
            localInputStream = (InputStream)localApplicationException.getInputStream();
            String str = localInputStream.read_string();
            // getEJBMetaData declares no application exceptions, so any user exception in the
            // reply is reported as an UnexpectedException that carries its repository id.
            throw new UnexpectedException(str);
          }
          catch (RemarshalException localRemarshalException)
          {
            continue;
          }
        }
        catch (SystemException localSystemException)
        {
          throw Util.mapSystemException(localSystemException);
        }
        finally
        {
          _releaseReply(localInputStream);
        }
      }
      else
      {
        // Local calls to inherited EJBHome methods check the servant against EJBHome, not the more
        // specific home interface.
        ServantObject localServantObject = _servant_preinvoke("_get_EJBMetaData", ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
        if (localServantObject == null)
          continue;
        try
        {
          EJBMetaData localEJBMetaData = (EJBMetaData)Util.copyObject(((EJBHome)localServantObject.servant).getEJBMetaData(), _orb());
          return localEJBMetaData;
        }
        catch (Throwable localException)
        {
          Throwable localThrowable = (Throwable)Util.copyObject(localException, _orb());
          throw Util.wrapException(localThrowable);
        }
        finally
        {
          _servant_postinvoke(localServantObject);
        }
      }
  }

  public HomeHandle getHomeHandle() throws java.rmi.RemoteException
  {
    while (true)
      if (!Util.isLocal(this))
      {
        InputStream localInputStream = null;
        try
        {
          try
          {
            // homeHandle is the attribute name derived from getHomeHandle.
            OutputStream localOutputStream = _request("_get_homeHandle", true);
            localInputStream = (InputStream)_invoke(localOutputStream);
            // HomeHandle is an abstract interface in the IDL mapping, so the reply may carry
            // either an object reference or a value, and read_abstract_interface accepts both.
            HomeHandle localHomeHandle = (HomeHandle)localInputStream.read_abstract_interface(homeHandleClass != null ? homeHandleClass : (homeHandleClass = loadClass("javax.ejb.HomeHandle")));
            return localHomeHandle;
          }
          catch (ApplicationException localApplicationException)
          {
            localInputStream = (InputStream)localApplicationException.getInputStream();
            String str = localInputStream.read_string();
            throw new UnexpectedException(str);
          }
          catch (RemarshalException localRemarshalException)
          {
            continue;
          }
        }
        catch (SystemException localSystemException)
        {
          throw Util.mapSystemException(localSystemException);
        }
        finally
        {
          _releaseReply(localInputStream);
        }
      }
      else
      {
        ServantObject localServantObject = _servant_preinvoke("_get_homeHandle", ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
        if (localServantObject == null)
          continue;
        try
        {
          // Copying keeps the local caller from sharing the handle instance held by the servant.
          HomeHandle localHomeHandle = (HomeHandle)Util.copyObject(((EJBHome)localServantObject.servant).getHomeHandle(), _orb());
          return localHomeHandle;
        }
        catch (Throwable localException)
        {
          Throwable localThrowable = (Throwable)Util.copyObject(localException, _orb());
          throw Util.wrapException(localThrowable);
        }
        finally
        {
          _servant_postinvoke(localServantObject);
        }
      }
  }

  public void remove(Object object) throws RemoteException, RemoveException
  {
    while (true)
      if (!Util.isLocal(this))
      {
        InputStream localInputStream = null;
        try
        {
          try
          {
            // The two remove overloads share one Java name, so each gets an operation name built
            // from its parameter type, and the server dispatches on this string.
            OutputStream localOutputStream = _request("remove__java_lang_Object", true);
            // A plain Object parameter maps to a CORBA any, which writeAny fills according to the
            // argument's runtime type.
            Util.writeAny(localOutputStream, object);
            // remove returns void, so the reply body is not read, and localInputStream is still
            // null when the finally block releases it.
            _invoke(localOutputStream);
            return;
          }
          catch (ApplicationException localApplicationException)
          {
            localInputStream = (InputStream)localApplicationException.getInputStream();
            String str = localInputStream.read_string();
            // Apart from RemoteException, only RemoveException is declared, so only its id is
            // unmarshalled into a typed exception.
            if (!str.equals("IDL:javax/ejb/RemoveEx:1.0"))
              throw new UnexpectedException(str);
            throw ((RemoveException)localInputStream.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException"))));
          }
          catch (RemarshalException localRemarshalException)
          {
            continue;
          }
        }
        catch (SystemException localSystemException)
        {
          throw Util.mapSystemException(localSystemException);
        }
        finally
        {
          _releaseReply(localInputStream);
        }
      }
      else
      {
        ServantObject localServantObject = _servant_preinvoke("remove__java_lang_Object", ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
        if (localServantObject == null)
          continue;
        try
        {
          // The argument is copied before the servant sees it, so the servant never works on the
          // caller's own object.
          Object localCopy = Util.copyObject(object, _orb());
          ((EJBHome)localServantObject.servant).remove(localCopy);
          return;
        }
        catch (Throwable localThrowable1)
        {
          Throwable localThrowable2 = (Throwable)Util.copyObject(localThrowable1, _orb());
          if ((localThrowable2 instanceof RemoveException))
            throw ((RemoveException)localThrowable2);
          throw Util.wrapException(localThrowable2);
        }
        finally
        {
          _servant_postinvoke(localServantObject);
        }
      }
  }

  public void remove(Handle handle) throws java.rmi.RemoteException, RemoveException
  {
    while (true)
      if (!Util.isLocal(this))
      {
        InputStream localInputStream = null;
        try
        {
          try
          {
            OutputStream localOutputStream = _request("remove__javax_ejb_Handle", true);
            // Handle is an abstract interface, so writeAbstractObject sends it as a reference or
            // as a value depending on the handle's runtime type.
            Util.writeAbstractObject(localOutputStream, handle);
            _invoke(localOutputStream);
            return;
          }
          catch (ApplicationException localApplicationException)
          {
            localInputStream = (InputStream)localApplicationException.getInputStream();
            String str = localInputStream.read_string();
            if (!str.equals("IDL:javax/ejb/RemoveEx:1.0"))
              throw new UnexpectedException(str);
            throw ((RemoveException)localInputStream.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException"))));
          }
          catch (RemarshalException localRemarshalException)
          {
            continue;
          }
        }
        catch (SystemException localSystemException)
        {
          throw Util.mapSystemException(localSystemException);
        }
        finally
        {
          _releaseReply(localInputStream);
        }
      }
      else
      {
        ServantObject localServantObject = _servant_preinvoke("remove__javax_ejb_Handle", ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
        if (localServantObject == null)
          continue;
        try
        {
          // Copied in the same way as in the Object overload, to keep argument passing by value
          // within one ORB.
          Handle localHandle = (Handle)Util.copyObject(handle, _orb());
          ((EJBHome)localServantObject.servant).remove(localHandle);
          return;
        }
        catch (Throwable localThrowable1)
        {
          Throwable localThrowable2 = (Throwable)Util.copyObject(localThrowable1, _orb());
          if ((localThrowable2 instanceof RemoveException))
            throw ((RemoveException)localThrowable2);
          throw Util.wrapException(localThrowable2);
        }
        finally
        {
          _servant_postinvoke(localServantObject);
        }
      }
  }

  /**
   * Resolves a class by name with Class.forName. A missing class becomes NoClassDefFoundError, an
   * Error, so the marshalling methods need not declare ClassNotFoundException.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException localClassNotFoundException)
    {
      throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
    }
  }

  /**
   * Cached Class objects, each filled by loadClass the first time one of the conditional
   * expressions above needs it. A null field only means that class has not been needed yet.
   */
  static Class removeExceptionClass;
  static Class ejbHomeClass;
  static Class ejbMetaDataClass;
  static Class homeHandleClass;
  static Class serverManagerClass;
  static Class createExceptionClass;
  static Class serverManagerHomeClass;
}
